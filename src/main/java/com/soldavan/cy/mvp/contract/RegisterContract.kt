/*
 * Completes registration by sending a username, a Long birthday, an Int gendal and a token, and
 * gets back a RegisterBean; the view adds nothing.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.RegisterBean
import io.reactivex.Observable

/**
 * 注册页面Contract
 */
interface RegisterContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

    }

    interface Model : IModel{

        fun updataUserInfoForRegiser(username: String, birthday: Long, gendal: Int, token: String): Observable<BaseResponse<RegisterBean>>
    }
}
