/*
 * Shows a bottom dialog with a price wheel beside a single-entry unit wheel, scrolled to the entry
 * equal to price. Choosing the custom entry hides the unit wheel, and confirm is enabled only
 * while the price wheel's scroll state is 0. On confirm the selection is parsed as an Int and sent
 * to onSelected. If parsing fails, as it does for the custom entry, onInputPrice is called
 * instead, and the dialog closes either way.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.orhanobut.logger.Logger
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog

/**
 * Describe : 技能价格选择
 */
@SuppressLint("ValidFragment")
class SkillPricePop(private val mOnSkillPriceSelectedListener: OnSkillPriceSelectedListener, val price: Int) : BaseBottomDialog() {

    companion object {
        /**
         * onInputPrice signals that the custom entry was confirmed, while onSelected receives a
         * listed numeric price.
         */
        interface OnSkillPriceSelectedListener {
            fun onInputPrice()
            fun onSelected(price: Int)
        }
    }

    override fun bindView(v: View?) {
        val mWheelView = v?.findViewById<WheelView<String>>(R.id.wheelView)!!
        val mWheelView2 = v.findViewById<WheelView<String>>(R.id.wheelView2)!!
        val data = ArrayList<String>()
        // Position 0 is the only non-numeric entry, and both the lookup loop and the confirm
        // handler depend on that.
        data.add("自定义")
        data.add("100")
        data.add("500")
        data.add("800")
        data.add("1000")
        data.add("1500")
        data.add("1800")
        data.add("2000")
        data.add("2500")
        data.add("3000")
        data.add("4000")
        data.add("5000")

        mWheelView.setData(data)

        mWheelView.setTextSize(18f, true)
        mWheelView.setSelectedItemTextColorRes(R.color.text_r)
        mWheelView.setNormalItemTextColorRes(R.color.text_code)
        mWheelView.setLineSpacing(20f, true)
        mWheelView.setCurved(false)

        val data2 = ArrayList<String>()
        data2.add("金币/分钟")
        mWheelView2.setData(data2)
        mWheelView2.setTextSize(18f, true)
        mWheelView2.setSelectedItemTextColorRes(R.color.text_r)
        mWheelView2.setNormalItemTextColorRes(R.color.text_code)
        mWheelView2.setLineSpacing(20f, true)
        mWheelView2.setCurved(false)

        var idx = 0
        for ((i, string) in data.withIndex()) {
            // The custom entry is skipped because toInt would throw on it. A price of 800 gives
            // idx 3, while an unlisted price such as 600 leaves idx 0, the custom entry.
            if (string != "自定义" && string.toInt() == price) {
                idx = i
            }
        }


        //设置选中的位置
        mWheelView.setSelectedItemPosition(idx, true, 1000)


        v.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        mWheelView.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
            override fun onWheelScroll(scrollOffsetY: Int) {

            }

            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {

            }

            override fun onWheelSelected(position: Int) {
                // Keeps the unit label visible only next to numeric prices.
                if (mWheelView.data [position].toString() == "自定义"){
                    mWheelView2.visibility = View.GONE
                }else{
                    mWheelView2.visibility = View.VISIBLE
                }
            }

            override fun onWheelScrollStateChanged(state: Int) {
                // 滚动停止 (state == 0) 时才能确认
                v.findViewById<TextView>(R.id.btn_confirm).isEnabled = state == 0
            }
        })

        v.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            Logger.d((mWheelView.selectedItemData as String).toString())
            try {
                // toInt throws NumberFormatException for the custom entry, which routes to
                // onInputPrice below.
                mOnSkillPriceSelectedListener.onSelected((mWheelView.selectedItemData as String).toInt())
            }catch (e:Exception){
                mOnSkillPriceSelectedListener.onInputPrice()
            }
            dismiss()
        }


    }

    override fun getLayoutRes(): Int {
        return R.layout.pop_skill_price_select
    }
}
