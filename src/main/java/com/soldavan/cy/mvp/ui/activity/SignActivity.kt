/*
 * Handles sign-up by phone number and SMS code. The phone watcher keeps phoneNumber filled only
 * while the field holds an 11-character number that passes the mobile check. The send-code and
 * commit buttons pass that value, possibly empty, to the presenter. The presenter reports back
 * through the code-button text and enabled hooks and through the loading and message hooks. Commit
 * also requires the terms checkbox. Back finishes every activity AppManager tracks, and the back
 * key ends the process.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.tencent.bugly.beta.Beta
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerSignComponent
import com.soldavan.cy.di.module.SignModule
import com.soldavan.cy.mvp.contract.SignContract
import com.soldavan.cy.mvp.presenter.SignPresenter

import kotlinx.android.synthetic.main.activity_sign.*
import org.jetbrains.anko.startActivity

class SignActivity : BaseActivity<SignPresenter>(), SignContract.View {
    /**
     * Stays empty until the phone watcher accepts a valid number, and is reset to empty whenever
     * the text stops qualifying.
     */
    var phoneNumber: String = ""
    override fun setMsgCodeText(text:String) {
        tv_msgcode.text = text
    }

    override fun setSendMsgCodeBottonEnabled(enable: Boolean) {
       tv_msgcode.isEnabled=enable

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignComponent.builder().appComponent(appComponent)
                .signModule(SignModule(this))
                .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_sign

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setListener()
        mSwipeBackLayout.setEnableGesture(false)
        // Asks Bugly's Beta module for an upgrade check each time this screen initialises.
        Beta.checkUpgrade(false, true);

    }

    private fun setListener() {
        /*发送短信验证码的提交*/
        tv_msgcode.setOnClickListener {
            // Hides the keyboard, then requests a code for whatever phoneNumber holds, which may
            // be empty.
            KeyboardUtils.hideSoftInput(this)
            mPresenter?.sendMsgCode(phoneNumber)
        }

        /*注册*/
        bt_commit.setOnClickListener {
            // If the terms checkbox is not ticked, no request is made and only an error toast
            // appears.
            if (cb.isChecked) {
                mPresenter?.doSign(phoneNumber, et_psw.text.toString())
            } else {
                AppHelper.getInstance()?.showErrorToast("请先同意使用条款")
            }

        }

        /*服务协议*/
        tv_aututext.setOnClickListener {
            startActivity<WebViewActivity>(Key.KEY_URL_WEBVIEW to AppConfig.REDEME_H5_URL)
        }

        initPhoneTextListener()

        initMsgCodeTextListener()

    }

    /*初始化验证码输入框监听*/
    private fun initMsgCodeTextListener() {
        /*初始化验证码监听*/
        et_psw.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //判断验证码的长度 是否收起键盘
                if (s != null) {
                    // The keyboard is hidden once exactly four characters are entered; any other
                    // length leaves it open.
                    if (s.length == 4) {
                        KeyboardUtils.hideSoftInput(et_psw)
                    }
                }
            }

        })
    }

    /*初始化电话号码监听*/
    private fun initPhoneTextListener() {
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // For example, 10 digits clear phoneNumber silently, the 11th digit leads to the
                // mobile check below, and a 12th clears it again.
                if (TextUtils.isEmpty(s) || s == null || s.length != 11) {
                    phoneNumber = ""
                    return
                }

                // An 11-character value failing the mobile check shows a toast and clears
                // phoneNumber.
                if (!RegexUtils.isMobileExact(s)) {
                    phoneNumber = ""
                    AppHelper.getInstance()?.showErrorToast("请输入正确的电话号码")
                    return
                }

                // This is the only place phoneNumber gets a value; focus then moves to the code
                // field.
                phoneNumber = s.toString()

                //显示验证码焦点
                et_psw.requestFocus()
            }

        })
    }

    override fun onBackPressed() {
        AppManager.getAppManager().killAll()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key terminates the process with status 1. For every other key, false is
        // returned without calling super.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            Logger.e("执行返回键2")
            System.exit(1)//退出程序
            return false
        }
        return false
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

    override fun onCancel() {
        // Disposes presenter work but, unlike killMyself, leaves the screen open.
        mPresenter?.unDispose()
    }
    override fun cancelable(): Boolean {
       return true
    }
}
