/*
 * Runs a record-then-review screen: NetEase MediaRecord shows the camera preview, and the capture
 * button's callbacks start and stop recording into a timestamped MP4 under the cache record_files
 * folder. MediaPlayerAPI replays the finished clip in a second view. Control passes from the
 * button's CaptureListener callbacks to MediaRecord, whose MessageHandler events come back through
 * handleMessage. handleMessage tracks isRecording and starts playback when a stop event arrives
 * while isVideoCanUse is set. From review, cancel deletes the clip and restores the camera, while
 * confirm uploads it through the presenter and, on success, posts EventBus_RecordSucc and
 * finishes.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.netease.transcoding.player.MediaPlayerAPI
import com.netease.transcoding.record.MediaRecord
import com.netease.transcoding.record.MessageHandler
import com.netease.vcloud.video.effect.VideoEffect
import com.netease.vcloud.video.render.NeteaseView
import com.orhanobut.logger.Logger
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.app.listener.UploadVideoFileListener
import com.soldavan.cy.di.component.DaggerRecordingVideoComponent
import com.soldavan.cy.di.module.RecordingVideoModule
import com.soldavan.cy.mvp.contract.RecordingVideoContract
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.presenter.RecordingVideoPresenter
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener.CaptureListener
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener.ClickListener
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener.TypeListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_recording_video.*
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Deprecated(message = "@see RecordingVideo2Activity::class.java")
class RecordingVideoActivity : BaseActivity<RecordingVideoPresenter>(), RecordingVideoContract.View
        , MessageHandler , TypeListener, CaptureListener {

    // Assigned only in initRecordingSDK, so every later use, onDestroy included, relies on
    // initData having run first; otherwise access throws UninitializedPropertyAccessException.
    lateinit var mMediaRecord: MediaRecord
    // Created on first playback by startPlay and reused for later replays; onDestroy stops and
    // uninitializes it only if it was created.
    var mediaPlayerAPI: MediaPlayerAPI? = null
    // Set true by SDK message 5 and false by message 6; onDestroy reads it to decide whether
    // stopRecord is still needed.
    var isRecording: Boolean?  = false
    // Bare name of the current clip, set by recordStart; recording, playback, upload and deletion
    // all use recordingFilePath plus this name.
    var mp4FileName: String? = ""
    // Ends with a slash so plain concatenation gives a full path, e.g. "<cache>/record_files/" +
    // "123.mp4".
    val recordingFilePath: String = "${AppConfig.CACHE_FILE_PATH}/record_files/"
    // Holds the result of MediaPlayerAPI.start; cancel stops playback only when it is true.
    var isPlaying: Boolean? = false
    // Read when message 6 arrives: recordShort clears it before stopping so a rejected clip is not
    // replayed, and recordEnd sets it back to true.
    var isVideoCanUse: Boolean = true


    // Builds the Dagger component with this activity as the contract view, which injects
    // mPresenter.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRecordingVideoComponent
                .builder()
                .appComponent(appComponent)
                .recordingVideoModule(RecordingVideoModule(this))
                .build()
                .inject(this)
    }

    // Switches to full screen before returning the layout id to be inflated.
    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_recording_video
    }

    // Order matters: the SDK must exist before the button listeners that call into mMediaRecord
    // are attached.
    override fun initData(savedInstanceState: Bundle?) {
        setScreenAlwasLight()
        initRecordingSDK()
        initRecordingButton()
    }


    private fun initRecordingButton() {
        // 设置按钮功能
        bt_start.setButtonFeatures(258)

        //设置底部按钮图标
        bt_start.setIconSrc(0, R.drawable.ic_photo)

        // 录像或拍照监听
        bt_start.setTypeLisenter(this)
        bt_start.setCaptureLisenter(this)
        // The left button closes the screen without uploading anything.
        bt_start.setLeftClickListener(object: ClickListener{
            override fun onClick() {
               killMyself()
            }
        })


        iv_switch.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                switchCamera()
            }
        })

    }

    /**
     * 切换摄像头
     */
    private fun switchCamera() {
        mMediaRecord.switchCamera()
    }

    /**
     * Set Screen Always Light
     */
    private fun setScreenAlwasLight() {
        // FLAG_KEEP_SCREEN_ON keeps the display awake during recording; brightness 0.7 is a
        // fraction in the 0 to 1 range and affects only this window.
        val curWindow: Window = this.getWindow()
        // 保持屏幕常亮
        curWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 屏幕亮度
        val layoutParams = curWindow.attributes
        layoutParams.screenBrightness = 0.7f
        curWindow.attributes = layoutParams
    }


    /**
     * init recording Sdk
     */
    private fun initRecordingSDK() {
        val para =
                MediaRecord.MediaRecordPara()
        para.appKey = AppConfig.Key_WYY_AppKey //申请的AppKey, 必填
        para.context = applicationContext  //上下文
        // Registers this activity so SDK events arrive in handleMessage.
        para.setMessageHandler(this) //设置important message的回调函数
        mMediaRecord = MediaRecord(para)
        Logger.d("录制实例初始化成功，$mMediaRecord ,开始初始化预览参数")

        val quality: MediaRecord.VideoQuality = MediaRecord.VideoQuality.SUPER_HIGH
        // Renders into the view with id preview, which setView hides while the recorded clip
        // plays.
        mMediaRecord.startVideoPreview(
                findViewById(R.id.preview)
                , true
                , quality
                , false
        ) //启动视频采集预览
        mMediaRecord.setBeautyLevel(5) // 设置美颜等级
        mMediaRecord.filterStrength = 0.5f//设置滤镜强度
        mMediaRecord.setFilterType(VideoEffect.FilterType.whiten) //设置滤镜模式为美白模式
        Logger.d("预览参数设置完成，视频模版：" + quality
                + ",前置摄像头:true"
                + ",磨皮等级：5"
                + "，滤镜强度：0.5"
                + ",滤镜模式：美白模式")

    }

    // Stops an active recording first, then tears down the preview and the SDK, then releases the
    // player, all before the base class cleanup.
    override fun onDestroy() {

        if (isRecording == true){
            mMediaRecord.stopRecord()
        }
        mMediaRecord.stopVideoPreview() //停止视频预览
        mMediaRecord.destroyVideoPreview() //销毁视频预览
        mMediaRecord.unInit() //在推出录制Activity时调用
        Logger.d("录制实例销毁成功")
        if (mediaPlayerAPI != null){
            mediaPlayerAPI?.stop()
            mediaPlayerAPI?.unInit()
        }
        super.onDestroy()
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

    // Resets the button, removes the clip, stops playback if it had started and shows the camera
    // view again so the user can re-record.
    override fun cancel() {
        Logger.d("取消")
        bt_start.resetCaptureLayout()
        deleteMp4File()
        if (isPlaying == true){
            mediaPlayerAPI?.stop()
        }
        deleteMp4File()
        setView(false)

    }

    // Stops review playback and uploads recordingFilePath + mp4FileName; the loading dialog stays
    // up until one of the listener callbacks hides it.
    override fun confirm() {
        Logger.d("确定")
        mediaPlayerAPI?.stop()
        showLoading()

        mPresenter?.uploadVideoToWYY(recordingFilePath + mp4FileName,object :
            UploadVideoFileListener {
            override fun onSuccess(url: String, id: String) {
                hideLoading()
                killOneSelfAndResultParams(url,id)

            }
            // On failure the activity stays open and the file is kept, so the user can confirm
            // again or cancel.
            override fun onError(errorMsg: String) {
                hideLoading()
                showErrorToast(errorMsg,false)
            }
        })
    }


    /**
     * 发送录制成功事件 [EventBus_RecordSucc] 并结束自己
     */
    private fun killOneSelfAndResultParams(url: String, id: String) {
        // Subscribers to EventBus_RecordSucc receive the uploaded URL and id before the activity
        // finishes.
        EventBusManager.getInstance().post(EventBus_RecordSucc(videoUrl = url, videoID = id))
        killMyself()
    }

    // Photo capture does nothing beyond resetting the button.
    override fun takePictures() {
        bt_start.resetCaptureLayout()
    }

    // The button reports a too-short press; isVideoCanUse is cleared before stopRecord so the
    // resulting stop message does not start playback, and the clip is then deleted.
    override fun recordShort(time: Long) {
        showMessage("录制时间不能少于10秒,请重新录制")
        isVideoCanUse = false
        mMediaRecord.stopRecord()
        bt_start.resetCaptureLayout()
        deleteMp4File()
    }

    override fun recordStart() {
        // The name is the current epoch time in milliseconds plus ".mp4", so each recording gets a
        // new file and earlier ones stay in the folder unless deleted.
        val calendar = Calendar.getInstance()
        val time = calendar.time
        mp4FileName = "${time.time}.mp4"
        mMediaRecord.startRecord(recordingFilePath + mp4FileName)  //开始录像
        Timber.d("开始录像,路径：" + recordingFilePath + mp4FileName )
    }

    // Playback is not started here but in handleMessage when the SDK reports the stop with message
    // 6.
    override fun recordEnd(time: Long) {
        mMediaRecord.stopRecord() // 结束录像
        isVideoCanUse = true
        Timber.d("录像结束," + time)
    }

    override fun recordZoom(zoom: Float) {
        Logger.d("焦点值暂未使用：$zoom")
    }

    override fun recordError() {
        Logger.e("对焦失败")
    }



    /**
     * RecordSdk Return Value
     *
     * @see MessageHandler
     */
    override fun handleMessage(messageType:Int,msgData:Any?) {
        // Codes -1, 2 and 3 show an error and close the screen after a delay, code 1 only shows an
        // error, and the other codes log or update isRecording.
        var printMsg: String
        when (messageType) {
            -1 -> {
                printMsg = "鉴权失败，请检查APPkey"
                Logger.e(printMsg)
                // The user sees a generic message while the specific text goes only to the log;
                // the early return skips the rest.
                showErrorToast("未知错误，请重试",true)
                return
            }
            1 -> { //错误码 1
                printMsg = "开启录制失败,请重试"
                showErrorToast(printMsg,false)
            }
            2 -> { //错误码 2
                printMsg = "开启相机失败，请检查相机权限"
                showErrorToast(printMsg,true)

            }
            3 -> { //错误码 3
                printMsg = "开启录音失败，请检查麦克风权限"
                showErrorToast(printMsg,true)
            }
            4 -> { //错误码 4
                printMsg = "开启预览成功"
                Logger.d(printMsg)
            }
            5 -> { //错误码 5
                printMsg = "开始录制"
                Logger.d(printMsg)
                isRecording = true
            }
            6 -> { //错误码 6
                // Only a Boolean false payload counts as a failed stop; any other payload, null
                // included, is treated as a successful stop.
                if (msgData is Boolean && !msgData) {
                    printMsg = "录制停止失败，删除录制文件"
                    showErrorToast(printMsg,false)
                } else {
                    printMsg = "录制已停止"
                    Logger.d(printMsg)
                    if (isVideoCanUse) {
                        startPlay()
                    }
                }
                // Cleared on both outcomes so onDestroy will not call stopRecord again.
                isRecording = false

            }
            7 -> { //错误码 7
                printMsg = "相机切换成功"
                Logger.d(printMsg)
            }
            8 -> { //错误码 8
                printMsg = "不支持闪光灯"
                Logger.e(printMsg)
            }
            9 -> { //错误码 9
                printMsg = "截图未处理"
                Logger.d(printMsg)
            }
            else -> {
                printMsg = "其他异常信息"
                Logger.e(printMsg)
            }
        }
    }

    /**
     * 播放视频
     */
    private fun startPlay() {
        // Switches views before init so the player's render view is already visible.
        setView(true)
        if (mediaPlayerAPI == null) {
            mediaPlayerAPI = MediaPlayerAPI.getInstance()
        }
        // init runs on every call with a one-element playlist of the current clip, so a replay
        // after a new recording picks up the new file.
        mediaPlayerAPI?.init(
                this@RecordingVideoActivity,
                Array<String?>(1){recordingFilePath + mp4FileName},
                findViewById<NeteaseView>(R.id.videoView_paly))
        // start's result is kept in isPlaying, and a false result shows an error without closing
        // the screen.
        isPlaying = mediaPlayerAPI?.start()
        if (isPlaying == false) {
            showErrorToast("播放失败",false)
        }
    }

    /**
     * 控制是否显示摄像头和播放界面
     *
     * @param isStatePlay true : 显示播放视图 false : 显示摄像头视图
     */
    private fun setView(isStatePlay: Boolean) {
        val cameraSwitch: ImageView = findViewById(R.id.iv_switch)
        // In play state the switch button is hidden, since switching cameras applies only to the
        // live preview.
        cameraSwitch.setVisibility( if (isStatePlay){ View.GONE } else { View.VISIBLE }  )

        val preview: NeteaseView = findViewById(R.id.preview)
        preview.visibility = if (isStatePlay){ View.GONE } else { View.VISIBLE }

        val videoViewPlay: NeteaseView = findViewById(R.id.videoView_paly)
        videoViewPlay.visibility = if (isStatePlay){ View.VISIBLE } else { View.GONE }
    }

    // When isKill is true, the activity finishes 200 ms later on the main thread, after the toast
    // has been shown.
    private fun showErrorToast(msg: String, isKill: Boolean) {
        AppHelper.getInstance()?.showErrorToast(msg)
        if (isKill){
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(object: ErrorSubscrib {
                        override fun onNext() {
                           killMyself()
                        }
                    })
        }
    }

    /**
     * 删除指定视频
     */
    private fun deleteMp4File() {
        // The delete result is only logged, so callers carry on whether or not the file was
        // removed.
        val result = FileUtils.delete(recordingFilePath + mp4FileName)
        Logger.d(if (result) recordingFilePath +mp4FileName+" 视频已删除" else "视频删除失败")
    }



}
