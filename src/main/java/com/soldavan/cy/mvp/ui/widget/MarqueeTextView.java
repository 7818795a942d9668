package com.soldavan.cy.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One line of text that scrolls sideways when it is wider than the view: once
 * ({@link #REPET_ONCE}) or over and over ({@link #REPET_CONTINUOUS}).
 */
public class MarqueeTextView extends FrameLayout {

    public static final int REPET_ONCE = 1;
    public static final int REPET_CONTINUOUS = 2;

    private final TextView mTextView;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTextView.setHorizontallyScrolling(true);
        mTextView.setMarqueeRepeatLimit(-1);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // a TextView runs its marquee only while selected
        mTextView.setSelected(true);
    }

    public void setContent(String content) {
        mTextView.setText(content);
        mTextView.setSelected(true);
    }

    /** {@link #REPET_ONCE} scrolls the text once, {@link #REPET_CONTINUOUS} keeps scrolling it. */
    public void setRepetType(int repetType) {
        mTextView.setMarqueeRepeatLimit(repetType == REPET_ONCE ? 1 : -1);
    }

    public void setTextColor(@ColorRes int colorRes) {
        mTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
