package com.soldavan.cy.app.service

import android.app.Activity
import android.os.Bundle
import android.view.Gravity

/**
 * Keep-alive page that MainWorkService opens when the main process is gone; starting it brings the
 * process back. Its window is one pixel in the top-left corner, so the user does not see it.
 */
class OnePiexlActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.START or Gravity.TOP)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.width = 1
        params.height = 1
        window.attributes = params
    }
}
