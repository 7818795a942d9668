/*
 * Activity-scoped presenter for the WebViewContract screen, built by Dagger from its model and
 * view. It receives the same four injected helpers as the other presenters and only delegates
 * teardown to BasePresenter.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.WebViewContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class WebViewPresenter
@Inject
constructor(model: WebViewContract.Model, rootView: WebViewContract.View)
    : BasePresenter<WebViewContract.Model, WebViewContract.View>(model, rootView) {
    // Dagger fills these after construction, and access before that throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
