/*
 * Shows a paged message list in a RecyclerView inside a pull-to-refresh layout, with a presenter
 * that Dagger injects in setupFragmentComponent. initData installs the refresh listeners, asks the
 * presenter to set up the adapter, then loads the first batch with getData(true). Pull-down calls
 * getData(true) and pull-up calls getData(false). The presenter ends each gesture through
 * refreshSuccess, loadMoreSuccess or loadMoreEnd. Calls to setData and setClearButtonIsShow let
 * the clear action in the host activity's toolbar reach the presenter and its visibility follow
 * the list.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseFragment
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.SpacesItemDecoration
import com.soldavan.cy.di.component.DaggerSecretaryTideComponent
import com.soldavan.cy.di.module.SecretaryTideModule
import com.soldavan.cy.mvp.contract.SecretaryTideContract
import com.soldavan.cy.mvp.presenter.SecretaryTidePresenter
import com.soldavan.cy.mvp.ui.adapter.MsgTideListAdapter
import kotlinx.android.synthetic.main.fragment_secretary_tide.*

class SecretaryTideFragment : BaseFragment<SecretaryTidePresenter>(), SecretaryTideContract.View {
    // Holds the last value passed to setClearButtonIsShow, even when the toolbar view could not be
    // found.
    var clearButtonShown = false

    // INVISIBLE rather than GONE, so the button keeps its space in the layout. Nothing happens
    // when the fragment is detached or the host has no toorbar_subtitle.
    override fun setClearButtonIsShow(isShow: Boolean) {
        clearButtonShown = isShow
        // The clear button lives in the host activity's layout
        activity?.findViewById<TextView>(R.id.toorbar_subtitle)?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE

    }

    // The layout manager and spacing are set on rv before the adapter is bound and attached.
    override fun setAdapter(adapter: MsgTideListAdapter) {
        rv.layoutManager = LinearLayoutManager(activity)
        rv.addItemDecoration(SpacesItemDecoration(0, 15))
        adapter.bindToRecyclerView(rv)
        rv.adapter = adapter
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSecretaryTideComponent.builder()
            .appComponent(appComponent)
            .secretaryTideModule(SecretaryTideModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_secretary_tide, container, false)
    }

    // Listeners go in first, so a pull during the first load already reaches the presenter.
    override fun initData(savedInstanceState: Bundle?) {
        initRefreshListener()
        mPresenter?.initAdapter()
        mPresenter?.getData(true)
    }

    override fun refreshSuccess() {
        // Passing true ends the pull-down animation as a successful refresh.
        refreshlayout.finishRefresh(true)
    }

    override fun loadMoreSuccess() {
        refreshlayout.finishLoadMore(true)
    }

    override fun loadMoreEnd() {
        // Puts the footer in its no-more-data state, so further pull-ups stop asking for pages.
        refreshlayout.finishLoadMoreWithNoMoreData()
    }

    private fun initRefreshListener() {

        // The true flag matches the one initData uses for the first load, while false asks for
        // more.
        refreshlayout.setOnRefreshListener { mPresenter!!.getData(true) }
        refreshlayout.setOnLoadMoreListener { mPresenter!!.getData(false) }
    }


    // The argument is ignored, and every call only asks the presenter to clear the messages.
    override fun setData(data: Any?) {
        mPresenter?.clearMsg()
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        AppHelper.instance?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    companion object {
        /**
         * Sets no arguments, because nothing in this fragment reads any.
         */
        fun newInstance(): SecretaryTideFragment {
            return SecretaryTideFragment()
        }
    }
}
