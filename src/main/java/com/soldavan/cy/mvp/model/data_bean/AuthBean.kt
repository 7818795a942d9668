package com.soldavan.cy.mvp.model.data_bean

/**
 * 服务者审核结果。status: 2 从未申请，0 审核中，1 已通过，-1 被驳回（附驳回原因和上次的视频地址）
 */
data class AuthBean(
        var status: Int = 0,
        //驳回原因
        var rejectreason: String? = null,
        //上次提交的认证视频
        var videourl: String? = null
)
