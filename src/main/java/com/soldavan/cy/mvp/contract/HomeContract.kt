/*
 * Fetches home feed text by page size; the model then splits the entries into ComplexItemEntity
 * items for the view.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.ComplexItemEntity
import com.soldavan.cy.mvp.model.data_bean.HomeDynListBean
import io.reactivex.Observable

/**
 * 首页Contract
 */
interface HomeContract {

    interface View : IView {

        fun setTextDynData(spliteDynText: List<ComplexItemEntity>)
    }

    interface Model : IModel {

        fun getHomeDynText(pagesize : Int ) : Observable<BaseResponse<List<HomeDynListBean>>>

        /**
         * Returns a list directly rather than an Observable, so it runs on data that has already
         * been received.
         */
        fun spliteDynText(listBean: List<HomeDynListBean>) : List<ComplexItemEntity>
    }
}
