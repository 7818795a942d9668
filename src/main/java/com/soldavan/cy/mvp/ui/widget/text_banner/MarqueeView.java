package com.soldavan.cy.mvp.ui.widget.text_banner;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

/**
 * A vertical text banner: shows the item views of its {@link MarqueeFactory} one at a time and,
 * once flipping is started, moves on to the next every few seconds with the in/out animations.
 */
public class MarqueeView<V extends View, E> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private MarqueeFactory<V, E> mFactory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void setInAndOutAnim(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    /** Replaces the shown items with the factory's item views. */
    public void setMarqueeFactory(MarqueeFactory<V, E> factory) {
        stopFlipping();
        mFactory = factory;
        removeAllViews();
        for (V view : factory.getMarqueeViews()) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
