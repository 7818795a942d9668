/*
 * Builds the server requests for one order-list tab and for the actions taken on its orders. Each
 * method looks up the Retrofit ApiService through the repository manager and returns its
 * Observable without subscribing, so the caller decides when the request runs and on which thread.
 * Every request carries the logged-in user's token, which is read from AppHelper at call time. If
 * there is no AppHelper instance or no user, an empty token is sent rather than throwing. The list
 * is paged by a time cursor, and the per-order actions are keyed by order number.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.BuildConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.OrderList_FContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.OrderListBean

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 订单列表（每个页签一个）
 */
@FragmentScope
class OrderList_FModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OrderList_FContract.Model {
    // Field injection happens after the constructor returns, so these lateinit fields cannot be
    // read during construction.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * type is the tab's Order_Type ordinal; lastTime is the cursor of the previous page, or now for
     * the first page.
     */
    override fun getOrderList(lastTime: Long, type: Int): Observable<BaseResponse<OrderListBean>> {
        // The service is looked up on every call instead of being kept in a field, so each method
        // is self-contained.
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        // The page size comes from BuildConfig.Default_List_Size, so every tab pages by the same
        // count.
        return apiService.getOrderList(lastTime, BuildConfig.Default_List_Size, type, AppHelper.getInstance()?.user?.token ?: "")
    }

    // The cancel call and isAgree return an OrderResult body, while delete, reFound and
    // cancelPrompt return an untyped Any body.
    override fun doCancle(ordernum: String): Observable<BaseResponse<OrderResult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.doCancle(ordernum, AppHelper.getInstance()?.user?.token ?: "")
    }

    override fun doDelete(ordernum: String): Observable<BaseResponse<Any>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.doDelete(ordernum, AppHelper.getInstance()?.user?.token ?: "")
    }

    override fun reFound(ordernum: String): Observable<BaseResponse<Any>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.reFound(ordernum, AppHelper.getInstance()?.user?.token ?: "")
    }

    override fun cancelPrompt(ordernum: String): Observable<BaseResponse<Any>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.cancelPrompt(ordernum, AppHelper.getInstance()?.user?.token ?: "")
    }

    // The boolean is passed straight through, so one endpoint handles both the true and the false
    // answer.
    override fun isAgree(ordernum: String, isAgree: Boolean): Observable<BaseResponse<OrderResult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.isAgree(ordernum, isAgree, AppHelper.getInstance()?.user?.token ?: "")
    }

    // The order is lat first, then lng. Both are Double, so swapping them still compiles and
    // silently sends the wrong position.
    override fun complete(lat: Double, lng: Double, scenevideo: String, extentid: String, ordernum: String): Observable<BaseResponse<OrderResult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.complete(lat, lng, scenevideo, extentid, ordernum, AppHelper.getInstance()?.user?.token ?: "")
    }

    // Adds nothing to BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
