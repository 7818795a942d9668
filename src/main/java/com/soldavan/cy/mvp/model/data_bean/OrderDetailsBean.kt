package com.soldavan.cy.mvp.model.data_bean

/**
 * 订单详情。The texts the detail screen shows directly are non-null and default to "".
 */
data class OrderDetailsBean(
        //订单号
        var ordernum: String = "",
        //订单状态
        var statue: Int = 0,
        //订单状态的文字说明
        var statuename: String = "",
        //当前用户是否为下单的一方
        var isFrom: Boolean = false,
        //当前用户是否还未评价
        var isAppraise: Boolean = false,
        //当前是否可以完成约会
        var isFinished: Boolean = false,
        //订单类型名称
        var skillName: String = "",
        //店铺名称
        var shopname: String = "",
        //店铺地址
        var address: String = "",
        var shoplat: Double = 0.0,
        var shoplng: Double = 0.0,
        //价格
        var price: Double = 0.0,
        //已支付
        var payed: Double = 0.0,
        //开始时间
        var starttime: Long = 0,
        //创建时间
        var createtime: Long = 0,
        //最晚支付时间，0 表示没有
        var latestpaytime: Long = 0,
        //时长（小时）
        var datehour: Double = 0.0,
        //约会对象
        var datePersons: List<DatePersonsBean>? = null
) {
    data class DatePersonsBean(
            var id: String = "",
            var name: String? = null,
            var headUrl: String? = null,
            //对方是否为服务者
            var isServer: Boolean = false,
            var isVideoCertified: Boolean = false,
            var isCardCertified: Boolean = false
    )
}
