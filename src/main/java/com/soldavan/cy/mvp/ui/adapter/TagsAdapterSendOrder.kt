/*
 * Binds each TagBean into the item_tags layout, with its title in tv and its drawable resource
 * resID in iv.
 */
package com.soldavan.cy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.adpter_bean.TagBean

class TagsAdapterSendOrder (data:List<TagBean>?):BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_tags,data){

    override fun convert(helper: BaseViewHolder, item: TagBean) {

        helper
                .setText(R.id.tv,item.title)
                .setImageResource(R.id.iv,item.resID)
    }

}
