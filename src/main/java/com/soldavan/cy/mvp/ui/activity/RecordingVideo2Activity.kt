/*
 * Records video in segments with the NetEase recording SDK, joins the usable segments into one mp4
 * with the transcoding SDK, and plays the result on a confirmation page before upload.
 * RecordButton callbacks (the methods ending in an underscore) drive the ProgressView, which has
 * this activity as its OnRecordListener, and those listener methods start and stop SDK recording
 * and keep recordMp4List in step. The SDK reports recording state back through handleMessage,
 * which sets isRecording, marks the latest segment usable and shows or hides the controls.
 * initRecordingSDK must run before anything touches mMediaRecord, and addVideos stops the preview,
 * so every path out of it restarts the preview or moves to the playback page.
 */
package com.soldavan.cy.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.FileUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.netease.transcoding.TranscodingAPI
import com.netease.transcoding.TranscodingNative
import com.netease.transcoding.player.MediaPlayerAPI
import com.netease.transcoding.record.MediaRecord
import com.netease.transcoding.record.MessageHandler
import com.netease.vcloud.video.effect.VideoEffect
import com.netease.vcloud.video.render.NeteaseView
import com.orhanobut.logger.Logger
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.OnRecordListener
import com.soldavan.cy.ProgressView
import com.soldavan.cy.R
import com.soldavan.cy.RecordButton
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.di.component.DaggerRecordingVideo2Component
import com.soldavan.cy.di.module.RecordingVideo2Module
import com.soldavan.cy.mvp.contract.RecordingVideo2Contract
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.model.data_bean.RecordMp4Bean
import com.soldavan.cy.mvp.presenter.RecordingVideo2Presenter
import com.soldavan.cy.mvp.ui.widget.LoadingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RecordingVideo2Activity : BaseActivity<RecordingVideo2Presenter>(), RecordingVideo2Contract.View, OnRecordListener, RecordButton.OnRecordStateChangedListener, MessageHandler {

    /**
     * Merge progress dialog, created on the first addVideos call and reused afterwards.
     */
    internal var dialog: LoadingDialog? = null
    /**
     * Assigned in initRecordingSDK from initData; reading it earlier, including in onDestroy,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mMediaRecord: MediaRecord
    /**
     * Player for the merged file on page 2; obtained once in the merge success branch and released
     * in onDestroy.
     */
    internal var mPlayer: MediaPlayerAPI? = null

    /**
     * Created on the first showUploadFileLoading; until then hideUploadFileLoading and
     * refreshUploadFileDialogText do nothing.
     */
    private var uploadFileLoadinghDialog: LoadingDialog? = null
    /**
     * Set only by handleMessage (true on code 5, false on code 6); onRecordStart_ and onDestroy
     * read it.
     */
    var isRecording: Boolean = false
    /**
     * Directory for segment files; each segment is named after the millisecond time its recording
     * started.
     */
    val recordingFilePath: String = AppConfig.CACHE_FILE_PATH + "/record_files/split/"
    /**
     * Time of the last accepted record press, used by the 3000 ms guard in onRecordStart_.
     */
    private var clickTime: Long = 0
    /**
     * Set by onRecordError_ and read then cleared by handleMessage code 6, so it affects only the
     * segment that was being recorded.
     */
    private var isDeleteThisVideo:Boolean = false


    /**
     * Player used only by startPlay and released in onDestroy; separate from mPlayer.
     */
    var mediaPlayerAPI:MediaPlayerAPI? = null
    /**
     * Nullable because it takes the result of safe calls, which gives null when the player is
     * null.
     */
    var isPlaying:Boolean? = false
    /**
     * Output of the latest merge, set in addVideos before transcoding and read by the success
     * branch to start playback.
     */
    var outFilePath:String = ""
    /**
     * Kept so onDestroy can dispose it, which stops the merge result from reaching the subscriber
     * after the activity is gone.
     */
    private var mergeDisposable: Disposable? = null


    override fun showUploadFileLoading(msg: String) {
        if (uploadFileLoadinghDialog == null) {
            uploadFileLoadinghDialog = LoadingDialog(this, null, false)
        }
        uploadFileLoadinghDialog?.show(msg)
    }

    override fun hideUploadFileLoading() {
        uploadFileLoadinghDialog?.dismiss()
    }

    override fun refreshUploadFileDialogText(msg: String) {
        uploadFileLoadinghDialog?.refreshText(msg)
    }

    /**
     * One bean per segment in start order; canUse is false when created and becomes true on
     * handleMessage code 6, and only canUse entries are merged.
     */
    var recordMp4List: ArrayList<RecordMp4Bean> = ArrayList()


    /**
     * Passed to every startVideoPreview call, so each preview restart uses the same quality.
     */
    val videoQuality = MediaRecord.VideoQuality.SUPER_HIGH

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRecordingVideo2Component
            .builder()
            .appComponent(appComponent)
            .recordingVideo2Module(RecordingVideo2Module(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // fullScreen runs before the returned layout id is set as the content view.
        fullScreen(this)
        return R.layout.activity_recording_video2
    }

    override fun initData(savedInstanceState: Bundle?) {
        setScreenAlwasLight()
        // Listeners are attached before the SDK exists, but they use mMediaRecord only when
        // triggered, after initRecordingSDK has run.
        initListener()
        initRecordingSDK()
        getSwipeBackLayout().setEnableGesture(false)
    }

    /**
     * The activity becomes the SDK's MessageHandler, so recording state arrives through
     * handleMessage; beauty and filter settings are applied after the preview has started.
     */
    private fun initRecordingSDK(){

        //初始化
        val para = MediaRecord.MediaRecordPara()
        para.setAppKey(AppConfig.Key_WYY_AppKey)
        para.setContext(applicationContext)
        para.setMessageHandler(this@RecordingVideo2Activity)
        mMediaRecord = MediaRecord(para)
        Logger.d("录制实例初始化成功，$mMediaRecord ,开始初始化预览参数")

        startPreview()

        mMediaRecord.setBeautyLevel(5)
        mMediaRecord.setFilterStrength(0.5f)
        mMediaRecord.setFilterType(VideoEffect.FilterType.whiten)
        Logger.d("预览参数设置完成，视频模版：$videoQuality,前置摄像头:true,磨皮等级：5，滤镜强度：0.5,滤镜模式：美白模式")
    }

    override fun onDestroy() {
        // Disposing first keeps a pending merge result from touching the UI or restarting the
        // preview while the SDK is being torn down.
        mergeDisposable?.dispose()
        // An active recording is stopped before the preview is stopped and the instance
        // uninitialised.
        if (isRecording){
            mMediaRecord.stopRecord()
        }
        mMediaRecord.stopVideoPreview()
        mMediaRecord.destroyVideoPreview()
        mMediaRecord.unInit()
        Logger.d("录制实例销毁成功")


        if (mediaPlayerAPI != null){
            mediaPlayerAPI?.stop()
            mediaPlayerAPI?.unInit()
        }


        // The try keeps a player exception from skipping super.onDestroy.
        try {
            mPlayer?.stop()
            mPlayer?.unInit()
        }catch (e:Exception){
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * 设置屏幕常亮
     */
    private fun setScreenAlwasLight() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = window.attributes
        // Window brightness takes values from 0 to 1 and applies to this window only.
        lp.screenBrightness = 0.7f
        window.attributes = lp
    }

    private fun initListener(){
        findViewById<ProgressView>(R.id.progress_view).setListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            killMyself()
        }
        findViewById<ImageView>(R.id.iv_switch).setOnClickListener {
            mMediaRecord.switchCamera()
        }
        findViewById<RecordButton>(R.id.recordButton).setOnRecordStateChangedListener(this)
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(DeleteClickListener(this))
        findViewById<ImageView>(R.id.iv_commit).setOnClickListener {
            // Commit is refused until ProgressView says enough has been recorded.
            val progressView = findViewById<ProgressView>(R.id.progress_view)
            if (!progressView.isCanCommit()){
                showMessage("至少录制至红线位置")
                return@setOnClickListener
            }

            // The buffer feeds only the log; addVideos builds its own path list from
            // recordMp4List.
            val strBuffer = StringBuffer()
            recordMp4List.forEach {
                if (it.canUse){
                    strBuffer.append(it.filePath).append(",")
                }
            }
            Logger.d("需要合成的视频：${strBuffer.toString()}")
            addVideos()
        }

        // Returns from playback to the recording page and restarts the preview that addVideos
        // stopped.
        findViewById<ImageView>(R.id.iv_back_2).setOnClickListener {
            showPage(1)
            startPreview()
        }
        findViewById<ImageView>(R.id.iv_commit_2).setOnClickListener(UploadClickListener(this))
    }


    /**
     * Posts the uploaded video's url and id on the EventBus before finishing.
     */
    internal fun killOneSelfAndResultParams(videoUrl:String,videoId:String){
        EventBusManager.getInstance().post(EventBus_RecordSucc(videoUrl,videoId))
        killMyself()
    }


    /**
     * 展示页面
     * @param index 1:录制页面，2播放页面
     */
    fun showPage(index:Int){
        when(index){
            1->{
                findViewById<NeteaseView>(R.id.videoView_preview).visibility = View.VISIBLE
                findViewById<NeteaseView>(R.id.videoView_paly).visibility = View.GONE

                findViewById<ImageView>(R.id.iv_switch).visibility = View.VISIBLE
                findViewById<RecordButton>(R.id.recordButton).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_commit).visibility = View.VISIBLE
                findViewById<ProgressView>(R.id.progress_view).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE

                findViewById<LinearLayout>(R.id.ll_commit).visibility = View.GONE
            }
            2->{
                findViewById<NeteaseView>(R.id.videoView_preview).visibility = View.GONE
                findViewById<NeteaseView>(R.id.videoView_paly).visibility = View.VISIBLE

                findViewById<ImageView>(R.id.iv_switch).visibility = View.GONE
                findViewById<RecordButton>(R.id.recordButton).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_commit).visibility = View.GONE
                findViewById<ProgressView>(R.id.progress_view).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_back).visibility = View.GONE

                findViewById<LinearLayout>(R.id.ll_commit).visibility = View.VISIBLE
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

    override fun killMyself() {
        finish()
    }

    private fun startPreview() {
        // The true argument after the view is the front camera, as the log in initRecordingSDK records.
        mMediaRecord.startVideoPreview(findViewById<NeteaseView>(R.id.videoView_preview), true, videoQuality, false)
    }

    /**
     * Stops the preview, builds transcode parameters from the usable segments in list order,
     * initialises the transcoding SDK, then runs the merge off the main thread and handles the
     * result code on the main thread. Example: segments A (canUse), B (not canUse), C (canUse)
     * give the source paths [A, C].
     */
    @SuppressLint("CheckResult")
    private fun addVideos() {
        //初始化转码参数
        mMediaRecord.stopVideoPreview() // 暂时释放预览设备

        if (dialog == null){
            dialog = LoadingDialog(this, this, false)
        }
        dialog?.show("视频合成中...")
        val para = TranscodingAPI.TranscodePara()
        // Any setup exception closes the dialog and restarts the preview before returning, leaving
        // the recording page usable.
        try {
            val paths = ArrayList<String>()
            for (bean in recordMp4List) {
                if (bean.canUse) paths.add(bean.filePath)
            }

            //以下采用默认配置
            val source = TranscodingAPI.TranSource()
            //添加源文件地址(需要先暂停录制，待片段合成完毕之后再开启下一段录制)
            source.setFilePaths(paths.map { it }.toTypedArray())
            val out = TranscodingAPI.TranOut()
            //设置输出文件地址
            outFilePath = AppConfig.CACHE_FILE_PATH + "/record_files/" + Date().time + ".mp4"
            out.setFilePath(outFilePath)

            para.setOut(out)
            para.setSource(source)
        } catch (e: Exception) {
            showErrorToast("初始化拼接SDK失败",false)
            dialog?.dismiss()
            startPreview()
            return
        }
        //初始化转码SDK并鉴权
        if (!TranscodingAPI.getInstance().init(this, AppConfig.Key_WYY_AppKey)) {
            showErrorToast("鉴权失败，请仔细检查appkey 或保持手机联网",false)
            dialog?.dismiss()
            startPreview()
            return
        }


        // Progress is only logged; the dialog text is not updated.
        para.out.setCallBack(object : TranscodingNative.NativeCallBack {
            override fun progress(progress: Int, total: Int) {
                Logger.d("视频合成进度：$progress/$total")
            }
        })
        //开始拼接
        mergeDisposable = Observable.create<Int> { emitter ->
            emitter.onNext(TranscodingAPI.getInstance().VODProcess(para))
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer ->
                dialog?.dismiss()
                // Codes 5 to 11 are handled as failures, which restart the preview and keep page
                // 1; any other value, for example 3, takes the success branch.
                if (integer in 5..11) startPreview()
                when (integer) {
                    5 -> showErrorToast("短视频处理失败，输入文件为空",false)
                    6 -> showErrorToast("短视频处理失败，无法创建目标文件，请检查目标文件地址或SD卡权限",false)
                    7 -> showErrorToast("短视频处理失败，上一次未处理完毕",false)
                    8 -> {
                        hideLoading()
                        showErrorToast("短视频处理失败，原始文件解析失败",false)
                    }
                    9 -> showErrorToast("短视频处理失败，原始文件没有视频或音频",false)
                    10 -> showErrorToast("短视频处理失败，混音文件解析失败",false)
                    11 -> showErrorToast("短视频处理失败，媒体文件不支持，或参数设置错误",false)
                    else -> {
                        AppHelper.getInstance()?.showSuccToast("视频合成成功")
                        showPage(2)
                        //播放合成的录制视频，准备提交

                        if (mPlayer == null) {
                            mPlayer = MediaPlayerAPI.getInstance()
                        }

                        mPlayer?.init(this@RecordingVideo2Activity, arrayOf(outFilePath), findViewById<NeteaseView>(R.id.videoView_paly)
                        )
                        isPlaying = mPlayer?.start()
                        // Both null (no player) and false give the failure message.
                        if (isPlaying != true) {
                            showMessage("播放失败")
                        }
                    }

                }
            }
    }


    /**
     * 暂停录像
     */
    override fun onRecordPause() {
        Logger.d("录制暂停")
        val allTime = System.currentTimeMillis()
        mMediaRecord.stopRecord()
        val allTime2 = System.currentTimeMillis()
        val costMsg = "停止录制耗时：" + (allTime2 - allTime) + " ms"

        Logger.d(costMsg)
    }

    /**
     * Stops recording, resets the button and starts the merge at once with whatever segments are
     * marked usable at that moment.
     */
    override fun onRecordStop() {
        Logger.d("录制停止")
        mMediaRecord.stopRecord()
        findViewById<RecordButton>(R.id.recordButton).reset()
        addVideos()
    }


    /**
     * 开始录制新的分段
     */
    override fun onRecordStart() {
        Logger.d("录制开始")
        val rightNow = Calendar.getInstance()
        val date = rightNow.time
        val file = date.time.toString() + ".mp4"
        recordMp4List.add(RecordMp4Bean(file, recordingFilePath + file, false))
        mMediaRecord.startRecord(recordingFilePath + file)
        Timber.d("开始录像,路径：$recordingFilePath$file")
    }

    /**
     * Deletes every segment file and replaces the list with a new empty one.
     */
    override fun onDeleteAll() {
        Logger.d("删除全部录制小段")
        for (bean in recordMp4List) {
            FileUtils.delete(bean.filePath)
        }
        this.recordMp4List = ArrayList()
        Logger.d("文件清理成功")
    }

    /**
     * position indexes recordMp4List directly, so it has to match ProgressView's segment order;
     * the file is deleted before its entry is removed.
     */
    override fun onDelete(position: Int) {
        FileUtils.delete(recordMp4List[position].filePath)
        recordMp4List.removeAt(position)
        Logger.d("删除分段 $position")
    }

    /**
     * The percentage is scaled by 100 and truncated, for example 0.355 becomes 35.
     */
    override fun onZoom(percentage: Float) {
        Logger.d("onZoom:$percentage")
        mMediaRecord.setCameraZoomPara((percentage * 100).toInt())
    }

    /**
     * A press within 3000 ms of the last accepted one is rejected and the button reset; rejected
     * presses do not move clickTime. Example: clickTime 10000, a press at 12500 is rejected and
     * one at 13000 is accepted.
     */
    override fun onRecordStart_() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickTime < 3000) {
            findViewById<RecordButton>(R.id.recordButton).reset()
            Logger.d("拦截")
            return
        }
        clickTime = currentTimeMillis


        // While already recording, an accepted press only updates clickTime.
        if (!isRecording) {
            findViewById<ProgressView>(R.id.progress_view).startRecording()
            Logger.d("调用SDK开始录制api")
        }
    }

    /**
     * 停止录制
     */
    override fun onRecordStop_() {
        Logger.d("调用SDK停止录制api")
        findViewById<ProgressView>(R.id.progress_view).pauseRecord()
    }

    /**
     * 错误,结束录制
     */
    override fun onRecordError_() {
        isDeleteThisVideo = true
        //录制时长过短
        findViewById<ProgressView>(R.id.progress_view).pauseRecord()
    }


    /**
     * Codes -1, 2 and 3 show an error and finish the activity after the toast delay; 5 and 6 track
     * recording state; the rest are only logged or toasted.
     */
    override fun handleMessage(what: Int, obj: Any?) {
        when (what) {
            -1 -> {
                Logger.e("鉴权失败，请检查APPkey")
                showErrorToast("未知错误，请重试",true)
                setView(true)
                findViewById<RecordButton>(R.id.recordButton).reset()
            }
            1 -> showErrorToast("开启录制失败,请重试",false)
            2 -> showErrorToast("开启相机失败，请检查相机权限",true)
            3 -> showErrorToast("开启录音失败，请检查麦克风权限",true)
            4 -> Logger.d("开启预览成功")
            5 -> {
                Logger.d("开始录制")
                isRecording = true
                setView(false)
                Logger.d("SDK回调录制状态，isRecording被设置为true")
            }
            6 -> {
                //录制完毕
                if (obj is Boolean && !obj) {
                    showErrorToast("录制停止失败，删除录制文件",false)
                } else {
                    // Marks the most recent segment, the one onRecordStart appended; this expects
                    // the list to be non-empty.
                    recordMp4List[recordMp4List.size - 1].canUse = true
                    if (isDeleteThisVideo){
                        // A flagged segment is still marked usable in the list; only
                        // ProgressView's delete is called for it.
                        findViewById<ProgressView>(R.id.progress_view).delete(false)
                        setView(true)
                        showErrorToast("已删除小于3s的视频，请重新录制",false)
                    }
                    Logger.d("录制已停止,总录制：" + recordMp4List.size + "段视频")
                    if (isDeleteThisVideo) {
                        isDeleteThisVideo = false
                    }
                }
                isRecording = false
                Logger.d("SDK回调录制状态，isRecording被设置为false")
                // Controls come back on every stop, successful or not.
                setView(true)
            }
            7 -> Logger.d("相机切换成功")
            8 -> Logger.e("不支持闪光灯")
            9 -> Logger.d("截图未处理")
            else -> Logger.e("其他异常信息")
        }
    }

    /**
     * 播放录制好的视频
     */
    private fun startPlay() {
        setView(true)


        if (mediaPlayerAPI == null) {
            mediaPlayerAPI = MediaPlayerAPI.getInstance()
        }

        isPlaying = mediaPlayerAPI?.start()
        if (isPlaying == false) {
            showErrorToast("播放失败",false)
        }
    }

    /**
     * Shows or hides delete, back and commit together, and picks the commit icon from
     * ProgressView.isCanCommit every time, whether they are shown or hidden.
     */
    internal fun setView(isShowView: Boolean) {
        findViewById<ImageView>(R.id.iv_delete).visibility = if (isShowView) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_back).visibility = if (isShowView) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_commit).visibility = if (isShowView) View.VISIBLE else View.GONE


        if (findViewById<ProgressView>(R.id.progress_view).isCanCommit()) {
            findViewById<ImageView>(R.id.iv_commit).setImageResource(R.mipmap.gg)
        } else {
            findViewById<ImageView>(R.id.iv_commit).setImageResource(R.mipmap.hgg)
        }
    }


    /**
     * The toast always shows; with isKill the activity finishes 200 ms later on the main thread.
     */
    internal fun showErrorToast(msg: String, isKill: Boolean) {
        AppHelper.getInstance()?.showErrorToast(msg)
        if (!isKill) return
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(object : ErrorSubscrib {
                override fun onNext() {
                    killMyself()
                }
            })
    }

}
