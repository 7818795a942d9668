/*
 * Asks the server for a person's detail record and sends a seller selection for an order, each as
 * a Retrofit Observable from ApiService. Both calls add the user's token as the last argument, or
 * an empty string when AppHelper or its user is null. No request runs until the caller subscribes.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.PersonDetailContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class PersonDetailModel : BaseModel, PersonDetailContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    @Inject constructor(repositoryManager: IRepositoryManager) : super(repositoryManager) {
    }

    override fun getServerPersonDetails(userid: String): Observable<BaseResponse<GirlDetailsBean>> {
        return mRepositoryManager
                .obtainRetrofitService(ApiService::class.java)
                .getServerPersonDetails(userid,
                        AppHelper.getInstance()?.user?.getToken() ?: "")
    }

    /**
     * orderId and seller are sent exactly as given. The reply is parsed into OrderResult, which is
     * referenced without an import and so must be in this model package.
     */
    override fun selectGirls(orderId: String, seller: String): Observable<BaseResponse<OrderResult>> {
        return mRepositoryManager
                .obtainRetrofitService(ApiService::class.java)
                .selectGirls(orderId, seller, AppHelper.getInstance()?.user?.getToken() ?: "")

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
