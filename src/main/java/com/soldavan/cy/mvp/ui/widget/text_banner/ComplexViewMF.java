/*
 * Builds one banner item per ComplexItemEntity; MarqueeFactory.setData calls
 * generateMarqueeItemView once per item. Each item is a RelativeLayout with two single-line
 * TextViews, one under the other, and each line is a title joined to its content by two spaces.
 */
package com.soldavan.cy.mvp.ui.widget.text_banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavan.cy.mvp.model.data_bean.ComplexItemEntity;

/**
 * One banner item per entity: two lines, each a name followed by what that user did.
 */
public class ComplexViewMF extends MarqueeFactory<RelativeLayout, ComplexItemEntity> {

    public ComplexViewMF(Context context) {
        super(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(ComplexItemEntity data) {
        RelativeLayout item = new RelativeLayout(mContext);
        TextView line1 = newLine(data.getNew_1_title() + "  " + data.getNew_1_content());
        // The generated id is what the BELOW rule on params2 points at; without an id the second
        // line would be laid over the first at the top of the layout.
        line1.setId(View.generateViewId());
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        item.addView(line1, params1);
        TextView line2 = newLine(data.getNew_2_title() + "  " + data.getNew_2_content());
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, line1.getId());
        item.addView(line2, params2);
        return item;
    }

    /**
     * Both lines share this style: 13sp dark grey text kept to one line and cut with an ellipsis
     * at the end, so long content never makes the item taller.
     */
    private TextView newLine(String text) {
        TextView line = new TextView(mContext);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        line.setTextColor(0xff333333);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setText(text);
        return line;
    }
}
