/*
 * Pairs a user name with text describing that user's action.
 */
package com.soldavan.cy.mvp.model.data_bean

data class HomeDynListBean(
        val username: String,
        val actiondesc: String
)
