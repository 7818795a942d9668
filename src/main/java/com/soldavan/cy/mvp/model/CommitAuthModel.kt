/*
 * Activity-scoped model for submitting authentication data. uploadUserLogo sends an image file as
 * one multipart part. startAuth posts the logo URL together with the video URL and id.
 * upDataSaveUser writes a new head URL into the user held by DBManager. Both network calls take
 * the token from AppHelper's current user, or an empty string.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.CommitAuthContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@ActivityScope
class CommitAuthModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CommitAuthContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun uploadUserLogo(path: String): Observable<BaseResponse<Any>> {
        // The path is not checked here; OkHttp opens the file only when the request body is
        // written.
        val file = File(path)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The file is typed multipart/form-data and added under the form field "image", keeping
        // the file's own name.
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        builder.addFormDataPart("image", file.getName(), body)

        val obtainRetrofitService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val appHelper = AppHelper.getInstance()
        // The form holds exactly one part, the image added above, so part(0) is that part and is
        // passed to the upload call.
        val static: MultipartBody.Part = builder.build().part(0)
        return obtainRetrofitService.uploadUserLogo(appHelper?.user?.token?:"", static)

    }

    override fun startAuth(userLogoUrl: String, willUploadVideoUrl: String, willUploadVideoID: String): Observable<BaseResponse<Any>> {
        val obtainRetrofitService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val appHelper = AppHelper.getInstance()
        // The API call takes the video URL before the logo URL, the reverse of this method's
        // parameter order, followed by the video id.
        return obtainRetrofitService.uploadAuthData(appHelper?.user?.token ?: "", willUploadVideoUrl, userLogoUrl, willUploadVideoID)
    }

    // Replaces the stored user's head URL with result and inserts the user again; with no stored
    // user, the non-null assertion throws.
    override fun upDataSaveUser(result: String) {
        val instance = DBManager.getInstance()
        val user = instance?.user
        user?.headUrl = result
        DBManager.getInstance()?.insertUser(user!!)
    }
}
