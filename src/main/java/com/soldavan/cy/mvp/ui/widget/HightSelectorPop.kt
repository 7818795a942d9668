/*
 * A bottom dialog that reuses the age-selector layout to pick a height from 140 to 250 cm in 5 cm
 * steps. The wheel starts at the entry for the given height. Each selection stores both the label
 * and the number, and OK passes them to the callback before closing.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnHightSelectorResultListener
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog
import java.util.ArrayList

@SuppressLint("ValidFragment")
class HightSelectorPop(val onHightSelectorResultListener: OnHightSelectorResultListener? = null, val hight: Int = 140):BaseBottomDialog(){

    lateinit var text: String
    var data: Int = 0

    override fun getLayoutRes(): Int {
        // Uses the same layout as the age dialog, so it must contain wheelView, tv_cancle and
        // tv_ok.
        return R.layout.pop_age_select
    }

    override fun bindView(v: View?) {
        val wv = v?.findViewById<WheelView<String>>(R.id.wheelView)
        val hights = ArrayList<String>()
        // Gives 23 labels, where index = (cm - 140) / 5.
        for (i in 140..250 step 5) {
            hights.add(i.toString()+"CM")
        }
        wv!!.setData(hights)
        wv.setTextSize(18f, true)
        //设置选中 item 文字颜色
        wv.setSelectedItemTextColorRes(R.color.colorAccent)
        //设置行间距倍数
        wv.setLineSpacing(5f, true)
        wv.setOnItemSelectedListener { _, data, _ ->
            this@HightSelectorPop.data = data.toString().split("CM")[0].toInt()
            text = data
        }
        // Integer division rounds down to a listed step; for example, 172 gives 32 / 5 = 6, which
        // is "170CM".
        wv.setSelectedItemPosition((hight - 140)/5, true, 1000)
        val tvCancel = v!!.findViewById<TextView>(R.id.tv_cancle)
        tvCancel.setOnClickListener { dismiss() }
        val tvOk = v!!.findViewById<TextView>(R.id.tv_ok)
        tvOk.setOnClickListener {
            onHightSelectorResultListener?.onResult(text, data)
            dismiss()
        }
        text = hights[(hight - 140)/5]
        // Unlike text, which is indexed from hight, the number is read back from the wheel's
        // currently selected label.
        data = wv.selectedItemData.toString().split("CM")[0].toInt()

    }

}
