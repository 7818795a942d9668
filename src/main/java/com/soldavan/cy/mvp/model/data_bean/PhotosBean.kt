/*
 * Immutable value holding a url string with an untyped title and provider list.
 */
package com.soldavan.cy.mvp.model.data_bean

data class PhotosBean(
    val url: String,
    val title: Any,
    val provider: List<Any>
)
