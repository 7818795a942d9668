/*
 * Shows a wheel of per-minute coin amounts from 1 to 50 and reports the picked number to the
 * listener given at construction. bindView fills the wheel, preselects the current amount and
 * wires both buttons. The item-selected callback keeps the shared data field in step with the
 * wheel, and confirm passes data to the listener, then dismisses. data is seeded with the
 * constructor amount at the end of bindView, so confirming without scrolling reports it unchanged.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.zyyoona7.wheel.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import me.shaohui.bottomdialog.BaseBottomDialog

@SuppressLint("ValidFragment")
class VideoAmountSelectorPop(private val onAmountResultListener: OnVideoAmountSelectedListener, amount: Int) : BaseBottomDialog() {

    /**
     * Last picked amount, written by the item-selected callback and by the final line of bindView,
     * and read only when confirm is tapped.
     */
    var data = 0
    lateinit var text: String
    val amount: Int

    init {
        this.amount = amount
    }

    override fun bindView(view: View?) {
        val wheelView = view?.findViewById<WheelView<String>>(R.id.wheelView)!!
        val list = mutableListOf<String>()
        (1..50).forEach{
            list.add(it.toString() + "金币/分钟")
        }
        wheelView.setData(list)
        wheelView.setTextSize(18f, true)
        wheelView.setSelectedItemTextColorRes(R.color.text_r)
        wheelView.setNormalItemTextColorRes(R.color.text_code)
        wheelView.setLineSpacing(20f, true)
        wheelView.setCurved(false)
        wheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<String> {
            override fun onItemSelected(view: WheelView<String>, o: String, position: Int) {
                // Parses the number before the coin suffix, so "12金币/分钟" yields 12.
                data = (o.split("金币")[0]).toInt()
            }
        })
        // Labels start at 1, so the index is the amount minus one: an amount of 5 selects index 4.
        wheelView.setSelectedItemPosition( amount -1 , true, 1000)
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        wheelView.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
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
            onAmountResultListener.onResult(data)
            dismiss()
        }
        data = amount
    }

    /**
     * Subtracts age from the current year and parses January 1 of that year, returning epoch
     * milliseconds.
     */
    private fun getBirthday(age: Int): Long {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR) - age
        val date = "$currentYear-01-01"
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return sdf.parse(date).time
    }

    override fun getLayoutRes(): Int {
        return R.layout.pop_age_select
    }

    interface OnVideoAmountSelectedListener {
        fun onResult(amount: Int)
    }
}
