/*
 * Withdrawal form where the user enters an amount, an Alipay account and a name. When the commit
 * button is pressed, the presenter's withdrawalBalance receives the three raw texts. The available
 * balance arrives as an intent extra and can be copied into the amount field in one tap. No input
 * is checked here; any validation and the request itself belong to the presenter.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerWithdrawalMoneyComponent
import com.soldavan.cy.di.module.WithdrawalMoneyModule
import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract
import com.soldavan.cy.mvp.presenter.WithdrawalMoneyPresenter

import kotlinx.android.synthetic.main.activity_withdrawal_money.*

class WithdrawalMoneyActivity : BaseActivity<WithdrawalMoneyPresenter>(), WithdrawalMoneyContract.View {
    // Gives the presenter the activity instance through the contract.
    override fun getActivity_(): Activity {
        return this
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWithdrawalMoneyComponent
            .builder()
            .appComponent(appComponent)
            .withdrawalMoneyModule(WithdrawalMoneyModule(this))
            .build()
            .inject(this)
    }

    override fun cancelable(): Boolean = true

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_withdrawal_money
    }

    // Set once in initData from the starting intent; the intent must carry Key_Intent_USER_BALANCE
    // for this assignment to succeed.
    lateinit var balance: String

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        balance = intent.getStringExtra(Key.Key_Intent_USER_BALANCE)
        tv_getAll.setOnClickListener {
            // Copies the balance string unchanged, so the amount field then holds exactly the
            // value that was passed in.
            et_monney.setText(balance)
        }

        bt_commit.setOnClickListener {
            mPresenter?.withdrawalBalance(et_monney.text.toString(),et_alipayNumber.text.toString(),et_name.text.toString())
        }

    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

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
}
