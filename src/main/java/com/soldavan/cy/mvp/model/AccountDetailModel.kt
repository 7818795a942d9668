package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.BuildConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.AccountDetailContract
import com.soldavan.cy.mvp.model.data_bean.AccoutDetailsBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 账户明细
 */
@ActivityScope
class AccountDetailModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AccountDetailContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * type is the filter index (0 全部, 1 收入, 2 支出, 3 充值, 4 提现); lastid is the time cursor of
     * the previous page, or now for the first page.
     */
    override fun getAccoutDetails(type: Int, lastid: Long): Observable<BaseResponse<AccoutDetailsBean>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.getAccoutDetails(type, BuildConfig.Default_List_Size, lastid, AppHelper.getInstance()?.user?.token ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
