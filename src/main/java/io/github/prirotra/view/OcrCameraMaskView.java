/*
 * Draws the camera overlay on each onDraw. It gets the card frame from BmpUtil.getCardRect with
 * the view's current size, shades the four bands around the frame, then strokes the frame's edge.
 * When tipText is not empty, it draws a rounded, centred box just above the frame with the tip
 * inside. Each setter changes one paint or the text and then calls invalidate, so the next draw
 * uses the new value.
 */
package io.github.prirotra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import io.github.prirotra.iddetect.util.BmpUtil;

/**
 * Overlay of the ID-card camera: darkens everything but the card frame (BmpUtil.getCardRect),
 * outlines the frame and shows a tip above it.
 */
public class OcrCameraMaskView extends View {

    /**
     * The alpha byte 0x99 is 153 of 255, about 60 % opaque black. The tip box starts with this
     * same colour.
     */
    private static final int SHADE_COLOR = 0x99000000;

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An empty tip means onDraw skips the tip box entirely.
     */
    private String tipText = "";

    public OcrCameraMaskView(Context context) {
        this(context, null);
    }

    public OcrCameraMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OcrCameraMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadePaint.setColor(SHADE_COLOR);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(14));
        textBackPaint.setColor(SHADE_COLOR);
    }

    public void setTipText(String tipText) {
        // Null is stored as "", so the isEmpty check in onDraw never meets a null.
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    public void setTextBackColor(int color) {
        textBackPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Text size of the tip, in sp. */
    public void setTextSize(int sp) {
        // The size goes through the sp unit, so it follows the user's font-scale setting as well
        // as the screen density.
        textPaint.setTextSize(sp(sp));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        Rect card = BmpUtil.getCardRect(width, height);
        // The top and bottom bands span the full width. The side bands, drawn next, cover only
        // card.top to card.bottom, so no area is shaded twice and the frame stays clear.
        canvas.drawRect(0, 0, width, card.top, shadePaint);
        canvas.drawRect(0, card.bottom, width, height, shadePaint);
        canvas.drawRect(0, card.top, card.left, card.bottom, shadePaint);
        canvas.drawRect(card.right, card.top, width, card.bottom, shadePaint);
        canvas.drawRect(card, borderPaint);
        if (!tipText.isEmpty()) {
            float padding = dp(8);
            float textWidth = textPaint.measureText(tipText);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // The box's bottom edge sits 8 dp above the frame's top.
            float bottom = card.top - padding;
            // The box is as wide as the text plus one padding on each side, centred on the view.
            // Its height is the text height plus one padding.
            RectF back = new RectF(width / 2f - textWidth / 2f - padding, bottom - textHeight - padding,
                    width / 2f + textWidth / 2f + padding, bottom);
            canvas.drawRoundRect(back, padding, padding, textBackPaint);
            // The baseline sits descent plus half a padding above the box bottom. The text
            // therefore has half a padding above and below, centred in the box.
            canvas.drawText(tipText, width / 2f, back.bottom - padding / 2f - metrics.descent, textPaint);
        }
    }

    /**
     * Turns dp into pixels with this view's display metrics.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
