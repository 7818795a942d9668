/*
 * Activity-scoped presenter that joins a MoreContract model and view, both given to its
 * constructor by injection. The error handler, app manager, image loader and application are
 * filled in by field injection after construction. It adds no behaviour beyond the base presenter.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.MoreContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class MorePresenter @Inject constructor(model: MoreContract.Model, rootView: MoreContract.View) :
        BasePresenter<MoreContract.Model, MoreContract.View>(model, rootView) {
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
