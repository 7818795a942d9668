package com.soldavan.cy.mvp.ui.widget.text_banner;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of data items into the item views a {@link MarqueeView} flips through, one view per
 * item.
 */
public abstract class MarqueeFactory<V extends View, E> {

    protected Context mContext;
    private List<E> mData = new ArrayList<>();
    private final List<V> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** Builds the view that shows one item. */
    protected abstract V generateMarqueeItemView(E data);

    /** Replaces the items and builds their views. */
    public void setData(List<E> data) {
        mData = data == null ? new ArrayList<E>() : data;
        mViews.clear();
        for (E item : mData) {
            mViews.add(generateMarqueeItemView(item));
        }
    }

    public List<E> getData() {
        return mData;
    }

    List<V> getMarqueeViews() {
        return mViews;
    }
}
