/*
 * Shows a non-cancelable dialog for a per-call price that passes the typed integer to the optional
 * listener only when it is at least 100; lower or unparsable input keeps the dialog open and shows
 * an error toast. Cancel only dismisses, because the listener interface has no cancel callback.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import kotlinx.android.synthetic.main.skill_price_dialog.*

class InputSkillPriceDialog(
    var mContext: Context,
    private val onCommitListener: OnButtonCommitListener? = null
) : Dialog(mContext, R.style.CustomDialog) {

    interface OnButtonCommitListener {
        fun onCommit(price: Int)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.skill_price_dialog)
        tv_submit.setOnClickListener {
            var price = 0
            try {
                // Parse failures leave price at 0; for example "99" or "abc" shows the toast,
                // while "100" dismisses and commits 100.
                price = et_input.text.toString().toInt()
            } catch (ex: Exception) {
                // non-numeric input leaves price at 0
            }

            if (!(et_input.text.toString().length == 0) && price >= 100) {
                dismiss()
                if (onCommitListener != null) {
                    onCommitListener.onCommit(price)
                }
            } else {
                AppHelper.getInstance(context)?.showErrorToast("通话费用不能为少于100金币/分钟，请重新设置")
            }
        }
        tv_cancle.setOnClickListener {
            dismiss()
        }

        setCancelable(false)
    }
}
