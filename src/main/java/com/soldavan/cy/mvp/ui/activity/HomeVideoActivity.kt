/*
 * Plays a live video stream from a configured URL full screen, with the screen kept on, and shows
 * or hides a play button to match the player's state. initData builds and starts the player first,
 * then wires the back, play and pause clicks, all of which read the lateinit player. The activity
 * registers itself as the player's observer. Preparing, prepared and error callbacks drive the
 * loading dialog, state changes toggle the play icon, and the other callbacks only log. Leaving
 * runs through onBackPressed, which stops an active player, and then killMyself, which unregisters
 * the observer before finishing.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.netease.neliveplayer.sdk.NELivePlayer
import com.orhanobut.logger.Logger
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.di.component.DaggerHomeVideoComponent
import com.soldavan.cy.di.module.HomeVideoModule
import com.soldavan.cy.mvp.contract.HomeVideoContract
import com.soldavan.cy.mvp.presenter.HomeVideoPresenter
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayer
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayerObserver
import com.soldavan.cy.mvp.ui.widget.video.sdk.PlayerManager
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.MediaInfo
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.SDKOptions
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.StateInfo
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoBufferStrategy
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoOptions
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoScaleMode
import com.soldavan.cy.mvp.ui.widget.video.sdk.view.AdvanceSingleTextureView

/**
 * 首页视频页
 *
 */
class HomeVideoActivity : BaseActivity<HomeVideoPresenter>(), HomeVideoContract.View, LivePlayerObserver {

