/*
 * Model for the main screen: it requests the user's own number data with the stored token and
 * downloads the app package as a raw response body, both through the Retrofit ApiService obtained
 * from the repository manager.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.MainContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.MySelfNumber

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.ResponseBody

@ActivityScope
class MainModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MainContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getMyselfPortNumber(): Observable<BaseResponse<MySelfNumber>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        // An absent user or token becomes an empty string rather than stopping the call.
        return apiService.getMyselfPortNumber(AppHelper.getInstance()?.user?.token?:"")
    }

    override fun downloadApk(): Observable<ResponseBody> {
        // Maps the domain name DL to the download host before the call is returned, so requests
        // tagged with that name are sent to that host when they run.
        val manager = RetrofitUrlManager.getInstance()
        manager.putDomain("DL", "https://downloads.example/")
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.downloadApk()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

}
