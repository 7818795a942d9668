/*
 * Uploads a logo file by path and starts auth with a logo URL plus a video URL and ID; the view
 * can clear its logo cache.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable

/**
 * 提交认证资料Contract
 */
interface CommitAuthContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun toAuthStateActivity(state: Int)

        fun clearLogoCache()
    }

    interface Model : IModel{

        fun uploadUserLogo(path: String): Observable<BaseResponse<Any>>

        /**
         * Every argument is a non-null String, so the video URL and ID must both exist before this
         * is called.
         */
        fun startAuth(userLogoUrl: String, willUploadVideoUrl: String, willUploadVideoID: String): Observable<BaseResponse<Any>>

        fun upDataSaveUser(result: String)
    }
}
