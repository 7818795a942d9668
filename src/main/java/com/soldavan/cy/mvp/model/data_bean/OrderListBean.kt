package com.soldavan.cy.mvp.model.data_bean

/**
 * 订单列表的一页；lastTime 是下一页的时间游标。
 */
data class OrderListBean(
        var dataList: List<DataListBean>? = null,
        var lastTime: Long? = null
) {
    /**
     * datePersons is never null, so rows can read its first entry once they know it is not empty.
     */
    data class DataListBean(
            //订单号
            var ordernum: String = "",
            //订单状态
            var statue: Int = 0,
            //订单状态的文字说明
            var ordestatus: String? = null,
            //当前用户是否为下单的一方
            var isFrom: Boolean = false,
            //当前用户是否还未评价
            var isAppraise: Boolean = false,
            //当前是否可以完成约会
            var isFinished: Boolean = false,
            //未读提示，大于 0 时显示红点
            var bprompt: Int = 0,
            var skillName: String? = null,
            var shopname: String? = null,
            var starttime: Long = 0,
            var price: Double = 0.0,
            var payed: Double = 0.0,
            var createtime: Long = 0,
            var latestpaytime: Long = 0,
            var datePersons: List<DatePersonsBean> = ArrayList()
    )

    data class DatePersonsBean(
            var name: String? = null,
            var headUrl: String? = null,
            var isVideoCertified: Boolean = false,
            var isCardCertified: Boolean = false
    )
}
