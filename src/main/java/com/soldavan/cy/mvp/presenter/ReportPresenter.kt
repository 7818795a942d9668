/*
 * Sends a report about a user through the model and updates the report screen from the result.
 * While the request runs, a loading indicator is shown. A failed response shows an error toast. A
 * successful one shows a dialog whose click closes the view.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import cn.pedant.SweetAlert.SweetAlertDialog
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.ReportContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ReportPresenter @Inject constructor(model: ReportContract.Model, rootView: ReportContract.View) : BasePresenter<ReportContract.Model, ReportContract.View>(model, rootView) {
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

    /**
     * The three arguments go to the model's report call unchanged. Nothing is sent until subscribe
     * runs at the end of the chain.
     */
    fun reportUser(userId: String, toString: String, reportType: Int) {
        mModel.report(userId, toString, reportType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // This block runs on the main thread because the later subscribeOn(mainThread)
                    // sits below it, so showLoading can touch the view while the request itself
                    // runs on io. addDispose registers the subscription with the presenter.
                    addDispose(it!!)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on completion, error or disposal, so the indicator is hidden
                    // even when the request fails.
                    mRootView.hideLoading()
                }
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        // If errMsg is null, a fixed fallback text is shown instead. The screen
                        // stays open.
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        // The screen closes only from the dialog's click callback. If
                        // getInstance() returns null, neither the dialog nor the close happens.
                        AppHelper.getInstance()?.showReportSuccessDialog(SweetAlertDialog.OnSweetClickListener {
                            mRootView.killMyself()
                        })
                    }
                })

    }
}
