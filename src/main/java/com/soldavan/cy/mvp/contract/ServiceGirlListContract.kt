/*
 * Declares a paged picker of service persons near a point. The model loads pages by lat, lng and a
 * distance cursor and submits a choice for an order. The view shows the adapter, count and chosen
 * name, and reports refresh and load-more success, error and end separately.
 */
package com.soldavan.cy.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GrilListBeanBase
import com.soldavan.cy.mvp.ui.adapter.ChooseGirlAdapter
import io.reactivex.Observable

/**
 * 选择服务者Contract
 */
interface ServiceGirlListContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun getAty(): Context?

        fun getOrderNumber(): String

        fun setSelectedName(username: String?)

        /**
         * 服务者数量
         */
        fun setCount(number: String)

        fun setAdapater(chooseGirlAdapter: ChooseGirlAdapter)

        fun refreshSuccess()

        fun refreshError()

        fun loadMoreSuccess()

        fun loadMoreError()

        fun loadMoreEnd()
    }

    interface Model : IModel {

        /**
         * farthestDistance 为 0 时取第一页，之后传上一页返回的值
         */
        fun getServerPersons(lat: Double, lng: Double, farthestDistance: Int): Observable<BaseResponse<GrilListBeanBase>>

        /**
         * Both ids are Strings, and orderId matches the type returned by the view's
         * getOrderNumber.
         */
        fun selectGirls(orderId: String, seller: String): Observable<BaseResponse<OrderResult>>
    }
}
