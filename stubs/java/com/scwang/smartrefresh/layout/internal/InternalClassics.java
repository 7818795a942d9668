/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central under this
   package name: only the members this app calls, doing the real work. */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shared body of ClassicsHeader and ClassicsFooter: an arrow (or a spinner while working) beside a
 * line of text, at a fixed height.
 */
public abstract class InternalClassics extends LinearLayout {

    protected final TextView mTitleText;
    protected final ImageView mArrowView;
    protected final ProgressBar mProgressView;
    protected final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    private final int mHeight;

    protected InternalClassics(Context context, float heightDp) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHeight = dp(heightDp);
        int iconSize = dp(20);

        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, new LayoutParams(iconSize, iconSize));

        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(iconSize, iconSize));

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(10);
        addView(mTitleText, titleParams);
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Size of the arrow and the spinner, in dp. */
    protected void applyDrawableSize(float sizeDp) {
        int size = dp(sizeDp);
        for (View v : new View[]{mArrowView, mProgressView}) {
            LayoutParams params = (LayoutParams) v.getLayoutParams();
            params.width = size;
            params.height = size;
            v.setLayoutParams(params);
        }
    }

    /** Shows the arrow pointing up or down, or the spinner when working. */
    protected void showIcon(boolean working, boolean arrowUp) {
        mProgressView.setVisibility(working ? VISIBLE : GONE);
        mArrowView.setVisibility(working ? GONE : VISIBLE);
        mArrowDrawable.setUp(arrowUp);
    }

    @NonNull
    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        // With only one colour, this stub leaves the text and arrow in their current colour.
        // SmartRefreshLayout's classic header and footer instead switch them to a contrasting one:
        // grey on a white background, white otherwise.
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mArrowDrawable.setColor(colors[1]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    /** A plain arrow, pointing down or up. */
    protected static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean up;

        ArrowDrawable() {
            paint.setColor(0xff666666);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setUp(boolean up) {
            if (this.up != up) {
                this.up = up;
                invalidateSelf();
            }
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            paint.setStrokeWidth(Math.max(2f, w / 10f));
            path.reset();
            float cx = b.left + w / 2f;
            float top = b.top + h * 0.1f;
            float bottom = b.bottom - h * 0.1f;
            float tip = up ? top : bottom;
            float tail = up ? bottom : top;
            float wing = up ? tip + w * 0.35f : tip - w * 0.35f;
            path.moveTo(cx, tail);
            path.lineTo(cx, tip);
            path.moveTo(b.left + w * 0.15f, wing);
            path.lineTo(cx, tip);
            path.lineTo(b.right - w * 0.15f, wing);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
