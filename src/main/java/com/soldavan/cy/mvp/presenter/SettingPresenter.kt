/*
 * Signs the user out through the settings contract's model and, on a successful answer, clears
 * local user data and returns the app to the sign-in page. doSignOut subscribes to
 * mModel.signOut() with a loading indicator around the request. The injected Application and
 * AppManager are used only on the success path.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.SettingContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.activity.SignActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * 设置页：注销
 */
@ActivityScope
class SettingPresenter @Inject constructor(model: SettingContract.Model, rootView: SettingContract.View) :
        BasePresenter<SettingContract.Model, SettingContract.View>(model, rootView) {
    /**
     * Dagger sets these lateinit fields after the constructor, so reading one earlier throws
     * UninitializedPropertyAccessException.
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

    /**
     * After the server has signed the user out, the stored and the in-memory user are dropped,
     * the sign-in page opens and every other page closes. A failed answer keeps the user signed in.
     */
    fun doSignOut() {
        // Subscription travels upstream, so doOnSubscribe runs on the main thread chosen by the
        // later subscribeOn, while signOut is subscribed on the io thread chosen by the earlier
        // one.
        mModel.signOut()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // doFinally below hides the indicator once the chain ends or is disposed,
                    // pairing with this showLoading.
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    // Failures before any response never reach onNext; ErrorHandleSubscriber
                    // passes them to mErrorHandler and nothing is cleared.
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess) {
                            // errMsg may be null, in which case the fixed fallback text is shown.
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        // Each getInstance() is called with ?., so a null instance skips that step
                        // silently while the rest still runs.
                        DBManager.getInstance()?.deleteUser()
                        AppHelper.getInstance()?.user = null
                        mRootView.launchActivity(Intent(mApplication, SignActivity::class.java))
                        // The sign-in page is only being started, so it is not among the pages
                        // closed here.
                        mAppManager.killAll()
                    }
                })
    }
}
