/*
 * Shows a pull-to-refresh list of service persons for one booking and lets the user submit a
 * choice. initData reads the booking number from the launching Intent. Pull gestures then ask the
 * presenter for data. The presenter answers through the success, error and end callbacks, which
 * only close the layout's animation. The presenter also supplies the adapter, the count and the
 * selected name. Back asks for confirmation, and the exit route depends on a shared AppConfig
 * flag.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerServiceGirlListComponent
import com.soldavan.cy.di.module.ServiceGirlListModule
import com.soldavan.cy.mvp.contract.ServiceGirlListContract
import com.soldavan.cy.mvp.model.data_bean.Event_ShowToast
import com.soldavan.cy.mvp.presenter.ServiceGirlListPresenter
import com.soldavan.cy.mvp.ui.adapter.ChooseGirlAdapter

import kotlinx.android.synthetic.main.activity_service_girl_list.*
import org.jetbrains.anko.startActivity

/**
 * @Summary :请选择一位小姐服务你
 */
class ServiceGirlListActivity : BaseActivity<ServiceGirlListPresenter>(), ServiceGirlListContract.View {

    override  fun getAty(): Context? = this

    /**
     * 加载更多失败
     */
    override fun loadMoreError() {
        refreshlayout.finishLoadMore(false)

    }

    /**
     * 刷新失败
     */
    override fun refreshError() {
        refreshlayout.finishRefresh(false)
    }


    /**
     * Injects mPresenter through Dagger and passes this activity to the module as the contract's
     * View.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerServiceGirlListComponent
            .builder()
            .appComponent(appComponent)
            .serviceGirlListModule(ServiceGirlListModule(this))
            .build()
            .inject(this)

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_service_girl_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        swipeBackLayout.setEnableGesture(false)

        //接收传递过来的预约单号
        orderNumber=intent.getStringExtra(Key.KEY_ORDER_NUMBER)

        setRefreshListener()

        tv_submit.setOnClickListener {
            // Each tap hands only the booking number to the presenter.
            mPresenter?.commitUser(orderNumber)
        }
    }

    private fun setRefreshListener() {
        //下拉刷新
        refreshlayout.setOnRefreshListener {
            // The boolean tells the presenter which gesture fired: true for pull-down, false for
            // the pull-up listener below.
            mPresenter?.getServicePersons(true)
        }
        //上拉加载
        refreshlayout.setOnLoadMoreListener {
            mPresenter?.getServicePersons(false)
        }

        // Load-more is suppressed while the list is shorter than the screen and otherwise fires
        // automatically at the bottom. The content cannot be touched during a refresh.
        refreshlayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshlayout.setEnableAutoLoadMore(true)
        refreshlayout.setEnableOverScrollBounce(true)
        refreshlayout.setEnableScrollContentWhenLoaded(true)
        refreshlayout.setDisableContentWhenRefresh(true)
    }

    /**
     * 刷新成功
     */
    override fun refreshSuccess() {
        refreshlayout.finishRefresh(true)
    }

    /**
     * 加载更多成功
     */
    override fun loadMoreSuccess() {
        refreshlayout.finishLoadMore(true)
    }

    /**
     * 加载更多结束，没得加载了
     */
    override fun loadMoreEnd() {
        refreshlayout.finishLoadMoreWithNoMoreData()
    }

    override fun getOrderNumber(): String {
        return this.orderNumber
    }

    /**
     * 服务者数量
     */
    override fun setCount(number: String) {
        tv_number.text = number
    }


    override fun setSelectedName(username: String?) {
        // A null name shows the fallback text instead, and a non-null name has its surrounding
        // whitespace trimmed.
        tv_name.text = username?.trim() ?: "数据异常，请稍后再试"

    }


    /**
     * 列表适配器
     */
    override fun setAdapater(chooseGirlAdapter: ChooseGirlAdapter) {
        rv.layoutManager= LinearLayoutManager(this)
        // bindToRecyclerView runs after the layout manager is set, and the adapter is also
        // assigned to rv directly.
        chooseGirlAdapter.bindToRecyclerView(rv)
        rv.adapter=chooseGirlAdapter
    }


    private lateinit var orderNumber: String

    override fun onBackPressed() {

        // The cancel button is labelled 确定 and carries the exit logic. The confirm button,
        // labelled 取消, only dismisses the dialog.
        SweetAlertDialog(this,SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("提示")
            .setContentText("还未选择服务者，确定退出吗")
            //自己定义 取消和确定文字
            .setCancelText("确定")
            .setConfirmText("取消")
            .showCancelButton(true)
            //确定按钮
            .setCancelClickListener({
                it.dismiss()

                // If the flag is set, this goes to MainActivity, posts Event_ShowToast(1) on
                // EventBus and resets the flag. Otherwise it finishes PayActivity and this screen.
                if(AppConfig.isPageFromSendOrderAty){

                    startActivity<MainActivity>()//跳转首页
                    EventBusManager.getInstance().post(Event_ShowToast(1))

                    AppConfig.isPageFromSendOrderAty = false
                }else{
                    AppManager.getAppManager().killActivity(PayActivity::class.java)
                    killMyself()
               }


            })
            //取消按钮
            .setConfirmClickListener({ it.dismiss() })
            .show()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onCancel() {
        // Disposes the presenter's pending work before closing the screen.
        mPresenter?.unDispose()
        killMyself()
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
