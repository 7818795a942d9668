/*
 * Fetches the account balance from the model and passes it to the view as formatted text, with the
 * request on an IO thread and the loading indicator shown on the main thread until the stream
 * ends.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.AccoutContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AccoutPresenter @Inject
constructor(model: AccoutContract.Model, rootView: AccoutContract.View) :
    BasePresenter<AccoutContract.Model, AccoutContract.View>(model, rootView) {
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

    fun getBalance() {
        mModel!!.getBalance()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                addDispose(disposable)//添加Disposable取消句柄
                // Runs on the main thread because of the later subscribeOn(mainThread), while the
                // earlier subscribeOn keeps the request on IO.
                mRootView.showLoading()//显示加载进度

            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView!!.hideLoading() }//隐藏加载进度
            .compose<BaseResponse<Double>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<Double>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Double>>(mErrorHandler) {
                // Only onNext is overridden, so a stream error goes to mErrorHandler and
                // setBalance is not called.
                override fun onNext(doubleBaseResponse: BaseResponse<Double>) {
                    // On a failed response only an error toast is shown, and the view keeps
                    // whatever balance it showed before.
                    if (!doubleBaseResponse.isSuccess) {
                        AppHelper.getInstance()?.showErrorToast((doubleBaseResponse.errMsg ?: "服务器内部错误"))
                        return
                    }
                    // A null result is formatted as 0.0, and if AppHelper has no instance or
                    // changeDouble yields null, the literal text 0.0 is used.
                    val s =
                        AppHelper.getInstance()?.changeDouble(doubleBaseResponse.result ?: 0.0) ?: "0.0"
                    mRootView.setBalance(s)
                }
            })
    }
}
