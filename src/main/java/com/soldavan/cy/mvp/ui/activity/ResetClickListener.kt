/*
 * Click handler that always opens the reset-video confirmation dialog, answered by
 * ResetConfirmListener.
 */
package com.soldavan.cy.mvp.ui.activity

import android.view.View

import com.soldavan.cy.app.app_tools.AppHelper

internal class ResetClickListener(val activity:RecordingVideo2Activity) : View.OnClickListener{
    override fun onClick(v: View) {
        AppHelper.getInstance()?.showResetVideoDialog(activity,ResetConfirmListener(this))

    }

}
