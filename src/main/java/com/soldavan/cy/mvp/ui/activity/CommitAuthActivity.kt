/*
 * Lets a user play back a recorded video and then choose a cropped image to submit together with
 * it. Recording starts from RecordingVideo2Activity. Its result arrives as an EventBus_RecordSucc
 * event, which stores the video URL and ID and rebuilds the player. Picking an image with request
 * code 188 hands the crop path, URL and ID to the presenter's uploadImage. The intent's state
 * extra sets the starting layout, and the player's callbacks drive the loading dialog and the play
 * icon.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.netease.neliveplayer.sdk.NELivePlayer
import com.orhanobut.logger.Logger
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerCommitAuthComponent
import com.soldavan.cy.di.module.CommitAuthModule
import com.soldavan.cy.mvp.contract.CommitAuthContract
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.presenter.CommitAuthPresenter
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayer
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayerObserver
import com.soldavan.cy.mvp.ui.widget.video.sdk.PlayerManager
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.MediaInfo
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.SDKOptions
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.StateInfo
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoBufferStrategy
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoOptions
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoScaleMode
import kotlinx.android.synthetic.main.activity_commit_auth.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class CommitAuthActivity : BaseActivity<CommitAuthPresenter>(), CommitAuthContract.View, LivePlayerObserver {
    /**
     * Assigned only in initVideoPlayer, so it stays uninitialized until a recording result
     * arrives; reading it earlier throws, which is why onPause and killMyself wrap their player
     * calls in try/catch.
     */
    lateinit var  player: LivePlayer
    /**
     * The URL and ID of the latest recording, set by onRecordResult. While the URL is still empty,
     * the image button refuses to open the picker.
     */
    var willUploadVideoUrl:String?=""
    var willUploadVideoID:String?=""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommitAuthComponent
                .builder()
                .appComponent(appComponent)
                .commitAuthModule(CommitAuthModule(this))
                .build()
                .inject(this)
    }

    /**
     * Handled on the main thread. Any existing player is stopped, and the error is ignored when
     * none was built yet, before a new player is created for the new URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordResult(recordBean: EventBus_RecordSucc) {
        willUploadVideoUrl=recordBean.videoUrl
        willUploadVideoID=recordBean.videoID
        Logger.d(recordBean.toString())
        try {
            player.stop()
        }catch (e:Exception){}
        initVideoPlayer()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Only a playing player is paused through onActivityStop.
            if( player.isPlaying)
            player.onActivityStop(false)
        }catch (e:Exception){}
    }

    private fun initVideoPlayer() {
        // Each call builds a fresh player for the current willUploadVideoUrl with anti-jitter
        // buffering, hardware decoding and reconnection on network loss.
        PlayerManager.init(this, SDKOptions())
        val options: VideoOptions = VideoOptions()
        options.bufferStrategy = VideoBufferStrategy.ANTI_JITTER
        options.hardwareDecode = true
        options.isNetReconnect = true
        player = PlayerManager.buildLivePlayer(applicationContext, willUploadVideoUrl, options)
        player.stop()
        // Registering this activity as the observer before start lets onPreparing and
        // onStateChanged react to this playback.
        player.registerPlayerObserver(this, true)

        player.setupRenderView(videoView, VideoScaleMode.FIT)
        player.start()
        iv_play.setOnClickListener {
            var stateInfo = player.currentState
            // A PAUSED player is resumed instead of restarted; any other state calls start.
            if (stateInfo.state == LivePlayer.STATE.PAUSED){
                player?.onActivityResume(false)
            }else
            player?.start()
        }
        rl_play.setOnClickListener {
            // Tapping the play area toggles between stopping and resuming, based on isPlaying.
            if (player.isPlaying()){
                player.onActivityStop(false)
            }else{
                player.onActivityResume(false)
            }
        }
        // Once a video is loaded, the status text and the error icon are hidden.
        text.setVisibility(View.GONE)
        iv_err.setVisibility(View.GONE)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_commit_auth
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initDefaultView()
        initListener()
    }

    override fun toAuthStateActivity(state: Int) {
        // Passes the state under Key.INTENT_AUTHSTAE, the same key that initDefaultView reads.
        startActivity<AuthStateActivity>(Pair(Key.INTENT_AUTHSTAE,state))
    }

    override fun clearLogoCache() {
        // Removes the cached files that the picture selector left in its cache directory.
        PictureFileUtils.deleteCacheDirFile(this)
    }

    private fun initListener() {
        tv_next_vv.setOnClickListener {
            startActivity<RecordingVideo2Activity>()
        }
        tv_next_iv.setOnClickListener {
            // Opening the picker is blocked until a recording has filled the URL.
            if (willUploadVideoUrl?.isEmpty()==true){
                showMessage("请录制视频后再上传头像提交审核")
                return@setOnClickListener
            }
            selectPicture()
        }
        iv_help.setOnClickListener {
            // Shows the reason read in initDefaultView, or a fallback text when the intent carried
            // none.
            AppHelper.instance?.showAuthErrorDialog(errorMsg ?: "未知原因", null)
        }
    }

    private fun selectPicture() {
        // Picks one image from the gallery or camera and crops it freely under a circular dimmed
        // layer. The code 188 is the request code that onActivityResult checks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(true).isCamera(true).enableCrop(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .circleDimmedLayer(true)
                .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 188 with RESULT_OK is handled, so a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK&&requestCode==188){
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size>0){//上传图片
                // Only a cropped image is uploaded, sent as its cut path together with the stored
                // video URL and ID. An image without a crop is dropped.
                if (selectList[0].isCut){
                    mPresenter?.uploadImage(selectList[0].cutPath,willUploadVideoUrl!!, willUploadVideoID!!)
                }
            }
        }
    }



    /**
     * Filled from the intent only when it carries no state extra; errorMsg feeds the help dialog.
     */
    var errorMsg: String? = null
    var errorUrl: String? = null

    private fun initDefaultView() {
        // The default of -1 means no state extra was given, and the rejected layout shows the help
        // and error icons. State 2 shows the status text and hides the icons, and any other state
        // leaves the layout as inflated.
        var intExtra = intent.getIntExtra(Key.INTENT_AUTHSTAE, -1)
        if (intExtra==-1){
            errorMsg = intent.getStringExtra(Key.INTENT_AUTHERROR_MSG)
            errorUrl = intent.getStringExtra(Key.INTENT_AUTHERROR_VIDEOURL)
            iv_help.visibility = View.VISIBLE
            iv_err.visibility = View.VISIBLE
            iv_play.visibility = View.GONE
            text.visibility = View.GONE
        }else{
            when (intExtra) {
                2 -> {
                    iv_help.visibility = View.GONE
                    iv_err.visibility = View.GONE
                    iv_play.visibility = View.GONE
                    text.visibility = View.VISIBLE
                }
                else -> {

                }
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
        AppHelper.instance?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        try {
            // Stops playback and unregisters the observer before finishing. The catch covers a
            // player that was never built.
            if (player.isPlaying()) {
                player?.stop()
            }
            player?.registerPlayerObserver(this, false)
        }catch (e:Exception){
        }
        Logger.d("播放器监听注销成功")
        finish()
    }

    /**
     * 准备中
     */
    override fun onPreparing() {
        // The loading dialog shown here is hidden again by onPrepared or onError.
        showLoading()
    }

    /**
     * 准备完成
     */
    override fun onPrepared(mediaInfo: MediaInfo?) {
        hideLoading()
    }

    override fun onError(code: Int, extra: Int) {
        hideLoading()
        // The toast includes both the error code and the extra value.
        AppHelper.instance?.showErrorToast("播放错误，请重试,errorCode:$code,$extra")
    }

    /**
     * 视频第一帧解析完成
     */
    override fun onFirstVideoRendered() {
        Logger.d("视频第一帧解析完成")

    }

    /**
     * 音频第一帧解析完成
     */
    override fun onFirstAudioRendered() {
        Logger.d( "音频第一帧解析完成")

    }

    override fun onBufferingStart() {
        Logger.d("开始缓冲")

    }

    override fun onBufferingEnd() {
        Logger.d("缓冲结束")

    }

    override fun onBuffering(percent: Int) {
        Logger.d("缓冲进度：$percent")

    }

    /**
     * 硬件解码器打开
     */
    override fun onHardwareDecoderOpen() {
        Logger.d("硬件解码开开启")

    }

    /**
     * 播放状态变回调
     */
    override fun onStateChanged(stateInfo: StateInfo?) {
        Logger.d( "播放器状态回调：$stateInfo")
        // PAUSED, ERROR and STOPPED show the play icon so the user can start again. PLAYING makes
        // it INVISIBLE, which keeps its layout space, and other states leave it unchanged.
        if (stateInfo?.state == LivePlayer.STATE.PAUSED){
            iv_play.visibility = View.VISIBLE
        }else if (stateInfo?.state == LivePlayer.STATE.PLAYING){
            iv_play.visibility = View.INVISIBLE
        }else if (stateInfo?.state == LivePlayer.STATE.ERROR){
            iv_play.visibility = View.VISIBLE
        }else if (stateInfo?.state == LivePlayer.STATE.STOPPED){
            iv_play.visibility = View.VISIBLE
        }
    }

    override fun onHttpResponseInfo(code: Int, header: String?) {
        Logger.d( "onHttpResponseInfo：$code,$header")
    }

    /**
     * 视频流回调
     */
    override fun onVideoFrameFilter(neVideoRawData: NELivePlayer.NEVideoRawData?) {
        Logger.d( "视频参数：$neVideoRawData")

    }

    override fun onAudioFrameFilter(neAudioRawData: NELivePlayer.NEAudioRawData?) {
        Logger.d( "音频参数：$neAudioRawData")

    }
}
