/*
 * Immutable holder of three integers, compared by value as a data class.
 */
package com.soldavan.cy.mvp.model.data_bean

data class MySelfNumber(
    val order: Int,
    val message: Int,
    val account: Int
)
