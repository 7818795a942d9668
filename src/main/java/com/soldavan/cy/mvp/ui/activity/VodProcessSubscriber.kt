/*
 * Wraps a VODProcess call with the given parameters in an Observable that emits its integer result
 * once on subscription, running on whatever thread the subscriber chooses.
 */
package com.soldavan.cy.mvp.ui.activity

import com.netease.transcoding.TranscodingAPI

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class VodProcessSubscriber constructor(private val transcodePara:TranscodingAPI.TranscodePara):ObservableOnSubscribe<Int>{
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        emitter.onNext(TranscodingAPI.getInstance().VODProcess(transcodePara))
    }

}
