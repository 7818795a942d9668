/*
 * Shows a wheel of weights from 40 to 200 KG and hands both the picked label and its number to the
 * listener given at construction. bindView builds the labels, preselects the passed weight, and
 * keeps data and text updated from the item-selected callback. Confirm passes text and data to the
 * listener and dismisses.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnWeightSelectorResultListener
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.a_2

@SuppressLint("ValidFragment")
class WeightSelectorPop @SuppressLint("ValidFragment")
constructor(private val onWeightSelectorResultListener: OnWeightSelectorResultListener, weight: Int) : a_2() {

    var data = 0
    lateinit var text: String
    /**
     * Expected within 40..200, because it becomes a list index by subtracting 40. A value outside
     * that range makes the wheelView.data lookup at the end of bindView throw.
     */
    val weight: Int

    init {
        this.weight = weight
    }

    override fun bindView(view: View?) {
        val wheelView = view?.findViewById<WheelView<String>>(R.id.wheelView)!!
        val list = mutableListOf<String>()
        (40..200  step 1).forEach{
            list.add(it.toString() + "KG")
        }
        wheelView.setData(list)
        wheelView.a(18f, true)
        wheelView.setSelectedItemTextColorRes(R.color.text_r)
        wheelView.setNormalItemTextColorRes(R.color.text_code)
        wheelView.c(20f, true)
        wheelView.setCurved(false)
        wheelView.setOnItemSelectedListener(object : WheelView.a_2<String> {
            override fun onItemSelected(view: WheelView<String>, o: String, position: Int) {
                // Strips the "KG" suffix, so "75KG" gives 75. The label itself is kept in text for
                // the listener.
                data = (o.split("KG")[0]).toInt()
                text = o
            }
        })
        // Labels begin at 40, so a weight of 70 maps to index 30.
        wheelView.b( weight-40 , true, 1000)
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        wheelView.setOnWheelChangedListener(object : WheelView.b_2 {
            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {

            }

            override fun onWheelScroll(scrollOffsetY: Int) {

            }

            // confirming is only possible while the wheel is idle
            override fun onWheelScrollStateChanged(state: Int) {
                view.findViewById<TextView>(R.id.tvConfirm).isEnabled = state == 0
            }

            override fun onWheelSelected(position: Int) {

            }
        })
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            onWeightSelectorResultListener.onResult(text, data)
            dismiss()
        }
        // Seeds text straight from the label list, so confirm never finds this lateinit field
        // uninitialized even if no selection callback has fired yet.
        text = wheelView.data[weight-40]
        // Seeds data from the initial label, so confirming without scrolling still reports a value.
        data = text.split("KG")[0].toInt()
    }

    override fun getLayoutRes(): Int {
        return R.layout.pop_age_select
    }
}
