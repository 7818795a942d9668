/*
 * Works only with local data and makes no network call. It turns AMap input tips into
 * SearchCacheTipBean rows for caching, and it reads back the cached search history through
 * DBManager.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.amap.api.services.help.Tip
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.SearchGDContract
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import javax.inject.Inject

@ActivityScope
class SearchGDModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), SearchGDContract.Model {


    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Order is kept and tips without a location are skipped, so an empty input gives an empty list. The second constructor
     * argument is always null.
     */
    override fun getData(list: List<Tip>): List<SearchCacheTipBean> {
        val resultList: MutableList<SearchCacheTipBean> = ArrayList()
        // Example: if the input holds three tips and only the second lacks a point, the result
        // holds two beans, built from the first and the third tip in that order.
        for (i in list.indices) {
            val tipBean = list[i]
            val point = tipBean.point ?: continue
            val bean = SearchCacheTipBean(
                tipBean.name, null, tipBean.district, tipBean.address,
                point.latitude,
                point.longitude
            )
            resultList.add(bean)
        }
        return resultList
    }

    override fun getAllCacheData(): List<SearchCacheTipBean>? {
        // This returns null, not an empty list, when DBManager.getInstance() gives null, so
        // callers must handle both cases.
        return DBManager.getInstance()?.getAllCacheSearchList()

    }
}
