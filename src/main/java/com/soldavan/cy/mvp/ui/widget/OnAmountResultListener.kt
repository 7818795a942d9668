/*
 * Callback that receives an amount as a string through onResult.
 */
package com.soldavan.cy.mvp.ui.widget

interface OnAmountResultListener {
    fun onResult(amount:String)
}
