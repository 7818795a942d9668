/*
 * Declares a settings screen whose view adds nothing to IView and whose model has a single call,
 * signOut, returning an Observable of an untyped BaseResponse.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable

/**
 * 设置页面Contract
 */
interface SettingContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

    }

    interface Model : IModel {

        /**
         * 注销
         */
        fun signOut(): Observable<BaseResponse<Any>>
    }
}
