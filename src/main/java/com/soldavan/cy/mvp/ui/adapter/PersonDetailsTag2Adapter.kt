/*
 * Binds each OtherTags group by putting its name in tv_title and laying out its tags in a nested
 * three-column grid filled by PersonDetailsTag1Adapter.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.OtherTags
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration

class PersonDetailsTag2Adapter(data:List<OtherTags>): BaseQuickAdapter<OtherTags, BaseViewHolder>(R.layout.item_othertags,data){

    override fun convert(helper: BaseViewHolder, item: OtherTags) {
        val name = helper.getView<TextView>(R.id.tv_title)
        val rc = helper.getView<RecyclerView>(R.id.rv_tags)
        name.text=item.name
        // A fresh layout manager and adapter are set on every bind, replacing those left by a
        // recycled row.
        rc.layoutManager= GridLayoutManager(helper.itemView.context,3)
        rc.adapter=PersonDetailsTag1Adapter(item.tags)
        // The view tag marks that the spacing decoration was already added. Without it, each
        // rebind of a recycled row would stack one more decoration.
        if (rc.getTag(R.id.rv_tags) == null) {
            rc.addItemDecoration(GridSpacingItemDecoration(3,20,true))
            rc.setTag(R.id.rv_tags, true)
        }
    }

}
