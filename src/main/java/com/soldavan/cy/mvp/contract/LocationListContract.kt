/*
 * Queries a location list by keywords, city, page, types and location; the view receives the order
 * adapter built from the results.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.GD_List_Bean
import com.soldavan.cy.mvp.ui.adapter.OrderDataListAdapter
import io.reactivex.Observable

/**
 *  定位的单子Contract
 */
interface LocationListContract {

    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setAdapter(orderDataListAdapter: OrderDataListAdapter)
    }

    interface Model : IModel {

        /**
         * Unlike most models here, the result is a bare GD_List_Bean that is not wrapped in
         * BaseResponse.
         */
        fun getSendOrderListForGD(keywords: String, city: String, page: Int, types: String, location: String): Observable<GD_List_Bean>

        /**
         * Builds the keyword String from a page index, so the keywords can differ from one page to
         * the next.
         */
        fun getKeyWords(pageInedx: Int): String
    }

}
