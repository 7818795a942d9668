/*
 * Submits a complaint about another user and returns the server's reply as an Observable. The
 * caller supplies the target user id, the text and the type, and the token comes from the
 * signed-in user that AppHelper holds.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.ReportContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class ReportModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ReportContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun report(complainuserid: String, content: String, complaintype: Int): Observable<BaseResponse<Any>> {
        val service = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        // If AppHelper, its user or the token is null, an empty string is sent instead of failing
        // locally, so the server decides what happens.
        return service.report(complainuserid, content, complaintype, AppHelper.instance?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
