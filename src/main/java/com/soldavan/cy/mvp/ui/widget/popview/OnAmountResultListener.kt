/*
 * Callback interface that delivers a single amount string to its implementer.
 */
package com.soldavan.cy.mvp.ui.widget.popview

interface OnAmountResultListener {
    fun onResult(amount: String)
}
