/*
 * A bottom dialog with a wheel of ages from 18 to 50. Each selection stores the label and a birth
 * timestamp, which is January 1 of the current year minus the age. OK passes both values to the
 * callback and closes the dialog.
 */
package com.soldavan.cy.mvp.ui.widget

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
class AgeSelectorPop(val onAgeSelectResult: OnAgeSelectResult? = null, val age: Int = 18):BaseBottomDialog(){

    /**
     * Label of the current selection. It is set at the end of bindView and again on each wheel
     * selection.
     */
    lateinit var text: String
    /**
     * Epoch milliseconds of the derived birthday, not the age itself.
     */
    var data: Long = 0

    override fun getLayoutRes(): Int {
        return R.layout.pop_age_select
    }

    override fun bindView(v: View?) {
        val wv = v?.findViewById<WheelView<String>>(R.id.wheelView)
        val ages = ArrayList<String>()
        // Gives 33 labels, where index = age - 18.
        for (i in 18..50) {
            ages.add(i.toString()+"岁")
        }
        wv!!.setData(ages)
        wv.setTextSize(18f, true)
        //设置选中 item 文字颜色
        wv.setSelectedItemTextColorRes(R.color.colorAccent)
        //设置行间距倍数
        wv.setLineSpacing(5f, true)
        wv.setOnItemSelectedListener { _, data, _ ->
            this@AgeSelectorPop.data = getBirthday(data.toString().split("岁")[0].toInt())
            text = data
        }
        // Smoothly scrolls over 1000 ms to index age - 18; for example, age 25 goes to index 7.
        wv.setSelectedItemPosition(age - 18, true, 1000)
        val tvCancel = v!!.findViewById<TextView>(R.id.tv_cancle)
        tvCancel.setOnClickListener { dismiss() }
        val tvOk = v!!.findViewById<TextView>(R.id.tv_ok)
        tvOk.setOnClickListener {
            onAgeSelectResult?.onResult(text, data)
            dismiss()
        }
        // Defaults taken from the constructor age, so OK has values even if the wheel never
        // reports a selection.
        text = ages[age - 18]
        data = getBirthday(age)

    }

    private fun getBirthday(age: Int): Long {
        // For age 30, this parses the year that is 30 years before the current one, on January 1
        // in the device's default time zone.
        val date = Calendar.getInstance().get(Calendar.YEAR) - age
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val d = sdf.parse("$date-01-01")
        return d.time
    }

}
