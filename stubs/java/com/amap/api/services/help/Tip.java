/* Stand-in for the AMap search SDK (com.amap.api.services), an outside map service not rebuilt
 * here: only the members this app calls. One input tip of an Inputtips answer. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    public Tip(String name, String district, String address, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** Null when the tip has no position (a bus line or a bare keyword). */
    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return "Tip{name=" + name + ", district=" + district + ", address=" + address + ", point=" + point + "}";
    }
}
