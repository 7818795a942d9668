/*
 * Shows a page with a rotating banner and a button to add a service. The button asks the presenter
 * for the user's authentication state. The presenter then reaches back through the navigation
 * methods, which open AuthStateActivity or CommitAuthActivity with the state and any rejection
 * details as extras. The banner's image, title and subtitle lists are injected by name from
 * AddServerModule.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerAddServerComponent
import com.soldavan.cy.di.module.AddServerModule
import com.soldavan.cy.mvp.contract.AddServerContract
import com.soldavan.cy.mvp.model.data_bean.AuthBean
import com.soldavan.cy.mvp.presenter.AddServerPresenter
import com.youth.banner.loader.ImageLoaderInterface

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_add_server.*

import org.jetbrains.anko.startActivity

/**
 * ================================================
 * Description:
 * 新增服务的页面
 * ================================================
 */
class AddServerActivity : BaseActivity<AddServerPresenter>(), AddServerContract.View {
    /**
     * This forwards the status, rejection reason and video URL under separate keys so
     * CommitAuthActivity can show why a submission failed.
     */
    override fun toCommitAuthStateAty(authBean: AuthBean) {
        startActivity<CommitAuthActivity>(Key.INTENT_AUTHSTAE to authBean.status, Key.INTENT_AUTHERROR_MSG to authBean.rejectreason, Key.INTENT_AUTHERROR_VIDEOURL to authBean.videourl)
    }

    override fun toAuthStateAty(state: Int) {
        startActivity<AuthStateActivity>(Key.INTENT_AUTHSTAE to state)
    }

    override fun toCommitAuthStateAty(state: Int) {
        startActivity<CommitAuthActivity>(Key.INTENT_AUTHSTAE to state)
    }

    /**
     * The three named lists are injected from the module and stay null until inject runs, and the
     * banner receives them as they are.
     */
    @JvmField
    @Inject
    @field:Named("images")
    var imageUrls: ArrayList<String>? = null
    @JvmField
    @Inject
    @field:Named("titles")
    var titles: ArrayList<String>? = null
    @JvmField
    @Inject
    @field:Named("subTitles")
    var subTitles: ArrayList<String>? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAddServerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addServerModule(AddServerModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_add_server
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This calls the private no-argument initData overload, not the override, so the banner is
        // configured before the click listener is attached.
        initData()
        initListener()
    }

    private fun initListener() {
        with(tv_addservice) {
            setOnClickListener {
                // Tapping only starts the state query, and the presenter decides which navigation
                // method runs.
                mPresenter?.getAuthState()
            }
        }
    }

    private fun initData() {
        // setImages returns the banner itself, so the with block keeps configuring the same
        // instance.
        with(banner.setImages(imageUrls)) {
            setImageLoader(object : ImageLoaderInterface<ImageView> {
                override fun createImageView(context: Context?): ImageView = ImageView(context)
                // Each banner path is handed to Glide as is, loading into a plain ImageView
                // created per slide.
                override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                    GlideArms
                            .with(context)
                            .load(path)
                            .into(imageView)
                }
            })
            setBannerTitles(titles)
            setBannerSubTitles(subTitles)
            // The delay is in milliseconds, so slides change every 10 seconds.
            setDelayTime(10000)
            start()
        }

    }

    /**
     * Autoplay starts in onStart and stops in onStop, so the banner does not cycle while the
     * screen is hidden.
     */
    override fun onStart() {
        super.onStart()
        banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        banner.stopAutoPlay()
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
