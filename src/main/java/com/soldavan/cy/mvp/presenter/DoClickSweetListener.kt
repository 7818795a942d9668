/*
 * Confirms the prompt dialog for one order row by resetting orderlistTag and asking the server to
 * cancel that order's prompt.
 */
package com.soldavan.cy.mvp.presenter

import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.model.data_bean.OrderListBean

internal class DoClickSweetListener(val presenter: OrderList_FPresenter, val item: OrderListBean.DataListBean, val possition: Int) : SweetAlertDialog.OnSweetClickListener {


    override fun onClick(dialog: SweetAlertDialog?) {
        // LocationCompleteListener reads this later to complete the same order.
        presenter.ordernumber = item.ordernum
        //点击取消提示，提交到服务端/
        //0不出现，1：出现
        AppHelper.instance?.orderlistTag = 0
        presenter.cancelPrompt(item.ordernum, CancelPromptSuccessListener(this))
    }

}
