/*
 * Drives the decode loop from the activity's thread. It starts a DecodeThread and camera preview,
 * and asks the camera for one preview frame at a time, delivered as ocr_decode to the decode
 * thread's handler. It also turns the decode side's messages into UI changes. Each
 * ocr_face_decode_failed requests the next frame, while ocr_decode_succeeded ends the loop by
 * handing the result to the activity.
 */
package io.github.prirotra.ocr;

import android.os.Handler;
import android.os.Message;

import com.dl.sdk.zcamera.camera.CameraManager;

import io.github.prirotra.iddetect.R;

public final class PreviewHandler extends Handler {

    private static final String TAG = "a";

    private final OcrCameraActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private PreviewState state;

    public enum PreviewState {
        PREVIEW,
        SUCCESS,
        DONE
    }

    PreviewHandler(OcrCameraActivity activity, CameraManager cameraManager, int type) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity,type);
        decodeThread.start();
        // SUCCESS here only lets requestDecodeFrame pass its check; that call flips the state to
        // PREVIEW and requests the first frame.
        state = PreviewState.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        requestDecodeFrame();
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == R.id.ocr_decoding) {
            activity.showValidTip();
        } else if (message.what == R.id.ocr_decode_succeeded) {//识别成功
            state = PreviewState.SUCCESS;
            activity.onIdCardDetected((IdentityInfo) message.obj);
        } else if (message.what == R.id.ocr_face_decode_failed) {
            state = PreviewState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.ocr_decode);//请求新的一帧数据解码
        } else if (message.what == R.id.ocr_hand) {
            activity.showTakeButton();
        } else if (message.what == R.id.ocr_face_decode_move) { //移动提示
            activity.showNormalTip();
        }
    }

    /**
     * Stops preview, asks the decode thread to quit and waits at most 500 ms. Pending success and
     * failure messages are then removed so no frame request or picture follows teardown.
     */
    public void quitSynchronously() {
        state = PreviewState.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.ocr_quit);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.ocr_decode_succeeded);
        removeMessages(R.id.ocr_face_decode_failed);
    }

    private void requestDecodeFrame() {
        if (state == PreviewState.SUCCESS) {
            state = PreviewState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.ocr_decode);
        }
    }
}
