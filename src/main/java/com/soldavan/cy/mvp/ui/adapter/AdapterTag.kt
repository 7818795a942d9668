/*
 * Shows each string of a list as the text of one item_tag row, used for a person's tags in
 * ChooseGirlAdapter.
 */
package com.soldavan.cy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R

class AdapterTag(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_tag, item)

    }
}
