/*
 * Receives WeChat Pay results and reports them to the rest of the app. initData creates the WeChat
 * API object with the configured app ID and passes it the launching intent, and onNewIntent does
 * the same for later intents. The SDK then calls back onResp, which turns the error code into a
 * message and a success flag, posts a PayResult on the event bus and finishes the activity.
 */
package com.soldavan.cy.wxapi

import android.content.Intent
import android.os.Bundle

import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerWXPayEntryComponent
import com.soldavan.cy.di.module.WXPayEntryModule
import com.soldavan.cy.mvp.contract.WXPayEntryContract
import com.soldavan.cy.mvp.model.data_bean.PayResult
import com.soldavan.cy.mvp.presenter.WXPayEntryPresenter

class WXPayEntryActivity : BaseActivity<WXPayEntryPresenter>(), WXPayEntryContract.View, IWXAPIEventHandler {

    /**
     * Stays null until initData runs; the safe calls then make intent handling a no-op.
     */
    private var api: IWXAPI? = null

    override fun onResp(resp: BaseResp?) {
        Logger.d("微信支付请求返回：$resp")
        var msg = ""
        var paySucc = false
        // Code 0 is success and -2 is a user cancel; any other code, or a null response, gives an
        // error message, and a null response posts code -1.
        when (resp?.errCode) {
            0 -> {
                msg = "支付成功，将调用示例服务器查询最终支付结果。"
                paySucc = true
            }
            -2 -> msg = "支付失败，用户取消支付"
            else -> msg = "支付错误：errorCode:${resp?.errCode}"
        }
        // Other screens learn the outcome only through this event, so it must be posted before the
        // activity finishes.
        EventBusManager.getInstance().post(PayResult(msg, resp?.errCode ?: -1, paySucc))
        this.killMyself()
    }

    override fun onReq(req: BaseReq?) {
        Logger.d("发起微信支付请求：$req")
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWXPayEntryComponent
                .builder()
                .appComponent(appComponent)
                .wXPayEntryModule(WXPayEntryModule(this))
                .build()
                .inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent keeps getIntent in step with the intent the SDK is about to
        // parse.
        setIntent(intent)
        this.api?.handleIntent(intent, this)
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)

        return R.layout.activity_wxpay_entry
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        this.api = WXAPIFactory.createWXAPI(this, AppConfig.pay_Key_Weixin_AppID, true)
        // Handles the intent that launched the activity; later ones arrive through onNewIntent.
        this.api?.handleIntent(this.intent, this)
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        this.finish()
    }

}
