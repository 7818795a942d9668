/*
 * Drives the order-sending screen. It passes the order fields to the model and runs the request on
 * an IO thread, while loading is shown on the main thread. On success it sets a flag in AppConfig
 * and hands the order number, price and creation time to the view for payment. It also fills the
 * title, subtitle and image from model data picked by an int extra of the launching intent.
 * Results reach the view only while the lifecycle binding holds.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.AppConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.contract.SendOrderContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.SendOrderResultBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class SendOrderPresenter @Inject constructor(model: SendOrderContract.Model, rootView: SendOrderContract.View) : BasePresenter<SendOrderContract.Model, SendOrderContract.View>(model, rootView) {


    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var mApplication: Application
    @Inject lateinit var mImageLoader: ImageLoader
    @Inject lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    fun sendOrder(price: Double, shopname: String, lat: Double, lng: Double, skillid: Int, datehour: Int, starttime: Long, comment: String, address: String) {
        // The model takes the hour count as a Double, so datehour is converted here.
        mModel.sendOrder(price, shopname, lat, lng, skillid, datehour.toDouble(), starttime, comment, address)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    // The later subscribeOn(mainThread) makes this block run on the main thread.
                    // The added disposable lets the presenter cancel the request.
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<SendOrderResultBean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<SendOrderResultBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<SendOrderResultBean>) {
                        // A failed response shows its errMsg, or a fixed fallback text, and does
                        // not navigate.
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        AppConfig.isPageFromSendOrderAty = true
                        // The view receives a fifth of the returned price, so a price of 100 is
                        // passed as 20.0.
                        mRootView.toPayAty(t.result?.ordernum!!, 1, t.result.price / 5.0, t.result.createtime)
                    }
                })
    }

    fun getTitleAndSubTitle(intent: Intent?) {
        val sendType = intent?.getIntExtra(Key.KEY_SENDORDER_TYPE, -1)
        // A missing extra reads as -1 and leaves the view unchanged. A null intent still queries
        // the model, with -1.
        if (sendType == null || sendType != -1) {
            val data = mModel.getDataBean(sendType ?: -1)
            mRootView.setTitle_(data.title)
            mRootView.setSubTitle(data.subTitle)
            mRootView.setImage(data.imageUrl)
        }
    }


}
