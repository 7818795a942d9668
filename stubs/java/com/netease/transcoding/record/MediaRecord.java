/* Stand-in for the NetEase short-video recording SDK (com.netease.transcoding.record), a camera
 * and encoder device not rebuilt here. No camera is opened: a recording writes a segment file at
 * the given path, holding the bytes of the clip a run supplies through setCaptureSource(File) or,
 * when none is supplied, a short marker. Status goes to the MessageHandler on the main thread. */
package com.netease.transcoding.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class MediaRecord {

    private static final int MSG_START_RECORD_FAILED = 1;
    private static final int MSG_PREVIEW_STARTED = 4;
    private static final int MSG_RECORD_STARTED = 5;
    private static final int MSG_RECORD_STOPPED = 6;
    private static final int MSG_CAMERA_SWITCHED = 7;

    private static volatile File captureSource;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MessageHandler messageHandler;
    private NeteaseView previewView;
    private boolean frontCamera;
    private VideoQuality videoQuality;
    private String recordingPath;
    private int beautyLevel;
    private float filterStrength;
    private VideoEffect.FilterType filterType;
    private int zoom;

    /** What the camera "records": each segment is a copy of this file (null: a short marker). */
    public static void setCaptureSource(File clip) {
        captureSource = clip;
    }

    public MediaRecord(MediaRecordPara para) {
        this.messageHandler = para.messageHandler;
    }

    public void startVideoPreview(NeteaseView view, boolean frontCamera, VideoQuality quality, boolean scale) {
        this.previewView = view;
        this.frontCamera = frontCamera;
        this.videoQuality = quality;
        send(MSG_PREVIEW_STARTED, null);
    }

    /**
     * The body is empty because no camera preview exists in this stub; destroyVideoPreview only
     * drops the view.
     */
    public void stopVideoPreview() {
    }

    public void destroyVideoPreview() {
        previewView = null;
    }

    public void startRecord(String path) {
        // The whole segment file is written at start, so stopRecord only checks that the file
        // exists. A start made while a recording is already running reports failure.
        if (recordingPath != null || !writeSegment(path)) {
            send(MSG_START_RECORD_FAILED, null);
            return;
        }
        recordingPath = path;
        send(MSG_RECORD_STARTED, null);
    }

    public void stopRecord() {
        if (recordingPath == null) {
            return;
        }
        boolean written = new File(recordingPath).isFile();
        recordingPath = null;
        // The message object is a Boolean that tells whether the segment file is present at stop.
        send(MSG_RECORD_STOPPED, written);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        send(MSG_CAMERA_SWITCHED, null);
    }

    /**
     * Beauty, filter and zoom values are only stored here. No frame is produced, so they never
     * change the segment, whose marker text uses only the quality and the camera side.
     */
    public void setBeautyLevel(int level) {
        this.beautyLevel = level;
    }

    public float getFilterStrength() {
        return filterStrength;
    }

    public void setFilterStrength(float strength) {
        this.filterStrength = strength;
    }

    public void setFilterType(VideoEffect.FilterType type) {
        this.filterType = type;
    }

    public void setCameraZoomPara(int zoom) {
        this.zoom = zoom;
    }

    /** Releases the recorder: a running recording ends without a message, pending messages are dropped. */
    public void unInit() {
        recordingPath = null;
        previewView = null;
        messageHandler = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private boolean writeSegment(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File source = captureSource;
        try (OutputStream os = new FileOutputStream(file)) {
            if (source == null) {
                os.write(("segment " + System.currentTimeMillis() + " " + videoQuality
                        + (frontCamera ? " front" : " back") + "\n").getBytes(StandardCharsets.UTF_8));
            } else {
                try (InputStream is = new FileInputStream(source)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = is.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    private void send(final int what, final Object obj) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageHandler handler = messageHandler;
                if (handler != null) {
                    handler.handleMessage(what, obj);
                }
            }
        });
    }

    public enum VideoQuality {
        SUPER_HIGH
    }

    public static class MediaRecordPara {
        private String appKey;
        private Context context;
        private MessageHandler messageHandler;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(MessageHandler messageHandler) {
            this.messageHandler = messageHandler;
        }
    }
}
