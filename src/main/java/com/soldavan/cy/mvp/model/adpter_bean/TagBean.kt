/*
 * Holds a titled tag entry with a resource id and order type.
 */
package com.soldavan.cy.mvp.model.adpter_bean

data class TagBean(
        var title: String? = null,
        var resID: Int = 0,
        // 订单类型
        var orderType: Int
)
