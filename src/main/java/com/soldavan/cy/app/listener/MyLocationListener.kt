/*
 * Callback through which LocationManager delivers its first successful fix.
 */
package com.soldavan.cy.app.listener

import com.amap.api.location.AMapLocation

interface MyLocationListener {
    fun onLocationResult(locationClient: AMapLocation)
}
