/*
 * Immutable pair of a cardId string and a name string.
 */
package com.soldavan.cy.mvp.model.data_bean

data class CardInfo(
        val cardId: String,
        val name: String
)
