/*
 * Click handler that, when the activity holds at least one recorded clip, opens a delete
 * confirmation dialog wired to DeleteConfirmListener.
 */
package com.soldavan.cy.mvp.ui.activity

import android.view.View

import com.soldavan.cy.app.app_tools.AppHelper

internal class DeleteClickListener(val activity:RecordingVideo2Activity) :View.OnClickListener{
    override fun onClick(v: View) {
        if (activity.recordMp4List.size == 0) {
            return
        }
        //弹出确认框，确认后删除录制的片段
        AppHelper.getInstance()?.showCanDeleteDialog(activity,DeleteConfirmListener(this))

    }

}
