/*
 * Dismisses the clicked SweetAlertDialog, then forwards the press to onCancel of the wrapped
 * OnButtonListener, so the handler never sees the dialog still open.
 */
package com.soldavan.cy.app.app_tools

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

import com.soldavan.cy.app.listener.OnButtonListener

internal class ClearCacheCancelListener(internal val listener: OnButtonListener) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        listener.onCancel()
    }
}
