/*
 * Modal dialog showing a gold-coin reward of number, on a transparent window background, both as a
 * bare figure and inside a sentence. Back presses and outside touches are turned off, so only its
 * two image buttons close it: iv_home_gold also opens AccoutActivity through the dialog's context,
 * while iv_home_delete only closes.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.soldavan.cy.R
import com.soldavan.cy.mvp.ui.activity.AccoutActivity

import org.jetbrains.anko.startActivity

class HomeGoldPop(context: Context, val number:Int=0) : Dialog(context) {
    init {

        window.setBackgroundDrawableResource(R.color.tran)
        setContentView(R.layout.home_gold)
        findViewById<TextView>(R.id.tv_number).setText(number.toString())
        findViewById<TextView>(R.id.tv_numbertext).setText("获得"+number+"金币奖励")
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.iv_home_gold).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                context.startActivity<AccoutActivity>()
            }
        })

        findViewById<ImageView>(R.id.iv_home_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                dismiss()

            }
        })
    }
}
