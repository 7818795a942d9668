/*
 * Relays AMap location callbacks to the event bus, passing on only non-null fixes with error code
 * 0, where LocationManager receives them.
 */
package com.soldavan.cy.app.listener

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.jess.arms.integration.EventBusManager
import com.orhanobut.logger.Logger

class LocationListener : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        Logger.t("LocationManager")
                .d("定位返回(开始定位后即看到该消息)，每定位一次，打印一次该日志，p0:$location")
        if (location != null && location.errorCode == 0) {
            EventBusManager.getInstance().post(location)
        }
    }

}
