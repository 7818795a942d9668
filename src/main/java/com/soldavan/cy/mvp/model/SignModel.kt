/*
 * Sends sign-in requests and SMS verification-code requests through the Retrofit ApiService
 * obtained from the repository manager, and returns each as an RxJava Observable for the caller to
 * subscribe to. The model keeps no state of its own, and doSign and getMsgCode each build a fresh
 * service call.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.mvp.contract.SignContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.SendMsgResult
import com.soldavan.cy.mvp.model.db_bean.User
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class SignModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SignContract.Model {

    /**
     * Forwards all seven arguments, unchanged and in this order, to ApiService.doSign, whose
     * response wraps a User.
     */
    override fun doSign(lat: Double, lng: Double,
                        city: String, province: String,
                        district: String, Phone: String,
                        VerifyCode: String)
            : Observable<BaseResponse<User>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .doSign(lat, lng, city, province, district, Phone, VerifyCode)
    }

    override fun getMsgCode(phones: String)
            : Observable<BaseResponse<SendMsgResult>> {
        // Only the phone argument varies here, and the other three arguments are fixed literals.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
                .getMsgCode(phones, "az", "2", "1")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
