/*
 * Shows the home screen, with an image carousel, a scrolling text marquee and shortcut tiles that
 * open other activities. Dagger injects the presenter. Then initData finds the views, sets up the
 * carousel and click handlers, and asks the presenter for the marquee text. The presenter returns
 * that text through setTextDynData, which needs banner to be set by then. onResume and onPause
 * start and stop the carousel's auto-play.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.stx.xhb.xbanner.XBanner
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseFragment
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerHomeComponent
import com.soldavan.cy.di.module.HomeModule
import com.soldavan.cy.mvp.contract.HomeContract
import com.soldavan.cy.mvp.model.data_bean.ComplexItemEntity
import com.soldavan.cy.mvp.presenter.HomePresenter
import com.soldavan.cy.mvp.ui.activity.AddServerActivity
import com.soldavan.cy.mvp.ui.activity.HomeVideoActivity
import com.soldavan.cy.mvp.ui.activity.MoreActivity
import com.soldavan.cy.mvp.ui.activity.SendOrderActivity
import com.soldavan.cy.mvp.ui.widget.LoadingDialog
import com.soldavan.cy.mvp.ui.widget.text_banner.ComplexViewMF
import com.soldavan.cy.mvp.ui.widget.text_banner.MarqueeView

import org.jetbrains.anko.startActivity

/**
 * 主页
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.View {

    /**
     * Assigned in initData; reading it before that throws an uninitialized-property exception.
     */
    lateinit var banner: MarqueeView<RelativeLayout, ComplexItemEntity>
    lateinit var dialog: LoadingDialog
    var i = 1


    companion object {
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            return fragment

        }
    }

    /**
     * Builds the component with a module holding this view and injects this fragment's fields,
     * which is how mPresenter gets its value.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // view exists once initView has returned the inflated layout; the !! throws if the view
        // has not been created yet.
        banner = view?.findViewById(R.id.tv_banner)!!
        initBanner()
        initListener()
        // The result comes back through setTextDynData; a null presenter means no request and no
        // marquee text.
        mPresenter?.getTextBanner()
    }

    /**
     * Each call makes a fresh factory and replaces the one already on the marquee, then restarts
     * the flipping with the new list.
     */
    override fun setTextDynData(spliteDynText: List<ComplexItemEntity>) {
        val mf = ComplexViewMF(context)
        mf.data = spliteDynText
        banner.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
        banner.setMarqueeFactory(mf)
        banner.startFlipping()
    }


    private fun initListener() {
        // The four category tiles pass order types 1 to 4 (food, drink, song, mov) to
        // SendOrderActivity under Key.KEY_SENDORDER_TYPE.
        view?.findViewById<TextView>(R.id.tv_getmonney)!!.setOnClickListener {
            activity?.startActivity<AddServerActivity>()
        }
        view?.findViewById<LinearLayout>(R.id.ll_food)!!.setOnClickListener {
            toSendOrderAty(1)
        }
        view?.findViewById<LinearLayout>(R.id.ll_drink)!!.setOnClickListener {
            toSendOrderAty(2)
        }
        view?.findViewById<LinearLayout>(R.id.ll_song)!!.setOnClickListener {
            toSendOrderAty(3)
        }
        view?.findViewById<LinearLayout>(R.id.ll_mov)!!.setOnClickListener {
            toSendOrderAty(4)
        }
        view?.findViewById<LinearLayout>(R.id.ll_city)!!.setOnClickListener {
            activity?.startActivity<MoreActivity>()
        }




    }

    private fun toSendOrderAty(sendOrderType: Int) {
        activity?.startActivity<SendOrderActivity>(Key.KEY_SENDORDER_TYPE to sendOrderType)
    }


    /**
     * 初始化Banner
     */
    private fun initBanner() {
        // Two pages, one per configured URL, each inflated from home_vp_image.
        view?.findViewById<XBanner>(R.id.xBanner)?.setData(R.layout.home_vp_image, listOf(AppConfig.HOME_VIEW_URL_1, AppConfig.HOME_VIEW_URL_2), null)
        // Runs for each page: Glide loads that page's URL into iv, and the play icon opens
        // HomeVideoActivity whatever the page position.
        view?.findViewById<XBanner>(R.id.xBanner)?.loadImage { banner, model, view, position ->
            GlideArms.with(this@HomeFragment).load(model).into(view.findViewById<ImageView>(R.id.iv))
            view.findViewById<ImageView>(R.id.iv_video_play).setOnClickListener {
                activity?.startActivity<HomeVideoActivity>()
            }
        }
        view?.findViewById<XBanner>(R.id.xBanner)?.startAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        // Any exception thrown while restarting auto-play is caught and ignored.
        try {
            view?.findViewById<XBanner>(R.id.xBanner)?.startAutoPlay()
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        // Stops auto-play before the base pause; view!! throws if the fragment has no view.
        view!!.findViewById<XBanner>(R.id.xBanner).stopAutoPlay()
        super.onPause()
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {

        super.hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        // A null helper instance means no toast is shown.
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }


}
