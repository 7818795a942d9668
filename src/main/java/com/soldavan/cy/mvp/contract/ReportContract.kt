/*
 * Files a report against a user id with content and an Int complaint type, returning an untyped
 * BaseResponse; the view adds nothing beyond IView.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable

/**
 * 举报的Contract
 */
interface ReportContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

    }

    interface Model : IModel{

        fun report(complainuserid: String, content: String, complaintype: Int): Observable<BaseResponse<Any>>
    }
}
