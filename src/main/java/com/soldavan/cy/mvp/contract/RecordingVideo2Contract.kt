/*
 * Uploads recorded video through a NOSUpload client and extracts a vid from the upload callback
 * message, while the view shows, updates and hides an upload progress dialog.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.app.wwyuploadsdk.NOSUpload

/**
 * 发布好友录像Contract
 */
interface RecordingVideo2Contract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun refreshUploadFileDialogText(msg: String)

        fun hideUploadFileLoading()

        fun showUploadFileLoading(msg: String)
    }

    interface Model : IModel{

        fun getVid(callbackRetMsg: String?): String

        fun getUploadClient(): NOSUpload?
    }
}
