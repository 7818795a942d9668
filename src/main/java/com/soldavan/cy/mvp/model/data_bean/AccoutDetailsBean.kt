package com.soldavan.cy.mvp.model.data_bean

/**
 * 账户明细的一页；lasttime 是下一页的时间游标。
 */
data class AccoutDetailsBean(
        var data: List<Bean>? = null,
        var lasttime: Long? = null
) {
    data class Bean(
            var headurl: String? = null,
            var orderskillname: String? = null,
            //1 订单收入，2 订单支出，3 退款，4 支付宝充值，5 微信充值，6 余额提现
            var transactionType: Int = 0,
            var money: Double = 0.0,
            //1、3 为收入，2、4 为支出
            var type: Int = 0,
            //提现状态：0 处理中，1 已到账，2 失败
            var status: Int = 0,
            var time: Long = 0,
            //提现失败的原因
            var failreason: String? = null
    )
}
