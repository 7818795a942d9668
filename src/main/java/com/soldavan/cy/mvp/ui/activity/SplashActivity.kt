/*
 * Entry screen that first checks whether the app was opened by tapping a push notification and
 * stores that notification's payload. It then asks the presenter to request permissions. Any later
 * navigation is driven by the presenter through launchActivity and killMyself.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.android.tpush.XGPushManager
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerSplashComponent
import com.soldavan.cy.di.module.SplashModule
import com.soldavan.cy.mvp.contract.SplashContract
import com.soldavan.cy.mvp.model.data_bean.PushBean
import com.soldavan.cy.mvp.presenter.SplashPresenter

class SplashActivity : BaseActivity<SplashPresenter>(), SplashContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent)
            .splashModule(SplashModule(this))
            .build()
            .inject(this)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // 通过推送通知启动时，取出通知附带的自定义内容
        var clickedActivity = XGPushManager.onActivityStarted(this)
        // When no notification click started this activity, there is nothing to parse and pushBean
        // is left as it was.
        if (clickedActivity != null) {
            var jsonS = clickedActivity.customContent
            // The notification's custom content is parsed as JSON into a PushBean and stored on
            // the AppHelper instance; nothing here reads it back.
            var pushBean = Gson().fromJson<PushBean>(jsonS, PushBean::class.java)
            AppHelper.getInstance()?.pushBean = pushBean
            Logger.d("用户通过通知进入软件：pushBean:$pushBean")
        }


        // RxPermissions is built from this activity, so the permission requests are bound to it.
        mPresenter?.requestPermistion(RxPermissions(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    /**
     * Loading callbacks are left empty, so no dialog appears on this screen.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * 用于展示错误信息
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

}
