/*
 * Never consumes a touch, because returning false lets the view handle it as usual.
 */
package com.soldavan.cy.mvp.presenter

import android.view.MotionEvent
import android.view.View

internal object NoOpTouchListener : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        return false
    }

}
