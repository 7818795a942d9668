/*
 * Links the message screen's model and view through BasePresenter. It holds only the four objects
 * set by field injection after construction, and its onDestroy only passes on to BasePresenter.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.MessageContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * 消息页。The two message lists load in their own fragments; this presenter has no work of its
 * own.
 */
@ActivityScope
class MessagePresenter @Inject constructor(model: MessageContract.Model, rootView: MessageContract.View) :
        BasePresenter<MessageContract.Model, MessageContract.View>(model, rootView) {
    /**
     * These lateinit fields are set after the constructor runs; reading one during construction
     * throws UninitializedPropertyAccessException.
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
