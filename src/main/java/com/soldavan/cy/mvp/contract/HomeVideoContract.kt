/*
 * Empty view and model pair for the overall video page.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * 视频页整体contract
 */
interface HomeVideoContract {
    interface View:IView{

    }

    interface Model : IModel {

    }

}
