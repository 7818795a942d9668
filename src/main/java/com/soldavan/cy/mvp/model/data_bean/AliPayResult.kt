/*
 * Copies resultStatus from the raw result map. A null map or a missing key leaves the value null.
 */
package com.soldavan.cy.mvp.model.data_bean

/**
 * 支付宝 PayTask.payV2 的返回结果；resultStatus "9000" 为支付成功。
 */
class AliPayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null

    init {
        if (rawResult != null) {
            resultStatus = rawResult["resultStatus"]
        }
    }
}
