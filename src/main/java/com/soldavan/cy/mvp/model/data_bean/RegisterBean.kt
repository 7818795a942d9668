/*
 * Wraps one non-null headUrl string in an immutable data class.
 */
package com.soldavan.cy.mvp.model.data_bean

data class RegisterBean(val headUrl: String)
