/*
 * Wraps three fragment-scoped server calls for the tide message list: clearing it, marking
 * messages as read, and fetching one page. Each call gets the service from the repository manager
 * and sends the current user's token, or an empty string when there is no user. The model keeps no
 * state between calls.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.SecretaryTideContract
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class SecretaryTideModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SecretaryTideContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun clearTideMsgList(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .clearTideMsgList(AppHelper.instance?.user?.token ?: "")

    }

    override fun setMsgReaded(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .setMsgReaded(0,AppHelper.instance?.user?.token?:"")
    }

    override fun getMsg_TideData(lastid: Int): Observable<BaseResponse<Msg_Dyn_ListBean>> {
        // Each request asks for 20 items. The model stores no paging position, so the caller must
        // keep lastid and pass it on every call.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .getMsg_TideData(20, lastid,AppHelper.instance?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
