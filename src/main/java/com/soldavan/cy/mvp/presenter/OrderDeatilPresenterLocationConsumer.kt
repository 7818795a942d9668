/*
 * Subscription hook that passes the completion request's disposable to the presenter's addDispose,
 * so the presenter can dispose of it later.
 */
package com.soldavan.cy.mvp.presenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OrderDeatilPresenterLocationConsumer(private val listener:OrderDeatilPresenterCompletListener) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        listener.presenter.addDispose(disposable)
    }
}
