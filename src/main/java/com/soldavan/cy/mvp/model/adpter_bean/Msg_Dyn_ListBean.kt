/*
 * Holds one page of message rows with nullable fields. A missing list or cursor stays null, and
 * callers must check for it.
 */
package com.soldavan.cy.mvp.model.adpter_bean

/**
 * 消息列表的一页（订单动态和小秘书共用）；lastid 是下一页的游标。
 */
data class Msg_Dyn_ListBean(
        var data: MutableList<DataBean>? = null,
        var lastid: Int? = null
) {
    /**
     * A row whose bread is left at its default of 0 counts as unread.
     */
    data class DataBean(
            //对方头像
            var otherHeadUrl: String? = null,
            var title: String? = null,
            var content: String? = null,
            var time: String? = null,
            //0 为未读
            var bread: Int = 0
    )
}
