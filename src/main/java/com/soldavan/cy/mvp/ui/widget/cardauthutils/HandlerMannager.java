/*
 * Creates the worker thread and its Looper, on which BitmapHandler processes frames.
 * getBitmapHandler blocks until run has created the handler, using a latch of count one.
 */
package com.soldavan.cy.mvp.ui.widget.cardauthutils;

import android.os.Handler;
import android.os.Looper;

import com.soldavan.cy.mvp.ui.activity.AuthCardActivity;

import java.util.concurrent.CountDownLatch;

/**
 * 消息处理工作线程
 */
final class HandlerMannager extends Thread {
    private final AuthCardActivity authCardActivity;

    /**
     * Bitmap工作线程Handler
     */
    private BitmapHandler bitmapHandler;
    /**
     * Bitmap工作线程Handler就绪信号
     */
    private final CountDownLatch bitmapHandlerReady;


    /**
     * 卡类型
     */
    private int cardType;

    HandlerMannager(AuthCardActivity authCardActivity, int cardType) {
        this.authCardActivity = authCardActivity;
        this.cardType = cardType;
        bitmapHandlerReady = new CountDownLatch(1);
    }

    /**
     * Blocks the caller until run has created the handler. If the wait is interrupted, this
     * returns the field as it stands, which can still be null.
     */
    Handler getBitmapHandler() {
        try {
            bitmapHandlerReady.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return bitmapHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        bitmapHandler = new BitmapHandler(authCardActivity, cardType);
        // Counting down after construction and before loop lets waiting callers get a usable
        // handler. loop blocks this thread until ocr_quit quits the looper.
        bitmapHandlerReady.countDown();
        Looper.loop();
    }

}
