/*
 * Handles the reply to the order-complete request that LocationCompleteListener sends. On success
 * it shows a toast and posts EventBusTag(3); otherwise it shows the server's message. Stream
 * errors go to the RxErrorHandler through ErrorHandleSubscriber.
 */
package com.soldavan.cy.mvp.presenter

import com.jess.arms.integration.EventBusManager
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CompleteObserver(private val outer: LocationCompleteListener, handler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<OrderResult>>(handler) {

    override fun onNext(t: BaseResponse<OrderResult>) {
        if (t.isSuccess) {
            AppHelper.instance?.showSuccToast("约会完成啦，快去评价一波吧")
            EventBusManager.getInstance().post(EventBusTag(3))
        } else {
            // Falls back to a fixed text when the response has no errMsg.
            AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
        }
    }
}
