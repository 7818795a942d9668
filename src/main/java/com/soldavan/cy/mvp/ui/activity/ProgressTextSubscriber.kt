/*
 * Writes transcoding progress as a percentage into the activity's dialog text when subscribed, and
 * never emits an item.
 */
package com.soldavan.cy.mvp.ui.activity

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.text.DecimalFormat

internal class ProgressTextSubscriber constructor(private val callback: TranscodeProgressCallback, private val progress:Int, private val total:Int):ObservableOnSubscribe<Any>{
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val dialog = callback.activity.dialog
        // Percent is progress/total*100 with two decimals, so 3 of 4 shows 75.00%; nothing happens
        // while dialog is null.
        dialog?.refreshText("视频合成中..."+ DecimalFormat("0.00").format(progress * 1.0 / total*1.0*100)+"%")
    }

}
