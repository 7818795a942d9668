/*
 * Dismisses the clicked SweetAlertDialog, then hands that same dialog to the wrapped click
 * listener, so the listener acts only after dismissal.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

internal class ReportSuccessDialogListener(internal val listener: OnSweetClickListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onClick(sweetAlertDialog)
    }
}
