/*
 * Immutable value holding one integer refresh type; equality and hashing compare only that field.
 */
package com.soldavan.cy.app

data class EventBusTag(
        val refreshType: Int
)
