/*
 * Selector callback delivering only the chosen text.
 */
package com.soldavan.cy.app.listener

interface OnJobSelectorResultListener {
    fun onResult(text: String)
}
