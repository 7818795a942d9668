/*
 * Loading dialog with an optional message line: show() hides the message, while show(msg) displays
 * it. Both show overloads and dismiss return early when the dialog is already in the target state,
 * so repeated calls do nothing. refreshText changes the message in place, even while the dialog is
 * showing.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.soldavan.cy.R

class LoadingDialog(context: Context?,
                    var onDialogCancelListener: OnDialogCancelListener?,
                    cancelable: Boolean) : Dialog(context) {     //是否支持按返回键取消

    private val text: TextView

    fun refreshText(text: String) {
        this.text.text = text
    }

    override fun show() {
        // An extra show() while a message is visible keeps that message rather than hiding it.
        if (isShowing) return
        text.visibility = View.GONE
        super.show()
    }

    fun show(msg: String) {
        if (isShowing) return
        this.text.visibility = View.VISIBLE
        this.text.text = msg
        super.show()
    }

    override fun dismiss() {
        if (!isShowing) return
        super.dismiss()
    }

    interface OnDialogCancelListener {
        fun onCancel()
    }

    init {
        setContentView(R.layout.loading_dialog)
        window!!.setBackgroundDrawableResource(R.color.tran)
        text = findViewById(R.id.tv_txt)
        // A cancel by back press, when allowed, is forwarded to the listener if one is set.
        setOnCancelListener { dialog -> if (onDialogCancelListener != null) onDialogCancelListener!!.onCancel() }
        setCancelable(cancelable)
        // Outside touches never cancel it, whatever cancelable is.
        setCanceledOnTouchOutside(false)
    }
}
