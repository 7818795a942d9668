/*
 * Binds message items to rows. It loads the other party's avatar into a circular image, chains
 * title, content and time into three text views, and shows an unread marker only when bread is 0.
 */
package com.soldavan.cy.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.soldavan.cy.R;
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Describe:动态列表适配器
 */
public class MsgDynListAdapter extends BaseQuickAdapter<Msg_Dyn_ListBean.DataBean, BaseViewHolder> {
    public MsgDynListAdapter(@Nullable List<Msg_Dyn_ListBean.DataBean> data) {
        super(R.layout.item_msgdynlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg_Dyn_ListBean.DataBean item) {
        // The err mipmap is shown in place of the avatar while the URL is loading.
        GlideArms.with(helper.itemView).load(item.getOtherHeadUrl()).placeholder(R.mipmap.err).into((CircleImageView) helper.getView(R.id.head));
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_subtitle, item.getContent())
                .setText(R.id.tv_time, item.getTime());
        // Setting GONE explicitly matters because rows are recycled, and a reused view would
        // otherwise keep a previous item's marker.
        helper.getView(R.id.iv_unread).setVisibility(item.getBread() == 0 ? View.VISIBLE : View.GONE);
    }
}
