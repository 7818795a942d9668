/*
 * When the server accepts a prompt cancellation, clears bprompt on the tapped order row, redraws
 * only that row and opens the video recording screen.
 */
package com.soldavan.cy.mvp.presenter

import android.content.Intent
import com.soldavan.cy.app.listener.OnCancelPromptListener
import com.soldavan.cy.mvp.model.data_bean.OrderListBean
import com.soldavan.cy.mvp.ui.activity.RecordingVideo2Activity

internal class CancelPromptSuccessListener(private val outer: DoClickSweetListener) : OnCancelPromptListener {


    override fun onPromptSuccess() {
        // Picks the row by the position that DoClickSweetListener captured when the dialog was
        // opened.
        val iOrder = outer.presenter.orderListAdapter.data[outer.possition] as OrderListBean.DataListBean
        iOrder.bprompt = 0
        outer.presenter.orderListAdapter.notifyItemChanged(outer.possition)
        outer.presenter.mRootView.launchActivity(Intent(outer.presenter.mApplication, RecordingVideo2Activity::class.java))
    }

}
