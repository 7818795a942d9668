/*
 * Shows a paged list in a layout that supports pull-to-refresh and load-more. initData hooks both
 * gestures to the presenter's getData, where true reloads from the start and false fetches more.
 * It then asks the presenter to create the adapter, which arrives through setAdapter, and requests
 * the first load. The presenter reports each outcome through refreshSuccess, loadMoreSuccess or
 * loadMoreEnd, which close the matching indicator on refreshlayout.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseFragment
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.SpacesItemDecoration
import com.soldavan.cy.di.component.DaggerOrderDynComponent
import com.soldavan.cy.di.module.OrderDynModule
import com.soldavan.cy.mvp.contract.OrderDynContract
import com.soldavan.cy.mvp.presenter.OrderDynPresenter
import com.soldavan.cy.mvp.ui.adapter.MsgDynListAdapter

import kotlinx.android.synthetic.main.fragment_order_dyn.*

/**
 * ================================================
 *  Description:
 *  点单动态
 * ================================================
 */
class OrderDynFragment : BaseFragment<OrderDynPresenter>(), OrderDynContract.View {

    companion object {
        fun newInstance(): OrderDynFragment = OrderDynFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerOrderDynComponent
                .builder()
                .appComponent(appComponent)
                .orderDynModule(OrderDynModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_order_dyn, container, false)

    // Listeners are attached before the first getData(true), and initAdapter comes before it so
    // the adapter exists when data comes back.
    override fun initData(savedInstanceState: Bundle?) {
        initRefreshListener()
        mPresenter?.initAdapter()
        mPresenter?.getData(true)
    }

    // Each call adds another SpacesItemDecoration(0, 15) to rv, so it is meant to be called once
    // per view.
    override fun setAdapter(adapter: MsgDynListAdapter) {
        rv.layoutManager = LinearLayoutManager(activity)
        rv.addItemDecoration(SpacesItemDecoration(0, 15))
        adapter.bindToRecyclerView(rv)
        rv.adapter = adapter
    }

    override fun refreshSuccess() {
        refreshlayout.finishRefresh(true)
    }

    override fun loadMoreSuccess() {
        refreshlayout.finishLoadMore(true)
    }

    // Closes the load-more indicator and marks the list as having no more data, so further
    // load-more gestures stop requesting pages.
    override fun loadMoreEnd() {
        refreshlayout.finishLoadMoreWithNoMoreData()
    }

    private fun initRefreshListener() {
        // mPresenter!! throws if a gesture fires before injection. Refresh passes true and
        // load-more passes false to the same getData.
        refreshlayout.setOnRefreshListener { mPresenter!!.getData(true) }
        refreshlayout.setOnLoadMoreListener() { mPresenter!!.getData(false) }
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

    }

    // Ignored here: list content reaches the screen only through the adapter set in setAdapter.
    override fun setData(data: Any?) {

    }

}
