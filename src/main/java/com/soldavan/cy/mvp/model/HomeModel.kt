/*
 * Model for the home screen: it fetches the home activity feed through Retrofit with the current
 * user's token, then regroups the returned entries into items of two for display. Gson and
 * Application are field-injected after construction and are not used by the methods here.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.HomeContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.ComplexItemEntity
import com.soldavan.cy.mvp.model.data_bean.HomeDynListBean

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HomeModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Walks the list two at a time and builds one item from entries i and i+1, so n entries give
    // ceil(n/2) items; e.g. 5 entries give (0,1), (2,3), (4,0), a single entry is paired with
    // itself, and an empty list gives an empty result.
    override fun spliteDynText(listBean: List<HomeDynListBean>): List<ComplexItemEntity> {
        var complexItemEntityList = ArrayList<ComplexItemEntity>();
        for (i: Int in  0 until listBean.size step 2) {
            try {
                var complexItemEntity = ComplexItemEntity(listBean[i].username,
                        listBean[i].actiondesc, listBean[i + 1].username, listBean[i + 1].actiondesc)
                complexItemEntityList.add(complexItemEntity)
            } catch (e: Exception) {
                // odd count: pair the last entry with the first one
                e.printStackTrace()
                var complexItemEntity = ComplexItemEntity(listBean[listBean.size - 1].username,
                        listBean[listBean.size - 1].actiondesc, listBean[0].username, listBean[0].actiondesc)
                complexItemEntityList.add(complexItemEntity)
            }
        }
        return complexItemEntityList;
    }

    // A missing user or token falls back to an empty string, so the request is still sent.
    override fun getHomeDynText(pagesize: Int): Observable<BaseResponse<List<HomeDynListBean>>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.getHomeDynText(pagesize, AppHelper.getInstance()?.user?.token?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
