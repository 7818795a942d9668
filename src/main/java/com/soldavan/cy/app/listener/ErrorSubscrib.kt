/*
 * Turns an RxJava Observer into a single-callback listener: each emission calls the no-argument
 * onNext, and completion and subscription are ignored.
 */
package com.soldavan.cy.app.listener

import com.jess.arms.utils.ArmsUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

interface ErrorSubscrib : Observer<Any> {

    fun onNext()

    override fun onNext(t: Any) {
        this.onNext()
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * A failure shows the throwable's message in a snackbar instead of being passed on.
     */
    override fun onError(e: Throwable) {
        ArmsUtils.snackbarText(e.message)
    }

}
