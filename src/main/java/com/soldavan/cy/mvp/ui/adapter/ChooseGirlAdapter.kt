/*
 * Binds GirlListBean items to item_choosegirl rows: avatar, name, age, height and weight, a
 * gender-coloured background, a selection icon, and a nested two-column tag grid filled by
 * AdapterTag. Clicks on the avatar and the select icon are registered as child clicks, so the
 * hosting screen handles them through the adapter's child-click listener and decides what changes
 * isSelected.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.GirlListBean
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration
import de.hdodenhof.circleimageview.CircleImageView

class ChooseGirlAdapter(data: MutableList<GirlListBean>?) : BaseQuickAdapter<GirlListBean, BaseViewHolder>(
    R.layout.item_choosegirl, data) {
    val list = ArrayList<RecyclerView>()
    override fun convert(helper: BaseViewHolder, item: GirlListBean) {
        val img = helper.getView<CircleImageView>(R.id.iv_icon)
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        val sexBg = helper.getView<LinearLayout>(R.id.sex_bg)
        helper.addOnClickListener(R.id.iv_select)
        // A gendal of 1 picks the boy colour; any other value, including 0, picks the girl colour.
        val imgra = if (item.gendal == 1) R.color.sex_boy else R.color.sex_girl
        sexBg.setBackgroundResource(imgra)
        GlideArms.with(helper.itemView).load(item.headUrl).error(R.mipmap.logo_boy).placeholder(
            R.mipmap.logo_boy).into(img)
        helper.setText(R.id.tv_name, item.username)
            .setText(R.id.tv_age, item.age.toString())
            .setText(R.id.tv_height_weight, item.height.toString() + "\u0020cm\u00b7" + "\u0020" + item.weight + "kg")
        // Both branches set the icon, so a recycled row never keeps the previous item's selection.
        if(item.isSelected){
            ivSelect.setImageResource(R.mipmap.select)
        }else{
            ivSelect.setImageResource(R.mipmap.select_un)
        }

        val tag = helper.getView<RecyclerView>(R.id.rv_tag)
        if (item.tags != null && item.tags?.size?:0 > 0) {
            tag.visibility = View.VISIBLE
            tag.layoutManager = GridLayoutManager(mContext, 2)
            tag.adapter = AdapterTag(item.tags)
            // Rows are recycled, so a nested grid may already carry its spacing decoration;
            // returning here keeps it from being added a second time.
            if (tag.itemDecorationCount > 0) return
            val itemDecoration = GridSpacingItemDecoration(2, 20, false)
            tag.addItemDecoration(itemDecoration)
        }else{
            // INVISIBLE keeps the grid's space, so rows without tags keep the same height.
            tag.visibility = View.INVISIBLE
        }
        helper.addOnClickListener(R.id.iv_icon)
        helper.addOnClickListener(R.id.iv_select)
    }
}
