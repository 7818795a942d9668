/* Stand-in for the AMap location SDK (com.amap.api.location), a device location service not rebuilt
 * here: only the members this app calls. Receives each result of an AMapLocationClient. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
