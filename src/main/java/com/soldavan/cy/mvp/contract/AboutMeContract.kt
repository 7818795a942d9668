/*
 * Pairs an MVP view and model; the view only hands out an RxPermissions instance for runtime
 * permission requests.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

interface AboutMeContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

        fun getRxPermissions(): RxPermissions
    }

    interface Model : IModel
}
