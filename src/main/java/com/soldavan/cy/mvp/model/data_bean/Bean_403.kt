package com.soldavan.cy.mvp.model.data_bean

/**
 * 403错误返回http错误对象
 */

data class Bean_403(val errCode: Int) {
}
