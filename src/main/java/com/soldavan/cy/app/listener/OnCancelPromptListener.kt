/*
 * Callback, without arguments, called when a prompt succeeds.
 */
package com.soldavan.cy.app.listener

interface OnCancelPromptListener  {
    fun onPromptSuccess()
}
