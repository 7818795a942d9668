/*
 * Supplies profile data for a user-info screen. Its getters read the current user cached by
 * AppHelper and format it into display strings, and its network calls go to ApiService with that
 * user's token, using an empty token when no user is cached. Local updates take a different path:
 * they load the user through DBManager, change one field and write the user back with insertUser.
 * The remote calls return Observables, and the model does not itself update the stored user when
 * they finish.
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
import com.soldavan.cy.mvp.contract.UserInfoContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult
import com.soldavan.cy.mvp.model.db_bean.User
import io.reactivex.Observable
import java.io.File
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@ActivityScope
class UserInfoModel @Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), UserInfoContract.Model {

    override fun isAuthSucc(): Boolean {
        return AppHelper.getInstance()?.user?.bChecked?:0>0
    }


    override fun getUserJob(): String {
        return AppHelper.getInstance()?.user?.accupation?:""
    }


    /**
     * Zero also means "not set": a missing user or a weight of 0 gives an empty string, while 65
     * gives "65KG".
     */
    override fun getUserWeight(): String {
        val weight = AppHelper.getInstance()?.user?.weight?:0
        if (weight == 0) return ""
        else return weight.toString() + "KG"
    }


    /**
     * Height follows the same rule as weight, so 170 becomes "170CM", and 0 or a missing user
     * gives an empty string.
     */
    override fun getUserHight(): String {
        val hgith = AppHelper.getInstance()?.user?.height?:0
        if (hgith == 0) return ""
        else return hgith.toString() + "CM"
    }


    /**
     * Only calendar years are subtracted and month and day are ignored, so a birthday not yet
     * reached this year still counts as a full year. With no user or no birthday, Date(0L) is the
     * epoch, so the age is measured from the epoch's year in the default time zone.
     */
    override fun getUserAge(): String {
        val year = Calendar.getInstance()
            .get(Calendar.YEAR)
        val cal = Calendar.getInstance()
        cal.setTime(Date(AppHelper.getInstance()
            ?.user
            ?.birthday
            ?:0L))
        // 取出出生年
        val birthYear = cal.get(Calendar.YEAR)
        return "${year - birthYear}岁"
    }


    override fun getUserLogoUrl(): String {
        return AppHelper.getInstance()?.user?.headUrl?:""
    }


    override fun getUserName(): String {
        return AppHelper.getInstance()?.user?.username?:""
    }


    override fun upDataUserAuthState() {
        var user = DBManager.getInstance()?.user
        user?.bChecked = 1
        DBManager.getInstance()?.insertUser(user!!)
    }


    override fun authCard(name: String, id: String): Observable<BaseResponse<CheckRsult>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .authCard(name, id
                        , AppHelper.getInstance()?.user?.token?:"")
    }


    override fun uploadUserLogo(path: String): Observable<BaseResponse<Any>> {
        val file = File(path)
        // Wraps the file as a single multipart form part named "image" that carries the file's own
        // name, and part(0) takes that one part for the service call. OkHttp reads the file when
        // the request body is written, not at this point.
        val requsetFBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestBillBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        requsetFBody.addFormDataPart("image", file.name, requestBillBody)

        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .uploadUserLogo(AppHelper.getInstance()?.user?.token?:"",
                        requsetFBody.build().part(0))
    }


    override fun updataUserInfoForSetting(username: String, height: Int, accupation: String,
                                          intro: String, weight: Int, birthday: Long)
            : Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .updataUserInfoForSetting(username, height, accupation,
                        intro, weight, birthday,
                        AppHelper.getInstance()?.user?.token?:"")
    }


    override fun upDataSaveUser(result: String) {
        val user = DBManager.getInstance()?.user
        user?.headUrl = result
        DBManager.getInstance()?.insertUser(user!!)
    }


    override fun getInto(): String {
        return AppHelper.getInstance()?.user?.intro?:""
    }


    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
