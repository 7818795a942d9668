/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central under this
   package name: only the members this app calls, doing the real work. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (from the layout XML) with a header above it and a footer below it.
 * Pulling the content down past the header's height starts a refresh, pulling it up past the
 * footer's height (or scrolling a RecyclerView content to its end) starts loading more; the
 * listeners are told, and the header/footer stay out until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private int[] mPrimaryColors;

    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mDisableContentWhenRefresh = false;

    private int mSpinner;
    private final int mTouchSlop;
    private float mTouchStartY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int mDragDirection;
    private boolean mScrollListenerAdded;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Header for every layout created afterwards that has none of its own. */
    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Footer for every layout created afterwards that has none of its own. */
    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    /** Finds the content child and adds the header and footer (once). */
    private void setUp() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshInternal)) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (mPrimaryColors != null) {
                mHeader.setPrimaryColors(mPrimaryColors);
            }
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (mPrimaryColors != null) {
                mFooter.setPrimaryColors(mPrimaryColors);
            }
            mFooter.setNoMoreData(mNoMoreData);
        }
        // Auto load-more and the fling bounce work only when the content is a RecyclerView,
        // whereas the library also tracks other scrollable content.
        if (!mScrollListenerAdded && mContent instanceof RecyclerView) {
            mScrollListenerAdded = true;
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // reaching the end of a scrolled (hence full) list loads the next page
                    if (dy > 0 && mEnableAutoLoadMore && mState == RefreshState.None && canLoadMore()
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                        return;
                    }
                    // a fling that runs into either end of the list bounces the content
                    if (mEnableOverScrollBounce && mState == RefreshState.None && mSpinner == 0
                            && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                            bounce(1);
                        } else if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            bounce(-1);
                        }
                    }
                }
            });
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    horizontalPadding + lp.leftMargin + lp.rightMargin, lp.width);
            if (child == mContent) {
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                        verticalPadding + lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                int childHeightSpec = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(resolveSize(contentWidth + horizontalPadding, widthMeasureSpec),
                resolveSize(contentHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
            contentBottom = ct + mContent.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    /** Moves content, header and footer by the spinner (down when positive, up when negative). */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(mSpinner);
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(mSpinner);
        }
    }

    /**
     * This always bounces a fixed 30dp and springs back, whatever the fling speed, whereas the
     * library scales its over-scroll bounce with the fling velocity.
     */
    private void bounce(int direction) {
        final View content = mContent;
        float distance = direction * 30 * getResources().getDisplayMetrics().density;
        content.animate().translationY(distance).setDuration(120).withEndAction(new Runnable() {
            @Override
            public void run() {
                content.animate().translationY(mSpinner).setDuration(200);
            }
        });
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    // ---- touch ----

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mNoMoreData;
    }

    private boolean canStartPullDown() {
        return mRefreshListener != null && !canContentScroll(-1);
    }

    private boolean canStartPullUp() {
        return canLoadMore() && !canContentScroll(1)
                && (mEnableLoadMoreWhenContentNotFull || canContentScroll(-1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenRefresh && mState == RefreshState.Refreshing) {
            // the content takes no touches while a refresh runs
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pulls are caught only by intercepting touch events here, since this stub does not join in
     * nested scrolling the way the library does.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                break;
        }
        return mDragDirection != 0;
    }

    private boolean startDragIfPulled(float y) {
        if (mDragDirection != 0) {
            return true;
        }
        if (mState != RefreshState.None) {
            return false;
        }
        float dy = y - mTouchStartY;
        if (dy > mTouchSlop && canStartPullDown()) {
            mDragDirection = 1;
            mTouchStartY = y;
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (dy < -mTouchSlop && canStartPullUp()) {
            mDragDirection = -1;
            mTouchStartY = y;
            setState(RefreshState.PullUpToLoad);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDragIfPulled(ev.getY())) {
                    return true;
                }
                int spinner = (int) ((ev.getY() - mTouchStartY) * DRAG_RATE);
                if (mDragDirection > 0) {
                    spinner = Math.max(0, spinner);
                    setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    spinner = Math.min(0, spinner);
                    setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                moveSpinner(spinner);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction > 0 && mState == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (direction < 0 && mState == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else if (direction != 0) {
                    setState(RefreshState.None);
                    moveSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- refresh / load more ----

    private void startRefresh() {
        setNoMoreData(false);
        setState(RefreshState.Refreshing);
        // The header snaps fully open at once, with no animation, whereas the library animates the
        // spinner up to this height.
        moveSpinner(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    /**
     * The header is closed right after onFinish, whereas in the library onFinish returns how long,
     * in milliseconds, the finish text stays on screen before the header animates shut.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            if (mHeader != null) {
                mHeader.onFinish(this, success);
            }
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    /**
     * The footer closes at once without the library's finish delay and animation.
     */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            if (mFooter != null) {
                mFooter.onFinish(this, success);
            }
            int shown = -mSpinner;
            setState(RefreshState.None);
            moveSpinner(0);
            if (success && mEnableScrollContentWhenLoaded && mContent != null && shown > 0) {
                // bring the newly loaded rows into the space the footer took
                final View content = mContent;
                final int distance = shown;
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        if (content.canScrollVertically(1)) {
                            content.scrollBy(0, distance);
                        }
                    }
                });
            }
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
        return this;
    }

    // ---- settings ----

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Whether pulling up may load more while the content is shorter than the layout. */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Whether scrolling a list content to its end loads more by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Whether a fling that runs into an end of a list content makes it bounce. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** Whether a successful load-more scrolls the content into the place the footer took. */
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    /** Whether the content ignores touches while a refresh runs. */
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }
}
