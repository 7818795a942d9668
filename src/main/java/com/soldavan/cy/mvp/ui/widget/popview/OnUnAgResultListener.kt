/*
 * Callback interface that passes one message string back to its implementer.
 */
package com.soldavan.cy.mvp.ui.widget.popview

interface OnUnAgResultListener {
    fun onResult(msg: String)
}
