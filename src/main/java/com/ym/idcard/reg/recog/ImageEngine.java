/*
 * Wraps one native image-engine handle that decodes a JPEG in memory. The constructor creates the
 * engine; callers then call initImage, then loadJpeg, then read width, height, component count and
 * the decoded data address. Every accessor returns 0 or false when there is no NativeImage.
 * finalize frees the image, closes the engine and zeroes the handle, so a second call does
 * nothing.
 */
package com.ym.idcard.reg.recog;

import com.ym.ocr.img.NativeImage;

public class ImageEngine {
    ImageEngine()
    {
        image = new NativeImage();
        engine = image.createEngine();
    }

    @Override
    public void finalize()
    {
        if (image != null && engine != 0) {
            image.freeImage(engine);
            image.closeEngine(engine);
            engine = 0;
        }
    }

    public int getComponent()
    {
        if (image != null) {
            return image.getImageComponent(engine);
        }
        return 0;
    }

    public boolean initImage(int component, int quality)
    {
        if (image != null) {
            // The native call signals success with 1; any other status becomes false.
            return image.initImage(engine, component, quality) == 1;
        }
        return false;
    }

    public boolean loadJpeg(byte[] jpg)
    {
        if (image != null) {
            return image.loadmemjpg(engine, jpg, jpg.length) == 1;
        }
        return false;
    }

    public long getImageData()
    {
        if (image != null) {
            return image.getImageDataEx(engine);
        }
        return 0;
    }

    public int getHeight()
    {
        if (image != null) {
            return image.getImageHeight(engine);
        }
        return 0;
    }

    public int getWidth()
    {
        if (image != null) {
            return image.getImageWidth(engine);
        }
        return 0;
    }

    protected long engine = 0;
    protected NativeImage image = null;
}
