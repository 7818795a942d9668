/*
 * Serves one order list page. The model pages orders by last time and a type, and performs the
 * per-order actions. The view gets the adapter, refresh and load-more signals, and navigation to
 * the selection, comment and pay screens.
 */
package com.soldavan.cy.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.OrderListBean
import com.soldavan.cy.mvp.ui.adapter.OrderList_F_Adapter
import io.reactivex.Observable

/**
 * 订单列表Contract
 */

interface OrderList_FContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        /**
         * The adapter parameter is nullable, so the view must accept a call with no adapter.
         */
        fun setAdapter(adpter: OrderList_F_Adapter?)

        fun loadMoreError()

        fun refreshError()

        fun getActivity_(): Activity

        fun loadMoreSuccess()

        fun refreshSuccess()

        fun loadMoreEnd()

        fun toChoosServicePerson(ordernum: String?)

        fun toCommActivity(ordernum: String, userLogoUrl: String, name: String)

        /**
         * Unlike the detail contract's version, this also carries the order number, since one list
         * holds many orders.
         */
        fun toPayActivity(payType: Int, ordernum: String, willPayPrice: Double, createtime: Long)
    }

    interface Model : IModel {

        /**
         * 这里接受一个type的参数分别对应不同页面的需要加载显示的数据
         */
        fun getOrderList(lastTime: Long, type: Int): Observable<BaseResponse<OrderListBean>>

        fun doCancle(ordernum: String) : Observable<BaseResponse<OrderResult>>

        fun doDelete(ordernum : String) : Observable<BaseResponse<Any>>

        fun reFound(ordernum: String) : Observable<BaseResponse<Any>>

        fun cancelPrompt(ordernum: String) : Observable<BaseResponse<Any>>

        fun isAgree(ordernum: String, isAgree: Boolean): Observable<BaseResponse<OrderResult>>

        /**
         * Uses the same argument order as the detail contract's complete: coordinates, scene
         * video, extent id, then the order number.
         */
        fun complete(lat: Double, lng: Double, scenevideo: String, extentid: String, ordernum: String): Observable<BaseResponse<OrderResult>>

    }
}
