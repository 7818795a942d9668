package com.soldavan.cy.mvp.model.data_bean

/**
 * 一组评价标签：组名和组内的标签。
 */
data class OtherTags(
        var name: String? = null,
        var tags: List<String> = ArrayList()
)
