/*
 * Dismisses the clicked SweetAlertDialog, then forwards the same dialog to the wrapped click
 * listener, so that listener runs after dismissal.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

internal class CompletDialogListener(internal val listener: OnSweetClickListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onClick(sweetAlertDialog)
    }
}
