/*
 * Pairs a view and model for real-name auth; the view's contract exposes onResume to its callers.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * 实名认证contract
 */
interface AuthCardContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun onResume()

    }

    interface Model : IModel
}
