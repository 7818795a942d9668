/* Stand-in for the camera SDK com.dl.sdk.zcamera (a camera device, not rebuilt here). It films
 * no real scene: the "camera" sees the image file a run supplies through setSourceImage(File).
 * Preview frames are that image as NV21 bytes (preview size = the image's size, rounded down to
 * even numbers); a picture is that image as JPEG bytes. Frames and pictures are only delivered
 * while a source image is set. */
package com.dl.sdk.zcamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class CameraManager {

    private static volatile File sourceImage;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean previewing;
    private boolean torch;
    private Camera.PictureCallback pictureCallback;
    private Bitmap frameBitmap;
    private byte[] frameNv21;

    /** The image the camera sees from now on (null: nothing in front of the lens). */
    public static void setSourceImage(File image) {
        sourceImage = image;
    }

    public CameraManager(Context context) {
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera opened = Camera.open();
        if (opened == null) {
            throw new IOException("No camera");
        }
        camera = opened;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        frameBitmap = null;
        frameNv21 = null;
    }

    public synchronized void startPreview() {
        if (camera != null) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized void setTorch(boolean on) {
        torch = on;
    }

    public synchronized void setPictureCallback(Camera.PictureCallback callback) {
        this.pictureCallback = callback;
    }

    /** Size of the preview frames, i.e. of the source image. */
    public synchronized Camera.Size getPreviewSize() {
        if (camera == null) {
            return null;
        }
        Bitmap bitmap = loadFrame();
        return bitmap == null ? camera.new Size(0, 0) : camera.new Size(bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Sends one preview frame to {@code handler} as message {@code what}: obj = NV21 bytes,
     * arg1 = width, arg2 = height. Nothing is sent while the preview is stopped or nothing is seen.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (handler == null || camera == null || !previewing) {
            return;
        }
        Bitmap bitmap = loadFrame();
        if (bitmap == null) {
            return;
        }
        if (frameNv21 == null) {
            frameNv21 = toNv21(bitmap);
        }
        handler.obtainMessage(what, bitmap.getWidth(), bitmap.getHeight(), frameNv21.clone()).sendToTarget();
    }

    /** Takes a picture: the picture callback gets the source image as JPEG bytes, on the main thread. */
    public synchronized void takePicture() {
        final Camera.PictureCallback callback = pictureCallback;
        final Camera shot = camera;
        File file = sourceImage;
        if (callback == null || shot == null || file == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        final byte[] data = jpeg.toByteArray();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPictureTaken(data, shot);
            }
        });
    }

    private Bitmap loadFrame() {
        File file = sourceImage;
        if (file == null) {
            frameBitmap = null;
            frameNv21 = null;
            return null;
        }
        if (frameBitmap == null) {
            Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (decoded == null) {
                return null;
            }
            int width = decoded.getWidth() & ~1;
            int height = decoded.getHeight() & ~1;
            if (width == 0 || height == 0) {
                return null;
            }
            frameBitmap = width == decoded.getWidth() && height == decoded.getHeight()
                    ? decoded : Bitmap.createBitmap(decoded, 0, 0, width, height);
            frameNv21 = null;
        }
        return frameBitmap;
    }

    /** ARGB pixels to NV21: a full-size Y plane, then interleaved V/U for each 2x2 block. */
    private static byte[] toNv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = argb[y * width + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                int luma = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                nv21[y * width + x] = (byte) clamp(luma);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    nv21[uvIndex++] = (byte) clamp(v);
                    nv21[uvIndex++] = (byte) clamp(u);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
