/*
 * Immutable value carrying one integer code, which is -1 when none is given.
 */
package com.soldavan.cy.mvp.model.data_bean

data class Event_ShowToast(val code: Int = -1) {
}
