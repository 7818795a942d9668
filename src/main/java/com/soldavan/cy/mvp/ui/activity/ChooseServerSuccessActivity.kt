/*
 * Shows a success screen and decides where leaving it leads. The Back button and the system Back
 * key both run onBackPressed, which reads the shared AppConfig.isPageFromSendOrderAty flag. When
 * the flag is set, it clears the flag and opens MainActivity. Otherwise it posts an event and
 * closes PayActivity and ServiceGirlListActivity if they are still alive. Swipe-back is turned off
 * so that a swipe cannot skip this choice.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerChooseServerSuccessComponent
import com.soldavan.cy.di.module.ChooseServerSuccessModule
import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract
import com.soldavan.cy.mvp.presenter.ChooseServerSuccessPresenter

/**
 * 选择技师成功
 */
class ChooseServerSuccessActivity : BaseActivity<ChooseServerSuccessPresenter>(), ChooseServerSuccessContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated Dagger component with this view passed to the module, then injects
        // this activity.
        DaggerChooseServerSuccessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .chooseServerSuccessModule(ChooseServerSuccessModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_choose_server_success
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<Button>(R.id.bt_back).setOnClickListener {   onBackPressed() }
        // Disables the swipe-back gesture, so leaving this screen by gesture cannot bypass the
        // cleanup in onBackPressed.
        swipeBackLayout.setEnableGesture(false)
    }

    override fun onBackPressed() {
        if (AppConfig.isPageFromSendOrderAty){
            // The flag is cleared first, so a later visit to this screen takes the other branch
            // unless the flag is set again.
            AppConfig.isPageFromSendOrderAty=false
            launchActivity(Intent(this, MainActivity::class.java))
            killMyself()
        }else{
            EventBusManager.getInstance().post(EventBusTag(1))
            // Each kill is guarded by a liveness check, so a screen that is already gone is
            // skipped.
            if (AppManager.getAppManager().activityClassIsLive(PayActivity::class.java)){
                AppManager.getAppManager().killActivity(PayActivity::class.java)
            }
            if (AppManager.getAppManager().activityClassIsLive(ServiceGirlListActivity::class.java)){
                AppManager.getAppManager().killActivity(ServiceGirlListActivity::class.java)
            }
            killMyself()
        }
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        // If AppHelper.instance is null, the message is not shown.
        AppHelper.instance?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
}
