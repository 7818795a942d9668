/*
 * Activity-scoped model for tags and comments tied to an order number. Both request methods obtain
 * ApiService from the repository manager and read the token from AppHelper's current user. They
 * return the Retrofit call as an Observable wrapped in BaseResponse.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.CommContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CommTagBean

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

@ActivityScope
class CommModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CommContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Fetches the tag list for the given order number. The token goes last and is empty when no
    // helper, user or token is present.
    override fun getTags(ordernum: String): Observable<BaseResponse<ArrayList<CommTagBean>>> {
        val obtainRetrofitService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val appHelper = AppHelper.getInstance()
        return obtainRetrofitService.getTags(ordernum, appHelper?.user?.token ?: "")
    }

    // Forwards video, date, tags, content and order number unchanged and in that order, with the
    // token appended last. Tags travels as a single string.
    override fun comm(video: Int, date: Int, tags: String, content: String, ordernum: String): Observable<BaseResponse<OrderResult>> {
        val obtainRetrofitService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        val appHelper = AppHelper.getInstance()
        return obtainRetrofitService.comm(video, date, tags, content, ordernum, appHelper?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
