/*
 * Shows the user's account balance and sends them to withdrawal or detail screens. Dagger injects
 * the presenter in setupActivityComponent, and initData wires the click handlers. Each time the
 * screen resumes it asks the presenter for the balance, which comes back through setBalance into
 * tv_account.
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
import com.soldavan.cy.di.component.DaggerAccoutComponent
import com.soldavan.cy.di.module.AccoutModule
import com.soldavan.cy.mvp.contract.AccoutContract
import com.soldavan.cy.mvp.presenter.AccoutPresenter

import kotlinx.android.synthetic.main.activity_accout.*

import org.jetbrains.anko.startActivity

class AccoutActivity : BaseActivity<AccoutPresenter>(), AccoutContract.View {
    override fun setBalance(balance: String) {
        tv_account.text = balance
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // This builds the component and injects mPresenter, which must happen before any call
        // through mPresenter.
        DaggerAccoutComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .accoutModule(AccoutModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_accout
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initDefaultData()
    }

    /**
     * The balance is fetched on every resume, not once, so it refreshes after returning from a
     * withdrawal.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getBalance()
    }

    /**
     * The toolbar subtitle is made visible and labelled 明细, and then opens AccountDetailActivity
     * when tapped.
     */
    private fun initDefaultData() {
        /*--------------设置toolbar-------------------*/
        with(toorbar_subtitle?.apply {
            visibility = View.VISIBLE
        }) {
            this?.apply {
                text = "明细"
            }
        }

        with(tv_getmonney.apply {
            setOnClickListener {
                // This passes whatever tv_account shows at click time, so a click before the
                // balance arrives sends the layout's default text.
                startActivity<WithdrawalMoneyActivity>(Key.Key_Intent_USER_BALANCE to tv_account.text.toString())
            }
        }) {}

        with(tv_addmonney.apply {
            setOnClickListener {
                // Top-up has no flow yet and only shows a toast.
                showMessage("程序员正在加班写代码……")
            }
        }) {}

        with(toorbar_subtitle.apply {
            setOnClickListener {
                startActivity<AccountDetailActivity>()
            }
        }) {}


    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    /**
     * When called, this asks the presenter to dispose its pending work.
     */
    override fun onCancel() {
        mPresenter?.unDispose()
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

    override fun cancelable(): Boolean {
        return true
    }

}
