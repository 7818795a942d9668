/*
 * Pairs the WeChat pay callback screen's View and Model; neither declares methods of its own.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * 微信支付回调页Contract
 */
interface WXPayEntryContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

    }

    interface Model : IModel
}
