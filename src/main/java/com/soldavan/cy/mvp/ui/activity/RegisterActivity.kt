/*
 * Collects a nickname, an age and a sex on a registration screen, and passes them to the injected
 * RegisterPresenter once they pass local checks. setupActivityComponent builds the Dagger
 * component that supplies mPresenter, and initData attaches the click listeners after the base
 * setup runs. The age picker writes both the shown text and the long value into data. The sex
 * buttons restyle each other and set sex, and the submit button validates before calling register.
 * The remaining overrides map the view contract onto the base activity's dialogs, toasts and
 * navigation.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.OnAgeSelectResult
import com.soldavan.cy.di.component.DaggerRegisterComponent
import com.soldavan.cy.di.module.RegisterModule
import com.soldavan.cy.mvp.contract.RegisterContract
import com.soldavan.cy.mvp.presenter.RegisterPresenter
import com.soldavan.cy.mvp.ui.widget.AgeSelectorPop
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity<RegisterPresenter>(), RegisterContract.View {
    // Holds the value returned by the age picker; 0 means nothing has been picked yet, and the
    // submit check refuses that.
    @JvmField
    var data: Long = 0

    // Sent to the presenter as 1 or 2; it starts at 1, the same value selected(0) sets, but no
    // button is restyled at start.
    private var sex = 1

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRegisterComponent
            .builder()
            .appComponent(appComponent)
            .registerModule(RegisterModule(this))
            .build()
            .inject(this)

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_register
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initListener()
    }

    private fun initListener() {
        tv_age.setOnClickListener {
            AgeSelectorPop(object :OnAgeSelectResult{
                override fun onResult(text: String, data: Long) {
                    tv_age.text = text
                    this@RegisterActivity.data = data
                }
            }, 19).show(supportFragmentManager)
        }
        tv_sex_boy.setOnClickListener {
            selected(0)
        }
        tv_sex_girl.setOnClickListener {
            selected(1)
        }
        tv_commit.setOnClickListener{
            if(TextUtils.isEmpty(et_name.text)) {
                AppHelper.getInstance()?.showErrorToast("请填写昵称后再试")
                return@setOnClickListener
            }
            // Both the label and data are checked, so text in the label without a picked value
            // (data still 0) is still refused.
            if(TextUtils.isEmpty(tv_age.text) || this.data == 0L) {
                AppHelper.getInstance()?.showErrorToast("请选择年龄后再试")
                return@setOnClickListener
            }
            // data and sex are read when the button is clicked, so the latest picker result and
            // the latest sex button are what get sent.
            mPresenter?.register(et_name.text.toString(), data, sex)
        }
    }
    // 0boy1girl
    private fun selected(index: Int) {
        // Index 0 gives sex 1 and index 1 gives sex 2; any other index changes nothing.
        when(index) {
            0 -> {
                tv_sex_boy.setBackgroundResource(R.drawable.roundbg3)
                tv_sex_girl.setBackgroundResource(R.drawable.roundbg2)

                tv_sex_boy.setTextColor(resources.getColor(R.color.white))
                tv_sex_girl.setTextColor(resources.getColor(R.color.text_r))
                this.sex = 1
            }

            1 -> {
                tv_sex_girl.setBackgroundResource(R.drawable.roundbg3)
                tv_sex_boy.setBackgroundResource(R.drawable.roundbg2)

                tv_sex_girl.setTextColor(resources.getColor(R.color.white))
                tv_sex_boy.setTextColor(resources.getColor(R.color.text_r))
                this.sex = 2
            }

        }
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
       super.hideLoadingDialog()
    }

    override fun onCancel() {
        // Asks the presenter to dispose of its pending work.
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
