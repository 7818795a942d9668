/*
 * Links an order screen to a model that submits an order, returning a SendOrderResultBean, and
 * looks up an OrderTypeDBBean by index. The view shows a nullable title, subtitle and image, and
 * moves on to payment.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.SendOrderResultBean
import com.soldavan.cy.mvp.model.db_bean.OrderTypeDBBean
import io.reactivex.Observable

/**
 * 发单Contract
 */
interface SendOrderContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setImage(imageUrl: String?)

        fun setSubTitle(subTitle: String?)

        fun setTitle_(title: String?)

        /**
         * 下单成功后去支付
         */
        fun toPayAty(orderNumber: String, payType: Int, price: Double, orderCreateTime: Long)
    }

    interface Model : IModel {

        /**
         * Parameters are positional, and price, shoplat, shoplng and datehour are all Double, so
         * swapping two still compiles; callers must keep this order.
         */
        fun sendOrder(price: Double, shopname: String, shoplat: Double, shoplng: Double, skillid: Int,
                      datehour: Double, starttime: Long, comment: String, address: String): Observable<BaseResponse<SendOrderResultBean>>

        /**
         * 按类型序号取订单类型（标题、副标题、图片）
         */
        fun getDataBean(index: Int): OrderTypeDBBean
    }
}
