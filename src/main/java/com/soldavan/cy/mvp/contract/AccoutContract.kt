/*
 * Fetches the account balance as a Double wrapped in BaseResponse, while the view receives it as
 * an already formatted String.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable

/**
 * 金额来源Contract
 */
interface AccoutContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setBalance(balance : String)
    }

    interface Model : IModel{

        fun getBalance() : Observable<BaseResponse<Double>>

    }
}
