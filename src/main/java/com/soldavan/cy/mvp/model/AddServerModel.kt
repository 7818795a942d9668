/*
 * Activity-scoped model that loads the authentication state. getAuthState obtains ApiService
 * through the repository manager and passes the current user's token from AppHelper. It returns
 * the call as an Observable of BaseResponse<AuthBean>. Gson and Application arrive by field
 * injection after construction.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.AddServerContract
import com.soldavan.cy.mvp.model.data_bean.AuthBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class AddServerModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AddServerContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getAuthState(): Observable<BaseResponse<AuthBean>> {
        val obtainRetrofitService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val appHelper = AppHelper.getInstance()
        // A null helper, user or token falls back to an empty string, so the request is still
        // built.
        return obtainRetrofitService.getAuthState(appHelper?.user?.token ?: "")
    }
}
