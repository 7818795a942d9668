/*
 * Shows a non-cancelable notice with caller-supplied title text and two buttons. The add-gold
 * button calls onCommit and the cancel button calls onCancel on the optional listener, and each
 * then dismisses the dialog.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.soldavan.cy.R
import kotlinx.android.synthetic.main.insuff.*

class InsufficientBalanceDialog(
    var mContext: Context,
    var text: String,
    private val onCommitListener: OnButtonCommitListener? = null
) : Dialog(mContext, R.style.CustomDialog) {

    interface OnButtonCommitListener {
        fun onCommit()

        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.insuff)
        // With cancel disabled, back presses and outside touches do not close the dialog, which
        // leaves the two buttons as the way out that this code offers.
        setCancelable(false)
        tv_title.setText(text)
        tv_go_add_gold.setOnClickListener {
            if (onCommitListener != null) {
                onCommitListener.onCommit()
            }
            dismiss()
        }
        tv_cancel.setOnClickListener {
            if (onCommitListener != null) {
                onCommitListener.onCancel()
            }
            dismiss()
        }
    }


}
