/*
 * Pages account detail records by type and last id, and gives the view separate callbacks for
 * refresh and load-more success, failure and end.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.AccoutDetailsBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.AccountDetailsAdapter
import io.reactivex.Observable

interface AccountDetailContract {

    interface Model : IModel {
        /**
         * Paging is driven by a Long lastid cursor rather than a page index, and the result
         * arrives wrapped in BaseResponse.
         */
        fun getAccoutDetails(type : Int, lastid : Long) : Observable<BaseResponse<AccoutDetailsBean>>
    }

    interface View : IView {

       fun refreshSuccess()

        fun refreshError()

       fun loadMoreSuccess()

        fun loadMoreError()

       fun loadMoreEnd()

       fun setAdapter(accountDetailsAdapter: AccountDetailsAdapter)

    }
}
