/*
 * Immutable value holder for two title and content string pairs.
 */
package com.soldavan.cy.mvp.model.data_bean

data class ComplexItemEntity(
    val new_1_title: String,
    val new_1_content: String,
    val new_2_title: String,
    val new_2_content: String) {

}
