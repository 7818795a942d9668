/*
 * Starts a phone call for its view once the call permission has been granted. Dagger builds it
 * from the model and view and scopes it to one activity. The error handler and other dependencies
 * are lateinit fields that Dagger fills only after the constructor has run.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.blankj.utilcode.util.PhoneUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.AboutMeContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class AboutMePresenter

@Inject
constructor(model: AboutMeContract.Model, rootView: AboutMeContract.View)
    : BasePresenter<AboutMeContract.Model, AboutMeContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    // Lateinit, so reading it before field injection throws UninitializedPropertyAccessException;
    // the same holds for the other injected fields here.
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Requests the call permission through the view's RxPermissions and routes stream errors to
    // mErrorHandler; the number is dialed only on success, and both failure paths, including
    // "never ask again", show the same error toast.
    fun call(phone: String) {
        PermissionUtil.callPhone(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                PhoneUtils.call(phone)
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                // When AppHelper.instance is null, the safe call skips the toast without error.
                AppHelper.instance?.showErrorToast("权限申请失败，请手动拨打")
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                AppHelper.instance?.showErrorToast("权限申请失败，请手动拨打")
            }
        }, mRootView.getRxPermissions(), mErrorHandler)
    }
}
