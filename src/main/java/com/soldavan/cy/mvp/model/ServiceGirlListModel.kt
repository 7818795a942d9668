/*
 * Makes two server calls for the service-person list. One fetches persons near a latitude and
 * longitude within the caller's farthest distance. The other assigns a chosen seller to an
 * existing order. Both send the current token, or an empty string when there is no user.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.ServiceGirlListContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GrilListBeanBase
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class ServiceGirlListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ServiceGirlListContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getServerPersons(
        lat: Double,
        lng: Double,
        farthestDistance: Int
    ): Observable<BaseResponse<GrilListBeanBase>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .getServerPersons(
                lat, lng, farthestDistance, 20,
                AppHelper.instance?.user?.token ?: ""
            )

    }

    override fun selectGirls(
        orderId: String,
        seller: String
    ): Observable<BaseResponse<OrderResult>> {

       // OrderResult has no import, so it resolves from this same model package. The order id and
       // seller are passed through unchanged.
       return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
           .selectGirls(orderId,seller, AppHelper.instance?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
