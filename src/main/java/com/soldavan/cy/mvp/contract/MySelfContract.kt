/*
 * Drives the personal page. The model supplies the adapter, avatar URL, user name and auth flag,
 * and submits name-and-id checks that return CheckRsult. The view displays these and can open the
 * auth card page.
 */
package com.soldavan.cy.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult
import com.soldavan.cy.mvp.ui.adapter.MySelfAdapter
import io.reactivex.Observable

/**
 * 个人界面Contract
 */
interface MySelfContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun setUserLogo(userLogoUrl: String)
        fun getAty(): Context?
        fun onResume()

        fun setUserName(userName: String)
        fun setAdapter(myslefAdapter: MySelfAdapter)
        fun refreshAuthView(authCard: Boolean)

        fun toAuthcardPage()
    }

    interface Model : IModel{
        /**
         * The adapter is nullable while setAdapter takes a non-null one, so callers must handle a
         * missing adapter first.
         */
        fun getMySelfAdapter(): MySelfAdapter?

        fun getUserLogoUrl(): String

        fun getUserName(): String

        fun upDataUserAuthState()

        fun isAuthCardSucc(): Boolean

        fun authCard(name: String, id: String): Observable<BaseResponse<CheckRsult>>
    }
}
