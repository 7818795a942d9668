/*
 * Shows a non-cancelable price entry dialog whose confirm button hands the typed number to the
 * optional listener only when it is at least 10; otherwise it shows an error toast and stays open.
 * While the user types, a text watcher mirrors the input times 100 into tv_pro. A positive
 * constructor amount pre-fills both fields. Both buttons dismiss the dialog before calling the
 * listener.
 */
package com.soldavan.cy.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import kotlinx.android.synthetic.main.add_price_dialog.*

class InputPriceDialog(var mContext: Context, private val onCommitListener: OnButtonCommitListener? = null, val amount: Int) : Dialog(mContext, R.style.CustomDialog) {

    interface OnButtonCommitListener {
        fun onCommit(price: Int)

        fun onCancel()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_price_dialog)
        tv_submit.setOnClickListener {
            var price = 0
            try {
                // toInt throws for empty, non-numeric or out-of-Int-range text, and the catch
                // leaves price at 0, so such input reaches the toast branch; for example "9" shows
                // the toast, while "10" commits 10.
                price = et_input.text.toString().toInt()
            } catch (ex: Exception) {
                // non-numeric input leaves price at 0
            }

            if (!(et_input.text.toString().length == 0) && price >= 10) {
                dismiss()
                if (onCommitListener != null) {
                    onCommitListener.onCommit(price)
                }
            } else {
                AppHelper.getInstance(context)?.showErrorToast("充值的金币数量不能小于1000，请重新设定")
            }
        }
        tv_cancle.setOnClickListener {
            dismiss()
            if (onCommitListener != null) {
                onCommitListener.onCancel()
            }
        }

        et_input.addTextChangedListener(object : TextWatcher {
            public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Elvis binds tighter than >, so this reads (length ?: 0) > 0; empty, non-numeric,
                // zero or negative text shows "0", while "5" shows "500".
                if (s?.length ?: 0 > 0 && s?.toString()?.toLongOrNull() ?: 0L > 0L) {
                    tv_pro.setText((s.toString().toLong() * 100).toString())
                } else {
                    tv_pro.setText("0")
                }
            }

            public override fun afterTextChanged(s: Editable?) {}
        })


        if (amount > 0) {
            // The watcher is already registered, so this setText also fires onTextChanged and
            // fills tv_pro.
            et_input.setText(amount.toString())
            tv_pro.setText((amount * 100).toString())
        }

        setCancelable(false)
    }
}
