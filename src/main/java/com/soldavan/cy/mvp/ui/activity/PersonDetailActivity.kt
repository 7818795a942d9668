/*
 * Shows one user's profile screen and plays that user's live video stream inside it. initData
 * reads the intent extras, adjusts the top margins, wires the click and slide listeners and
 * initializes PlayerManager, then asks the presenter for the details. The presenter fills the
 * screen back through the View setters such as setUserName, setTagAdapter and setProgress1, and
 * startPlay builds the LivePlayer. The activity registers itself as the player's observer, so the
 * player callbacks drive the loading dialog, the switch from preview image to video surface, and
 * the play button. Every exit path, including the back key, goes through killMyself, which stops
 * the player and unregisters the observer.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.netease.neliveplayer.sdk.NELivePlayer
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerPersonDetailComponent
import com.soldavan.cy.di.module.PersonDetailModule
import com.soldavan.cy.mvp.contract.PersonDetailContract
import com.soldavan.cy.mvp.presenter.PersonDetailPresenter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag1Adapter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag2Adapter
import com.soldavan.cy.mvp.ui.widget.SlideDetailsLayout
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayer
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayerObserver
import com.soldavan.cy.mvp.ui.widget.video.sdk.PlayerManager
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.MediaInfo
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.SDKOptions
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.StateInfo
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoBufferStrategy
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoOptions
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoScaleMode

import java.util.Date

import kotlinx.android.synthetic.main.activity_person_detail.*

import org.jetbrains.anko.startActivity

/**
 * Acts as the presenter's View and as the LivePlayer observer. The fields player, isSoftPause and
 * startTime are shared between the click handlers and the player callbacks.
 */
class PersonDetailActivity : BaseActivity<PersonDetailPresenter>(), PersonDetailContract.View  , LivePlayerObserver {

    /**
     * Lays the first tag list out in a 4-column grid. When the adapter has no items, the grid and
     * its divider are hidden and a placeholder text with its own divider is shown instead. Spacing
     * is only added when there is data.
     */
    override fun setTagAdapter(adapter1: PersonDetailsTag1Adapter) {
        rv_tags.layoutManager = GridLayoutManager(getAty(), 4)
        adapter1.openLoadAnimation(2)
        rv_tags.setAdapter(adapter1)
        if (adapter1.data.size == 0) {
            rv_tags.visibility = View.GONE
            line_rv1.visibility = View.GONE
            tv_tag1.text = ("该用户未获得任何标签")
            tv_tag1.visibility = View.VISIBLE
            line_tv1.visibility = View.VISIBLE

        } else {
            rv_tags.visibility = View.VISIBLE
            line_rv1.visibility = View.VISIBLE
            tv_tag1.visibility = View.GONE
            line_tv1.visibility = View.GONE
            rv_tags.addItemDecoration(GridSpacingItemDecoration(4, 15, true))
        }
    }

    /**
     * Works like setTagAdapter, but uses a horizontal grid with 3 rows and 20 spacing, and updates
     * the second set of views.
     */
    override fun setOtherTagAdapter(adapter2: PersonDetailsTag2Adapter) {
        rv_comm.layoutManager = GridLayoutManager(getAty(), 3, GridLayoutManager.HORIZONTAL, false)
        adapter2.openLoadAnimation(2)
        rv_comm.setAdapter(adapter2)
        if (adapter2.data.size == 0) {
            rv_comm.visibility = View.GONE
            line_rv2.visibility = View.GONE
            tv_tag2.text = ("该用户未获得任何标签")
            tv_tag2.visibility = View.VISIBLE
            line_tv2.visibility = View.VISIBLE
        } else {
            rv_comm.visibility = View.VISIBLE
            line_rv2.visibility = View.VISIBLE
            rv_comm.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
            tv_tag2.visibility = View.GONE
            line_tv2.visibility = View.GONE
        }
    }


    /**
     * Set only when opening the detail panel paused a playing stream. Closing the panel resumes
     * playback only in that case, so a stream the user paused by hand stays paused.
     */
    private var isSoftPause:Boolean=false

    private lateinit var userId: String

    private var orderNumber: String? = null

