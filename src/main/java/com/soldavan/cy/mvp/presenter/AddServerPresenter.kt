/*
 * Asks the model for the authentication state and tells the view which screen to open for it, with
 * the request on an IO thread and the loading indicator shown on the main thread until the stream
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
import com.soldavan.cy.mvp.contract.AddServerContract
import com.soldavan.cy.mvp.model.data_bean.AuthBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AddServerPresenter @Inject
constructor(model: AddServerContract.Model, rootView: AddServerContract.View) :
    BasePresenter<AddServerContract.Model, AddServerContract.View>(model, rootView) {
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

    fun getAuthState() {
        // The first subscribeOn keeps the request on IO, and the later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getAuthState()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                addDispose(disposable)//添加Disposable取消句柄
                mRootView.showLoading()//显示加载进度

            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView!!.hideLoading() }//隐藏加载进度
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<AuthBean>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<AuthBean>>(mErrorHandler) {
                override fun onNext(authBeanBaseResponse: BaseResponse<AuthBean>) {
                    // A failed response shows a toast and opens no screen.
                    if (!authBeanBaseResponse.isSuccess) {
                        AppHelper.getInstance()?.showErrorToast((authBeanBaseResponse.errMsg ?: "服务器内部错误"))
                        return
                    }
                    // status is null when the result is missing; null or any value other than 0,
                    // 1, 2 and -1 matches no branch, so nothing is opened.
                    val status = authBeanBaseResponse.result?.status
                    when(status){
                        // States 0 and 1 go to the same view method with the status.
                        0->{
                            mRootView.toAuthStateAty(status)
                        }
                        1->{
                            mRootView.toAuthStateAty(status)
                        }
                        // States 2 and -1 both use toCommitAuthStateAty, but 2 passes the status
                        // number while -1 passes the whole result bean.
                        2->{
                            mRootView.toCommitAuthStateAty(status!!)
                        }
                        -1->{
                            mRootView.toCommitAuthStateAty(authBeanBaseResponse.result)
                        }
                    }
                }
            })
    }
}
