/*
 * Screen for reporting another user: it reads the target user's id and name from the launching
 * intent, lets the user pick one of four complaint categories and type text, and hands these to
 * the presenter's reportUser. initData reads the intent before wiring listeners, so the hint and
 * userId are set before any click can happen. The radio group listener keeps reportType in step
 * with the checked button and recolours the labels, and the commit button refuses to submit while
 * reportType is still -1. The remaining overrides route the presenter's view callbacks to the base
 * class's loading dialog, toasts, activity start and finish.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerReportComponent
import com.soldavan.cy.di.module.ReportModule
import com.soldavan.cy.mvp.contract.ReportContract
import com.soldavan.cy.mvp.presenter.ReportPresenter

class ReportActivity : BaseActivity<ReportPresenter>(), ReportContract.View {

    /**
     * Selected complaint category: -1 until a radio button is checked, then 0 to 3 for cb1 to cb4;
     * the commit handler treats -1 as nothing chosen.
     */
    private var reportType = -1
    private lateinit var userId: String
    private lateinit var userName: String

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a ReportModule bound to this
        // view, then injects this activity.
        DaggerReportComponent.builder().appComponent(appComponent).reportModule(ReportModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Goes full screen and returns activity_report as this screen's layout id.
        fullScreen(this)
        return R.layout.activity_report
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getDefaultData()
        initListener()
    }

    /**
     * Must run before initListener, because userId and userName are lateinit and the commit
     * handler reads userId.
     */
    private fun getDefaultData() {
        userId = intent.getStringExtra(Key.Key_Intent_USER_ID)
        userName = intent.getStringExtra(Key.Key_Intent_USER_NAME)
        // The hint names the reported user and asks for a careful description of the complaint.
        findViewById<EditText>(R.id.et_content).hint="请认真填写对"+userName+"的举报内容，我们会严格处理"
    }

    private fun initListener() {
        findViewById<Button>(R.id.bt_commit_report).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Blocks submission with an error toast until a category is chosen; the content
                // text is sent as typed, even when empty.
                if(reportType == -1){
                    AppHelper.getInstance()?.showErrorToast("请选择投诉类型")
                    return
                }
                mPresenter?.reportUser(userId,findViewById<EditText>(R.id.et_content).text.toString(),reportType)


            }

        })
        // Each change re-reads all four buttons: the checked one turns order_text_red, the others
        // text_r1, and reportType takes its index, so checking cb3 sets 2.
        findViewById<RadioGroup>(R.id.cg).setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if(findViewById<RadioButton>(R.id.cb1).isChecked){
                    findViewById<RadioButton>(R.id.cb1).setTextColor(resources.getColor(R.color.order_text_red))
                    findViewById<RadioButton>(R.id.cb2).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb3).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb4).setTextColor(resources.getColor(R.color.text_r1))
                    reportType = 0
                }

                if(findViewById<RadioButton>(R.id.cb2).isChecked){
                    findViewById<RadioButton>(R.id.cb1).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb2).setTextColor(resources.getColor(R.color.order_text_red))
                    findViewById<RadioButton>(R.id.cb3).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb4).setTextColor(resources.getColor(R.color.text_r1))
                    reportType = 1
                }

                if(findViewById<RadioButton>(R.id.cb3).isChecked){
                    findViewById<RadioButton>(R.id.cb1).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb2).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb3).setTextColor(resources.getColor(R.color.order_text_red))
                    findViewById<RadioButton>(R.id.cb4).setTextColor(resources.getColor(R.color.text_r1))
                    reportType = 2
                }
                if(findViewById<RadioButton>(R.id.cb4).isChecked){
                    findViewById<RadioButton>(R.id.cb1).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb2).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb3).setTextColor(resources.getColor(R.color.text_r1))
                    findViewById<RadioButton>(R.id.cb4).setTextColor(resources.getColor(R.color.order_text_red))
                    reportType = 3
                }
            }
        })
    }

    /**
     * Presenter loading callbacks map onto the base class's loading dialog.
     */
    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    /**
     * Returns true to mark loading as cancelable; a cancel reaches onCancel below.
     */
    override fun cancelable(): Boolean {
        return true
    }

    override fun onCancel() {
        // Forwards the cancel to the presenter's unDispose.
        mPresenter?.unDispose()
    }

    override fun showMessage(message: String) {
        // Presenter messages appear as info toasts.
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        // Activities requested by the presenter start through ArmsUtils, and killMyself just
        // finishes this screen.
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
            finish()
    }


}
