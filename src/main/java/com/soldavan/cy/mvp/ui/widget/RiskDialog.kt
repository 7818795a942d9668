/*
 * Modal dialog with two buttons. The left one closes the dialog and then calls onCancel; the right
 * one only closes it and notifies no one.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.soldavan.cy.R

class RiskDialog(context: Context, private val onCommitListener: OnCommitListener) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.riskdialog)
        findViewById<android.widget.TextView>(R.id.tv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                onCommitListener.onCancel()
            }

        })
        findViewById<android.widget.TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        // Back press and outside touches do not close it, so closing goes through one of the two
        // buttons.
        setCancelable(false)
    }

    interface OnCommitListener {
        fun onCancel()
    }
}
