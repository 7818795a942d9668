/*
 * Immutable response shape with non-null string status fields, one SuggestionBean and a PoisBean
 * list.
 */
package com.soldavan.cy.mvp.model.data_bean

data class GD_List_Bean(
    val status: String,
    val count: String,
    val info: String,
    val infocode: String,
    val suggestion: SuggestionBean,
    val pois: List<PoisBean>)
