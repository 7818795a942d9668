/*
 * Declares a profile screen. The model exposes each profile field through a String getter plus an
 * auth-state Boolean, sends card authentication, avatar upload and profile updates as Observables,
 * and has two local save steps. The view has one setter per field, an auth flag, a logo-cache
 * clear and a jump to card authentication.
 */
package com.soldavan.cy.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult
import io.reactivex.Observable

/**
 * 个人资料Contract
 */
interface UserInfoContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun getAty(): Context?

        /**
         * 去身份证认证
         */
        fun toAuthcardPage()

        fun clearLogoCache()

        fun setUserLogo(userLogoUrl: String)

        fun setUserName(userName: String)

        fun setAge(ageStr: String)

        fun setHight(hightStr: String)

        fun setWeight(weightStr: String)

        fun setJob(jobStr: String)

        fun setInto(into: String)

        fun isAuthedSuccess(isAuthedSuccess: Boolean)
    }

    interface Model : IModel {

        fun isAuthSucc(): Boolean

        fun getUserJob(): String

        fun getUserWeight(): String

        fun getUserHight(): String

        fun getUserAge(): String

        fun getUserLogoUrl(): String

        fun getUserName(): String

        fun getInto(): String

        /**
         * 实名认证通过后保存认证状态
         */
        fun upDataUserAuthState()

        fun authCard(name: String, id: String): Observable<BaseResponse<CheckRsult>>

        fun uploadUserLogo(path: String): Observable<BaseResponse<Any>>

        /**
         * Height and weight are sent as Int and birthday as Long, but the model's getters return
         * Strings, so values read through them must be converted before being passed here.
         */
        fun updataUserInfoForSetting(username: String, height: Int, accupation: String, intro: String,
                                     weight: Int, birthday: Long): Observable<BaseResponse<Any>>

        /**
         * 保存上传后的头像地址
         */
        fun upDataSaveUser(result: String)
    }
}
