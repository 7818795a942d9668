/*
 * Describes the withdrawal screen's MVP contract. The view exposes its Activity, and the model
 * takes an amount, an Alipay account and a name and returns the server's BaseResponse as an
 * Observable.
 */
package com.soldavan.cy.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable

/**
 * 提现Contract
 */
interface WithdrawalMoneyContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun getActivity_(): Activity
    }

    interface Model : IModel {

        /**
         * 提现到支付宝
         */
        fun getBalance(ammout: Double?, alipayAccout: String, alipayName: String): Observable<BaseResponse<Any>>
    }
}
