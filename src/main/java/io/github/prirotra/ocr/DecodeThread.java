package io.github.prirotra.ocr;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Worker thread of OcrCameraActivity: its looper runs the DetectHandler that decodes frames.
 */
final class DecodeThread extends Thread {

    private final OcrCameraActivity activity;
    private final int type;
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(OcrCameraActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** Waits until run() has built the handler, so start() must come first. */
    Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DetectHandler(activity, type);
        handlerReady.countDown();
        Looper.loop();
    }
}
