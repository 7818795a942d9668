/*
 * Runs a payment page. The model reads the user's balance, picks a default PayBean from price and
 * balance, and starts Alipay or WeChat payments that can draw on the balance. The view shows the
 * price, countdown text and a success dialog.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.PayModel
import com.soldavan.cy.mvp.model.data_bean.AliPayResp
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.WechatPayBean
import io.reactivex.Observable

/**
 * 支付页面Contract
 */
interface PayContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun getPrice(): Double

        fun setDefaultView(defaultPayModle: PayModel.PayBean)

        fun setPrice(price: Double)

        fun refreshPrice()

        fun showPaySuccessDialog()

        fun setTimeOutText(timeOut: String)
    }

    interface Model : IModel {

        /**
         * resultStatus is nullable, yet the declared return type guarantees a non-null message
         * String.
         */
        fun getAlipayResultErrorMsg(resultStatus: String?): String

        fun getTime(time: Long): String

        fun getUserBalance(): Observable<BaseResponse<Double>>

        fun getDefaultPayModle(price: Double,balance: Double): PayModel.PayBean

        /**
         * Both pay calls take the same arguments: a balance flag, the order number and an Int
         * balance pay type.
         */
        fun alipay( isUseBalance: Boolean, ordernum: String, balancePayType: Int): Observable<BaseResponse<AliPayResp>>

        fun weChatPay(isUseBalance: Boolean, ordernum: String, balancePayType: Int): Observable<BaseResponse<WechatPayBean>>
    }
}
