package com.soldavan.cy.mvp.presenter

import android.Manifest
import android.app.Application
import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.SplashContract
import com.soldavan.cy.mvp.ui.activity.MainActivity
import com.soldavan.cy.mvp.ui.activity.SignActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * 启动页：申请权限后，有已登录的用户进入主页，否则进入登录页。
 */
@ActivityScope
class SplashPresenter @Inject constructor(model: SplashContract.Model, rootView: SplashContract.View) :
        BasePresenter<SplashContract.Model, SplashContract.View>(model, rootView) {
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
     * Asks for location, camera, microphone, storage and phone state. The next screen opens once
     * the user has answered, whatever the answer; a screen that needs a refused permission asks
     * again there.
     */
    fun requestPermistion(rxPermissions: RxPermissions) {
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .doOnSubscribe { addDispose(it) }
                .subscribe(object : ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    override fun onNext(granted: Boolean) {
                        toNextPage()
                    }
                })
    }

    /**
     * A user stored by an earlier sign-in becomes the current user and goes to the main page;
     * without one the sign-in page opens. The splash closes either way.
     */
    private fun toNextPage() {
        val user = DBManager.getInstance(mApplication)?.user
        if (user != null) {
            AppHelper.getInstance()?.user = user
            mRootView.launchActivity(Intent(mApplication, MainActivity::class.java))
        } else {
            mRootView.launchActivity(Intent(mApplication, SignActivity::class.java))
        }
        mRootView.killMyself()
    }
}
