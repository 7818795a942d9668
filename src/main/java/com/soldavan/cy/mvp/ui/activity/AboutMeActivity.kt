/*
 * Shows the app version, offers a phone call behind a confirmation dialog, and opens an H5 page in
 * a web view. It also holds a hidden gesture: five taps on the test label within one second start
 * a two-second timer, and when it fires, a test popup is shown. The tap times, the pending timer
 * and a once-only flag are fields shared between the click handler, the timer callback and
 * onDestroy.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.di.component.DaggerAboutMeComponent
import com.soldavan.cy.di.module.AboutMeModule
import com.soldavan.cy.mvp.contract.AboutMeContract
import com.soldavan.cy.mvp.presenter.AboutMePresenter
import com.soldavan.cy.mvp.ui.widget.TestPop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity
import java.util.concurrent.TimeUnit

class AboutMeActivity : BaseActivity<AboutMePresenter>(), AboutMeContract.View {

    /**
     * Created during component setup and returned by getRxPermissions.
     */
    lateinit var permissions: RxPermissions
    /**
     * Holds the last five tap times in uptime milliseconds, oldest first. It is created on the
     * first tap and reset to null after each trigger.
     */
    var mHits: LongArray? = null
    var isStartTestView = 0
    /**
     * Cleared after the popup is first shown, so each instance of this screen shows it at most
     * once.
     */
    var isShow =true
    /**
     * Kept so that a new trigger or onDestroy can cancel a popup that is still pending.
     */
    private var timerDisposable: Disposable? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        permissions = RxPermissions(this)
        DaggerAboutMeComponent
                .builder()
                .appComponent(appComponent)
                .aboutMeModule(AboutMeModule(this))
                .build()
                .inject(this)
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun initView(bundle: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_about_me
    }

    override fun onResume() {
        super.onResume()
        isStartTestView =0
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that a pending timer cannot show the popup on a
        // destroyed activity.
        timerDisposable?.dispose()
        super.onDestroy()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        initListener()
        initDefaultData()
    }

    private fun initDefaultData() {
        val tv: TextView = findViewById(R.id.tv_version)
        tv.text = "版本号:V${AppUtils.getAppVersionName()}"
    }

    private fun initListener() {
        //电话
        findViewById<RelativeLayout>(R.id.rl_tell).setOnClickListener {
            AppHelper.instance?.showTellDialog(object : OnButtonListener{
                override fun onCommit() {
                    // The number is dialled only after the user confirms in the dialog.
                    mPresenter?.call("010-55501234")
                }
                override fun onCancel() {
                }
            }, "010-55501234")
        }

        //h5
        findViewById<RelativeLayout>(R.id.rl_h5).setOnClickListener {
            startActivity<WebViewActivity>(Key.KEY_URL_WEBVIEW to AppConfig.REDEME_H5_URL)
        }

        // five taps within one second open the test popup
        findViewById<TextView>(R.id.tv_test).setOnClickListener {
            try {
                if (mHits == null) {
                    mHits = LongArray(5)
                }

                // Shifts every time one slot left, dropping the oldest, so the newest tap can take
                // the last slot.
                System.arraycopy(mHits!!, 1, mHits!!, 0, mHits!!.size - 1)
                mHits!![mHits!!.size - 1] = SystemClock.uptimeMillis()
                // With taps at 0, 200, 400, 600 and 800 ms, the fifth tap sees mHits[0] = 0, and
                // 800 - 0 = 800 ≤ 1000, so it triggers. Slots that are still zero are compared
                // with uptime since boot, which blocks a trigger before five taps are recorded.
                if (SystemClock.uptimeMillis() - mHits!![0] <= 1000) {
                    // Resetting means the next trigger needs five fresh taps.
                    mHits = null
                    AppHelper.instance?.showSuccToast("触发成功，请勿多次操作")
                    // Cancels any timer still pending, so repeated triggers show only one popup.
                    timerDisposable?.dispose()
                    Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .doOnSubscribe { timerDisposable = it }
                            .subscribe(object : ErrorSubscrib{
                                override fun onNext() {
                                    // Showing a fragment after the state has been saved would fail
                                    // to commit, and a finishing activity has nowhere to show it,
                                    // so both cases are skipped.
                                    if (isShow && !isFinishing && !supportFragmentManager.isStateSaved) {
                                        isShow =false
                                        TestPop().show(supportFragmentManager)
                                    }
                                }
                            })
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun getRxPermissions(): RxPermissions {
        return permissions
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun killMyself() {
        finish()
    }

    override fun onCancel() {
        // Called when the loading dialog is cancelled, and stops the presenter's running requests.
        mPresenter?.unDispose()
    }

    override fun showMessage(message: String) {
        AppHelper.instance?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

}
