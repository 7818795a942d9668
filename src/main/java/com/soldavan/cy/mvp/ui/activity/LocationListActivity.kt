/*
 * Shows a list of sites for a type passed in the launching intent, asking the presenter to load it
 * and receiving the filled adapter back through setAdapter. A search bar opens SearchGDActivity,
 * and two filter areas write a log line when clicked. An incoming SearchCacheTipBean event closes
 * the page. Cancelling disposes the presenter's work and also finishes the activity.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.RelativeLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerLocationListComponent
import com.soldavan.cy.di.module.LocationListModule
import com.soldavan.cy.mvp.contract.LocationListContract
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.soldavan.cy.mvp.presenter.LocationListPresenter
import com.soldavan.cy.mvp.ui.adapter.OrderDataListAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

/**
 * 工地列表
 *
 */
class LocationListActivity : BaseActivity<LocationListPresenter>(), LocationListContract.View {

    /**
     * Stays -1 until initData, and also stays -1 when the intent carries no type extra.
     */
    var pageIndex = -1

    //事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReslt(searchCacheTipBean: SearchCacheTipBean) {//接受事件
        // The event's content is ignored; any SearchCacheTipBean delivered on the main thread
        // closes this list.
        killMyself()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLocationListComponent.builder()
            .appComponent(appComponent)
            .locationListModule(LocationListModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        //全屏处理
        fullScreen(this)
        return R.layout.activity_location_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initListener()
        // The type is read from the intent before the request. A missing extra yields -1, which
        // getGDList receives unchanged.
        pageIndex = intent.getIntExtra(Key.KEY_SENDORDER_TYPE, -1)
        mPresenter?.getGDList(pageIndex)
    }

    override fun setAdapter(orderDataListAdapter: OrderDataListAdapter) {
        //配置动画效果
        orderDataListAdapter.openLoadAnimation(2)
        // The default LinearLayoutManager is vertical. It is set before the adapter, and
        // bindToRecyclerView then links the adapter to the same RecyclerView.
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = orderDataListAdapter
        orderDataListAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv))
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener {
            // Opens the search screen with no extras.
            startActivity<SearchGDActivity>()
        }
        findViewById<RelativeLayout>(R.id.rl_left).setOnClickListener {
            Logger.d("附近筛选")
        }
        findViewById<RelativeLayout>(R.id.rl_right).setOnClickListener {
            Logger.d("距离筛选")
        }
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun onCancel() {
        // Unlike a plain dispose, cancelling here also ends the screen right after the presenter's
        // work is disposed.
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
        // Closes the activity directly, with no cleanup first.
        finish()
    }

    override fun cancelable(): Boolean = true
}
