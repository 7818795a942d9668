/*
 * After a prompt cancellation succeeds for order ord, posts EventBusTag(3) and then opens that
 * order's detail screen 200 ms later on the main thread.
 */
package com.soldavan.cy.mvp.presenter

import android.annotation.SuppressLint
import com.jess.arms.integration.EventBusManager
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.listener.OnCancelPromptListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class OrderPromptListener(val presenter: OrderList_FPresenter, val ord: String) : OnCancelPromptListener {

    /**
     * The timer's Disposable is not kept, and the CheckResult suppression covers this.
     */
    @SuppressLint("CheckResult")
    override fun onPromptSuccess() {
        EventBusManager.getInstance().post(EventBusTag(3))
        // 延迟200毫秒
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(OpenOrderDetailConsumer(this))
    }
}
