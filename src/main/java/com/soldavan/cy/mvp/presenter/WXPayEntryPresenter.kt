/*
 * Activity-scoped presenter that Dagger builds with the WXPayEntryContract model and view. It then
 * field-injects the error handler, Application, image loader and app manager, adds no behaviour of
 * its own, and passes onDestroy straight to BasePresenter.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.WXPayEntryContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class WXPayEntryPresenter
@Inject
constructor(model: WXPayEntryContract.Model, rootView: WXPayEntryContract.View) : BasePresenter<WXPayEntryContract.Model, WXPayEntryContract.View>(model, rootView) {
    // These lateinit fields are set by Dagger after the constructor runs, so reading one before
    // injection throws.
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
