/*
 * Dismisses the clicked SweetAlertDialog first and then calls onCancel on the wrapped
 * OnButtonListener, so that handler runs after the dialog is dismissed.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

import com.soldavan.cy.app.listener.OnButtonListener

internal class CanDeleteCancelListener(internal val listener: OnButtonListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onCancel()
    }
}
