/*
 * Shows a tabbed message screen in which an injected titles array and page adapter drive a tab
 * strip and a pager, with listeners on both keeping tab and page in step. A toolbar subtitle is
 * hidden on the first page, and on the second its visibility is left to the SecretaryTideFragment
 * there. Clicking the subtitle passes a new object to that fragment's setData. Cancelling through
 * the base activity tells the presenter to unDispose.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View

import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerMessageComponent
import com.soldavan.cy.di.module.MessageModule
import com.soldavan.cy.mvp.contract.MessageContract
import com.soldavan.cy.mvp.presenter.MessagePresenter
import com.soldavan.cy.mvp.ui.adapter.MsgAdapter
import com.soldavan.cy.mvp.ui.fragment.SecretaryTideFragment

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_message.*

/**
 * 消息
 */
class MessageActivity : BaseActivity<MessagePresenter>(), MessageContract.View {

    // Injected by the component built in setupActivityComponent; position 1 of this adapter must
    // hold a SecretaryTideFragment, since the page listener and the subtitle click cast it and
    // would throw otherwise.
    @Inject
    @JvmField
    var msgAdapter: MsgAdapter? = null
    // Tab titles for the tab strip; they need to line up with the adapter's pages, because tabs
    // and pages are matched by position.
    @Inject
    @JvmField
    var titles: Array<String>? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(MessageModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_message
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTab()
    }

    private fun initTab() {
        tl.setTabData(titles)
        // Tab clicks move the pager and page changes move the tab, so the two stay in step.
        // Landing on page 0 from either side hides the clear-all subtitle; page 1 shows it as the
        // secretary list last set it.
        tl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp.currentItem = position
                if (position == 0) {
                    toorbar_subtitle.visibility = View.GONE
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        vp.adapter = msgAdapter
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tl.currentTab = position
                // Any page other than 0 is treated as the secretary page and uses fragment 1's
                // clearButtonShown.
                if (position == 0) {
                    toorbar_subtitle.visibility = View.GONE
                } else {
                    (msgAdapter?.getFragment(1) as SecretaryTideFragment).run { setClearButtonIsShow(clearButtonShown) }
                }
            }

        })
        toorbar_subtitle.text = "清空全部"
        // The click always targets fragment 1, whatever page is currently showing.
        toorbar_subtitle.setOnClickListener {
            (msgAdapter?.getFragment(1) as SecretaryTideFragment).setData(Any())
        }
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

    // Returning true makes the loading state cancelable for the base activity, and onCancel then
    // asks the presenter to unDispose.
    override fun cancelable(): Boolean {
        return true
    }

    override fun onCancel() {
        mPresenter?.unDispose()
    }
}
