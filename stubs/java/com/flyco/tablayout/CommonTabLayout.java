/* Stand-in for FlycoTabLayout (com.flyco.tablayout), not served on Maven Central for the support library: only
   the members this app calls, doing the real work. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal tabs, each a title with an icon above it, taken from CustomTabEntity items. The
 * current tab shows its selected icon and the accent colour; a tab can carry a red message badge.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final ArrayList<TabViews> mTabs = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final int mTextSelectColor;

    private static final class TabViews {
        TextView title;
        TextView badge;
    }

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs only reach FrameLayout, and no tl_ styling attributes are read from them, unlike
     * the library, which takes colours, sizes and indicator settings from XML.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSelectColor = TabColors.accent(context);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        Context context = getContext();
        mTabsContainer.removeAllViews();
        mTabs.clear();
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        for (int i = 0; i < mTabEntitys.size(); i++) {
            FrameLayout tab = new FrameLayout(context);
            TabViews views = new TabViews();
            // the tab itself is its title, with the icon drawn above the text
            views.title = new TextView(context);
            views.title.setGravity(Gravity.CENTER);
            views.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            views.title.setText(mTabEntitys.get(i).getTabTitle());
            tab.addView(views.title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            views.badge = new TextView(context);
            views.badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            views.badge.setTextColor(Color.WHITE);
            views.badge.setGravity(Gravity.CENTER);
            int pad = TabColors.dp(context, 4);
            views.badge.setPadding(pad, 0, pad, 0);
            views.badge.setMinWidth(TabColors.dp(context, 16));
            GradientDrawable badgeBg = new GradientDrawable();
            badgeBg.setColor(0xffff2d2d);
            badgeBg.setCornerRadius(TabColors.dp(context, 8));
            views.badge.setBackground(badgeBg);
            views.badge.setVisibility(GONE);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, TabColors.dp(context, 16),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = TabColors.dp(context, 24);
            badgeParams.topMargin = TabColors.dp(context, 2);
            tab.addView(views.badge, badgeParams);

            final int position = i;
            views.title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTabs.add(views);
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == mCurrentTab;
            TabViews views = mTabs.get(i);
            CustomTabEntity entity = mTabEntitys.get(i);
            // Selected titles take the theme accent and the others a fixed grey, whereas the
            // library defaults to white text unless attributes set the colours.
            views.title.setTextColor(selected ? mTextSelectColor : TabColors.UNSELECTED);
            Drawable icon = ContextCompat.getDrawable(getContext(),
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            if (icon != null) {
                int size = TabColors.dp(getContext(), 24);
                icon.setBounds(0, 0, size, size);
            }
            views.title.setCompoundDrawables(null, icon, null, null);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Marks the tab as current (without telling the listener). */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Shows a badge with the number (99+ above 99) on the tab; the last tab if position is past the end. */
    public void showMsg(int position, int num) {
        if (mTabs.isEmpty()) {
            return;
        }
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        TextView badge = mTabs.get(position).badge;
        // A num of zero or below is shown as that number in text here, whereas the library shows a
        // small dot with no text for such values.
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(VISIBLE);
    }
}
