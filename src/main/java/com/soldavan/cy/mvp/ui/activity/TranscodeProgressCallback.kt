/*
 * Receives native transcoding progress, logs it and updates the progress text in the activity's
 * dialog.
 */
package com.soldavan.cy.mvp.ui.activity

import com.netease.transcoding.TranscodingNative
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class TranscodeProgressCallback(val activity:RecordingVideo2Activity) : TranscodingNative.NativeCallBack{
    override fun progress(current: Int, total: Int) {
        Logger.d("转码进度：$current/$total")
        // subscribeOn the main thread makes ProgressTextSubscriber touch the dialog on the UI
        // thread, whatever thread the native callback arrives on.
        Observable.create(ProgressTextSubscriber(this, current, total)).subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }
}
