/* Stand-in for the AMap location SDK (com.amap.api.location), a device location service not rebuilt
 * here: only the members this app calls. How an AMapLocationClient delivers its results. */
package com.amap.api.location;

public class AMapLocationClientOption {

    /** The SDK's positioning modes. The stand-in reads Android's providers in every mode. */
    public enum AMapLocationMode {
        Battery_Saving
    }

    private long interval = 2000;

    /** Milliseconds between two results while the client runs. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }
}
