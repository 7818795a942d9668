package com.soldavan.cy.mvp.model.data_bean

import com.google.gson.annotations.SerializedName

/**
 * package wechatPay, 不要随便改变成员变量
 */
data class WechatDataBean(
        val appid: String? = null,
        val partnerid: String? = null,
        val prepayid: String? = null,
    /**
     * package 是关键字, 要改成其他名字
     */
        @SerializedName("package")
        val packageX: String? = null,
        val noncestr: String? = null,
        val timestamp: String? = null,
        val sign: String? = null
)
