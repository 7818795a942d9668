/*
 * Age selection callback delivering display text and a Long value.
 */
package com.soldavan.cy.app.listener

interface OnAgeSelectResult {
    fun onResult(text: String,data:Long)
}
