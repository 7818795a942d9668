/*
 * Shows a modal dialog with an icon, title, subtitle and one confirm button, filled from
 * constructor values that default to a success message. The views are bound in onCreate, so the
 * values in effect when the dialog is first shown are the ones displayed. Pressing the button
 * closes the dialog and then notifies the optional listener.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.jess.arms.http.imageloader.glide.GlideArms
import com.soldavan.cy.R

class IconDialog(var mContext: Context,
                 private var iconRes: Int = R.mipmap.paymentsucc,
                 private val title:String="提示",
                 private val subTitle:String="恭喜您，操作成功！",
                 private val commitText:String="确定",
                 private val onCommitListener:OnButtonCommitListener?=null
) : Dialog(mContext, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.icon_dialog)
        // Loads the iconRes drawable through Glide into the circular image view.
        GlideArms.with(mContext).load(iconRes)
                .into(findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.civ_auth))

        findViewById<android.widget.TextView>(R.id.tv_title).text = title
        findViewById<android.widget.TextView>(R.id.tv_subTitle).text = subTitle
        findViewById<android.widget.TextView>(R.id.tv_right).text = commitText

        findViewById<android.widget.TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                onCommitListener?.onCommit()
            }

        })
        // Back press and outside touches do not close it, so closing goes through the button.
        setCancelable(false)
    }

    interface OnButtonCommitListener{
        fun onCommit()
    }
}
