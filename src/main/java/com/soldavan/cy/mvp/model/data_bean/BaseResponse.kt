/*
 * Wraps a server reply: an optional typed result, a success flag, and an error code and message.
 */
package com.soldavan.cy.mvp.model.data_bean

import java.io.Serializable

data class BaseResponse<T>(
    val result: T? = null,
    /**
     * 表示是否成功
     */
    val bSucceed: Boolean = false,

    val errCode: Int = 0,
    val errMsg: String? = ""
) : Serializable {
    val isSuccess: Boolean get() {
        return bSucceed
    }
}
