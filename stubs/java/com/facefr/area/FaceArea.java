/* Stand-in for a native face-detection library (com.facefr, not rebuilt here): where the
 * portrait of an ID card lies in a frame of the given size when the card fills the capture frame
 * (a centred 85.6 x 54 rectangle, 84 % of the frame width at most, 90 % of its height at most);
 * the portrait is the right part of the card. */
package com.facefr.area;

public class FaceArea {

    private static final float CARD_RATIO = 85.6f / 54f;

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public FaceArea(int frameWidth, int frameHeight) {
        float cardWidth = frameWidth * 0.84f;
        float cardHeight = cardWidth / CARD_RATIO;
        if (cardHeight > frameHeight * 0.9f) {
            cardHeight = frameHeight * 0.9f;
            cardWidth = cardHeight * CARD_RATIO;
        }
        float cardLeft = (frameWidth - cardWidth) / 2f;
        float cardTop = (frameHeight - cardHeight) / 2f;
        left = Math.round(cardLeft + cardWidth * 0.58f);
        top = Math.round(cardTop + cardHeight * 0.06f);
        right = Math.round(cardLeft + cardWidth * 0.97f);
        bottom = Math.round(cardTop + cardHeight * 0.85f);
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
