/*
 * Holds a selectable tag's text, numeric id and checked state.
 */
package com.soldavan.cy.mvp.model.data_bean

data class CommTagBean(
        internal var tag: String,
        internal var tagid: Int = 0,
        internal var isChecked: Boolean = false

)