    /**
     * Assigned only in initVideoPlayer; reading it earlier, from a click, back press or
     * killMyself, throws UninitializedPropertyAccessException.
     */
    lateinit var player: LivePlayer

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger graph from the app component and a module holding this view, then
        // injects this activity.
        DaggerHomeVideoComponent.builder()
            .appComponent(appComponent)
            .homeVideoModule(HomeVideoModule(this))
            .build()
            .inject(this)
    }

    override fun cancelable(): Boolean = true

    /**
     * Full screen and the keep-screen-on flag are applied to the window before the layout id is
     * handed back for inflation.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        //全屏
        fullScreen(this)
        //常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_home_video
    }

    /**
     * The player is built and started before the click listeners exist, so no click can reach an
     * unassigned player.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initVideoPlayer()
        initListener()
        // Turns off the swipe-back gesture on this page.
        mSwipeBackLayout.setEnableGesture(false)
    }

    private fun initListener() {
        //点击返回键
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        //点击播放
        findViewById<ImageView>(R.id.play).setOnClickListener {
            // A paused player is resumed through onActivityResume(false). Any other state, such as
            // stopped or error, goes through start(), which begins playback of the stream.
            if (player.currentState.state == LivePlayer.STATE.PAUSED) {
                player.onActivityResume(false)
            } else {
                player.start()
            }
        }
        //点击暂停
        findViewById<RelativeLayout>(R.id.rl).setOnClickListener {
            // Tapping the video area pauses only while playing. onStateChanged then sees PAUSED
            // and shows the play icon again.
            if (player.isPlaying) {
                //暂停播放
                player.onActivityStop(false)
            }
        }
    }

    private fun initVideoPlayer() {
        // The manager is initialised with default SDK options before any player is built from it.
        PlayerManager.init(this, SDKOptions())
        val videoOptions = VideoOptions()
        // Anti-jitter buffering, hardware decoding and reconnect on network loss are set on the
        // options before they are passed to buildLivePlayer.
        videoOptions.bufferStrategy = VideoBufferStrategy.ANTI_JITTER
        videoOptions.hardwareDecode = true
        videoOptions.isNetReconnect = true
        // The player gets the application context rather than the activity, together with the
        // fixed stream URL.
        player = PlayerManager.buildLivePlayer(
            this@HomeVideoActivity.applicationContext,
            AppConfig.HOME_VIDEO_URL,
            videoOptions
        )
        //注册监听事件
        player.registerPlayerObserver(this, true)
        //配置渲染组件
        player.setupRenderView(findViewById<AdvanceSingleTextureView>(R.id.surfaceView), VideoScaleMode.NONE)
        //开始播放
        player.start()
    }

    /**
     * Does not call super. Only a playing or paused player is stopped, and finishing is left to killMyself.
     */
    override fun onBackPressed() {
        //状态正在播放或暂停的情况下
        if (player.isPlaying || player.currentState.state == LivePlayer.STATE.PAUSED) {
            // States other than playing and paused, for example error or already stopped, skip
            // stop() and go straight to killMyself.
            player.stop()
        }
        // Finishing through killMyself ensures the observer is removed before the activity ends.
        killMyself()
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun onCancel() {
        // mPresenter is nullable, so when it is absent the dispose call is skipped.
        mPresenter?.unDispose()
    }

    override fun showMessage(message: String) {
        // When AppHelper.getInstance() returns null, no toast is shown.
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        //注销监听事件
        player.registerPlayerObserver(this, false)
        Logger.d("播放器监听注销成功")
        finish()
    }

    /**
     * 播放器监听回调
     */
    override fun onPreparing() {
        //正在准备，显示loading
        showLoading()
    }

    override fun onPrepared(mediaInfo: MediaInfo?) {
        //加载完成
        hideLoading()
    }

    /**
     * The loading dialog is hidden first, so a failure during preparing leaves no dialog open. For
     * example, code 3 and extra 0 put "errorCode:3,0" at the end of the toast.
     */
    override fun onError(code: Int, extra: Int) {
        //错误播放失败情况
        hideLoading()
        AppHelper.getInstance()?.showErrorToast("播放错误，请重试,errorCode:$code,$extra")
    }

    override fun onFirstVideoRendered() {
        //视频第一帧解析完成
        Logger.d("视频第一帧解析完成")
    }

    override fun onFirstAudioRendered() {
        //音频第一帧解析完成
        Logger.d("音频第一帧解析完成")
    }

    override fun onBufferingStart() {
        //开始缓冲
        Logger.d("开始缓冲")
    }

    override fun onBufferingEnd() {
        //结束缓冲
        Logger.d("缓冲结束")
    }

    override fun onBuffering(percent: Int) {
        //正在加载进度
        Logger.d("缓冲进度：$percent")
    }

    override fun onHardwareDecoderOpen() {
        //硬件解码开开启
        Logger.d("硬件解码开开启")
    }

    override fun onStateChanged(stateInfo: StateInfo?) {
        //监听状态改变
        Logger.d("播放器状态回调：$stateInfo")
        // PAUSED, ERROR and STOPPED show the play icon, while PLAYING hides it. Any other state,
        // or a null stateInfo, leaves the icon as it was.
        if (stateInfo?.state == LivePlayer.STATE.PAUSED) {
            findViewById<ImageView>(R.id.play).visibility = View.VISIBLE
        } else if (stateInfo?.state == LivePlayer.STATE.PLAYING) {
            findViewById<ImageView>(R.id.play).visibility = View.INVISIBLE
        } else if (stateInfo?.state == LivePlayer.STATE.ERROR) {
            findViewById<ImageView>(R.id.play).visibility = View.VISIBLE
        } else if (stateInfo?.state == LivePlayer.STATE.STOPPED) {
            findViewById<ImageView>(R.id.play).visibility = View.VISIBLE
        }
    }

    /**
     * Raw frame callbacks only write to the log here.
     */
    override fun onVideoFrameFilter(videoRawData: NELivePlayer.NEVideoRawData?) {
        //视频参数
        Logger.d("视频参数：$videoRawData")
    }

    override fun onAudioFrameFilter(audioRawData: NELivePlayer.NEAudioRawData?) {
        //音频参数
        Logger.d("音频参数：$audioRawData")
    }

    override fun onHttpResponseInfo(code: Int, header: String?) {
        //返回的参数
        Logger.d("onHttpResponseInfo：$code,$header")
    }
}
