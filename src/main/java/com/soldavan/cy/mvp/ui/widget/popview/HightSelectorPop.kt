/*
 * Bottom dialog for picking a height from 140 to 250 cm on a wheel, reporting the choice to the
 * listener given to the constructor. bindView fills the wheel with "140CM" to "250CM" labels,
 * styles it and scrolls it to the entry for the initial hight. It then wires cancel, confirm and
 * the wheel's scroll-state callback, so confirm can only be pressed when the wheel is still.
 * getLayoutRes names the layout holding wheelView, tv_cancel and tv_select. Confirm returns the
 * label and its parsed integer, then closes.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnHightSelectorResultListener
import com.zyyoona7.wheel.WheelView

import me.shaohui.bottomdialog.a_2

@SuppressLint("ValidFragment")
class HightSelectorPop(private val onHightSelectorResultListener: OnHightSelectorResultListener, private val hight: Int) : a_2() {
    override fun bindView(view: View) {

        var wheelView = view.findViewById<WheelView>(R.id.wheelView)
        var listDatas = ArrayList<String>()

        // The range is inclusive, giving 111 labels: index 0 is "140CM" and index 110 is "250CM",
        // so an index equals the height minus 140.
        for (i in 140..250) {
            listDatas.add("${i}CM")
        }

        wheelView.setData(listDatas)

        wheelView.a(18f, true)

        //If it is monochrome, call WheelView.setNormalItemTextColorRes() setSelectedItemTextColorRes()

        wheelView.setSelectedItemTextColorRes(R.color.text_r)
        wheelView.setNormalItemTextColorRes(R.color.text_code)

        //Set the interval of WheelView
        wheelView.c(20f, true)

        // Flat display, not curved
        wheelView.setCurved(false)


        // One item per centimetre, starting at 140
        wheelView.b(hight - 140, true, 1000)



        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })


        wheelView.setOnWheelChangedListener(object : WheelView.b_2 {

            // Confirming is only possible while the wheel is idle
            override fun onWheelScrollStateChanged(state: Int) {
                view.findViewById<TextView>(R.id.tv_select).setEnabled(state == 0)
            }

            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
            }

            override fun onWheelScroll(scrollOffsetY: Int) {

            }

            override fun onWheelSelected(position: Int) {
            }
        })

        view.findViewById<TextView>(R.id.tv_select).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The number is recovered by splitting on "CM": "175CM" gives ["175", ""], so the
                // listener receives "175CM" and 175.
                onHightSelectorResultListener.onResult(wheelView.selectedItemData as String, (wheelView.getSelectedItemData() as String).split("CM")[0].toInt())
                dismiss()
            }
        })


    }


    override fun getLayoutRes(): Int {
        return R.layout.pop_age_select
    }
}
