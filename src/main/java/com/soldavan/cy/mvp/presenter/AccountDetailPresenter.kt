/*
 * Loads account detail entries from the model into a list adapter, for both pull-to-refresh and
 * load-more. onCreate builds the adapter and hands it to the view, and getData must run only after
 * that because it writes into the same adapter. Between calls, lastTime holds the timestamp cursor
 * sent with load-more requests, and every successful response moves it forward.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.AccountDetailContract
import com.soldavan.cy.mvp.model.data_bean.AccoutDetailsBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.AccountDetailsAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AccountDetailPresenter @Inject
constructor(model: AccountDetailContract.Model, rootView: AccountDetailContract.View) :
    BasePresenter<AccountDetailContract.Model, AccountDetailContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    lateinit var accountDetailsAdapter: AccountDetailsAdapter

    // Timestamp cursor for load-more requests, starting at the moment the presenter is
    // constructed; refresh requests ignore it and send the current time instead.
    var lastTime = Date().time

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
        accountDetailsAdapter = AccountDetailsAdapter(null)
        // 列表加载动画类型
        accountDetailsAdapter.openLoadAnimation(2)
        mRootView.setAdapter(accountDetailsAdapter)
    }

    fun getData(index: Int, isReloadData: Boolean) {
        // A refresh anchors the request at the current time, and a load-more continues from
        // lastTime; index goes to the model unchanged.
        mModel!!.getAccoutDetails(index, if (isReloadData) Date().time else lastTime)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                addDispose(disposable)//添加Disposable取消句柄
                // Runs on the main thread because of the later subscribeOn(mainThread), while the
                // earlier subscribeOn keeps the request itself on IO.
                mRootView.showLoading()//显示加载进度

            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView!!.hideLoading() }//隐藏加载进度
            .compose<BaseResponse<AccoutDetailsBean>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<AccoutDetailsBean>>(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<AccoutDetailsBean>>(mErrorHandler) {

                override fun onNext(baseResponse: BaseResponse<AccoutDetailsBean>) {
                    // A failed response shows the server message, or a default text when it is
                    // null, and returns before lastTime is updated, so the next load-more asks for
                    // the same position.
                    if (!baseResponse.isSuccess) {

                        AppHelper.getInstance()?.showErrorToast((baseResponse.errMsg ?: "服务器内部错误"))
                        if (isReloadData) mRootView.refreshError() else mRootView.loadMoreError()
                        return
                    }
                    val data = baseResponse.result?.data
                    if (data != null && data.size > 0) {

                        if (isReloadData) {
                            accountDetailsAdapter.setNewData(data)
                            mRootView.refreshSuccess()
                        } else {
                            accountDetailsAdapter.addData(data)
                            mRootView.loadMoreSuccess()
                        }
                    } else {
                        // An empty or missing page on refresh means there are no entries at all,
                        // so the list is cleared and the empty layout is shown; on load-more it
                        // means the end of the list.
                        if (isReloadData) {
                            accountDetailsAdapter.setNewData(null)
                            accountDetailsAdapter.setEmptyView(R.layout.incloud_empyt)
                            mRootView.refreshSuccess()
                        } else {
                            mRootView.loadMoreEnd()
                        }
                    }
                    // Falls back to the current time when the server sends no cursor.
                    lastTime = baseResponse.result?.lasttime ?: Date().time
                }

                // After the base class hands the error to mErrorHandler, the view learns which
                // operation failed, and lastTime is not moved.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (isReloadData) {
                        mRootView.refreshError()
                    } else {
                        mRootView.loadMoreError()
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
