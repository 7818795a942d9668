/*
 * Supports video uploads. getUploadClient prepares the NOSUpload client with the app key and the
 * user's accid and token. getVid reads the video id from the JSON callback message. Both use the
 * field-injected mGson and mApplication, which must be set before either method is called;
 * otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.AppConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.wwyuploadsdk.NOSUpload
import com.soldavan.cy.mvp.contract.RecordingVideo2Contract
import com.soldavan.cy.mvp.model.data_bean.WyyVideoBean

import javax.inject.Inject

@ActivityScope
class RecordingVideo2Model : BaseModel, RecordingVideo2Contract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    @Inject
    constructor(repositoryManager: IRepositoryManager) : super(repositoryManager)

    override fun getVid(callbackRetMsg: String?): String {
        val bean = mGson.fromJson(callbackRetMsg, WyyVideoBean::class.java)

        return bean.ret.vid
    }

    override fun getUploadClient(): NOSUpload? {
        val nosUpload = NOSUpload.getInstace(mApplication)

        val config = NOSUpload.Config()
        config.appKey = AppConfig.Key_WYY_AppKey
        val accid = AppHelper.getInstance()?.user?.getYx_accid()
        var token = AppHelper.getInstance()?.user?.getYx_token()

        // an empty or missing token aborts
        if (token.isNullOrEmpty()) {
            return null
        }
        config.accid = accid
        config.token = token
        // setConfig runs only after the token check passes, so on the null path the client is not
        // reconfigured. accid is passed through without any check.
        nosUpload.setConfig(config)

        return nosUpload
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
