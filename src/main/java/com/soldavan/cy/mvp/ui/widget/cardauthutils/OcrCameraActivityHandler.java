package com.soldavan.cy.mvp.ui.widget.cardauthutils;

import android.os.Handler;
import android.os.Message;

import com.dl.sdk.zcamera.camera.CameraManager;
import com.soldavan.cy.R;
import com.soldavan.cy.mvp.ui.activity.AuthCardActivity;

import io.github.prirotra.ocr.IdentityInfo;

/**
 * Runs on the main thread of AuthCardActivity. It starts the HandlerMannager worker and the
 * preview, hands preview frames to the worker's BitmapHandler one at a time, and relays the
 * worker's results to the activity.
 */
public final class OcrCameraActivityHandler extends Handler {

    private final AuthCardActivity activity;
    private final HandlerMannager handlerMannager;
    private final CameraManager cameraManager;
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public OcrCameraActivityHandler(AuthCardActivity activity, CameraManager cameraManager, int cardType) {
        this.activity = activity;
        handlerMannager = new HandlerMannager(activity, cardType);
        handlerMannager.start();
        // SUCCESS lets requestDecodeFrame ask for the first frame.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        requestDecodeFrame();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.ocr_decoding) {
            activity.handleDecoding();
        } else if (message.what == R.id.ocr_decode_succeeded) {
            state = State.SUCCESS;
            activity.handleFacePic((IdentityInfo) message.obj);
        } else if (message.what == R.id.ocr_face_decode_failed) {
            // Each finished frame asks for exactly one more, so one frame at a time is decoded.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(handlerMannager.getBitmapHandler(), R.id.ocr_decode);
        } else if (message.what == R.id.ocr_hand) {
            activity.convert2Hand();
        } else if (message.what == R.id.ocr_face_decode_move) {
            activity.handleDecodeFaceAgain();
        }
    }

    /**
     * Called from onPause: stops the preview and the worker (waiting up to 500 ms) and drops
     * queued results, so no late result takes a picture with a closed camera.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(handlerMannager.getBitmapHandler(), R.id.ocr_quit);
        quit.sendToTarget();
        try {
            handlerMannager.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.ocr_decode_succeeded);
        removeMessages(R.id.ocr_face_decode_failed);
    }

    private void requestDecodeFrame() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(handlerMannager.getBitmapHandler(), R.id.ocr_decode);
        }
    }
}
