package com.soldavan.cy.app.listener

/**
 * Replaced by MyLocationListener, which passes the whole location object instead of separate
 * fields.
 */
@Deprecated("用原接口直接返回定位成功的对象")
interface MyLocationListenerByAddress {
    /**
     * 定位成功
     * @param lat 纬度
     * @param lng 经度
     * @param city 市
     * @param province 省
     * @param district 区
     */
    fun onAddressResult(
            lat: Double, lng: Double,
            city: String,
            province: String,
            district: String
    )
}
