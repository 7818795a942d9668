/*
 * Supplies the data for the skill-authentication screen: a picture upload, a skill authentication
 * request sent as JSON, and a fixed list of skill levels. Both network calls obtain ApiService
 * from the repository manager and return its Observable unsubscribed, so the caller drives
 * execution. The upload takes its token from AppHelper, while the authentication request carries
 * the stored user's token inside its JSON body.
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
import com.soldavan.cy.mvp.contract.SkillAuthContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.UpLogoJsonBean
import com.soldavan.cy.mvp.ui.adapter.SkillLevelAdapter
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@ActivityScope
class SkillAuthModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SkillAuthContract.Model {

    @Inject
    lateinit var mGson: Gson;

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun uploadUserLogo(file: File): Observable<BaseResponse<Any>> {

        val service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val token = AppHelper.getInstance(mApplication).token

        // Builds a one-part form body and takes part 0, so the service receives a single
        // MultipartBody.Part under the field name picture with the file's own name.
        val file1 = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("picture", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build().part(0)

        return service.uploadPicture(token, file1)

    }

    override fun startAuthSkill(url: String, type: Int, skillLevel: Int, skillDec: String, videoCallPrice: Int, isReTry: Boolean): Observable<BaseResponse<Any>> {
        val mediaType = MediaType.parse("application/json")
        // isReTry is sent as 1 or 0. If no user is stored, the token field is an empty string
        // instead of the call failing.
        val upLogoJsonBean = Gson().toJson(UpLogoJsonBean(url,type, skillLevel,skillDec,videoCallPrice, if (isReTry) 1 else 0,
                DBManager.getInstance(mApplication).getUser()?.token ?: "" ))
        val body = RequestBody.create(mediaType, upLogoJsonBean)
        val service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)

        return service.startAuthSkill(body)
    }

    /**
     * Builds a new list on each call with ids 1 to 4. Only the first entry has true as its third
     * argument.
     */
    override fun getSkillLevelList(): MutableList<SkillLevelAdapter.Companion.Bean> {

        return mutableListOf(
                SkillLevelAdapter.Companion.Bean(1, "业余高手", true),
                SkillLevelAdapter.Companion.Bean(2, "职业选手", false),
                SkillLevelAdapter.Companion.Bean(3, "专业高手", false),
                SkillLevelAdapter.Companion.Bean(4, "巅峰高手", false)
        )


    }
}
