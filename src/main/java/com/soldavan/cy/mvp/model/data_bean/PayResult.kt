/*
 * Mutable result holder defaulting to null msg, code 0 and isSucc false.
 */
package com.soldavan.cy.mvp.model.data_bean

data class PayResult(
    var msg: String? = null,
    var code: Int = 0,
    var isSucc: Boolean = false
)
