/*
 * Shows an account's records as a paged list with pull-to-refresh, load-more and a toolbar filter
 * popup. Dagger injects the presenter, initView picks the layout, and initData builds the filter
 * popup, wires the refresh listeners and requests category 0. The presenter calls setAdapter to
 * attach the list, then ends each refresh or load through the success, error and no-more-data
 * callbacks. The field index holds the active filter, which both the popup handler and the refresh
 * listeners read.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.SpacesItemDecoration
import com.soldavan.cy.di.component.DaggerAccountDetailComponent
import com.soldavan.cy.di.module.AccountDetailModule
import com.soldavan.cy.mvp.contract.AccountDetailContract
import com.soldavan.cy.mvp.presenter.AccountDetailPresenter
import com.soldavan.cy.mvp.ui.adapter.AccountDetailsAdapter
import com.soldavan.cy.mvp.ui.widget.AccountDeatilPopWindow
import kotlinx.android.synthetic.main.activity_account_detail.*

class AccountDetailActivity : BaseActivity<AccountDetailPresenter>(), AccountDetailContract.View {

    // Active filter category, 0 to 4; refresh and load-more reuse it so paging stays inside the
    // chosen filter.
    var index: Int = 0

    override fun loadMoreError() {
        // Passing false ends the footer animation in its failed state rather than success.
        refreshlayout.finishLoadMore(false)
    }

    override fun refreshError() {
        refreshlayout.finishRefresh(false)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAccountDetailComponent.builder()
            .appComponent(appComponent)
            .accountDetailModule(AccountDetailModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?):Int {
        fullScreen(this)
        return R.layout.activity_account_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initDafultView()
        setRefreshListener()
        // The first load uses category 0 with true, the same flag that refresh and filter changes
        // pass, while load-more passes false.
        mPresenter?.getData(0,true)
    }

    private fun setRefreshListener() {
        refreshlayout.setOnRefreshListener { mPresenter?.getData(index, true) }
        refreshlayout.setOnLoadMoreListener { mPresenter?.getData(index, false) }
        // Load-more stays off while the list is shorter than the screen, and fires automatically
        // when scrolling reaches the end.
        refreshlayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshlayout.setEnableAutoLoadMore(true)
        refreshlayout.setEnableOverScrollBounce(true)
        refreshlayout.setEnableScrollContentWhenLoaded(true)
        // Blocks touches on the list while a refresh runs.
        refreshlayout.setDisableContentWhenRefresh(true)
    }

    override fun setAdapter(accountDetailsAdapter: AccountDetailsAdapter) {
        rv_details.layoutManager = LinearLayoutManager(this)
        accountDetailsAdapter.bindToRecyclerView(rv_details)
        rv_details.addItemDecoration(SpacesItemDecoration(0, 5))
        rv_details.adapter = accountDetailsAdapter
    }

    override fun refreshSuccess() {
        refreshlayout.finishRefresh(true)
    }

    override fun loadMoreSuccess() {
        refreshlayout.finishLoadMore(true)
    }

    override fun loadMoreEnd() {
        // Stops further load-more triggers until the next refresh resets the footer.
        refreshlayout.finishLoadMoreWithNoMoreData()
    }

    private fun initDafultView() {
        toorbar_subtitle.text = "筛选"
        toorbar_subtitle.visibility = View.VISIBLE
        // Assigns the lateinit popWindow before the click listener below can read it.
        popWindow= AccountDeatilPopWindow(this,object :AccountDeatilPopWindow.OnItemClickListener{
            override fun onItemClick(title: String) {
                // The five labels map in order to categories 0 to 4; each one stores index and
                // reloads from the first page, and any other title does nothing.
                when(title){
                    "全部"->{
                        index=0
                        mPresenter?.getData(0,true)
                    }
                    "收入"->{
                        index=1
                        mPresenter?.getData(1,true)
                    }
                    "支出"->{
                        index=2
                        mPresenter?.getData(2,true)
                    }
                    "充值"->{
                        index=3
                        mPresenter?.getData(3,true)
                    }
                    "提现"->{
                        index=4
                        mPresenter?.getData(4,true)
                    }
                }
            }
        })
        toorbar_subtitle.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
              // Anchors the popup to the actionbar view.
              popWindow.showPopupWindow(actionbar)
            }
        })

    }


   // Reading it before initDafultView runs throws UninitializedPropertyAccessException.
   lateinit var popWindow:AccountDeatilPopWindow

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun onCancel() {
        // Disposes the presenter's pending work so a cancelled load does not call back later.
        mPresenter?.unDispose()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
       ArmsUtils.startActivity(intent)
    }

    override fun cancelable(): Boolean {
        return true
    }
}
