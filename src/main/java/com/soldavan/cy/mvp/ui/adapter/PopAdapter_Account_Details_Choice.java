/*
 * Renders dropdown choices as text rows whose look follows each item's isSected flag. Selected
 * rows get the filled rounded background and white text; the others get the alternate background
 * and the text_r color.
 */
package com.soldavan.cy.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.cy.R;
import com.soldavan.cy.mvp.model.adpter_bean.PopBean_Account_Details_Choice;

import java.util.List;

/**
 * Describe:我的余额的下拉选择界面
 */
public class PopAdapter_Account_Details_Choice extends BaseQuickAdapter<PopBean_Account_Details_Choice, BaseViewHolder> {


    public PopAdapter_Account_Details_Choice(@Nullable List<PopBean_Account_Details_Choice> data) {
        super(R.layout.pop_account_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, PopBean_Account_Details_Choice item) {
        TextView text = mHolder.getView(R.id.tv_text);
        // Each branch sets the background and the color together because view holders are reused.
        // Setting only the selected style would leave it on rows that later show unselected items.
        if (item.isSected()) {
            text.setBackgroundResource(R.drawable.round_account_details_pop_item);
            text.setTextColor(mHolder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            text.setBackgroundResource(R.drawable.round_account_details_pop_item_un);
            text.setTextColor(mHolder.itemView.getContext().getResources().getColor(R.color.text_r));
        }
        text.setText(item.getTitle());

    }
}
