/* Stand-in for youth Banner 1.x (com.youth.banner), not served on Maven Central in this version: only the members
   this app calls, doing the real work. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: after the images, the loader and optional titles/subtitles are set, start()
 * builds one page per image (the loader makes the view and shows the image) and starts auto play,
 * which turns to the next page (wrapping round) every delay time. The current page's title and
 * subtitle are shown along the bottom.
 */
public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final TextView mTitleView;
    private final TextView mSubTitleView;
    private final LinearLayout mTitleBar;
    private final List<View> mPageViews = new ArrayList<>();
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles;
    private List<String> mSubTitles;
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface mImageLoader;
    private int mDelayTime = DEFAULT_DELAY_TIME;
    private boolean mAutoPlaying;

    /**
     * Auto play keeps running while the user touches the pages, unlike youth Banner, which stops
     * it on touch down and starts it again on release.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPageViews.size();
            if (count > 1) {
                // From the last page this scrolls back across every page to the first, unlike
                // youth Banner, which keeps an extra page at each end so the turn to the first
                // page also moves forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleBar = new LinearLayout(context);
        mTitleBar.setOrientation(LinearLayout.VERTICAL);
        mTitleBar.setBackgroundColor(0x44000000);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mTitleBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitleBar.setVisibility(GONE);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleBar.addView(mTitleView);
        mSubTitleView = new TextView(context);
        mSubTitleView.setTextColor(0xddffffff);
        mSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitleBar.addView(mSubTitleView);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitles(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setBannerSubTitles(List<String> subTitles) {
        mSubTitles = subTitles;
        return this;
    }

    /** Time each page stays during auto play, in ms. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Builds the pages from what was set and starts auto play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        if (mImageLoader == null) {
            throw new IllegalStateException("setImageLoader(...) must be called before start()");
        }
        mPageViews.clear();
        for (Object path : mImages) {
            View view = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), path, view);
            mPageViews.add(view);
        }
        mViewPager.setAdapter(new PagesAdapter());
        boolean hasTitles = (mTitles != null && !mTitles.isEmpty()) || (mSubTitles != null && !mSubTitles.isEmpty());
        // Only the title bar is shown here, with no page indicator, unlike youth Banner, whose
        // default style draws a row of dots for the pages.
        mTitleBar.setVisibility(hasTitles ? VISIBLE : GONE);
        showTitles(0);
        startAutoPlay();
        return this;
    }

    private void showTitles(int position) {
        mTitleView.setText(textAt(mTitles, position));
        mSubTitleView.setText(textAt(mSubTitles, position));
    }

    private static String textAt(List<String> texts, int position) {
        return texts != null && position >= 0 && position < texts.size() ? texts.get(position) : "";
    }

    public void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        mAutoPlaying = true;
        postDelayed(mAutoPlayTask, mDelayTime);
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
            postDelayed(mAutoPlayTask, mDelayTime);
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
