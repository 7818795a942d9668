/*
 * Presenter that Dagger creates per activity from its model and view, with no logic beyond what
 * BasePresenter provides. Four dependencies arrive by field injection after construction: the
 * error handler, app manager, image loader and application. Because they are lateinit, accessing
 * them earlier throws an exception.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ChooseServerSuccessPresenter

@Inject
constructor(model: ChooseServerSuccessContract.Model, rootView: ChooseServerSuccessContract.View) :

        BasePresenter<ChooseServerSuccessContract.Model, ChooseServerSuccessContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
