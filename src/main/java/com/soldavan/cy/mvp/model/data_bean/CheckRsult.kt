/*
 * Check outcome holding a success flag, a numeric code and a message.
 */
package com.soldavan.cy.mvp.model.data_bean

data class CheckRsult(val success: Boolean, val code: Int, val message: String) {

}
