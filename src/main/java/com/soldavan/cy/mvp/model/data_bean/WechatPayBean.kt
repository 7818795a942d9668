package com.soldavan.cy.mvp.model.data_bean

/**
 * package wechatPay
 */

data class WechatPayBean(
        val afterStatus: Int = 0,
        val ordestatus: String? = null,
        val useBalance: Int = 0,
        val data: WechatDataBean
)
