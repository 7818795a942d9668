package io.github.prirotra.iddetect.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers of the ID-card capture: the card frame shown by OcrCameraMaskView is a centred
 * 85.6 x 54 rectangle, 84 % of the width at most and 90 % of the height at most.
 */
public final class BmpUtil {

    private static final float CARD_RATIO = 85.6f / 54f;

    private BmpUtil() {
    }

    /** The card frame inside an area of {@code width} x {@code height}. */
    public static Rect getCardRect(int width, int height) {
        float cardWidth = width * 0.84f;
        float cardHeight = cardWidth / CARD_RATIO;
        if (cardHeight > height * 0.9f) {
            cardHeight = height * 0.9f;
            cardWidth = cardHeight * CARD_RATIO;
        }
        int left = Math.round((width - cardWidth) / 2f);
        int top = Math.round((height - cardHeight) / 2f);
        return new Rect(left, top, left + Math.round(cardWidth), top + Math.round(cardHeight));
    }

    /** Cuts the card frame out of a camera image; null stays null. */
    public static Bitmap clipOcrBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Rect card = getCardRect(bitmap.getWidth(), bitmap.getHeight());
        if (card.width() <= 0 || card.height() <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, card.left, card.top, card.width(), card.height());
    }

    /** Saves {@code bitmap} as a PNG file at {@code path}; returns whether it was written. */
    public static boolean saveBmpFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Scales {@code bitmap} down so its longer side is at most {@code maxSide} (a smaller one is
     * returned as is); {@code recycle} frees the original when a scaled copy was made.
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap, int maxSide, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (recycle && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
