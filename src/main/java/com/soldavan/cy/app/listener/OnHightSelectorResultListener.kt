/*
 * Selector callback delivering display text and an Int value.
 */
package com.soldavan.cy.app.listener

interface OnHightSelectorResultListener {
    fun onResult(text: String,data: Int)
}
