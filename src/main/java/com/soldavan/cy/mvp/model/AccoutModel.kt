/*
 * Activity-scoped model that fetches the account balance. getBalance asks the repository manager
 * for the Retrofit ApiService and reads the token from AppHelper's current user. It returns the
 * call as an Observable of BaseResponse<Double> for the presenter to subscribe to.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.AccoutContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class AccoutModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AccoutContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getBalance(): Observable<BaseResponse<Double>> {
        val obtainRetrofitService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val appHelper = AppHelper.getInstance()
        // If AppHelper, its user or the token is null, an empty string is sent, so no exception is
        // thrown here.
        return obtainRetrofitService.getBalance(appHelper?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
