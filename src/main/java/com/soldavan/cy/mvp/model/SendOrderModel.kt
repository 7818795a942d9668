/*
 * Posts a new order built from the caller's price, shop location, skill, duration, start time,
 * comment and address, and returns the result as an Observable. The user id and token are added
 * from AppHelper. It also reads an order type row from the local database through DBManager by its
 * index.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.SendOrderContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.SendOrderResultBean
import com.soldavan.cy.mvp.model.db_bean.OrderTypeDBBean
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class SendOrderModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), SendOrderContract.Model {


    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun sendOrder(
        price: Double,
        shopname: String,
        shoplat: Double,
        shoplng: Double,
        skillid: Int,
        datehour: Double,
        starttime: Long,
        comment: String,
        address: String
    ): Observable<BaseResponse<SendOrderResultBean>> {
        // The user is read once, so the user id and the token come from the same object. With no
        // signed-in user, both are sent as empty strings.
        val user = AppHelper.instance?.user
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .sendOrder(
                user?.userid ?: "",
                price,
                shopname,
                shoplat,
                shoplng,
                skillid,
                datehour,
                starttime,
                comment,
                address,
                user?.token ?: ""
            )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getDataBean(index: Int): OrderTypeDBBean {
       // The double-bang operator throws a NullPointerException whenever the chained expression is
       // null, for example when DBManager.getInstance() gives null, so callers get an exception
       // rather than a null.
       return  DBManager.getInstance()?.selectTagByID(index)!!
    }


}
