/*
 * Draws an oval outline where the card's portrait should sit. It gets the card frame from
 * BmpUtil.getCardRect with its own size. When it has the same size as OcrCameraMaskView, the oval
 * therefore stays inside that view's frame.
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
 * Overlay of the ID-card camera on the portrait side: outlines where the portrait of the card
 * belongs (the right part of the card frame).
 */
public class OcrCameraFaceView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OcrCameraFaceView(Context context) {
        this(context, null);
    }

    public OcrCameraFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OcrCameraFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of 1.5 dp is turned into pixels, so the line keeps its physical thickness on
        // any screen density.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect card = BmpUtil.getCardRect(getWidth(), getHeight());
        // The oval spans fixed fractions of the frame. For a 1000 x 600 view the frame is (80, 35,
        // 920, 565), so the oval box is about (600.8, 98.6, 861.2, 448.4).
        RectF portrait = new RectF(card.left + card.width() * 0.62f, card.top + card.height() * 0.12f,
                card.left + card.width() * 0.93f, card.top + card.height() * 0.78f);
        canvas.drawOval(portrait, paint);
    }
}
