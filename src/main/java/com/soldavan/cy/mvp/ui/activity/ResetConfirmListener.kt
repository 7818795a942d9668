/*
 * On a confirmed reset, returns the recording activity to a fresh state; cancel does nothing.
 */
package com.soldavan.cy.mvp.ui.activity

import com.netease.vcloud.video.render.NeteaseView
import com.soldavan.cy.ProgressView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnButtonListener

import java.util.ArrayList

class ResetConfirmListener internal constructor(private val owner: ResetClickListener) : OnButtonListener {

    override fun onCommit() {

        // In order: show page 1, stop playback, clear the progress bar, replace recordMp4List with
        // an empty list so DeleteClickListener then sees zero clips, and restart the preview on
        // videoView_preview with the activity's videoQuality.
        owner.activity.showPage(1)
        owner.activity.mPlayer?.stop()
        owner.activity.findViewById<ProgressView>(R.id.progress_view).resetProgress()
        owner.activity.recordMp4List = ArrayList()
        owner.activity.mMediaRecord.startVideoPreview(owner.activity.findViewById<NeteaseView>(
                R.id.videoView_preview), true,owner.activity.videoQuality, false)
    }

    override fun onCancel() {

    }
}
