/*
 * Title and redId are fixed, while drokShow can change after creation.
 */
package com.soldavan.cy.mvp.model.adpter_bean

data class MySelfBean(val title: String, val redId: Int, var drokShow: Boolean)
