/*
 * Holds the result of sending an order in a data class whose fields are all mutable and defaulted,
 * so it can be built empty and then filled one field at a time.
 */
package com.soldavan.cy.mvp.model.data_bean

/**
 * Times come in two forms: curstatexprietime is text, while createtime and latestpaytime are Long
 * values that default to 0.
 */
data class SendOrderResultBean(
        //订单号
        var ordernum: String? = null,
        //商品类型
        var ordertype: Int = 0,
        //买家
        var buyer: String? = null,
        //卖家
        var sellers: String? = null,
        //价格
        var price: Double = 0.0,
        //当前店铺名称
        var shopname: String? = null,
        //当前位置纬度
        var shoplat: Double = 0.0,
        //当前位置经度
        var shoplng: Double = 0.0,
        //下一支付过期时间节点
        var curstatexprietime: String? = null,
        //订单状态
        var statue: Int = 0,
        //创建时间
        var createtime: Long = 0,
        //订单过期时间Timestamp
        var latestpaytime: Long = 0
)
