/*
 * Dismisses the clicked SweetAlertDialog, then reports the press by calling onCommit on the
 * wrapped OnButtonListener, so dismissal always happens before that handler runs.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

import com.soldavan.cy.app.listener.OnButtonListener

internal class SelectedPersonSuccessCommitListener(internal val listener: OnButtonListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onCommit()
    }
}
