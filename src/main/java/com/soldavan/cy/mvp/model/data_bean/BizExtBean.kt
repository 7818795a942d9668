/*
 * Rating and cost are typed Any, so callers must cast them.
 */
package com.soldavan.cy.mvp.model.data_bean

data class BizExtBean(
        val rating: Any,
        val meal_ordering: String,
        val cost: Any
)
