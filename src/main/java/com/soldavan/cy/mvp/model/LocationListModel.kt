package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.AppConfig
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.LocationListContract
import com.soldavan.cy.mvp.model.data_bean.GD_List_Bean

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 附近的地点：高德周边搜索（GD 域名），关键字取订单类型的名称。
 */
@ActivityScope
class LocationListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LocationListContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Searches within the city of the fix, 20 places a page, 3 km around location ("lng,lat"); the
     * full extensions bring the photos, rating and price that the list shows.
     */
    override fun getSendOrderListForGD(keywords: String, city: String, page: Int, types: String, location: String): Observable<GD_List_Bean> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.getSendOrderListForGD(AppConfig.GD_WEB_KEY, keywords, city, true, 20, page, "all", types, "3000", location)
    }

    /**
     * The title of the order type, e.g. 1 gives "吃美食" and 203 gives "台球". An unknown type gives
     * "", which searches without a keyword.
     */
    override fun getKeyWords(pageInedx: Int): String {
        return DBManager.getInstance()?.selectTagByID(pageInedx)?.title ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
