/*
 * Renders CommTagBean tags as item_comm_tag text chips whose colour and background follow the
 * item's isChecked flag.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.CommTagBean

class CommTagsAdapter(data: MutableList<CommTagBean>?) : BaseQuickAdapter<CommTagBean, BaseViewHolder>(
    R.layout.item_comm_tag, data) {
    override fun convert(helper: BaseViewHolder, item: CommTagBean) {
        val view = helper.getView<TextView>(R.id.tv_tag)
        // Both branches set colour and background, so a recycled chip always shows its current
        // item: checked gives red text on roundsend3, unchecked gives text_r on roundsend2.
        if (item.isChecked) {
            view.setTextColor(
                mContext.resources.getColor(R.color.order_text_red))
            view.setBackgroundResource(R.drawable.roundsend3)
        } else {
            view.setTextColor(
                mContext.resources.getColor(R.color.text_r))
            view.setBackgroundResource(R.drawable.roundsend2)
        }
        helper.setText(R.id.tv_tag, item.tag)
    }
}
