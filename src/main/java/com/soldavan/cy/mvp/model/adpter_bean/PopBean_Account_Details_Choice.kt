package com.soldavan.cy.mvp.model.adpter_bean

/**
 * 账户明细筛选弹窗的一项；isSected 为当前选中项。
 */
data class PopBean_Account_Details_Choice(var title: String, var isSected: Boolean)
