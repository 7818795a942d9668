/*
 * Hides the loading view once the order-complete stream ends, fails or is disposed.
 */
package com.soldavan.cy.mvp.presenter

import io.reactivex.functions.Action

internal class DoFinallyAction(private val outer: LocationCompleteListener) : Action {


    override fun run() {
        outer.presenter.mRootView.hideLoading()
    }

}
