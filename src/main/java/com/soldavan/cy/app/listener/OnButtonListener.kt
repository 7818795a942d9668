/*
 * Callback pair for reacting to a cancel choice or a commit choice.
 */
package com.soldavan.cy.app.listener

interface OnButtonListener {

    fun onCancel()

    fun onCommit()
}
