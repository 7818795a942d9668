/*
 * Shows a bottom dialog with a wheel of fixed job categories, scrolled to the entry equal to
 * jobStr. The confirm button is enabled only while the wheel's scroll state is 0. Pressing it
 * hands the selected string to onJobSelectorResultListener and closes the dialog, while cancel
 * just closes it.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnJobSelectorResultListener
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.a_2

/**
 * Describe : 职业选择
 */
@SuppressLint("ValidFragment")
class JobSelectorPop @SuppressLint("ValidFragment") constructor(private val onJobSelectorResultListener: OnJobSelectorResultListener, private val jobStr: String) : a_2() {
    /**
     * Position to preselect; it stays 0, the first category, when jobStr matches no entry.
     */
    private var index = 0

    override fun bindView(v: View?) {
        // The !! throws if the view or the wheelView id is missing from the layout.
        val mWheelView = v?.findViewById<WheelView<String>>(R.id.wheelView)!!
        val data = ArrayList<String>()
        data.add("医疗健康")
        data.add("教育培训")
        data.add("航空")
        data.add("高铁")
        data.add("学生")
        data.add("媒体")
        data.add("公关")
        data.add("金融")
        data.add("影视娱乐")
        data.add("互联网IT")
        data.add("文化艺术")
        data.add("其他")

        mWheelView.setData(data)

        mWheelView.a(18f, true)
        mWheelView.setSelectedItemTextColorRes(R.color.text_r)
        mWheelView.setNormalItemTextColorRes(R.color.text_code)
        mWheelView.c(20f, true)
        mWheelView.setCurved(false)

        // Exact string match; for example a jobStr of 金融 sets index to 7.
        for (i in data.indices) {
            if (data[i] == jobStr) {
                index = i
            }
        }


        //设置选中的位置
        mWheelView.b(index, true, 1000)


        v.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }

        mWheelView.setOnWheelChangedListener(object : WheelView.b_2 {
            override fun onWheelScroll(scrollOffsetY: Int) {

            }

            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {

            }

            override fun onWheelSelected(position: Int) {
            }

            override fun onWheelScrollStateChanged(state: Int) {
                // 滚动停止 (state == 0) 时才能确认
                v.findViewById<TextView>(R.id.btn_confirm).isEnabled = state == 0
            }
        })

        v.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // The wheel holds Strings, so this cast matches the data set above.
            onJobSelectorResultListener.onResult(mWheelView.selectedItemData as String)
            dismiss()
        }


    }

    override fun getLayoutRes(): Int {
        // This layout must provide wheelView, btn_cancel and btn_confirm, which bindView looks up.
        return R.layout.pop_age_select
    }
}
