/*
 * Shows a bottom dialog with a wheel of weights from 40 to 200 kg in steps of 5, which is 33
 * entries, and preselects the weight passed in. Scrolling keeps text and data in step with the
 * centered item. Confirm passes both to the listener and closes the dialog.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnWeightSelectorResultListener
import com.zyyoona7.wheel.WheelView

import me.shaohui.bottomdialog.BaseBottomDialog

@SuppressLint("ValidFragment")
class WeightSelectorPop @SuppressLint("ValidFragment") constructor(val onWeightSelectorResultListener: OnWeightSelectorResultListener? = null,  val weight: Int = 40) : BaseBottomDialog() {

    override fun bindView(v: View?) {

        var wheelView = v!!.findViewById<WheelView<String>>(R.id.wheelView)
        var list = ArrayList<String>()
        var i = 40
        while (i<=200){
            list.add("${i}KG")
            i+=5
        }

        wheelView.setData(list)
        wheelView.setTextSize(18f, true)
        wheelView.setSelectedItemTextColorRes(R.color.colorAccent)
        wheelView.setLineSpacing(5f, true)

        wheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<String> {
            override fun onItemSelected(wheelView: WheelView<String>, data: String, position: Int) {
                // "65KG" splits into "65" and "", so temp[0] parses to 65.
                var temp = data.split("KG")
                this@WeightSelectorPop.data = temp[0].toInt()
                text = data
            }
        })

        // The index is the offset from 40 in steps of 5. A weight of 65 gives 5, which is "65KG",
        // and 42 rounds down to 0, which is "40KG".
        wheelView.setSelectedItemPosition((weight-40)/5, true, 1000)


        v.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }

        v.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            onWeightSelectorResultListener?.onResult(text, data)
            dismiss()
        }

        // Sets the starting values directly, so confirming before the wheel reports a selection
        // still returns the preselected weight.
        text = wheelView.data[(weight-40)/5]
        var temp = text.split("KG")
        data = temp[0].toInt()
    }

    override fun getLayoutRes(): Int = R.layout.pop_age_select

    lateinit var text: String
    var data: Int = 0
}
