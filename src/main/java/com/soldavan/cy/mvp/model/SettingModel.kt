/*
 * Sends the sign-out request with the current user's token and returns the reply as an Observable.
 * Clearing the local user in AppHelper does not happen here and is left to whoever handles the
 * reply.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.SettingContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class SettingModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), SettingContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun signOut(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .signOut( AppHelper.instance?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
