/*
 * Shows the result of an authentication submission, chosen by an integer state extra. Dagger
 * injects the presenter first, and initData then fills three text views from that state and makes
 * the back button close the screen.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerAuthStateComponent
import com.soldavan.cy.di.module.AuthStateModule
import com.soldavan.cy.mvp.contract.AuthStateContract
import com.soldavan.cy.mvp.presenter.AuthStatePresenter

import kotlinx.android.synthetic.main.activity_auth_state.*

class AuthStateActivity : BaseActivity<AuthStatePresenter>(), AuthStateContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAuthStateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .authStateModule(AuthStateModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_auth_state
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initDefaultView()
        // The back button simply finishes this activity.
        bt_back.setOnClickListener {
            killMyself()
        }
    }

    private fun initDefaultView() {
        // getIntExtra yields -1 when the extra is missing, and any value other than 0 or 1 matches
        // no branch and leaves the layout's default text.
        val int: Int? = intent.getIntExtra(Key.INTENT_AUTHSTAE, -1)
        when (int) {
            // State 0 means the material was submitted and awaits review, so all three lines
            // explain the wait.
            0 -> {
                tv1.apply {
                    text = "你的认证资料已提交"
                }.run {}
                tv2.apply {
                    text = "我们会在3个工作日内进行审核"
                }.run {}
                tv3.apply {
                    text = "请耐心等待…"
                }.run {}

            }
            // State 1 means approval, so the third line is hidden rather than left with default
            // text.
            1 -> {
                tv1.apply {
                    text = "恭喜您"
                }.run {}
                tv2.apply {
                    text = "审核已通过"
                }.run {}
                tv3.apply {
                    visibility = View.GONE
                }.run {}
            }
        }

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

    // This is used both by the back button and by the presenter through the view contract.
    override fun killMyself() {
        finish()
    }
}
