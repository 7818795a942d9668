/*
 * Presenter that Dagger builds from its model and view, scoped to one activity. It adds no logic
 * beyond BasePresenter. It holds the injected error handler, app manager, application and image
 * loader as lateinit fields, which are set only after construction.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.AuthCardContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class AuthCardPresenter
@Inject
constructor(model: AuthCardContract.Model, rootView: AuthCardContract.View)
    : BasePresenter<AuthCardContract.Model, AuthCardContract.View>(model, rootView) {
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
