/*
 * Confirmation dialog with two buttons. The right button closes the dialog and then calls
 * onSubmit; the left button closes it with no callback.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.soldavan.cy.R

class SendOrderAlertDialog(context: Context,
                           private val onClickListener: OnClickListener) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_msg)
        setCancelable(false)
        // Touching outside the dialog never closes it.
        setCanceledOnTouchOutside(false)
        findViewById<android.widget.TextView>(R.id.tv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        findViewById<android.widget.TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // dismiss runs before onSubmit, so the callback starts with this dialog already
                // closing.
                dismiss()
                onClickListener.onSubmit()
            }

        })
        setCancelable(true)
    }

    interface OnClickListener {
        fun onSubmit()
    }
}
