/*
 * Binds one order row: avatar, joined names and certification icons from the date persons, the
 * status text, up to two action buttons, and the time and money fields. OrderStateUtils, built
 * from isFrom and isAppraise, turns statue into button titles. One title shows only the right
 * button, two show both, and any other count hides both and logs an error. Clicks on the buttons,
 * the avatar and, when persons exist, the certification icons are registered for the adapter's
 * child click listener.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.OrderStateUtils
import com.soldavan.cy.mvp.model.data_bean.OrderListBean.DataListBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class OrderList_F_Adapter (data:List<DataListBean>?): BaseQuickAdapter<DataListBean,BaseViewHolder>(R.layout.orderlistadapter, data){
    override fun convert(helper: BaseViewHolder, item: DataListBean) {
        val btnL = helper.getView<TextView>(R.id.tv_order_btn_left)
        val btnR = helper.getView<TextView>(R.id.tv_order_btn_right)

        val handIV = helper.getView<ImageView>(R.id.iv)
        // Only the first person supplies the avatar and the certification flags, while every
        // person's name goes into tv_to.
        if (item.datePersons != null && item.datePersons.size > 0) {
            GlideArms
                    .with(helper.itemView)
                    .load(item.datePersons[0].headUrl)
                    .placeholder(R.mipmap.logo_boy)
                    .into(handIV)
            var sb = StringBuilder()
            for (datePersons in item.datePersons) {
                sb = sb.append(datePersons.name).append(",")
            }
            // Drops the trailing comma, so names A and B build "A,B," and show "A,B". The list is
            // non-empty here, so there is always a comma to remove.
            sb.toString().substring(0,sb.toString().length-1).also { helper.setText(R.id.tv_to,it) }


            helper.getView<ImageView>(R.id.iv_auth_video).apply {
                visibility=View.VISIBLE
                setImageResource(if(item.datePersons[0].isVideoCertified)R.mipmap.auth_icon_video else R.mipmap.auth_icon_video_un)

            }
            helper.getView<ImageView>(R.id.iv_auth_card).apply {
                visibility=View.VISIBLE
                setImageResource(if(item.datePersons[0].isCardCertified)R.mipmap.auth_icon_card else R.mipmap.auth_icon_card_un)
            }
            // The icons are GONE in the other branch, so clicks on them are wired only here.
            helper.addOnClickListener(R.id.iv_auth_video)
            helper.addOnClickListener(R.id.iv_auth_card)
        }else{
            // Rows are recycled, so icons shown for an earlier order must be hidden explicitly
            // when this order has no persons.
            helper.getView<ImageView>(R.id.iv_auth_video).apply {
                visibility=View.GONE
            }

            helper.getView<ImageView>(R.id.iv_auth_card).apply {
                visibility=View.GONE
            }
            // A new request on handIV keeps a recycled row's avatar from staying on an order with
            // no persons.
            GlideArms
                    .with(helper.itemView)
                    .load("")
                    .placeholder(R.mipmap.logo_boy)
                    .into(handIV)

            helper.setText(R.id.tv_to,"未选择约会对象")
        }



        // iv_drok depends only on bprompt being positive, whatever buttons are shown.
        helper.getView<ImageView>(R.id.iv_drok).apply {
            visibility= if (item.bprompt>0)View.VISIBLE else View.GONE
        }
        val iv_drok2=helper.getView<ImageView>(R.id.iv_drok_2)
        helper.setText(R.id.tv_order_statue,item.ordestatus)

        val buttons = OrderStateUtils(item.isFrom, item.isAppraise).getButtons(item.statue)
        // A null button set aborts binding with an exception instead of drawing a row without
        // actions.
        if (buttons == null) throw NullPointerException()
        Timber.d(buttons.toString())
        val titles = buttons.titles
        // actions awaiting the user are drawn in red, the rest in the default style
        if (titles.size == 1) {
            btnL.visibility = View.GONE
            btnR.visibility = View.VISIBLE
            val s = titles[0]
            when (s) {
                "付诚意金", "付全款", "同意赴约", "选择约会对象", "约会完成", "评价" -> {
                    btnR.setBackgroundResource(R.drawable.order_brd_red)
                    btnR.setTextColor(mContext.resources.getColor(R.color.order_text_red))
                    btnR.text = s
                    // iv_drok_2 shows only for a red title with a positive bprompt, and otherwise
                    // is hidden.
                    iv_drok2.visibility= if (item.bprompt>0)View.VISIBLE else View.GONE
                }
                else -> {
                    btnR.setBackgroundResource(R.drawable.order_brd_default)
                    btnR.setTextColor(mContext.resources.getColor(R.color.order_1))
                    btnR.text = s
                    iv_drok2.visibility=View.GONE
                }
            }
        } else if (titles.size == 2) {
            btnL.visibility = View.VISIBLE
            btnR.visibility = View.VISIBLE
            val s1 = titles[0]
            val s2 = titles[1]
            // Both when blocks write iv_drok2, and s2's block runs last, so the right title
            // decides it. For example, a red left title with a default right title leaves the icon
            // hidden.
            when (s1) {
                "付诚意金", "付全款", "同意赴约", "选择约会对象", "约会完成", "评价" -> {
                    btnL.setBackgroundResource(R.drawable.order_brd_red)
                    btnL.setTextColor(mContext.resources.getColor(R.color.order_text_red))
                    btnL.text = s1
                    iv_drok2.visibility= if (item.bprompt>0)View.VISIBLE else View.GONE
                }
                else -> {
                    btnL.setBackgroundResource(R.drawable.order_brd_default)
                    btnL.setTextColor(mContext.resources.getColor(R.color.order_1))
                    btnL.text = s1
                    iv_drok2.visibility=View.GONE
                }
            }
            when (s2) {
                "付诚意金", "付全款", "同意赴约", "选择约会对象", "约会完成", "评价" -> {
                    btnR.setBackgroundResource(R.drawable.order_brd_red)
                    btnR.setTextColor(mContext.resources.getColor(R.color.order_text_red))
                    btnR.text = s2
                    iv_drok2.visibility= if (item.bprompt>0)View.VISIBLE else View.GONE
                }
                else -> {
                    btnR.setBackgroundResource(R.drawable.order_brd_default)
                    btnR.setTextColor(mContext.resources.getColor(R.color.order_1))
                    btnR.text = s2
                    iv_drok2.visibility=View.GONE
                }
            }
        } else {
            // Zero titles, or more than two, leave the row with no action buttons.
            btnL.visibility = View.GONE
            btnR.visibility = View.GONE
            Timber.e("不可能的，怎么会一个业务都没有？")
        }
        // Listeners are registered on every bind, even when the buttons are hidden.
        helper.addOnClickListener(R.id.tv_order_btn_left)
        helper.addOnClickListener(R.id.tv_order_btn_right)
        helper.addOnClickListener(R.id.iv)

        // starttime is read as epoch milliseconds and formatted with a new formatter on each bind.
        // price gets a yuan sign, while payed is shown as a bare number.
        helper.setText(R.id.tv_title, item.skillName)
                .setText(R.id.tv_address, item.shopname)
                .setText(R.id.tv_date, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(item.starttime)))
                .setText(R.id.tv_order_monney, "￥" + item.price)
                .setText(R.id.tv_order_monney_all, ""
                        + item.payed.toString())

    }
}
