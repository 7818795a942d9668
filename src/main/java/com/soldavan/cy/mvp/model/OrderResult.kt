/*
 * Holds an order's number, creation time, message, status text, and the integer afterStatus and
 * payStatus codes.
 */
package com.soldavan.cy.mvp.model

data class OrderResult(
        var ordernum: String? = null,
        var afterStatus: Int = 0,
        var createtime: String? = null,
        var msg: String? = null,
        var ordestatus: String? = null,
        var payStatus: Int = 0
)
