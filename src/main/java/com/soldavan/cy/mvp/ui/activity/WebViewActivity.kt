/*
 * Shows a web page in an AgentWeb view. initData reads the address from the launching Intent and
 * loads it at once into the layout's content container. The remaining methods only map the View
 * contract to the base activity's loading dialog, a toast, activity start and finish.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.just.agentweb.AgentWeb

import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerWebViewComponent
import com.soldavan.cy.di.module.WebViewModule
import com.soldavan.cy.mvp.contract.WebViewContract
import com.soldavan.cy.mvp.presenter.WebViewPresenter

import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity :BaseActivity<WebViewPresenter>(), WebViewContract.View {
    private lateinit var url: String
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWebViewComponent
                .builder()
                .appComponent(appComponent)
                .webViewModule(WebViewModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_web_view
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The !! throws NullPointerException when the Intent has no KEY_URL_WEBVIEW extra, so
        // callers must pass it, as SignActivity does.
        url=intent.getStringExtra(Key.KEY_URL_WEBVIEW)!!

        loadUrl()
    }

    private fun loadUrl() {
        // The web view fills the container, since -1 is MATCH_PARENT for both sides, and shows
        // AgentWeb's default progress indicator.
        AgentWeb.with(this)
                .setAgentWebParent(content, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
    }
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

}
