/*
 * Pairs two untyped lists, keywords and cities, in one read-only value.
 */
package com.soldavan.cy.mvp.model.data_bean

data class SuggestionBean(
    val keywords: List<Any>,
    val cities: List<Any>
)