    /**
     * -1 means no distance was passed. initDistance hides the distance label in that case.
     */
    private var distance: Int? = -1

    override fun getAty(): Context? {
        return this
    }

    //注入实现类
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPersonDetailComponent.builder().appComponent(appComponent).
                personDetailModule(PersonDetailModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_person_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        // userId is assigned here, before initListener builds the report handler that reads it.
        userId = intent.getStringExtra(Key.Key_Intent_USER_ID)
        orderNumber = intent.getStringExtra(Key.KEY_ORDER_NUMBER)
        // With no order number there is nothing to commit, so the commit buttons are hidden. This
        // also makes the orEmpty fallback in their handlers unreachable through the UI.
        if (null == orderNumber) {
            bt_commit1.visibility = View.GONE
            ll_bt.visibility = View.GONE
        }
        // The -1 default matches the sentinel that initDistance checks, so a missing extra hides
        // the label.
        distance = intent.getIntExtra(Key.Key_Intent_DISTANCE, -1)
        setTopPadding()
        setTopPadding_2()
        initListener()
        initDistance()
        // The player SDK is initialized before the detail request is sent.
        initPlayer()
        mPresenter?.getPersonDetail(userId)
    }

    private fun initPlayer() {
        PlayerManager.init(getAty(), SDKOptions())
    }

    /**
     * Builds a new player for the given URL with anti-jitter buffering, hardware decoding and
     * reconnect on network loss. It registers this activity for callbacks and renders full-scale
     * into surfaceView2. This is the only place player is assigned.
     */
    override fun startPlay(videoUrl: String) {
        val mVideoOptions = VideoOptions().apply {
            bufferStrategy = VideoBufferStrategy.ANTI_JITTER
            hardwareDecode = true
            isNetReconnect=true
        }
        player = PlayerManager.buildLivePlayer(applicationContext, videoUrl, mVideoOptions)
        player.registerPlayerObserver(this, true)
        player.setupRenderView(surfaceView2, VideoScaleMode.FULL)
        player.start()
    }

    lateinit var player: LivePlayer


    private fun initDistance() {
        if (null != distance && distance == -1) {
            tv_location_km.visibility = View.GONE
        } else {
            // distance is given in meters, tempNum is in kilometers
            var tempNum: Double
            // If the computation throws, 1.0 km is used and the exception is reported to the crash
            // service. The label is still shown.
            try {
                tempNum = distance!! / 1000.0
            } catch (e: Exception) {
                tempNum = 1.0
                CrashReport.postCatchedException(Throwable("距离计算错误一次，张伟的锅！"))

            }

            // Examples: 50 m gives 0.05, so less than 100 m. 600 m gives 0.6, so less than 1 km.
            // 2500 m gives 2.5, and toInt truncates it to 2 km. 150000 m gives 150, so more than
            // 100 km. A negative value other than -1 also falls into the less-than-100 m case.
            val distance = if (tempNum < 0.1) "离我：小于100米" else if (tempNum < 1) "离我：小于1公里" else if (tempNum > 100) "离我：大于100公里" else "离我：${tempNum.toInt()} 公里"

            tv_location_km.text = distance
        }
    }

