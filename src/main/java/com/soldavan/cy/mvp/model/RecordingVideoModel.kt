/*
 * Backs the video-recording screen by turning an upload callback's JSON into a video id and by
 * preparing the upload client from the signed-in user's IM credentials. Both methods use the
 * fields injected after construction (mGson, mApplication), so neither can run before injection.
 * getUploadClient reads the current user through AppHelper on every call instead of caching it.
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
import com.soldavan.cy.mvp.contract.RecordingVideoContract
import com.soldavan.cy.mvp.model.data_bean.WyyVideoBean
import com.soldavan.cy.mvp.model.db_bean.User
import javax.inject.Inject

@ActivityScope
class RecordingVideoModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), RecordingVideoContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getVid(callbackRetMsg: String?): String {
        // Gson maps the callback text onto WyyVideoBean, and the id comes from its nested ret
        // object.
        val fromJson = mGson.fromJson<WyyVideoBean>(callbackRetMsg, WyyVideoBean::class.java!!)
        return fromJson.ret.vid
    }


    // Returns null when the stored accid or token is missing or empty; otherwise returns the
    // instance configured with app key, accid and token.
    override fun getUploadClient(): NOSUpload? {
        // The shared instance is fetched first, but setConfig runs only after both credentials
        // pass the check below.
        val instace = NOSUpload.getInstace(mApplication)
        val config = NOSUpload.Config()
        config.appKey = AppConfig.Key_WYY_AppKey
        val instance = AppHelper.getInstance()
        // A missing helper or user turns both credentials into null, which ends in the null
        // return.
        val user: User? = instance?.user
        val accid = user?.yx_accid
        val yxToken = user?.yx_token
        // Without IM credentials the upload client cannot be configured
        if (yxToken.isNullOrEmpty() || accid.isNullOrEmpty()) {
            return null
        }
        config.accid = accid
        config.token = yxToken
        instace.setConfig(config)
        return instace
    }

}
