/*
 * Draws a white ring with a red core and turns one touch gesture into recording events.
 * ACTION_DOWN stamps the start time and reports a start, ACTION_MOVE maps upward travel to a zoom
 * value, and ACTION_UP or ACTION_CANCEL compares elapsed event time with the minimum to choose
 * stop or error. mRecording is the state they share: it gates moves and releases, and onDraw uses
 * it to switch the core between a circle and a rounded square.
 */
package com.soldavan.cy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold-to-record button: pressing starts a recording, releasing stops it. A release less than
 * MIN_RECORD_TIME ms after the press reports an error instead of a stop (the segment is too short).
 * While held, sliding the finger up reports a zoom percentage from 0 to 1.
 */
public class RecordButton extends View {

    /** Shortest recording, in ms, that counts as a segment. */
    private static final long MIN_RECORD_TIME = 3000;

    public interface OnRecordStateChangedListener {
        void onRecordStart_();

        void onRecordStop_();

        void onRecordError_();

        /** percentage runs from 0 (no zoom) to 1 (full zoom). */
        void onZoom(float percentage);
    }

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnRecordStateChangedListener mListener;
    /**
     * Set by a press and cleared by the release, a cancel or reset(); a release reports only while
     * it is set, so each start is followed by at most one stop or error.
     */
    private boolean mRecording;
    private long mStartTime;
    private float mDownY;
    /**
     * Last reported zoom; onZoom fires only when the clamped value changes, so holding at 0 or 1
     * does not repeat the call.
     */
    private float mZoom;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(Color.WHITE);
        mCorePaint.setColor(0xffff4040);
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        mListener = listener;
    }

    /** Back to the idle look; a release after this reports nothing. */
    public void reset() {
        mRecording = false;
        mZoom = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button falls back to plain View handling and reports nothing.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mZoom = 0;
                mRecording = true;
                mStartTime = event.getEventTime();
                invalidate();
                if (mListener != null) {
                    mListener.onRecordStart_();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    // three button heights upwards give full zoom
                    float range = Math.max(1, getHeight() * 3);
                    float zoom = Math.max(0, Math.min(1, (mDownY - event.getY()) / range));
                    if (zoom != mZoom) {
                        mZoom = zoom;
                        if (mListener != null) {
                            mListener.onZoom(zoom);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mRecording) {
                    // Example: a release 2500 ms after the press is too short and reports
                    // onRecordError_; 3000 ms or more reports onRecordStop_. A cancel is judged
                    // the same way as a release.
                    boolean tooShort = event.getEventTime() - mStartTime < MIN_RECORD_TIME;
                    mRecording = false;
                    invalidate();
                    if (mListener != null) {
                        if (tooShort) {
                            mListener.onRecordError_();
                        } else {
                            mListener.onRecordStop_();
                        }
                    }
                }
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn while the padding leaves no square space, e.g. before the first layout.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // For a 120 px square: stroke 10, ring radius 55 so its outer edge meets the square's
        // edge, idle core radius 40, and while recording a square of half-side 24 with corner
        // radius 8.
        float ring = size / 12f;
        mRingPaint.setStrokeWidth(ring);
        canvas.drawCircle(cx, cy, size / 2f - ring / 2f, mRingPaint);
        if (mRecording) {
            // a rounded square while recording
            float half = size / 5f;
            mRect.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(mRect, half / 3f, half / 3f, mCorePaint);
        } else {
            canvas.drawCircle(cx, cy, size / 2f - ring * 2f, mCorePaint);
        }
    }
}
