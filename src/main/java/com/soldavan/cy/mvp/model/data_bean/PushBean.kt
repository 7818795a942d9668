/*
 * Data holder for one push message, with a numeric type and optional ids, url, title and content,
 * serializable via java.io.Serializable.
 */
package com.soldavan.cy.mvp.model.data_bean

import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class PushBean(                        //Push消息
        var type: Int = 0,
        var orderid: String? = null,        //Order number
        var invitedid: String? = null,
        var ownerid: String? = null,
        var url: String? = null,
        var msgid: String? = null,          //Message id
        var title: String? = null,
        var content: String? = null) : Serializable
