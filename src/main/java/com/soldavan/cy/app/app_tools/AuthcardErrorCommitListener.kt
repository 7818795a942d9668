/*
 * Dismisses the clicked SweetAlertDialog before calling onCommit on the wrapped OnButtonListener,
 * so the dialog is already dismissed when that handler runs.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

import com.soldavan.cy.app.listener.OnButtonListener

internal class AuthcardErrorCommitListener(internal val listener: OnButtonListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onCommit()
    }
}
