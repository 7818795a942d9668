/* Stand-in for XBanner (com.stx.xhb.xbanner), not served on Maven Central for the support library: only the
   members this app calls, doing the real work. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: one page per model, each inflated from the given layout and filled by the
 * XBannerAdapter; an optional tip line and dots show which page is on. Auto play turns to the next
 * page (wrapping round) every few seconds.
 */
public class XBanner extends RelativeLayout {

    private static final int AUTO_PLAY_INTERVAL = 5000;

    /** Fills a page's view from its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final TextView mTipText;
    private final List<View> mPageViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private XBannerAdapter mAdapter;
    private boolean mAutoPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPageViews.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs argument only reaches the base RelativeLayout in this stub, so the interval, dot
     * look and tip style here are fixed; the real XBanner reads its own XML attributes, such as
     * the auto play time and indicator settings.
     */
    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        bottom.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, bottomParams);

        mTipText = new TextView(context);
        mTipText.setTextColor(Color.WHITE);
        mTipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTipText.setSingleLine(true);
        bottom.addView(mTipText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(mPointContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageState(position);
            }
        });
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One page per model, each inflated from layoutResId; tips (may be null) are shown page by page. */
    public void setData(@LayoutRes int layoutResId, @NonNull List<?> models, @Nullable List<String> tips) {
        mModels = models;
        mTips = tips;
        mPageViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < models.size(); i++) {
            mPageViews.add(inflater.inflate(layoutResId, mViewPager, false));
        }
        bindPages();
        mViewPager.setAdapter(new PagesAdapter());
        mPointContainer.removeAllViews();
        if (models.size() > 1) {
            for (int i = 0; i < models.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mPointContainer.addView(point, params);
            }
        }
        mTipText.setVisibility(tips == null ? GONE : VISIBLE);
        showPageState(0);
    }

    /** Sets the adapter that fills the pages, and fills those already made. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        bindPages();
    }

    private void bindPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPageViews.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPageViews.get(i), i);
        }
    }

    private void showPageState(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80ffffff);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
        if (mTips != null && position >= 0 && position < mTips.size()) {
            mTipText.setText(mTips.get(position));
        }
    }

    public void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        mAutoPlaying = true;
        postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlaying) {
            removeCallbacks(mAutoPlayTask);
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mPageViews.get(position);
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
