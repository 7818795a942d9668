/*
 * Mutable per-person record whose properties all have defaults (zero, false or null), so a
 * no-argument constructor exists and fields can be set afterwards.
 */
package com.soldavan.cy.mvp.model.data_bean

data class GirlListBean(
    var age: Int=0,
    var isSelected: Boolean = false,
    var userid: String?=null,
    var username: String?=null,
    var gendal: Int=0,
    var birthday: String?=null,
    var height: Int=0,
    var headUrl: String?=null,
    var weight: Int=0,
    var distance: Int=0,
    var tags: MutableList<String>?=null
)
