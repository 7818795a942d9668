/*
 * Fetches a person's detail record for an activity-scoped presenter through the same
 * getServerPersonDetails endpoint and GirlDetailsBean result that PersonDetailModel uses. It adds
 * the user's token, or an empty string when there is no user, and the request runs only after the
 * returned Observable is subscribed.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.PersonDetail_UserContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class PersonDetail_UserModel : BaseModel, PersonDetail_UserContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    @Inject constructor(repositoryManager: IRepositoryManager) : super(repositoryManager) {
    }

    override fun getServerPersonDetails(userid: String): Observable<BaseResponse<GirlDetailsBean>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .getServerPersonDetails(userid, AppHelper.getInstance()?.user?.getToken() ?: "")

    }
}
