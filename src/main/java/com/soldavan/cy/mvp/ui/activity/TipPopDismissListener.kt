/*
 * Click listener that closes the PopupWindow it was built with.
 */
package com.soldavan.cy.mvp.ui.activity

import android.view.View
import android.widget.PopupWindow

// 提示框关闭按钮
internal class TipPopDismissListener(val popupWindow: PopupWindow): View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
    }
}
