/*
 * Activity-scoped presenter that joins an OrderListContract model and view, both given to its
 * constructor by injection. The error handler, app manager, image loader and application arrive
 * through field injection. Its only override is onDestroy, which just calls the parent teardown.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.OrderListContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class OrderListPresenter @Inject constructor(model: OrderListContract.Model, rootView: OrderListContract.View) :
        BasePresenter<OrderListContract.Model, OrderListContract.View>(model, rootView) {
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
