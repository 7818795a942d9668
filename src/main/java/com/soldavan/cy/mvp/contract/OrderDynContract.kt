/*
 * Pages order activity messages by an Int lastid and marks messages read; the view gets the
 * adapter and the paging signals.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.MsgDynListAdapter
import io.reactivex.Observable

/**
 * 订单动态列表(消息页面)Contract
 */
interface OrderDynContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

        fun setAdapter(adapter: MsgDynListAdapter)

        fun refreshSuccess()

        fun loadMoreSuccess()

        fun loadMoreEnd()
    }

    interface Model : IModel{

        fun setMsgReaded() : Observable<BaseResponse<Any>>

        /**
         * Paging here uses an Int lastid, unlike the Long cursors that the account and order lists
         * take.
         */
        fun getMes_DynData(lastid: Int) : Observable<BaseResponse<Msg_Dyn_ListBean>>
    }
}
