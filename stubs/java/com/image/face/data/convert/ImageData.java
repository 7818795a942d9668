/* Stand-in for the face-detection SDK's image converter (com.image.face.data.convert, not
 * rebuilt here): turns a bitmap into the 8-bit grey frame the face library takes. */
package com.image.face.data.convert;

import android.graphics.Bitmap;

public class ImageData {

    private byte[] data;
    private int width;
    private int height;

    public void setBitmap(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        data = new byte[width * height];
        for (int i = 0; i < argb.length; i++) {
            int pixel = argb[i];
            data[i] = (byte) ((((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000);
        }
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
