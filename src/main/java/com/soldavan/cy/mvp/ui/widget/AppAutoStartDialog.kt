/*
 * Shows a non-cancelable dialog over the activity that AppManager reports as topmost, and appends
 * the caller's message to the content text already in the layout. Only the right button notifies
 * the caller, and it does so after dismissing; the left button just closes the dialog.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.os.Bundle
import android.annotation.SuppressLint
import com.jess.arms.integration.AppManager
import com.soldavan.cy.R
import kotlinx.android.synthetic.main.app_auto_start_dialog.*

/*
 * @Description：app自启动教程的弹窗
 */
class AppAutoStartDialog(val msg: String,onCommitListener: OnCommitListener)
    : Dialog(AppManager.getAppManager().topActivity, R.style.CustomDialog) {
    private val onCommitListener: OnCommitListener

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_auto_start_dialog)
        // The layout's preset text stays as the prefix and msg is appended after it.
        tv_content.text = StringBuilder().append(tv_content.text).append(msg).toString()
        tv_left.setOnClickListener {
            dismiss()
        }
        tv_right.setOnClickListener {
            dismiss()
            onCommitListener.onCancel()
        }
        setCancelable(false)
    }

    interface OnCommitListener {
        fun onCancel()
    }

    init {
        this.onCommitListener = onCommitListener
    }
}
