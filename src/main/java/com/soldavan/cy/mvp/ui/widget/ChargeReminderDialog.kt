/*
 * Shows a non-cancelable fee reminder with a logo loaded from logoUrl and the per-minute price. It
 * reports which button was pressed to an optional listener before closing.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import com.jess.arms.http.imageloader.glide.GlideArms
import com.soldavan.cy.R
import kotlinx.android.synthetic.main.charge.*

/**
 * 收费提醒对话框
 */
class ChargeReminderDialog(
        var mContext: Context,
        val logoUrl: String,
        val price: Int,
        private val onCommitListener: OnButtonCommitListener? = null)
    : Dialog(mContext, R.style.CustomDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charge)
        setCancelable(false)
        GlideArms.with(mContext).load(logoUrl).placeholder(R.drawable.t_avchat_avatar_default).into(civ)
        // The price goes into the HTML, so a price of 30 renders the span "30金币/分钟" in color
        // #333333.
        tv_.text = Html.fromHtml("本次视频通话费用将按<font color='#333333'>$price" + "金币/分钟</font>收取")

        // With no listener, both buttons only dismiss; otherwise the callback runs before dismiss.
        tv_cancel.setOnClickListener {
            onCommitListener?.onCancel()
            dismiss()
        }

        tv_sure.setOnClickListener {
            onCommitListener?.onCommit()
            dismiss()
        }

    }

    interface OnButtonCommitListener {
        fun onCancel()
        fun onCommit()
    }
}
