/*
 * Hosts the main screen: a tab layout kept in step with a view pager whose adapter the presenter
 * supplies through setTabData, plus a badge and a data hand-off for index 1. On each resume it
 * asks the presenter for the badge count, and if AppHelper holds a push payload it consumes it and
 * navigates after one second. Event_ShowToast events from EventBus become toasts, and back goes
 * through a dialog before the app exits.
 */
package com.soldavan.cy.mvp.ui.activity

import android.os.Bundle
import android.content.Intent
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.tencent.bugly.beta.Beta
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.di.component.DaggerMainComponent
import com.soldavan.cy.di.module.MainModule
import com.soldavan.cy.mvp.contract.MainContract
import com.soldavan.cy.mvp.model.data_bean.Event_ShowToast
import com.soldavan.cy.mvp.model.data_bean.MySelfNumber
import com.soldavan.cy.mvp.presenter.MainPresenter
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter
import com.soldavan.cy.mvp.ui.fragment.MySelfFragment
import com.soldavan.cy.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_main.*

import me.jessyan.autosize.internal.CustomAdapt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity<MainPresenter>(), MainContract.View, CustomAdapt {

    /**
     * Takes Any, so EventBus calls it for every posted event; only Event_ShowToast with code 0
     * (order unpaid) or 1 (order paid) shows a message, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowToast(t: Any) {
        if (t is Event_ShowToast) {
            if (t.code == 0) {
                showMessage("订单未支付，请至我-订单列表页面进行支付")
            } else if (t.code == 1) {
                showMessage("订单已支付，请至我-订单页面选择约会对象")
            }
        }
    }

    override fun cancelable(): Boolean {
        return true
    }

    /**
     * Paired with cancelable() returning true; calls the presenter's unDispose, and does nothing
     * if no presenter was injected.
     */
    override fun onCancel() {
        mPresenter?.unDispose()
    }

    /**
     * With isBaseOnWidth false, AutoSize scales this screen by its height, treating it as 640dp
     * tall.
     */
    override fun getSizeInDp(): Float = 640f

    override fun isBaseOnWidth(): Boolean = false


    /**
     * Kept from setTabData so addFragmentHot can reach the fragments; null until then.
     */
    private var homeAdapter: HomeViewPagerAdapter? = null

    override fun toMsgPage(msgid: String?) {
        startActivity<MessageActivity>()
    }

    override fun toH5Page(url: String?) {
        startActivity<WebViewActivity>(Key.KEY_URL_WEBVIEW to url)
    }

    override fun toOrderdetail(orderid: String?) {
        startActivity<OrderDeatilActivity>(Key.KEY_ORDER_NUMBER to orderid)
    }

    override fun setTabData(
        mTabEntities: ArrayList<CustomTabEntity>,
        homeAdapter: HomeViewPagerAdapter
    ) {
        this.homeAdapter = homeAdapter
        vp.adapter = homeAdapter
        tl.setTabData(mTabEntities)
        // Tab taps move the pager and page swipes move the tab highlight, so both stay in step
        // whichever one the user touches.
        tl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        vp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tl.currentTab = position
            }

        })


    }

    override fun getFragmentManager_(): FragmentManager {
        return supportFragmentManager
    }

    override fun addFragmentHot(tmyNumber: MySelfNumber) {
        // Index 1 is expected to hold MySelfFragment; the type check leaves any other fragment
        // alone, and a null adapter makes this a no-op.
        if (homeAdapter?.mFragments?.get(1) is MySelfFragment) {
            (homeAdapter?.mFragments?.get(1) as MySelfFragment).setData(tmyNumber)
        }
    }

    override fun setHot(number: Int) {
        // Only positive counts put a badge on tab 1; zero or negative leaves any existing badge as
        // it is.
        if (number > 0) {
            tl.showMsg(1, number)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            mPresenter?.getHot()
            // 从推送界面过来
            val p = AppHelper.getInstance()?.pushBean
            // The payload stays in the local p and is cleared from AppHelper before the timer
            // starts, so a later resume does not navigate again; p is non-null in the else branch
            // because its type is.
            if (p?.type == null) {
            Logger.d("无需通过推送跳转")
            } else {
                //清空数据
                AppHelper.getInstance()?.pushBean = null
                Logger.d("需要跳转页面,休眠后执行代码")
                // After 1000 ms on the main thread, type 1 opens order detail, 2 the message page
                // and 3 the web page at p.url; any other type does nothing.
                Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorSubscrib {
                        override fun onNext() {
                            // 跳转 订单详情 系统消息 网页
                            when (p.type) {
                                1 -> toOrderdetail(p.orderid)
                                2 -> toMsgPage(p.msgid)
                                3 -> toH5Page(p.url)
                            }
                        }
                    })
            }
        } catch (e: Exception) {
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app-wide component and a MainModule bound to this
        // view, then injects this activity's fields.
        DaggerMainComponent
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_main
    }


    override fun initData(savedInstanceState: Bundle?) {
        Logger.d("进入首页，全局存储的用户资料：" + AppHelper.getInstance()?.user)
        // Turns off the swipe-back gesture and asks Bugly's Beta to check for an app upgrade.
        swipeBackLayout.setEnableGesture(false)
        Beta.checkUpgrade(false, true)

    }

    override fun onBackPressed() {
        // The buttons are crossed: the cancel-slot button carries the confirm label and calls
        // AppManager's appExit, while the confirm-slot button, labelled cancel, only closes the
        // dialog.
        SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("提示")
            .setContentText("是否退出软件")
            .setCancelText("确定")
            .setConfirmText("取消")
            .showCancelButton(true)
            .setCancelClickListener {
                it.dismiss()
                AppManager.getAppManager().appExit()
            }
            .setConfirmClickListener {
                it.dismiss()
            }
            .show()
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
