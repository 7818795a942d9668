/*
 * Opens the order detail screen when the delay timer fires and passes ord under
 * Key.KEY_ORDER_NUMBER. The tick value is ignored.
 */
package com.soldavan.cy.mvp.presenter

import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.activity.OrderDeatilActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.internals.AnkoInternals

internal class OpenOrderDetailConsumer(private val outer: OrderPromptListener) : Consumer<Long> {

    override fun accept(l: Long?) {
        AnkoInternals.internalStartActivity(outer.presenter.mRootView.getActivity_(), OrderDeatilActivity::class.java, arrayOf(Key.KEY_ORDER_NUMBER to outer.ord))
    }

}
