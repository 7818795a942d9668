/*
 * Builds the network requests behind the order-dynamics message list for a fragment-scoped
 * presenter. Each method gets ApiService from the injected repository manager and adds the user's
 * token, or an empty string when AppHelper or its user is null. No request runs until the returned
 * Observable is subscribed.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.OrderDynContract
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
public class OrderDynModel : BaseModel, OrderDynContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    @Inject
    constructor(repositoryManager: IRepositoryManager) : super(repositoryManager) {}


    override fun setMsgReaded(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .setMsgReaded(1, AppHelper.getInstance()?.user?.getToken() ?: "")
    }

    /**
     * The fixed 20 and the caller's lastid are passed through unchanged, so the caller decides
     * where the list resumes.
     */
    override fun getMes_DynData(lastid: Int): Observable<BaseResponse<Msg_Dyn_ListBean>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .getMsg_DynData(20, lastid, AppHelper.getInstance()?.user?.getToken() ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