    private fun initListener() {
        // The click handlers below read the lateinit player, so they rely on startPlay having
        // assigned it first.
        sLayout_content.setOnSlideDetailsListener(object : SlideDetailsLayout.OnSlideDetailsListener {
            override fun onStatucChanged(status: SlideDetailsLayout.Status?) {
                when (status) {
                    SlideDetailsLayout.Status.OPEN -> {
                        Logger.d("打开")
                        // The isInitialized check lets the panel open before the stream has been
                        // built.
                        if (this@PersonDetailActivity::player.isInitialized && player.isPlaying) {
                            player.onActivityStop(false)
                            isSoftPause=true
                        }
                    }

                    SlideDetailsLayout.Status.CLOSE -> {
                        Logger.d("关闭")
                        if(isSoftPause){
                            // isSoftPause can only be true after the OPEN branch saw an
                            // initialized player, so reading player here is safe from the lateinit
                            // error.
                            player.onActivityResume(false)
                        }
                        isSoftPause=false
                    }

                    else -> {

                    }
                }
            }
        })

        //返回键
        back_person_details.setOnClickListener {
            onBackPressed()
        }
        //举报处理
        report.setOnClickListener {
            // The stream is paused before leaving for the report screen, which receives this
            // user's id and the name the presenter loaded.
            player.onActivityStop(false)
            startActivity<ReportActivity>(Key.Key_Intent_USER_ID to userId, //用户ID
                    Key.Key_Intent_USER_NAME to mPresenter?.userName//用户姓名
            )
        }
        //播放
        play_person_details.setOnClickListener {
            val currentState = player.currentState
            // A paused stream is resumed in place. In any other state the player is started.
            if (currentState.state == LivePlayer.STATE.PAUSED) {
                player.onActivityResume(false)
            } else {
                player.start()
            }
        }

        rl_scooltotop.setOnClickListener {
            sLayout_content.smoothOpen(true)
        }

        bt_commit1.setOnClickListener {
            player.onActivityStop(false)
            mPresenter?.commitUser(orderNumber.orEmpty())
        }
        surfaceView2.setOnClickListener {
            if (player.isPlaying) {
                player.onActivityStop(false)
            }
        }

        ci_logo.setOnClickListener {
            player.onActivityStop(false)
            mPresenter?.preViewBigLogo(this@PersonDetailActivity)
        }
        bt_commit2.setOnClickListener {
            player.onActivityStop(false)
            mPresenter?.commitUser(orderNumber.orEmpty())
        }
        // Disables the swipe gesture that would close the activity.
        mSwipeBackLayout.setEnableGesture(false);//滑动关闭
    }

    override fun setUserName(username: String) {
        tv_name.text = username
    }

    override fun setPrevideImage(imageUrl: String) {
        GlideArms.with(this).load(imageUrl).into(iv_preview)
    }


    /**
     * 设置头像
     */
    override fun setUserLogo(headUrl: String) {

        GlideArms.with(this).
                load(headUrl).placeholder(R.mipmap.logo_boy).into(ci_logo)
    }

    override fun setUserAge(toString: String) {
        tv_age.text = toString
    }

    override fun setHightAndWight(s: String) {
        tv_h_k.text = s
    }


    /**
     * A value of 1 uses the boy color; any other value, including unknown ones, uses the girl
     * color.
     */
    override fun setSex(gendal: Int) {
        if (gendal == 1) {
            ll_sex.setBackgroundResource(R.color.sex_boy)
        } else {
            ll_sex.setBackgroundResource(R.color.sex_girl)
        }
    }


    override fun setCity(city: String?) {
        tv_location.text = city
    }

    override fun setJob(accupation: String?) {
        // Null or empty values show a "not filled in" placeholder rather than a blank field.
        tv_job.text = if (accupation.isNullOrEmpty()) "该用户未填写" else accupation
    }

    override fun setUserReadMeStr(intro: String?) {
        tv_readme.text = if (intro.isNullOrEmpty()) "用户未填写自我介绍" else intro
    }


    /**
     * Sets a top margin equal to the status bar height. The params are RelativeLayout params,
     * which matches the type the parent of rl_up_state must have.
     */
    private fun setTopPadding() {
        val linearParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = getStatusBarHeight(this)
        linearParams.setMargins(0, padding, 0, 0)
        rl_up_state.setLayoutParams(linearParams)
    }

    /**
     * Same margin as setTopPadding, but with LinearLayout params for person_down's parent.
     */
    private fun setTopPadding_2() {

        val linearParams  = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        val padding = getStatusBarHeight(this)
        linearParams.setMargins(0, padding, 0, 0)
        person_down.setLayoutParams(linearParams)
    }

    override fun setStarNumber(stars: Double) {
        rb.setRating(stars.toFloat())
    }


    override fun setProgress1(p1: Double) {
        // Math.round gives a Long, and dividing by 100 is integer division. For example, 75.6
        // becomes 7560 and then 75, so any fraction is dropped.
        progress1.setProgress(Math.round(p1 * 100) / 100)
        progress1.setStop(true)

    }

    override fun setProgress2(p2: Double) {
        progress2.setProgress(Math.round(p2 * 100) / 100)
        progress2.setStop(true)
    }

