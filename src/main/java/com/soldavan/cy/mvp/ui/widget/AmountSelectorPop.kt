/*
 * A bottom dialog with a wheel of ten amounts from 100 to 1000 in steps of 100. It starts on index
 * 3, the 400 entry. OK closes the dialog and passes only the number part of the selected label as
 * a string.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog

@SuppressLint("ValidFragment")
class AmountSelectorPop (private val onAmountResultListener: OnAmountResultListener? = null):BaseBottomDialog(){
    override fun getLayoutRes(): Int {
        return R.layout.popu_amount_selecter
    }

    override fun bindView(view: View) {
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancle)
        tvCancel.setOnClickListener {
            dismiss()
        }
        val money = view.findViewById<WheelView<String>>(R.id.money_wheelview)
        val amounts = listOf("100元", "200元", "300元", "400元", "500元", "600元", "700元", "800元", "900元", "1000元")
        money.setData(amounts)
        money.setTextSize(18f,true)
        money.isSoundEffect = true
        money.setSelectedItemPosition(3,true)
        money.setLineSpacing(3F,true)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        tvOk.setOnClickListener{
            dismiss()
            // Splitting "400元" on the unit gives "400". The dialog is dismissed before the
            // callback runs.
            onAmountResultListener?.onResult(money.selectedItemData.split("元")[0])
        }
    }
}
