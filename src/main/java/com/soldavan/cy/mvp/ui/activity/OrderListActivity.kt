/*
 * Shows orders as tabbed pages, using a pager adapter injected by Dagger and a tab strip bound to
 * the pager. Back always returns to MainActivity instead of the previous screen.
 */
package com.soldavan.cy.mvp.ui.activity

import android.os.Bundle
import android.content.Intent

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerOrderListComponent
import com.soldavan.cy.di.module.OrderListModule
import com.soldavan.cy.mvp.contract.OrderListContract
import com.soldavan.cy.mvp.presenter.OrderListPresenter
import com.soldavan.cy.mvp.ui.adapter.OrderlistAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_order_list.*

class OrderListActivity : BaseActivity<OrderListPresenter>(), OrderListContract.View {

    // @JvmField exposes a plain Java field for Dagger to fill in setupActivityComponent; it stays
    // null if injection has not run before initTabLayout.
    @JvmField @Inject
    var myPagerAdapter: OrderlistAdapter? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderListComponent
            .builder()
            .appComponent(appComponent)
            .orderListModule(OrderListModule(this))
            .build()
            .inject(this)
    }



    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_order_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mSwipeBackLayout.setEnableGesture(false)
        initTabLayout()
    }

    // Starts MainActivity and then finishes this activity, so back lands on the main screen.
    override fun onBackPressed() {
        launchActivity(Intent(this,MainActivity::class.java))
        killMyself()
    }

    private fun initTabLayout() {
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild them; the adapter must be set before setViewPager, which builds the tabs from
        // it.
        vp.offscreenPageLimit = 5
        vp.adapter = myPagerAdapter
        tab_layout.setViewPager(vp)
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
        finish()
    }
}
