/*
 * Declares a paged message list. The model fetches pages keyed by lastid and marks or clears
 * messages, each call returning an Observable of BaseResponse. The view receives an adapter and
 * separate refresh, load-more and end signals.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.MsgTideListAdapter
import io.reactivex.Observable

/**
 * 小秘书消息Contract
 */
interface SecretaryTideContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setAdapter(adapter: MsgTideListAdapter)

        /**
         * 有消息时才显示“清空全部”
         */
        fun setClearButtonIsShow(isShow: Boolean)

        fun refreshSuccess()

        fun loadMoreSuccess()

        fun loadMoreEnd()
    }

    interface Model : IModel {

        /**
         * lastid 为 0 时取第一页
         */
        fun getMsg_TideData(lastid: Int): Observable<BaseResponse<Msg_Dyn_ListBean>>

        /**
         * The payload type is Any, so only the response status is meaningful to callers.
         */
        fun setMsgReaded(): Observable<BaseResponse<Any>>

        fun clearTideMsgList(): Observable<BaseResponse<Any>>
    }
}
