/*
 * Shows a non-cancelable prompt with a fixed HTML-formatted message and two buttons that forward
 * to onCancel or onCommit on the optional listener before dismissing.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import com.soldavan.cy.R
import kotlinx.android.synthetic.main.skill_auth_dialog.*

class PromptSkillAuthenticationDialog(
    var mContext: Context,
    private val onCommitListener: OnButtonCommitListener? = null
) : Dialog(mContext, R.style.CustomDialog) {

    interface OnButtonCommitListener {
        fun onCommit()

        fun onCancel()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.skill_auth_dialog)
        setCancelable(false)
        // Html.fromHtml turns the font tag into a colored span, so the phrase inside it renders in
        // that color within the TextView.
        tv_.setText(Html.fromHtml("视频已上传成功！即刻起，通过<font color='#E74F97'>技能认证</font>，可以获得视频通话特权哦~"))
        tv_cancel.setOnClickListener {
            if (onCommitListener != null) {
                onCommitListener.onCancel()
            }
            dismiss()
        }
        tv_sure.setOnClickListener {
            if (onCommitListener != null) {
                onCommitListener.onCommit()
            }
            dismiss()
        }
    }


}
