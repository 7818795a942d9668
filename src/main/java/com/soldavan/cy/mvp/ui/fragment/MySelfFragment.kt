/*
 * Shows the personal page: the user's name and avatar, an identity-card verification banner, and a
 * list of entries whose badges follow counts handed back by the presenter. Dagger injects the
 * presenter first. initData then sets up the banner and click listeners and asks the presenter to
 * build the list, whose adapter arrives through setAdapter. onResume asks the presenter to refill
 * its default content each time the page is shown. A scanned ID card arrives as an EventBus event,
 * and its number and name are passed on to the presenter after a short delay.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.BaseFragment
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.di.component.DaggerMySelfComponent
import com.soldavan.cy.di.module.MySelfModule
import com.soldavan.cy.mvp.contract.MySelfContract
import com.soldavan.cy.mvp.model.adpter_bean.MySelfBean
import com.soldavan.cy.mvp.model.data_bean.MySelfNumber
import com.soldavan.cy.mvp.presenter.MySelfPresenter
import com.soldavan.cy.mvp.ui.activity.AccoutActivity
import com.soldavan.cy.mvp.ui.activity.AddServerActivity
import com.soldavan.cy.mvp.ui.activity.AuthCardActivity
import com.soldavan.cy.mvp.ui.activity.MessageActivity
import com.soldavan.cy.mvp.ui.activity.OrderListActivity
import com.soldavan.cy.mvp.ui.activity.SettingActivity
import com.soldavan.cy.mvp.ui.adapter.MySelfAdapter

import io.github.prirotra.ocr.IDCardEnum
import io.github.prirotra.ocr.IdentityInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_my_self.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

/**
 * ================================================
 *  Description:
 *  我的
 * ================================================
 */
class MySelfFragment : BaseFragment<MySelfPresenter>(), MySelfContract.View {

    companion object {
        fun newInstance(): MySelfFragment = MySelfFragment()
    }

    /**
     * Kept so setData can reach the list items; it stays null until setAdapter runs, so setData
     * called earlier changes nothing.
     */
    private var myslefAdapter: MySelfAdapter? = null

    override fun getAty(): Context? = this.activity


    /**
     * Builds the component with a module holding this view and injects mPresenter; until this
     * runs, every mPresenter?. call is skipped.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMySelfComponent
                .builder()
                .appComponent(appComponent)
                .mySelfModule(MySelfModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_my_self, container, false)


    /**
     * Banner text and click listeners are set on the views before the presenter is asked to build
     * the list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initBannerData()
        initListener()
        mPresenter?.initList()
    }


    /**
     * Runs on the main thread, and the timer emits on the main thread too, so the presenter call
     * and any view updates it triggers stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthCardResult(identityInfo: IdentityInfo) {
        //延迟200毫秒后上传身份证信息
        Observable.timer(200,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(object :ErrorSubscrib{
            override fun onNext() {
                mPresenter?.upIDCardInfos(identityInfo.certid,identityInfo.name)
            }
        })

    }


    /**
     * Runs on every return to this page, for example after leaving the auth or settings screens,
     * not only on first display.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.initDefaultContent()
    }


    override fun setUserName(userName: String) {
        tv_name.text = userName
    }


    override fun setUserLogo(userLogoUrl: String) {
        // logo_girl is shown until the image at userLogoUrl finishes loading.
        GlideArms.with(this).load(userLogoUrl).placeholder(R.mipmap.logo_girl).into(civ_logo)
    }


    override fun refreshAuthView(authCard: Boolean) {

        // The listener is replaced on each call, so a click follows the latest authCard value;
        // once verified, a click does nothing. Otherwise it opens AuthCardActivity with the
        // FaceEmblem value under INTENT_AUTHCARD_TYPE.
        ll_auth_card.setOnClickListener {
            if (!authCard)
                activity?.startActivity<AuthCardActivity>(Key.INTENT_AUTHCARD_TYPE to IDCardEnum.FaceEmblem.value)
        }

        // The promotional tv_read banner is hidden once the identity is verified and shown again
        // otherwise.
        if (authCard) {
            tv_authed.text = "身份已认证"
            tv_read.visibility = View.GONE
        } else {
            tv_authed.text = "身份证认证"
            tv_read.visibility = View.VISIBLE
        }


    }


    override fun setAdapter(myslefAdapter: MySelfAdapter) {
        this.myslefAdapter = myslefAdapter
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = myslefAdapter
        myslefAdapter.bindToRecyclerView(rv)
        // Positions 0 to 4 each open one screen; any other position is ignored, so this order must
        // match the list the presenter builds.
        myslefAdapter.setOnItemClickListener { _, _, i ->
            when (i) {
                0 -> activity?.startActivity<OrderListActivity>()
                1 -> activity?.startActivity<MessageActivity>()
                2 -> activity?.startActivity<AccoutActivity>()
                3 -> activity?.startActivity<AddServerActivity>()
                4 -> activity?.startActivity<SettingActivity>()
            }
        }

    }


    private fun initListener() {

        ll_auth_video.setOnClickListener {
            activity?.startActivity<AddServerActivity>()
        }

        civ_logo.setOnClickListener {
            Logger.d("触发预览事件")
            // activity!! throws if the fragment is no longer attached when the avatar is clicked.
            mPresenter?.preViewBigLogo(activity!!)
        }

    }


    private fun initBannerData() {


        tv_read.setContent("通过身份认证后，您将享有更高的邀约成功率!")

        tv_read.setRepetType(2)
        tv_read.setTextColor(R.color.white)

    }


    /**
     * Requires at least three items in the list, because get(0..2) throws on a shorter one; input
     * that is not a MySelfNumber is ignored. Each badge shows when its count is above zero. For
     * example, order 3, message 0 and account 1 turn badges on for items 0 and 2 and off for item
     * 1, and each changed row is redrawn.
     */
    override fun setData(myNumber: Any?) {
        if (myNumber is MySelfNumber) {

            val bean1: Any? = myslefAdapter?.data?.get(0)
            if (bean1 is MySelfBean) {
                bean1.drokShow = myNumber.order > 0
                myslefAdapter?.notifyItemChanged(0)
            }


            val bean2: Any? = myslefAdapter?.data?.get(1)
            if (bean2 is MySelfBean) {
                bean2.drokShow = myNumber.message > 0
                myslefAdapter?.notifyItemChanged(1)
            }

            val bean3: Any? = myslefAdapter?.data?.get(2)
            if (bean3 is MySelfBean) {
                bean3.drokShow = myNumber.account > 0
                myslefAdapter?.notifyItemChanged(2)
            }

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

    /**
     * Left empty, so the presenter cannot close this page through this call.
     */
    override fun killMyself() {

    }

    /**
     * Opens AuthCardActivity without the INTENT_AUTHCARD_TYPE extra that the banner click passes.
     */
    override fun toAuthcardPage() {
        activity?.startActivity<AuthCardActivity>()
    }

}
