/*
 * Bottom sheet with a wheel of fixed job categories that preselects jobStr and reports the chosen
 * entry to the listener on confirm. The text field tracks the wheel. bindView seeds it from the
 * preselected index, and the selection callback overwrites it, so confirm sends whatever was last
 * selected. Cancel only closes the sheet.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.view.View

import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnJobSelectorResultListener

import me.shaohui.bottomdialog.BaseBottomDialog

/**
 * Suppresses the lint check against fragments whose constructors take arguments. The defaults give
 * the no-argument constructor that re-creation needs; a re-created dialog has no listener, so
 * confirm only closes it.
 */
@SuppressLint("ValidFragment")
class JobSelectorPop(val onJobSelectorResultListener: OnJobSelectorResultListener? = null,
                     val jobStr:String = ""
) : BaseBottomDialog() {
    private var index = 0

    override fun bindView(v: View?) {
        val wheelView=v!!.findViewById<com.zyyoona7.wheel.WheelView<String>>(R.id.wheelView)
        val ageList= arrayListOf<String>("医疗健康","教育培训","航空","高铁","学生",
                "媒体","公关","金融","影视娱乐","互联网IT","文化艺术","其他")
        wheelView.setData(ageList)
        wheelView.setTextSize(18f, true)
        wheelView.setSelectedItemTextColorRes(R.color.colorAccent)
        wheelView.setLineSpacing(5f,true)
        // Each wheel selection replaces text, which is what confirm later passes to the listener.
        wheelView.setOnItemSelectedListener { wheelView, t, i ->
            text=t
        }

        // There is no break, so the last match wins. If jobStr is absent, as with the default
        // empty string, index stays 0 and the first entry is preselected.
        for (i in 0 until ageList.size){
            if(ageList[i] == jobStr){
                index  = i
            }
        }
        wheelView.setSelectedItemPosition(index,true,1000)
        v.findViewById<android.widget.TextView>(R.id.tv_cancle).setOnClickListener {
            dismiss()
        }
        v.findViewById<android.widget.TextView>(R.id.tv_confirm).setOnClickListener {
            onJobSelectorResultListener?.onResult(text)
            dismiss()
        }
        // Seeds text so confirm works even before any selection callback fires; reading the
        // lateinit before this assignment would throw.
        text=wheelView.data[index]
    }

    override fun getLayoutRes(): Int {
        return R.layout.pop_age_select
    }
    lateinit var text:String
}
