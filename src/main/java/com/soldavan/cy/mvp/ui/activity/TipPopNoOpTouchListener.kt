/*
 * Touch listener that returns false, so touches are not consumed here.
 */
package com.soldavan.cy.mvp.ui.activity

import android.view.MotionEvent
import android.view.View

/**
 * 提示框不拦截触摸事件
 */
internal object TipPopNoOpTouchListener : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return false
    }

}
