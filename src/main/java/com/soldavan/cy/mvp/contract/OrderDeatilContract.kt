/*
 * Loads one order's details by order number and lets the view fill each field. The model also runs
 * doCancle, doDelete, reFound, complete and isAgree, each of which returns a BaseResponse
 * Observable.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.OrderDetailsBean
import io.reactivex.Observable

/**
 * 订单详情Contract
 */
interface OrderDeatilContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setLogo(headUrl: String)

        fun setAuthIcon(isVideoCertified: Boolean, isCardCertified: Boolean)

        fun setAuthIconVisibility(isVisibility: Boolean)

        fun setTitle(skillName: String)

        fun setStartTime(starttime: String)

        fun setCreateTime(createTime: String)

        /**
         * Payed time is the only nullable setter here, so orders that lack that time can still be
         * shown.
         */
        fun setPayedTime(payedTime: String?)

        fun setDeleyTime(deleyTime: String)

        fun setLocation(shopname: String)

        fun setLocationDetails(locationDetails: String)

        fun setPrice(s: String)

        fun setNames(name: String, userID: String, isServer: Boolean)

        fun setStateDec(statuename: String)

        /**
         * Takes the role flag, an Int status and whether the order has been appraised, so the
         * displayed state depends on all three.
         */
        fun setOrderState(isServer: Boolean, statue: Int, isAppraise : Boolean)

        fun toChoosServicePerson()

        fun toCommActivity(userLogoUrl: String, name: String)

        fun toPayActivity(payType: Int, willPayPrice: Double, createtime: Long)

    }

    interface Model : IModel{

        fun getOrderDetails(ordernum: String): Observable<BaseResponse<OrderDetailsBean>>

        fun getTime(starttime: Long): String

        fun doCancle(ordernum: String): Observable<BaseResponse<OrderResult>>

        fun doDelete(ordernum: String): Observable<BaseResponse<Any>>

        fun reFound(ordernum: String): Observable<BaseResponse<Any>>

        /**
         * Completion sends coordinates, a scene video and an extent id together with the order
         * number.
         */
        fun complete(lat: Double, lng: Double, scenevideo: String, extentid: String, ordernum: String): Observable<BaseResponse<OrderResult>>

        fun isAgree(ordernum: String, isAgree: Boolean): Observable<BaseResponse<OrderResult>>
    }
}
