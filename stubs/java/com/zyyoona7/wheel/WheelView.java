/* Stand-in for WheelView (com.zyyoona7.wheel), not served on Maven Central: only the members this app calls,
   doing the real work. */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: the items are drawn one per row with the selected one in the middle.
 * Dragging or flinging scrolls the wheel, which then settles on the item nearest the middle and
 * reports it as selected; a tap on a row scrolls to that row. The selection can also be set in code.
 */
public class WheelView<T> extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private static final int DEFAULT_SCROLL_DURATION = 250;

    private List<T> mData = new ArrayList<>();
    private int mSelectedItemPosition;
    /** Item nearest the middle while scrolling. */
    private int mCurrentScrollPosition;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTextSize;
    private float mLineSpacing;
    private int mSelectedItemTextColor = 0xff313131;
    private int mNormalItemTextColor = 0xff909090;
    private boolean mCurved = true;
    private boolean mSoundEffect;
    private boolean mAutoFitTextSize;
    private int mVisibleItems = 5;
    private int mItemHeight;

    /** 0 puts the first item in the middle, each item height further the next one. */
    private int mScrollOffsetY;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mDownY;
    private float mLastTouchY;
    private boolean mDragging;

    private OnItemSelectedListener<T> mOnItemSelectedListener;
    private OnWheelChangedListener mOnWheelChangedListener;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mLineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        calculateItemHeight();
    }

    // ---- data and selection ----

    /** Replaces the items; the selected position stays if still in range, otherwise it moves to the last item. */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mSelectedItemPosition = clampPosition(mSelectedItemPosition);
        mCurrentScrollPosition = mSelectedItemPosition;
        mScroller.forceFinished(true);
        mScrollOffsetY = mSelectedItemPosition * mItemHeight;
        setScrollState(SCROLL_STATE_IDLE);
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return mData;
    }

    /** The item in the middle once the wheel settled, or null without items. */
    public T getSelectedItemData() {
        if (mData.isEmpty()) {
            return null;
        }
        return mData.get(mSelectedItemPosition);
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        setSelectedItemPosition(position, isSmoothScroll, 0);
    }

    /**
     * Selects the item at the position (kept within the items) and tells the listeners if it
     * changed; with isSmoothScroll the wheel scrolls there over smoothDuration ms (250 if 0).
     */
    public void setSelectedItemPosition(int position, boolean isSmoothScroll, int smoothDuration) {
        if (mData.isEmpty()) {
            return;
        }
        position = clampPosition(position);
        boolean changed = position != mSelectedItemPosition;
        mSelectedItemPosition = position;
        mCurrentScrollPosition = position;
        mScroller.forceFinished(true);
        int target = position * mItemHeight;
        if (isSmoothScroll && target != mScrollOffsetY) {
            mScroller.startScroll(0, mScrollOffsetY, 0, target - mScrollOffsetY,
                    smoothDuration > 0 ? smoothDuration : DEFAULT_SCROLL_DURATION);
            setScrollState(SCROLL_STATE_SCROLLING);
        } else {
            mScrollOffsetY = target;
            setScrollState(SCROLL_STATE_IDLE);
        }
        invalidate();
        if (changed) {
            notifySelected();
        }
    }

    private int clampPosition(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private void notifySelected() {
        if (mOnItemSelectedListener != null && !mData.isEmpty()) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(mSelectedItemPosition), mSelectedItemPosition);
        }
        if (mOnWheelChangedListener != null) {
            mOnWheelChangedListener.onWheelSelected(mSelectedItemPosition);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mOnWheelChangedListener = listener;
    }

    // ---- look ----

    /** Text size, in sp if isSp, else in px. */
    public void setTextSize(float textSize, boolean isSp) {
        mTextSize = isSp
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics())
                : textSize;
        calculateItemHeight();
    }

    /** Space between rows, in dp if isDp, else in px. */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
        mLineSpacing = isDp
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacing, getResources().getDisplayMetrics())
                : lineSpacing;
        calculateItemHeight();
    }

    /** Shrinks the text of an item that is wider than the wheel. */
    public void setAutoFitTextSize(boolean autoFitTextSize) {
        mAutoFitTextSize = autoFitTextSize;
        invalidate();
    }

    public void setSelectedItemTextColorRes(@ColorRes int colorRes) {
        mSelectedItemTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setNormalItemTextColorRes(@ColorRes int colorRes) {
        mNormalItemTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** Rows further from the middle are drawn smaller and fainter, like a drum. */
    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    /** A click sound as each item passes the middle. */
    public void setSoundEffect(boolean soundEffect) {
        mSoundEffect = soundEffect;
    }

    public boolean isSoundEffect() {
        return mSoundEffect;
    }

    private void calculateItemHeight() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mItemHeight = Math.max(1, (int) (fm.bottom - fm.top + mLineSpacing));
        mScroller.forceFinished(true);
        mScrollOffsetY = mSelectedItemPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    // ---- measure and draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        for (T item : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = centerY();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int rowsEachSide = (int) Math.ceil(getHeight() / (2f * mItemHeight)) + 1;
        int centerIndex = Math.round(mScrollOffsetY / (float) mItemHeight);
        for (int i = centerIndex - rowsEachSide; i <= centerIndex + rowsEachSide; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float itemCenter = centerY + i * mItemHeight - mScrollOffsetY;
            float distance = Math.abs(itemCenter - centerY);
            String text = String.valueOf(mData.get(i));
            mPaint.setTextSize(mTextSize);
            if (mAutoFitTextSize && availableWidth > 0) {
                float textWidth = mPaint.measureText(text);
                if (textWidth > availableWidth) {
                    mPaint.setTextSize(mTextSize * availableWidth / textWidth);
                }
            }
            mPaint.setColor(distance < mItemHeight / 2f ? mSelectedItemTextColor : mNormalItemTextColor);
            canvas.save();
            // Curving here only shrinks and fades each row with its distance from the middle,
            // unlike the library, whose curved mode turns the rows in 3D with a Camera.
            if (mCurved) {
                float ratio = Math.min(1f, distance / (rowsEachSide * mItemHeight));
                float scale = 1f - 0.4f * ratio;
                mPaint.setAlpha((int) (255 * (1f - 0.7f * ratio)));
                canvas.scale(scale, scale, centerX, itemCenter);
            }
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(text, centerX, itemCenter - (fm.ascent + fm.descent) / 2f, mPaint);
            canvas.restore();
        }
    }

    // ---- scrolling ----

    private int maxScrollOffset() {
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private void setScrollOffset(int offset) {
        offset = Math.max(0, Math.min(offset, maxScrollOffset()));
        if (offset == mScrollOffsetY) {
            return;
        }
        mScrollOffsetY = offset;
        if (mOnWheelChangedListener != null) {
            mOnWheelChangedListener.onWheelScroll(offset);
        }
        int position = clampPosition(Math.round(offset / (float) mItemHeight));
        if (position != mCurrentScrollPosition) {
            int old = mCurrentScrollPosition;
            mCurrentScrollPosition = position;
            if (mSoundEffect) {
                // The tick is the view's standard click sound effect; the library instead plays a
                // sound resource through a SoundPool.
                playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (mOnWheelChangedListener != null) {
                mOnWheelChangedListener.onWheelItemChanged(old, position);
            }
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnWheelChangedListener != null) {
                mOnWheelChangedListener.onWheelScrollStateChanged(state);
            }
        }
    }

    private void scrollToOffset(int target) {
        target = Math.max(0, Math.min(target, maxScrollOffset()));
        if (target == mScrollOffsetY) {
            settle();
            return;
        }
        mScroller.startScroll(0, mScrollOffsetY, 0, target - mScrollOffsetY, DEFAULT_SCROLL_DURATION);
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    /** The wheel stopped on an item: that item becomes the selection. */
    private void settle() {
        setScrollState(SCROLL_STATE_IDLE);
        int position = clampPosition(mScrollOffsetY / mItemHeight);
        if (!mData.isEmpty() && position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            notifySelected();
        }
    }

    @Override
    public void computeScroll() {
        if (mScrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            setScrollOffset(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrollOffsetY % mItemHeight != 0) {
            scrollToOffset(Math.round(mScrollOffsetY / (float) mItemHeight) * mItemHeight);
        } else {
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mDownY = event.getY();
                mLastTouchY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    setScrollOffset(mScrollOffsetY + (int) (mLastTouchY - event.getY()));
                }
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, 0, maxScrollOffset());
                        setScrollState(SCROLL_STATE_SCROLLING);
                        postInvalidateOnAnimation();
                    } else {
                        scrollToOffset(Math.round(mScrollOffsetY / (float) mItemHeight) * mItemHeight);
                    }
                } else {
                    // a tap on a row scrolls that row to the middle
                    int rows = Math.round((event.getY() - centerY()) / mItemHeight);
                    scrollToOffset((Math.round(mScrollOffsetY / (float) mItemHeight) + rows) * mItemHeight);
                    performClick();
                }
                recycleVelocityTracker();
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToOffset(Math.round(mScrollOffsetY / (float) mItemHeight) * mItemHeight);
                recycleVelocityTracker();
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
