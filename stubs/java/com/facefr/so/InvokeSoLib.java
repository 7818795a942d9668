/* Stand-in for a native face-detection library (com.facefr.so, JNI in the original, not rebuilt
 * here). It recognises no face: in a frame that is not blank (uniform) it reports one face,
 * lying in the portrait area of an ID card held in the capture frame (see FaceArea). */
package com.facefr.so;

import com.facefr.area.FaceArea;
import com.facefr.so.struct.OFRect;

public class InvokeSoLib {

    private static final InvokeSoLib INSTANCE = new InvokeSoLib();
    private static final int MIN_CONTRAST = 16;

    private boolean init;

    public static InvokeSoLib getInstance() {
        return INSTANCE;
    }

    public synchronized boolean IsInit() {
        return init;
    }

    public synchronized void Init() {
        init = true;
    }

    /**
     * Finds a face in an 8-bit grey frame of {@code width} x {@code height}: 0 and {@code rect}
     * filled when one is found, -1 when there is none, -2 when the library is not initialised.
     */
    public synchronized int getFacePosSyc(byte[] grey, int width, int height, OFRect rect) {
        if (!init) {
            return -2;
        }
        if (grey == null || width <= 0 || height <= 0 || grey.length < width * height || isBlank(grey, width * height)) {
            return -1;
        }
        FaceArea area = new FaceArea(width, height);
        int areaWidth = area.getRight() - area.getLeft();
        int areaHeight = area.getBottom() - area.getTop();
        rect.iLeft = area.getLeft() + areaWidth / 4;
        rect.iRight = area.getRight() - areaWidth / 4;
        rect.iTop = area.getTop() + areaHeight / 4;
        rect.iBottom = area.getBottom() - areaHeight / 4;
        return 0;
    }

    private static boolean isBlank(byte[] grey, int count) {
        int min = 255;
        int max = 0;
        for (int i = 0; i < count; i++) {
            int value = grey[i] & 0xff;
            if (value < min) {
                min = value;
            }
            if (value > max) {
                max = value;
            }
        }
        return max - min < MIN_CONTRAST;
    }
}
