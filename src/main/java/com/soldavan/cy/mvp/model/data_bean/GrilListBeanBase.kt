/*
 * Immutable wrapper pairing an integer farthest distance with a mutable list of GirlListBean
 * records.
 */
package com.soldavan.cy.mvp.model.data_bean

data class GrilListBeanBase(
    // 最远距离
    val farthestDistance: Int,
    // 数据 [{}]
    val serverPersonListData: MutableList<GirlListBean>)
