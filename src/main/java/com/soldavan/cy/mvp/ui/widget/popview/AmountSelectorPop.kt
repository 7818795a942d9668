/*
 * A bottom dialog for choosing an amount from a wheel of eleven labels spaced 100 apart, starting
 * at daleyTime times 100. bindView builds the labels, configures the wheel, and wires the cancel
 * and submit buttons. Submit is disabled while the wheel reports a scroll state other than 0. On
 * submit, the dialog is dismissed first, and then the listener receives the numeric part of the
 * chosen label as a string.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.zyyoona7.wheel.WheelView
import kotlinx.android.synthetic.main.popu_amount_selecter.view.*
import me.shaohui.bottomdialog.BaseBottomDialog
import java.util.ArrayList

/**
 * 当前价格选择弹窗
 */
@SuppressLint("ValidFragment")
class AmountSelectorPop @SuppressLint("ValidFragment") constructor(
    private val onAmountResultListener: OnAmountResultListener,
    private val daleyTime: Int
) :
    BaseBottomDialog() {

    override fun getLayoutRes(): Int {
        return R.layout.popu_amount_selecter
    }

    override fun bindView(view: View) {
        view.tv_cancel.setOnClickListener { dismiss() }
        val moneyWheelView = view.findViewById<WheelView<String>>(R.id.money_wheelview)
        val arrayList = ArrayList<String>()
        // The range is inclusive with a step of 100, so daleyTime 2 gives 200, 300 and so on up to
        // 1200, which is eleven labels. A negative daleyTime produces negative amounts.
        for (i in daleyTime * 100..1000 + daleyTime * 100 step 100) {
            arrayList.add("$i" + "元")
        }
        moneyWheelView.setData(arrayList)
        moneyWheelView.a(18f, true)
        moneyWheelView.setSoundEffect(true)
        moneyWheelView.c(20f, true)
        moneyWheelView.setCurved(false)
        moneyWheelView.setVisibleItems(3)
        moneyWheelView.setSelectedItemTextColorRes(R.color.text_r)
        moneyWheelView.setNormalItemTextColorRes(R.color.text_code)
        // Index 4 is passed here; with daleyTime 2, that is the 600 label.
        moneyWheelView.b(4, true)
        moneyWheelView.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
            override fun onWheelScroll(p0: Int) {
            }

            override fun onWheelSelected(p0: Int) {
            }

            override fun onWheelItemChanged(p0: Int, p1: Int) {
            }

            override fun onWheelScrollStateChanged(p0: Int) {
                view.findViewById<TextView>(R.id.tv_submit).isEnabled = p0 == 0
            }
        })
        view.tv_submit.setOnClickListener {
            dismiss()
            // The text before the currency suffix is passed on unconverted, so the listener gets a
            // string such as "600" rather than a number.
            onAmountResultListener.onResult(
                (moneyWheelView.selectedItemData as String).split("元")[0]
            )
        }
    }
}
