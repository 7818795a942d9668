/*
 * Model for the personal page, scoped to its fragment: it reads the logged-in user from AppHelper
 * for name, avatar and check status, and sends the identity check with the token. After a
 * successful check it marks the user as checked in the database through DBManager. It also builds
 * the fixed menu adapter.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.MySelfContract
import com.soldavan.cy.mvp.model.adpter_bean.MySelfBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult
import com.soldavan.cy.mvp.ui.adapter.MySelfAdapter

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class MySelfModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MySelfContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // A missing user or flag counts as 0, so only a positive value reports success.
    override fun isAuthCardSucc(): Boolean {
        return (AppHelper.getInstance()?.user?.getbChecked()?:0) > 0;
    }

    override fun authCard(name: String, id: String): Observable<BaseResponse<CheckRsult>> {
        val apiService = mRepositoryManager.obtainRetrofitService(ApiService::class.java)
        return apiService.authCard(name, id, AppHelper.getInstance()?.user?.token?:"")
    }

    override fun upDataUserAuthState() {
        // Needs a stored user: with none, user!! throws NullPointerException before anything is
        // written.
        val user = DBManager.getInstance()?.user
        user?.setbChecked(1)
        DBManager.getInstance()?.insertUser(user!!)
    }

    override fun getUserLogoUrl(): String {
        return AppHelper.getInstance()?.user?.headUrl?:""
    }

    override fun getUserName(): String {
        return AppHelper.getInstance()?.user?.username?:""
    }

    // Always returns a new adapter with five rows in a fixed order: orders, messages, account,
    // join service, settings.
    override fun getMySelfAdapter(): MySelfAdapter? {
        val mySlefBean = arrayListOf<MySelfBean>()
        mySlefBean.add(MySelfBean("订单", R.mipmap.order, false))
        mySlefBean.add(MySelfBean("消息", R.mipmap.news, false))
        mySlefBean.add(MySelfBean("账户", R.mipmap.account, false))
        mySlefBean.add(MySelfBean("加入服务", R.mipmap.icon_service, false))
        mySlefBean.add(MySelfBean("设置", R.mipmap.setting, false))
        return MySelfAdapter(mySlefBean)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
