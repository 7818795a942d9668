/*
 * Runs a full-screen camera preview for scanning one side of an ID card, with the side chosen by
 * an intent extra. The camera opens once the preview surface exists, either directly in onResume
 * or through surfaceCreated. It is closed in onPause and again whenever a scan result is rejected.
 * handleFacePic stores the recognized identity and takes a picture, and the picture callback hands
 * the bytes to a SavePicTask thread. That thread saves the original and clipped images, then
 * messages handle on the main thread. handle either beeps, posts the identity over the event bus
 * and finishes, or restarts the camera.
 */
package com.soldavan.cy.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.dl.sdk.zcamera.camera.AmbientLightManager
import com.dl.sdk.zcamera.camera.CameraManager
import com.dl.sdk.zcamera.camera.InactivityTimer
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerAuthCardComponent
import com.soldavan.cy.di.module.AuthCardModule
import com.soldavan.cy.mvp.contract.AuthCardContract
import com.soldavan.cy.mvp.model.data_bean.CardInfo
import com.soldavan.cy.mvp.presenter.AuthCardPresenter
import com.soldavan.cy.mvp.ui.widget.cardauthutils.OcrCameraActivityHandler

import io.github.prirotra.iddetect.util.BmpUtil
import io.github.prirotra.ocr.IDCardEnum
import io.github.prirotra.ocr.IdentityInfo
import io.github.prirotra.view.OcrCameraMaskView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AuthCardActivity : BaseActivity<AuthCardPresenter>(),
        AuthCardContract.View, SurfaceHolder.Callback {

    /**
     * True only between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether to
     * open the camera now or wait for the callback.
     */
    private var hasSurface: Boolean = false
    private lateinit var inactivityTimer: InactivityTimer
    private lateinit var ambientLightManager: AmbientLightManager
    private var mp: MediaPlayer? = null//语音播放
    /**
     * Card side to scan, read from the intent in initData; it selects the tip text and is passed
     * to the camera handler.
     */
    private var IDType = 0
    private lateinit var mCameraActivityHandler: OcrCameraActivityHandler
    /**
     * Replaced by a new instance on every onResume, since closeCamera closes the previous driver.
     */
    internal lateinit var cameraManager: CameraManager
    /**
     * Set by handleFacePic before the picture is taken and read by handle once the image has been
     * saved.
     */
    private var mIdentityInfo: IdentityInfo? = null


    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerAuthCardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .authCardModule(AuthCardModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_auth_card //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to the FaceEmblem side when the caller supplies no type.
        IDType = intent.getIntExtra(Key.INTENT_AUTHCARD_TYPE, IDCardEnum.FaceEmblem.value)
        initSDK()
    }

    fun initSDK() {
        // Creates the timer and light manager here, because onResume starts both of them right
        // after.
        hasSurface = false
        inactivityTimer = InactivityTimer(this)
        ambientLightManager = AmbientLightManager(this)
        initView()
    }

    fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { killMyself() }
        findViewById<OcrCameraMaskView>(R.id.mask_view).setTextSize(15)
        // The tip text tells the user which side of the card to hold in the frame; the take button
        // is hidden in both cases.
        if (IDType == IDCardEnum.FaceEmblem.value) {
            findViewById<OcrCameraMaskView>(R.id.mask_view).setTipText("将身份证人面像置于框内")
            findViewById<ImageView>(R.id.iv_take).visibility = View.GONE
        } else {
            findViewById<OcrCameraMaskView>(R.id.mask_view).setTipText("将身份证国徽面置于框内")
            findViewById<ImageView>(R.id.iv_take).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // The ambient light manager is started against this new manager, so it must be created
        // first.
        cameraManager = CameraManager(application)
        ambientLightManager.start(cameraManager)
        inactivityTimer.onResume()
        val surfaceHolder = this.findViewById<SurfaceView>(R.id.preview_view).holder
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this)
        }
    }

    override fun onPause() {
        closeCamera()
        // When the surface has not appeared yet, the callback is removed so a late surfaceCreated
        // cannot open the camera while paused.
        if (!hasSurface) {
            val surfaceHolder = this.findViewById<SurfaceView>(R.id.preview_view).holder
            surfaceHolder.removeCallback(this)
        }
        super.onPause()
    }

    private fun closeCamera() {
        // The handler exists only after initCamera succeeded, so it is checked before being shut
        // down; it is stopped before the preview and the driver are closed.
        if (::mCameraActivityHandler.isInitialized) {
            mCameraActivityHandler.quitSynchronously()
        }
        cameraManager.stopPreview()
        inactivityTimer.onPause()
        ambientLightManager.stop()
        cameraManager.closeDriver()
    }

    override fun onDestroy() {
        // Releases any beep player left from play.
        mp?.release()
        mp = null
        inactivityTimer.shutdown()
        super.onDestroy()
    }


    /**
     * The volume keys switch the torch on and off; returning true consumes the key, so the volume
     * does not change.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                cameraManager.setTorch(true)
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                cameraManager.setTorch(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        if (holder == null) {
            println("*** WARNING *** surfaceCreated() gave us a null surface!")
        }
        // The flag guards against opening the camera twice if the surface is reported again.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * An IOException or RuntimeException while opening is only printed; in that case no handler is
     * created and no picture callback is set.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // Returns early so that a late surface callback cannot reopen an open driver.
        if (cameraManager.isOpen()) {
            println("initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)
            mCameraActivityHandler = OcrCameraActivityHandler(this, cameraManager, IDType)
            cameraManager.setPictureCallback(pictureCallback)
        } catch (ioe: IOException) {
            println(ioe)
        } catch (e: RuntimeException) {
            println("Unexpected error initializing camera" + e)
        }

    }

    fun getHandler(): OcrCameraActivityHandler? {
        return mCameraActivityHandler
    }

    /**
     * Delegates to the current CameraManager, so it is valid only after onResume.
     */
    fun getPreviewSize(): Camera.Size = cameraManager.getPreviewSize()

    /**
     * 获取摄像头的内容，进行拍照
     */
    fun takePicture() {
        cameraManager.takePicture()
    }

    /**
     * 获取图片回调在这里
     */
    private val pictureCallback = Camera.PictureCallback { data, camera ->
        val externalFilesDir = getExternalFilesDir("ocr") ?: return@PictureCallback
        // Creates the app-specific "ocr" directory when it is missing.
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs()
        }
        // The base path is the ocr directory plus the current time in milliseconds; SavePicTask
        // appends _original.png and _clip.png to it.
        val mImagePath = externalFilesDir.absolutePath + File.separator + System.currentTimeMillis()
        // Saving runs on a separate thread, and the result comes back to the main thread through
        // handle.
        val savePicTask = SavePicTask(handle, data, mImagePath, camera)
        savePicTask.start()//保存
    }

    /**
     * Restores the normal tip text and border colors for the selected side.
     */
    fun handleDecodeFaceAgain() {
        if (IDType == IDCardEnum.FaceEmblem.value) {
            findViewById<OcrCameraMaskView>(R.id.mask_view).setTipText("将身份证人像面置于框内")
        } else {
            findViewById<OcrCameraMaskView>(R.id.mask_view).setTipText("将身份证国徽面置于框内")
        }
        findViewById<OcrCameraMaskView>(R.id.mask_view).setTextBackColor(resources.getColor(R.color.idcard_normal_color))
        findViewById<OcrCameraMaskView>(R.id.mask_view).setBorderColor(resources.getColor(R.color.idcard_normal_color))
    }

    /**
     * Switches the mask to the valid color and asks the user to bring the card edges to the frame.
     */
    fun handleDecoding() {
        findViewById<OcrCameraMaskView>(R.id.mask_view).setTextBackColor(resources.getColor(R.color.idcard_valid_color))
        findViewById<OcrCameraMaskView>(R.id.mask_view).setTipText("将身份证四周贴近边框")
        findViewById<OcrCameraMaskView>(R.id.mask_view).setBorderColor(resources.getColor(R.color.idcard_valid_color))
    }

    /**
     * mIdentityInfo must be set before takePicture, because handle reads it when the saved picture
     * comes back.
     */
    fun handleFacePic(identityInfo: IdentityInfo) {
        mIdentityInfo = identityInfo
        takePicture()
    }

    @SuppressLint("HandlerLeak")
    private val handle = object : Handler() {
        override fun handleMessage(msg: Message) {
            Logger.d("扫描后的回调：what = ${msg.what}")
            // Only what = 1 (a saved clip path) is acted on; a save failure sends what = 0, which
            // is logged and otherwise ignored.
            if (msg.what == 1) {
                // Splits certid at "(" and drops trailing empty pieces. "1234" gives one piece,
                // and so does "1234(" because its trailing empty piece is dropped. "1234(x" gives
                // two pieces and falls through to the rescan.
                val filter = mIdentityInfo!!.certid.split("\\(".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                Logger.d("mIdentityInfo:$mIdentityInfo,strings.size = ${filter.size}")
                if (filter.size == 1 && null != mIdentityInfo
                        && !mIdentityInfo!!.certid.isNullOrEmpty()
                        && !mIdentityInfo!!.name.isNullOrEmpty()) {
                    play()
                    // When UserInfoActivity is alive, only the certid and name are posted, wrapped
                    // in a CardInfo; otherwise the whole IdentityInfo is posted.
                    if (AppManager.getAppManager().activityClassIsLive(UserInfoActivity::class.java)) {
                        EventBusManager.getInstance().post(CardInfo(mIdentityInfo?.certid
                                ?: "", mIdentityInfo?.name ?: ""))
                    } else {
                        EventBusManager.getInstance().post(mIdentityInfo)
                    }
                    killMyself()
                    return
                }
                Logger.e("扫描失败，重新开始初始化并扫描")
                // Closes the camera as onPause does, then re-runs the resume setup with a fresh
                // CameraManager. hasSurface is still true here, so initCamera is called directly
                // instead of waiting for surfaceCreated.
                closeCamera()
                // The lifecycle callback is called by hand to rebuild the CameraManager and reopen
                // the camera for another scan.
                onResume()
            }
        }
    }

    /**
     * Sends what = 1 with the clipped image path in obj, or what = 0 when saving throws an
     * IOException.
     */
    class SavePicTask(private val handle: Handler, private val data: ByteArray, private val path: String, private val camera: Camera) : Thread() {
        override fun run() {
            super.run()
            val message: Message = handle.obtainMessage()
            val s = try {
                saveToSDCard(data, path)
            } catch (e: IOException) {
                null
            }
            if (s != null) {
                message.obj = s
                message.what = 1
            } else {
                message.what = 0
            }
            handle.sendMessage(message)
        }

        /**
         * Writes the raw bytes to the _original file and decodes that file back into a bitmap. It
         * throws if decoding fails, then clips the bitmap for OCR and returns the _clip path.
         */
        fun saveToSDCard(data: ByteArray, mImagePath: String): String {
            saveOriginal(data, "${mImagePath}_original.png")
            //裁切图像
            var bitmap = BitmapFactory.decodeFile("${mImagePath}_original.png")
            if (bitmap == null) {
                throw IOException("decode failed: ${mImagePath}_original.png")
            }
            bitmap = BmpUtil.clipOcrBitmap(bitmap)
            BmpUtil.saveBmpFile(bitmap, "${mImagePath}_clip.png")
            return "${mImagePath}_clip.png"
        }

        /**
         * 保存原图
         */
        private fun saveOriginal(data: ByteArray, path: String) {
            // A write failure is only printed here; the missing file then fails to decode in
            // saveToSDCard, which throws and produces what = 0.
            try {
                File(path).apply {
                    FileOutputStream(this).use { fos -> fos.write(data) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun play() {
        try {
            if (null != mp) {
                // The previous player is released before a new one is created for each beep.
                mp!!.release()
            }
            // MediaPlayer.create returns null when the player cannot be created, hence the safe
            // call on start.
            mp = MediaPlayer.create(applicationContext, R.raw.beep)
            mp?.start()
        } catch (ex: Exception) {
            Logger.e("播放失败")
        }
    }

    fun convert2Hand() {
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
        // Stops the inactivity timer before finishing; onDestroy shuts it down again.
        inactivityTimer.shutdown()
        this.finish()
    }
}
