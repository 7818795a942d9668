/*
 * Handles the server's reply to an order completion. A failed response shows an error toast with
 * the server message, or a fixed fallback text when that is null. Success shows a confirmation
 * toast and posts EventBusTag(3) on the event bus. Transport errors go to the RxErrorHandler.
 */
package com.soldavan.cy.mvp.presenter

import com.jess.arms.integration.EventBusManager
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OrderDeatilPresenterLocationSubscriber(private val listener:OrderDeatilPresenterCompletListener,handler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<OrderResult>>(handler) {
    override fun onNext(t: BaseResponse<OrderResult>) {
        if (!t.isSuccess) {
            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
            return
        }
        AppHelper.getInstance()?.showSuccToast("约会完成啦，快去评价一波吧")
        EventBusManager.getInstance().post(EventBusTag(3))
    }
}
