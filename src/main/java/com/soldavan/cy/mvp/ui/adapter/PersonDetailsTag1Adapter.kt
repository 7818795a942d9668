/*
 * Binds each string into the item_othertags1 layout by writing it into tv_tag.
 */
package com.soldavan.cy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R

class PersonDetailsTag1Adapter(data:List<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_othertags1,data){

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_tag,item)

    }

}