    override fun setProgress3(p3: Double) {
        progress3.setProgress(Math.round(p3 * 100) / 100)
        progress3.setStop(true)
    }

    override fun isAuthenticated(authenticated: Boolean) {
        iv_authed.visibility = if (authenticated) View.VISIBLE else View.INVISIBLE
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Disposes the presenter's pending work before closing the screen.
     */
    override fun onCancel() {
        mPresenter?.unDispose()
        killMyself()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * The try block also absorbs the uninitialized-property error when no stream was ever started,
     * so finish is still reached. Only a playing or paused player is stopped, then the observer is
     * removed.
     */
    override fun killMyself() {

        try {
            if (player.isPlaying || player.currentState.state == LivePlayer.STATE.PAUSED) {
                player.stop()
            }
            player.registerPlayerObserver(this, false)
        } catch (e: Exception) {
        }

        Logger.d("播放器监听注销成功")
        finish()
    }

    /**
     * Back is routed through killMyself instead of the default handling, so the player is always
     * released first.
     */
    override fun onBackPressed() {
        killMyself()
    }

    override fun onAudioFrameFilter(audioRawData: NELivePlayer.NEAudioRawData?) {

    }

    override fun onBuffering(percent: Int) {

    }

    /**
     * Hides a loading dialog left open by onPreparing and shows the error code and extra value.
     */
    override fun onError(code: Int, extra: Int) {
        hideLoading()
        AppHelper.getInstance()?.showErrorToast("播放错误，请重试" + ",errorCode:" + code + "," + extra)
    }

    /**
     * Holds the time onPreparing started, in milliseconds. onFirstVideoRendered resets it to the
     * first-frame time.
     */
    var startTime: Long = 0


    override fun onFirstAudioRendered() {
        Logger.d("音频第一帧解析完成")
    }

    override fun onFirstVideoRendered() {
        Logger.d("视频第一帧解析完成")

        // Measures from onPreparing, or from the previous first frame if one was already rendered,
        // up to this frame.
        Logger.e("视频开始播放，从初始化开始到播放开始总耗时：" + (Date().time - startTime) + " ms")
        startTime= Date().time
    }

    override fun onHardwareDecoderOpen() {
        Logger.d("硬件解码开开启")
    }

    override fun onHttpResponseInfo(code: Int, header: String?) {

    }

    /**
     * Once prepared, the static preview image is replaced by the video surface and the loading
     * dialog opened in onPreparing is closed.
     */
    override fun onPrepared(mediaInfo: MediaInfo?) {
        Logger.e("初始化结束：耗时：" + (Date().time - startTime) + " ms")
        hideLoading()
        iv_preview.visibility = View.GONE
        surfaceView2.visibility = View.VISIBLE
    }

    override fun onPreparing() {
        startTime = Date().time
        Logger.e("初始化开始："+ startTime)
        showLoading()
    }

    override fun onStateChanged(stateInfo: StateInfo?) {
        Logger.d("播放器状态回调：$stateInfo")

        // The play button shows in PAUSED, ERROR and STOPPED states. It becomes INVISIBLE while
        // playing, so its layout space is kept. Other states, or a null stateInfo, leave it
        // unchanged.
        if (stateInfo?.state == LivePlayer.STATE.PAUSED) {
            play_person_details.visibility = View.VISIBLE
        } else if (stateInfo?.state == LivePlayer.STATE.PLAYING) {
            play_person_details.visibility = View.INVISIBLE
        } else if (stateInfo?.state == LivePlayer.STATE.ERROR) {
            play_person_details.visibility = View.VISIBLE
        } else if (stateInfo?.state == LivePlayer.STATE.STOPPED) {
            play_person_details.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true, which allows this view's loading to be cancelled; onCancel is the handler that
     * then runs.
     */
    override fun cancelable(): Boolean {
        return true
    }

    override fun onBufferingStart() {
        Logger.d("开始缓冲")
    }

    override fun onBufferingEnd() {
        Logger.d("缓冲结束")
    }


    override fun onVideoFrameFilter(videoRawData: NELivePlayer.NEVideoRawData?) {
    }

}
