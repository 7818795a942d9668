/*
 * Weight selection callback delivering display text and an Int value.
 */
package com.soldavan.cy.app.listener

interface OnWeightSelectorResultListener {
    fun onResult(text: String,data:Int)
}
