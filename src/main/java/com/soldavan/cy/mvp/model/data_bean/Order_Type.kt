/*
 * Names the order tabs. Reordering or inserting constants shifts the ordinals and changes the type
 * value each tab requests.
 */
package com.soldavan.cy.mvp.model.data_bean

/**
 * 订单列表的页签，ordinal 作为请求的 type：全部、待完成、已完成、已取消、待处理
 */
enum class Order_Type {
    All, WILL_COMMIT, ALREADY, CANCLE, WAIT_DO
}
