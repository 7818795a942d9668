/*
 * Model for the order detail screen: getOrderDetails, doCancle, doDelete, isAgree, reFound and
 * complete each fetch the Retrofit ApiService from the repository manager. Each passes the order
 * number plus the current token, or an empty string when no user or token exists. It also turns a
 * start time in epoch milliseconds into display text.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.OrderDeatilContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.OrderDetailsBean

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

@ActivityScope
class OrderDeatilModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OrderDeatilContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getOrderDetails(ordernum: String): Observable<BaseResponse<OrderDetailsBean>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.getOrderDetails(ordernum, AppHelper.getInstance()?.user?.token?:"")
    }

    // Formats epoch milliseconds in the device's default time zone; Locale.CHINA affects only
    // symbols, not the zone. E.g. 0 gives 1970-01-01 08:00:00 on a device set to UTC+8. A new
    // formatter is made on each call, so no instance is shared between threads.
    override fun getTime(starttime: Long): String {
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return sdf.format(Date(starttime))
    }

    override fun doCancle(ordernum: String): Observable<BaseResponse<OrderResult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.doCancle(ordernum,AppHelper.getInstance()?.user?.token?:"")
    }

    override fun doDelete(ordernum: String): Observable<BaseResponse<Any>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.doDelete(ordernum, AppHelper.getInstance()?.user?.token?:"")
    }

    // isAgree is forwarded as given, so one call covers both answers.
    override fun isAgree(ordernum: String, isAgree: Boolean): Observable<BaseResponse<OrderResult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.isAgree(ordernum, isAgree, AppHelper.getInstance()?.user?.token?:"")
    }

    override fun reFound(ordernum: String): Observable<BaseResponse<Any>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.reFound(ordernum, AppHelper.getInstance()?.user?.token?:"")

    }

    // Arguments reach the service in the same order, with the token appended last; lat and lng are
    // sent unchanged.
    override fun complete(lat: Double, lng: Double, scenevideo: String, extentid: String, ordernum: String): Observable<BaseResponse<OrderResult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.complete(lat, lng, scenevideo, extentid, ordernum, AppHelper.getInstance()?.user?.token?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
