/*
 * Closes the given PopupWindow when the view it is attached to is clicked.
 */
package com.soldavan.cy.mvp.presenter

import android.view.View
import android.widget.PopupWindow

internal class DismissClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }

}
