/*
 * Sends the registration profile (name, birthday, gender) to the server through the ApiService
 * that the repository manager supplies, and returns the reply as an RxJava Observable for the
 * presenter to subscribe to. Injection creates the class once per activity scope, and the Gson and
 * Application fields are injected after construction but are not read here.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.mvp.contract.RegisterContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.RegisterBean
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class RegisterModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), RegisterContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun updataUserInfoForRegiser(
        username: String,
        birthday: Long,
        gendal: Int,
        token: String
    ): Observable<BaseResponse<RegisterBean>> {
        val service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        // Unlike the other models, this one does not read the token from AppHelper, so the caller
        // must pass it in.
        return service.updataUserInfoForRegiser(username, birthday, gendal, token)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
