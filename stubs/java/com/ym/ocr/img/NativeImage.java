/* Stand-in for the ID-card OCR engine's image library (com.ym.ocr.img, JNI over a native .so in
 * the original, not rebuilt here): decodes JPEG bytes into RGB pixels. Engines and pixel buffers
 * are numbered handles instead of native pointers. */
package com.ym.ocr.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NativeImage {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Engine> ENGINES = new ConcurrentHashMap<>();
    private static final Map<Long, byte[]> PIXELS = new ConcurrentHashMap<>();

    private static final class Engine {
        int component = 3;
        int quality;
        int width;
        int height;
        long pixels;
    }

    public long createEngine() {
        long handle = NEXT_HANDLE.getAndIncrement();
        ENGINES.put(handle, new Engine());
        return handle;
    }

    public int closeEngine(long engine) {
        freeImage(engine);
        return ENGINES.remove(engine) != null ? 1 : 0;
    }

    /** Sets the pixel layout of the next image: 1 = RGB (3 bytes a pixel), else grey. */
    public int initImage(long engine, int component, int quality) {
        Engine e = ENGINES.get(engine);
        if (e == null) {
            return 0;
        }
        e.component = component == 1 ? 3 : 1;
        e.quality = quality;
        return 1;
    }

    public int loadmemjpg(long engine, byte[] jpg, int length) {
        Engine e = ENGINES.get(engine);
        if (e == null || jpg == null || length <= 0) {
            return 0;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpg, 0, length);
        if (bitmap == null) {
            return 0;
        }
        freeImage(engine);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] pixels = new byte[width * height * e.component];
        for (int i = 0, p = 0; i < argb.length; i++) {
            int r = (argb[i] >> 16) & 0xff;
            int g = (argb[i] >> 8) & 0xff;
            int b = argb[i] & 0xff;
            if (e.component == 3) {
                pixels[p++] = (byte) r;
                pixels[p++] = (byte) g;
                pixels[p++] = (byte) b;
            } else {
                pixels[p++] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        PIXELS.put(handle, pixels);
        e.pixels = handle;
        e.width = width;
        e.height = height;
        return 1;
    }

    public int freeImage(long engine) {
        Engine e = ENGINES.get(engine);
        if (e == null) {
            return 0;
        }
        if (e.pixels != 0) {
            PIXELS.remove(e.pixels);
            e.pixels = 0;
        }
        e.width = 0;
        e.height = 0;
        return 1;
    }

    /** Handle of the loaded pixels (0 when none). */
    public long getImageDataEx(long engine) {
        Engine e = ENGINES.get(engine);
        return e == null ? 0 : e.pixels;
    }

    public int getImageComponent(long engine) {
        Engine e = ENGINES.get(engine);
        return e == null ? 0 : e.component;
    }

    public int getImageWidth(long engine) {
        Engine e = ENGINES.get(engine);
        return e == null ? 0 : e.width;
    }

    public int getImageHeight(long engine) {
        Engine e = ENGINES.get(engine);
        return e == null ? 0 : e.height;
    }
}
