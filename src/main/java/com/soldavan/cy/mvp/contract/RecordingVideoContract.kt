/*
 * Provides a nullable NOSUpload client and reads a vid from a nullable callback message; the view
 * adds nothing.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.app.wwyuploadsdk.NOSUpload

/**
 * 录制视频Contract
 */
interface RecordingVideoContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

    }

    interface Model : IModel{

        fun getUploadClient(): NOSUpload?

        fun getVid(callbackRetMsg: String?): String
    }
}
