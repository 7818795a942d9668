/*
 * Activity-scoped model that turns a withdrawal request into a Retrofit call. Dagger builds it
 * with the repository manager and injects Application and Gson afterwards. getBalance fetches the
 * ApiService from the repository manager on each call and returns its Observable unchanged, so
 * subscribing, threading and error handling stay with the caller.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class WithdrawalMoneyModel @Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), WithdrawalMoneyContract.Model {

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    /**
     * The nullable amount and both account strings are forwarded as given, and the current user's
     * token is added as the fourth argument.
     */
    override fun getBalance(ammout: Double?, alipayAccout:String, alipayName:String): Observable<BaseResponse<Any>> {
        // Falls back to an empty token when no user is logged in
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).
                getBalance(ammout,alipayAccout,alipayName,(AppHelper.getInstance()?.user?.token?:""))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
