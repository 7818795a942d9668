/*
 * Lays both children out at full size, with the second one a full height below the first. Both are
 * moved by the same negative translationY, so mOffset alone decides what is visible. A drag starts
 * only when the touch passes the touch slop in the right direction and the current page cannot
 * scroll further that way. From then on this layout takes the events, follows the finger, and on
 * release either switches status or animates back. Status changes reach the listener only when the
 * status really changes.
 */
package com.soldavan.cy.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as the layout: the front page (first child) and the
 * details page (second child) below it. Pulling up at the end of the front page slides the details
 * in (OPEN); pulling down at the top of the details slides back (CLOSE). A pull shorter than a fifth
 * of the height springs back. The listener hears every change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    public enum Status {
        CLOSE,
        OPEN
    }

    /**
     * Fraction of the height a drag must travel to switch pages. In a 1000 px layout that means
     * more than 200 px.
     */
    private static final float SWITCH_PERCENT = 0.2f;
    /**
     * Length in milliseconds of each slide animation started by moveTo.
     */
    private static final int DURATION = 300;

    private View mFrontView;
    private View mBehindView;
    /**
     * Changed as soon as a switch is decided, before the slide finishes. The listener and onLayout
     * therefore see the target status while the animation runs.
     */
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;

    /** How far the pages are moved up: 0 shows the front page, the layout height the details. */
    private float mOffset;
    private final int mTouchSlop;
    private float mInitialY;
    /**
     * True from the moment a pull passes the slop until the finger lifts or the gesture is
     * cancelled. While it is set, onLayout leaves mOffset alone.
     */
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    /** Shows the details page, sliding when smooth. */
    public void smoothOpen(boolean smooth) {
        // Does nothing when already OPEN, so the listener is not told twice. Before the first
        // layout the height is 0, so moveTo jumps to 0 and onLayout later sets the offset to the
        // real height.
        if (mStatus != Status.OPEN) {
            mStatus = Status.OPEN;
            moveTo(getHeight(), smooth);
            notifyStatus();
        }
    }

    private void notifyStatus() {
        if (mListener != null) {
            mListener.onStatucChanged(mStatus);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly two children are required because layout, offsets and scroll checks use only the
        // first and second child.
        if (getChildCount() != 2) {
            throw new IllegalStateException("SlideDetailsLayout takes exactly 2 children: the front page and the details page");
        }
        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Each child gets exactly the layout's full size, which makes both pages as tall as the
        // layout.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Re-pins the offset to the new height when OPEN and at rest, for example after a size
        // change. It is skipped during a drag or a running animation so that it does not fight
        // them.
        if (mStatus == Status.OPEN && (mAnimator == null || !mAnimator.isRunning()) && !mDragging) {
            mOffset = height;
        }
        if (mFrontView != null) {
            mFrontView.layout(0, 0, width, height);
        }
        if (mBehindView != null) {
            // The details page is placed just below the visible area. The shared translation in
            // applyOffset brings it up.
            mBehindView.layout(0, height, width, height * 2);
        }
        applyOffset();
    }

    private void applyOffset() {
        if (mFrontView != null) {
            mFrontView.setTranslationY(-mOffset);
        }
        if (mBehindView != null) {
            mBehindView.setTranslationY(-mOffset);
        }
    }

    private void moveTo(float target, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Any running slide is cancelled first, so two animators never write mOffset at once. With
        // no height there is nothing to animate across, so the offset is set directly.
        if (!smooth || getHeight() == 0) {
            mOffset = target;
            applyOffset();
            return;
        }
        // Starts from the current offset, so a release in the middle of a drag slides on from
        // where the finger left the pages.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
    }

    /** Whether the view, or a scrolling view inside it, can still scroll in the direction (1 down, -1 up). */
    private static boolean canScroll(View view, int direction) {
        // Searches the subtree depth-first. A view that is not VISIBLE counts as not scrollable,
        // and one scrollable descendant is enough for true.
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startDragIfPulled(float y) {
        if (mDragging) {
            return true;
        }
        float dy = y - mInitialY;
        // An upward finger move gives a negative dy. The front page opens only on an upward pull
        // beyond the slop when its content cannot scroll down any further. The details page closes
        // only on a downward pull when it is already at its top.
        if (mStatus == Status.CLOSE && dy < -mTouchSlop && !canScroll(mFrontView, 1)) {
            mDragging = true;
        } else if (mStatus == Status.OPEN && dy > mTouchSlop && !canScroll(mBehindView, -1)) {
            mDragging = true;
        }
        if (mDragging) {
            // The baseline moves to the point where the drag actually began, so the pages do not
            // jump by the slop distance on the first move.
            mInitialY = y;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep taps and scrolls until a drag starts; only then does this layout take the
        // gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                // Returning mDragging for the other actions keeps the gesture with this layout
                // once it has taken it.
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                // Returning true on DOWN keeps the following moves coming here when no child
                // consumed the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY())) {
                    // The offset follows the finger from the resting position of the current
                    // status and is kept within 0 to height. For example, in CLOSE a 300 px upward
                    // pull gives an offset of 300.
                    float base = mStatus == Status.OPEN ? getHeight() : 0;
                    mOffset = Math.max(0, Math.min(getHeight(), base + mInitialY - ev.getY()));
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // With a height of 1000 the threshold is 200. A CLOSE drag ending at offset
                    // 250 opens, while one ending at 150 springs back to 0.
                    float threshold = getHeight() * SWITCH_PERCENT;
                    Status old = mStatus;
                    if (mStatus == Status.CLOSE && mOffset > threshold) {
                        mStatus = Status.OPEN;
                    } else if (mStatus == Status.OPEN && getHeight() - mOffset > threshold) {
                        mStatus = Status.CLOSE;
                    }
                    // Always animates to the resting offset of the resulting status, whether or
                    // not the status changed.
                    moveTo(mStatus == Status.OPEN ? getHeight() : 0, true);
                    if (old != mStatus) {
                        notifyStatus();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
