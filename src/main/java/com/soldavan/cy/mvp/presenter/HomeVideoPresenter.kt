/*
 * Links the home video screen's model and view through BasePresenter. It adds only the four
 * objects set by field injection after construction, and its onDestroy only passes on to
 * BasePresenter.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.HomeVideoContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * 首页介绍视频。The screen plays the video itself; the presenter has no work of its own.
 */
@ActivityScope
class HomeVideoPresenter @Inject constructor(model: HomeVideoContract.Model, rootView: HomeVideoContract.View) :
        BasePresenter<HomeVideoContract.Model, HomeVideoContract.View>(model, rootView) {
    /**
     * Filled after the constructor by HomeVideoPresenter_Factory through its member setters;
     * reading a field earlier throws.
     */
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
