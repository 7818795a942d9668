/*
 * Click handler that stops playback, shows an upload loading message and asks the presenter to
 * upload outFilePath, with UploadResultListener receiving the outcome.
 */
package com.soldavan.cy.mvp.ui.activity

import android.view.View

internal class UploadClickListener constructor(val activity:RecordingVideo2Activity) : View.OnClickListener{
    override fun onClick(v: View) {
        activity.mPlayer?.stop()
        activity.showUploadFileLoading("视频上传中...")
        activity.mPresenter?.uploadVideoToWYY(activity.outFilePath,  UploadResultListener(this))

    }

}
