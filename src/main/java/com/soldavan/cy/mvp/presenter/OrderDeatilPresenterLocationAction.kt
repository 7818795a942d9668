/*
 * Rx finalizer that hides the presenter's loader once the completion request terminates or is
 * disposed.
 */
package com.soldavan.cy.mvp.presenter

import io.reactivex.functions.Action

class OrderDeatilPresenterLocationAction(private val listener:OrderDeatilPresenterCompletListener) : Action {
    override fun run() {
        listener.presenter.mRootView.hideLoading()
    }
}
