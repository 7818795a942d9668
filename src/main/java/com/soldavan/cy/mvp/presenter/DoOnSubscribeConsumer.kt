/*
 * Passes the order-complete subscription to the presenter's addDispose when the subscription
 * starts.
 */
package com.soldavan.cy.mvp.presenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class DoOnSubscribeConsumer<T>(private val outer: LocationCompleteListener) : Consumer<Disposable> {


    override fun accept(disposable: Disposable?) {
        outer.presenter.addDispose(disposable)
    }

}
