/*
 * Every field has a default, so it can be built without arguments.
 */
package com.soldavan.cy.mvp.model.data_bean

data class AliPayResp(var data:String? = null, var afterStatus:Int=0, var ordestatus:String? = null,var useBalance:Int=0)
