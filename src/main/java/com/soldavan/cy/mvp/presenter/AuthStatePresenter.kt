/*
 * Activity-scoped presenter that Dagger constructs with its model and view. It adds no behavior of
 * its own beyond BasePresenter. Its error handler, app manager, application and image loader are
 * lateinit fields injected after the constructor, so they cannot be read during construction.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.AuthStateContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class AuthStatePresenter
@Inject
constructor(model: AuthStateContract.Model, rootView: AuthStateContract.View)
    : BasePresenter<AuthStateContract.Model, AuthStateContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()
    }
}
