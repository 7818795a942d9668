/*
 * Uploads a recorded video file to NOS storage and hands the outcome to an
 * UploadVideoFileListener. Calling uploadVideoToWYY first is required, since it sets the file and
 * listener that all later callbacks use. Each step registers this presenter as its callback, so
 * control passes from token request to token result to upload to the final result. Upload progress
 * is only written to the log and is not shown in the view.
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
import com.soldavan.cy.mvp.contract.RecordingVideoContract
import java.io.File
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import timber.log.Timber

@ActivityScope
class RecordingVideoPresenter @Inject constructor(
    model: RecordingVideoContract.Model,
    rootView: RecordingVideoContract.View
) : BasePresenter<RecordingVideoContract.Model, RecordingVideoContract.View>(model, rootView), NOSUploadHandler.UploadInitCallback, NOSUploadHandler.UploadCallback, NOSUploadHandler.VideoQueryCallback {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader
    private var uploadClient: NOSUpload? = null
    private lateinit var willUploadFile: File
    private var objName: String? = null
    /**
     * Assigned at the start of each uploadVideoToWYY call, so a later call replaces the listener
     * that later callbacks report to.
     */
    private lateinit var onUploadVideoFileListener: UploadVideoFileListener


    override fun onDestroy() {
        super.onDestroy()
    }


    fun uploadVideoToWYY(filePath: String, onUploadVideoFileListener: UploadVideoFileListener) {
        this.onUploadVideoFileListener = onUploadVideoFileListener
        willUploadFile = File(filePath)
        // Stops before any client work when the path does not point to an existing file.
        if (!willUploadFile.exists()) {
            this.onUploadVideoFileListener.onError("文件不存在")
            return
        }

        uploadInit()
    }

    //初始化上传客户端,并申请上传凭证
    private fun uploadInit() {
        // A null client from the model ends the flow with an initialisation error.
        uploadClient = mModel.getUploadClient()
        if (uploadClient == null) {
            onUploadVideoFileListener.onError("客户端初始化失败")
            return
        }

        // The username fills both the uploader field and the description text; the result returns
        // through onSuccess(nosToken, bucket, objName) or onFail.
        uploadClient?.fileUploadInit(willUploadFile.name, "", -1, -1, "", AppHelper.instance?.user?.username, -1, "用户：${AppHelper.instance?.user?.username}身份认证的视频", this)

    }

    override fun onSuccess(nosToken: String, bucket: String, objName: String) {
        // Saved before the upload starts, because putFileByHttp and the final success callback
        // both read it.
        this.objName = objName
        Logger.d("上传凭证获取成功,bucket(存储对象的桶名):$bucket,objName(生成的唯一对象名):$objName")

        startUpload(nosToken, bucket)

    }

    //上传文件
    private fun startUpload(nosToken: String?, bucket: String?) {

        @Suppress("BlockingMethodInNonBlockingContext")
        uploadClient?.let {
            // This presenter receives the upload events; join is called only when an executor
            // comes back.
            val e1: NOSUpload.UploadExecutor? = it.putFileByHttp(willUploadFile, "", bucket, objName, nosToken, this)
            e1?.let {
                it.join()
            }
        }

    }

    override fun onFail(code: Int, msg: String) {
        Logger.e("上传凭证获取失败,$msg")
        onUploadVideoFileListener.onError(msg)
    }

    override fun onUploadContextCreate(oldUploadContext: String?, newUploadContext: String?) {
        // Stores the client's new upload context against willUploadFile.
        uploadClient?.setUploadContext(willUploadFile, newUploadContext)
    }

    override fun onProcess(current: Long, total: Long) {
        // Progress is written to the log only.
        Timber.d("$current/$total")
    }

    override fun onSuccess(ret: CallRet?) {
        // The address is built from WYYUrlHead and objName, and the second argument is derived by
        // the model from the callback message.
        onUploadVideoFileListener.onSuccess(AppConfig.WYYUrlHead + objName, mModel.getVid(ret?.callbackRetMsg))
    }

    override fun onFailure(ret: CallRet?) {
        // Failure and cancellation both end in the listener's onError.
        onUploadVideoFileListener.onError("上传失败，" + ret?.callbackRetMsg)
    }

    override fun onCanceled(ret: CallRet?) {
        onUploadVideoFileListener.onError("取消上传")
    }

    override fun onSuccess(list: MutableList<NOSUploadHandler.VideoQueryCallback.QueryResItem>?) {
        // The query result list is ignored apart from an empty log call.
        Logger.d("")

    }


}
