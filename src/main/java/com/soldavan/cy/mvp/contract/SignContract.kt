/*
 * MVP contract for this feature. The view side enables or disables the send-code button and sets
 * its text. The model side returns observables wrapping a BaseResponse for a code request and for
 * a sign-in.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.SendMsgResult
import com.soldavan.cy.mvp.model.db_bean.User

import io.reactivex.Observable

interface SignContract {

    interface View : IView {
        fun setSendMsgCodeBottonEnabled(enable: Boolean)

        fun setMsgCodeText(text: String)
    }

    interface Model : IModel {
        /**
         * 获取验证码
         */
        fun getMsgCode(phones: String): Observable<BaseResponse<SendMsgResult>>

        /**
         * 用户登录
         */
        fun doSign(lat: Double, lng: Double, city: String,province: String, district: String
                   ,street:String,address: String): Observable<BaseResponse<User>>
    }

}
