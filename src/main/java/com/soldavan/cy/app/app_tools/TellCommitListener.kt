/*
 * Closes the clicked SweetAlertDialog with dismiss, then reports the press through onCommit of the
 * wrapped OnButtonListener, keeping dismissal ahead of the handler.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

import com.soldavan.cy.app.listener.OnButtonListener

internal class TellCommitListener(internal val listener: OnButtonListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onCommit()
    }
}
