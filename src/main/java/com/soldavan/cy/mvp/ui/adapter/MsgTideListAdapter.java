/*
 * Binds the same message bean as the dynamic list adapter to item_msgtidelist rows, text only:
 * title, content and time, plus an unread marker when bread is 0.
 */
package com.soldavan.cy.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.cy.R;
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean;

import java.util.List;

/**
 * Describe:动态列表适配器
 */
public class MsgTideListAdapter extends BaseQuickAdapter<Msg_Dyn_ListBean.DataBean, BaseViewHolder> {
    public MsgTideListAdapter(@Nullable List<Msg_Dyn_ListBean.DataBean> data) {
        super(R.layout.item_msgtidelist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg_Dyn_ListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_subtitle, item.getContent()).setText(R.id.tv_time, item.getTime());
        // Both visibilities are set so that a recycled row never shows a stale unread dot.
        helper.getView(R.id.iv_unread).setVisibility(item.getBread() == 0 ? View.VISIBLE : View.GONE);
    }
}
