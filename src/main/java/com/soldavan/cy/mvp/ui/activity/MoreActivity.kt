/*
 * Hosts a tabbed pager: the injected adapter supplies the pages, the tab strip is tied to the
 * pager, and swipe-back is turned off. The remaining methods forward loading, toasts, navigation
 * and finishing to shared helpers.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerMoreComponent
import com.soldavan.cy.di.module.MoreModule
import com.soldavan.cy.mvp.contract.MoreContract
import com.soldavan.cy.mvp.presenter.MorePresenter
import com.soldavan.cy.mvp.ui.adapter.MoreAdapter

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_more.*

/**
 * 更多
 */
class MoreActivity : BaseActivity<MorePresenter>(), MoreContract.View {

    @Inject
    @JvmField
    var moreAdapter: MoreAdapter? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMoreComponent
                .builder()
                .appComponent(appComponent)
                .moreModule(MoreModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_more
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        vp.offscreenPageLimit = 5
        vp.adapter = moreAdapter
        // Attached after the adapter is set, so the strip can read the pager's pages.
        tab_layout.setViewPager(vp)
        // With the gesture off, horizontal drags go to the pager instead of also starting a
        // swipe-back close.
        mSwipeBackLayout.setEnableGesture(false)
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
        this.finish()
    }
}
