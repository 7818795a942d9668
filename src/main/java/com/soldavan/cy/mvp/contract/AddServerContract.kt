/*
 * Loads the auth state as an AuthBean; the view then moves to either a commit screen or a state
 * screen.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.AuthBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable

/**
 * 成为服务者Contract
 */
interface AddServerContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        /**
         * Two overloads let the commit screen be opened from a full AuthBean or from just an Int
         * state.
         */
        fun toCommitAuthStateAty(authBean: AuthBean)

        fun toCommitAuthStateAty(state: Int)

        fun toAuthStateAty(state: Int)
    }

    interface Model : IModel{

        fun getAuthState(): Observable<BaseResponse<AuthBean>>
    }
}
