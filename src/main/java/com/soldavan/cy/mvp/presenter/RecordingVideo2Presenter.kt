/*
 * Uploads a recorded video file to NOS storage and reports the result to an
 * UploadVideoFileListener. uploadVideoToWYY must be called first, because it sets the file and
 * listener that every later callback reads. The presenter passes itself as the callback for each
 * step. Control runs from uploadInit to the token onSuccess, then to startUpload, then to the
 * upload callbacks. Those callbacks show progress in the view and end in the listener's onSuccess
 * or onError.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.netease.cloud.nos.android.core.CallRet
import com.orhanobut.logger.Logger
import com.soldavan.cy.AppConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.UploadVideoFileListener
import com.soldavan.cy.app.wwyuploadsdk.NOSUpload
import com.soldavan.cy.app.wwyuploadsdk.NOSUploadHandler
import com.soldavan.cy.mvp.contract.RecordingVideo2Contract
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import timber.log.Timber

@ActivityScope
class RecordingVideo2Presenter @Inject constructor(
    model: RecordingVideo2Contract.Model,
    rootView: RecordingVideo2Contract.View
) : BasePresenter<RecordingVideo2Contract.Model, RecordingVideo2Contract.View>(model, rootView), NOSUploadHandler.UploadInitCallback, NOSUploadHandler.UploadCallback, NOSUploadHandler.VideoQueryCallback {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader
    /**
     * Set by uploadVideoToWYY, then reused by startUpload as the upload body and by
     * onUploadContextCreate as the key for the saved context.
     */
    private lateinit var willUploadFile:File
    private lateinit var onUploadVideoFileListener: UploadVideoFileListener
    private var uploadClient: NOSUpload? = null
    /**
     * Object name that comes with the upload token; it is appended to AppConfig.WYYUrlHead to
     * build the address passed on success.
     */
    private var objName:String?=null




    override fun onDestroy() {
        super.onDestroy()

    }


    fun uploadVideoToWYY(filePath: String, onUploadVideoFileListener: UploadVideoFileListener){
        this.onUploadVideoFileListener=onUploadVideoFileListener
        willUploadFile=File(filePath)
        // A missing file ends the flow here, so no upload client is requested.
        if (!willUploadFile.exists()){
            this.onUploadVideoFileListener.onError("文件不存在")
            return
        }

        uploadInit()
    }

    //初始化上传客户端,并申请上传凭证
    private fun uploadInit() {
        // The model supplies the client, and a null client is reported to the listener as an
        // initialisation failure.
        uploadClient = mModel.getUploadClient()
        if (uploadClient == null){
            onUploadVideoFileListener.onError("客户端初始化失败")
            return
        }

        // Passing this as the UploadInitCallback means the token arrives in onSuccess(nosToken,
        // bucket, objName) or in onFail.
        uploadClient?.fileUploadInit(willUploadFile.name,"", -1, -1, "", AppHelper.instance?.user?.username,-1, "用户：${AppHelper.instance?.user?.username}身份认证的视频", this)

    }
    /**
     * Token callback; objName must be stored before startUpload, which sends it as the object key.
     */
    override fun onSuccess(nosToken: String, bucket: String, objName: String) {
        this.objName=objName
        Logger.d("上传凭证获取成功,bucket(存储对象的桶名):$bucket,objName(生成的唯一对象名):$objName")

        startUpload(nosToken,bucket)

    }

    //上传文件
    private fun startUpload(nosToken:String?,bucket:String?) {

        @Suppress("BlockingMethodInNonBlockingContext")
        uploadClient?.let {
            // Passes this as the UploadCallback for progress, context and result events; if no
            // executor is returned, the join is skipped.
            val e1: NOSUpload.UploadExecutor? = it.putFileByHttp(willUploadFile, "", bucket, objName, nosToken, this)
            e1?.let{
                it.join()
            }
        }

    }

    override fun onFail(code: Int, msg: String) {
        Logger.e("上传凭证获取失败,$msg")
        onUploadVideoFileListener.onError(msg)
    }

    /**
     * Hands the new upload context back to the client for the same file.
     */
    override fun onUploadContextCreate(oldUploadContext: String?, newUploadContext: String?) {
        uploadClient?.setUploadContext(willUploadFile,newUploadContext)
    }

    /**
     * Shows the percentage with two decimals, so current 512 of total 2048 gives 25.00%; the
     * division is done in double, so a total of 0 does not throw.
     */
    override fun onProcess(current: Long, total: Long) {
        Timber.d("$current/$total")
        val df = DecimalFormat("0.00")
        mRootView.refreshUploadFileDialogText("视频上传中..."+df.format(current* 1.0/total.toDouble()*1.0*100)+"%")
    }

    /**
     * The listener receives WYYUrlHead plus objName, and a second value that the model parses from
     * the callback message.
     */
    override fun onSuccess(ret: CallRet?) {
        onUploadVideoFileListener.onSuccess(AppConfig.WYYUrlHead+objName,mModel.getVid(ret?.callbackRetMsg))
    }

    override fun onFailure(ret: CallRet?) {
        onUploadVideoFileListener.onError("上传失败，"+ret?.callbackRetMsg)
    }

    override fun onCanceled(ret: CallRet?) {
        onUploadVideoFileListener.onError("取消上传")
    }

    /**
     * The video query result is only logged.
     */
    override fun onSuccess(list: MutableList<NOSUploadHandler.VideoQueryCallback.QueryResItem>?) {
        Logger.d("")

    }


}
