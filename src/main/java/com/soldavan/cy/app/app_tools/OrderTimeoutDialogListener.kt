/*
 * Dismisses the clicked SweetAlertDialog, then passes that same dialog on to the wrapped click
 * listener, which therefore runs after dismissal.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

internal class OrderTimeoutDialogListener(internal val listener: OnSweetClickListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onClick(sweetAlertDialog)
    }
}
