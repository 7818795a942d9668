/*
 * Fetches comment tags for an order and posts a comment that returns an OrderResult; the view just
 * receives the tag adapter.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CommTagBean
import com.soldavan.cy.mvp.ui.adapter.CommTagsAdapter
import io.reactivex.Observable

/**
 * 评论中Contract
 */
interface CommContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

        fun setTagAdapter(commAdapter: CommTagsAdapter)

    }

    interface Model : IModel {

        fun getTags(ordernum: String) : Observable<BaseResponse<ArrayList<CommTagBean>>>

        /**
         * Chosen tags are sent as a single String, not a list, alongside Int video and date
         * values.
         */
        fun comm(video: Int, date: Int, tags: String, content: String,ordernum: String) : Observable<BaseResponse<OrderResult>>
    }
}
