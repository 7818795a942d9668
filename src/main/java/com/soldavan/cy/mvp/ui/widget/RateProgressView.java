/*
 * Draws a rounded track, a filled part and a text label in one row, straight onto the canvas with
 * no child views. setProgress and setStop only store state, update the accessibility description
 * and request a redraw. onDraw chooses between the filled bar when stopped and the sliding stripe
 * otherwise. In the stripe case it keeps requesting the next animation frame. The label space on
 * the right is sized for the widest value, so the bar keeps its length as the number changes.
 */
package com.soldavan.cy.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal bar for a percentage (0 to 100) with the value written after it. Until
 * setStop(true) it shows a moving stripe (the value is still being fetched); after that it shows
 * the set progress.
 */
public class RateProgressView extends View {

    private static final int MAX = 100;
    /**
     * Milliseconds the stripe takes to cross the track once before it starts again from the left.
     */
    private static final long SWEEP_DURATION = 1200;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private boolean mStop;
    /**
     * Wall-clock milliseconds when the current sweep began. -1 means not started, and the next
     * onDraw in stripe mode sets it.
     */
    private long mSweepStart = -1;

    public RateProgressView(Context context) {
        this(context, null);
    }

    public RateProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0xffeeeeee);
        mBarPaint.setColor(0xffff6a6a);
        mTextPaint.setColor(0xff666666);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Progress in percent, kept within 0..100. */
    public void setProgress(long progress) {
        // Clamped while still a long, so very large values cannot wrap in the cast. For example,
        // 150 becomes 100 and -5 becomes 0.
        mProgress = (int) Math.max(0, Math.min(MAX, progress));
        updateDescription();
        invalidate();
    }

    /** true stops the waiting stripe and shows the progress; false starts the stripe again. */
    public void setStop(boolean stop) {
        mStop = stop;
        // Resetting the start makes a restarted stripe begin at the left edge instead of
        // mid-track.
        mSweepStart = -1;
        updateDescription();
        invalidate();
    }

    /** The text read out for accessibility: the value once stopped. */
    private void updateDescription() {
        setContentDescription(mStop ? mProgress + "%" : null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one line of label text plus vertical padding. onDraw derives the bar height
        // from whatever height is finally given.
        int height = (int) (mTextPaint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = mStop ? mProgress + "%" : "--";
        // The label width is measured on "100%", the widest text, so the bar's right end stays in
        // place for any value and for "--".
        float textWidth = mTextPaint.measureText(MAX + "%");
        float left = getPaddingLeft();
        // Right padding is subtracted twice: once at the view's edge, and once as the gap between
        // bar and label. drawText then starts the label at right plus that padding.
        float right = getWidth() - getPaddingRight() - textWidth - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The bar is a third of the inner height, with a minimum of 2 px. For example, an inner
        // height of 30 gives a 10 px bar centred on centerY.
        float barHeight = Math.max(2, (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f);
        // When there is no room for a bar, nothing is drawn, not even the label. In stripe mode no
        // further frame is requested either, so the animation pauses until something else
        // invalidates the view.
        if (right <= left) {
            return;
        }
        mRect.set(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
        canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mTrackPaint);
        float width = right - left;
        if (mStop) {
            // The fill grows from the left. For a 200 px track at progress 35, the filled part
            // ends at left + 70.
            mRect.right = left + width * mProgress / MAX;
            canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mBarPaint);
        } else {
            long now = System.currentTimeMillis();
            if (mSweepStart < 0) {
                mSweepStart = now;
            }
            // phase runs from 0 to 1 over each SWEEP_DURATION. For example, 600 ms into a 1200 ms
            // sweep gives 0.5.
            float phase = ((now - mSweepStart) % SWEEP_DURATION) / (float) SWEEP_DURATION;
            float stripe = width / 4;
            // The stripe is a quarter of the track wide. At phase 0 it sits fully off the left
            // edge and at phase 1 fully past the right edge. With width 200 and phase 0.5, stripe
            // is 50 and start is left + 75, so it covers 75 to 125 past left. The clipping below
            // draws only the part inside the track.
            float start = left - stripe + (width + stripe) * phase;
            mRect.left = Math.max(left, start);
            mRect.right = Math.min(right, start + stripe);
            if (mRect.right > mRect.left) {
                canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mBarPaint);
            }
            // Requesting the next frame from inside onDraw keeps the stripe moving until
            // setStop(true) switches to the other branch.
            postInvalidateOnAnimation();
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically: subtracting half of ascent plus descent from centerY puts
        // the middle of the glyphs on the bar's centre line.
        canvas.drawText(text, right + getPaddingRight(), centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
