/*
 * Fills item_myself rows with an icon resource, a title and an optional trailing iv_drok image.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.adpter_bean.MySelfBean

class MySelfAdapter(data: MutableList<MySelfBean>?) : BaseQuickAdapter<MySelfBean, BaseViewHolder>(R
        .layout.item_myself, data) {
    override fun convert(helper: BaseViewHolder, item: MySelfBean) {
        helper.setImageResource(R.id.iv_left, item.redId)?.setText(R.id.tv_item, item.title)
        val view = helper.getView<ImageView>(R.id.iv_drok)
        // drokShow picks VISIBLE or GONE; GONE frees the image's space, and setting both cases
        // stops recycled rows from keeping the last item's state.
        if (item.drokShow) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
