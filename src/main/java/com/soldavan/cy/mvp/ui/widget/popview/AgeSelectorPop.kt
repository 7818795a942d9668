/*
 * A bottom dialog that lets the user pick an age from 18 to 70 on a wheel and reports both the
 * chosen label and a derived birth timestamp. bindView fills the wheel with labels made of a
 * number and an age suffix, positions it from the age passed in, and wires the cancel and submit
 * buttons. The submit button is disabled whenever the wheel reports a scroll state other than 0.
 * On submit, the number is parsed back out of the label and turned into a timestamp by
 * getBirthday, and the dialog is then dismissed.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnAgeSelectResult
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

@SuppressLint("ValidFragment")
class AgeSelectorPop(private val onAgeSelectResult: OnAgeSelectResult, val age: Int) : BaseBottomDialog() {

    override fun getLayoutRes(): Int {
        return R.layout.pop_age_select
    }

    override fun bindView(v: View?) {
        val wheelView = v?.findViewById<WheelView<String>>(R.id.wheelView)!!
        val arrayList = ArrayList<String>()
        // The range is inclusive, giving 53 labels, and list index i holds age 18 + i.
        for (i in 18..70) {
            arrayList.add(i.toString() + "岁")
        }
        wheelView.setData(arrayList)
        wheelView.a(18f, true)
        wheelView.setSelectedItemTextColorRes(R.color.text_r)
        wheelView.setNormalItemTextColorRes(R.color.text_code)
        wheelView.c(20f, true)
        wheelView.setCurved(false)
        if (age >= 18) {
            // Because the list starts at 18, age - 18 is that age's position: 25 gives index 7.
            // Ages under 18 skip this call.
            wheelView.b(age - 18, true, 1000)
        }
        v!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        wheelView.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
            override fun onWheelScroll(p0: Int) {
            }

            override fun onWheelSelected(p0: Int) {
            }

            override fun onWheelScrollStateChanged(p0: Int) {
                v.findViewById<TextView>(R.id.tv_submit).isEnabled = p0 == 0
            }

            override fun onWheelItemChanged(p0: Int, p1: Int) {
            }

        })
        // The label is split on the suffix and the part before it is parsed, so the label for 25
        // yields 25. The listener is called before dismiss.
        v.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            onAgeSelectResult.onResult(
                wheelView.selectedItemData as String,
                getBirthday((wheelView.selectedItemData.toString().split("岁"))[0].toInt())
            )
            dismiss()
        }
    }

    /**
     * 根据年龄推算出生年份 1 月 1 日的毫秒时间戳
     */
    private fun getBirthday(years: Int): Long {
        val instance = Calendar.getInstance()
        // For an age of 30, this is the year 30 less than the current one, fixed to January 1.
        val datastr = (instance.get(Calendar.YEAR) - years).toString() + "-01-01"
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // No time zone is set, so the milliseconds are for midnight of that day in the device's
        // default zone.
        return sdf.parse(datastr).time
    }
}
