/* Stand-in for the AMap location SDK (com.amap.api.location), a device location service not rebuilt
 * here: only the members this app calls. The fix is the newest last known location of Android's GPS,
 * network or passive provider (a run or test sets it, e.g. through Robolectric's
 * ShadowLocationManager.setLastKnownLocation). Address fields come from that Location's extras
 * ("city", "province", "district", "cityCode"), else they stay empty.
 * Results are delivered on the main thread; without a fix the result carries a non-zero errorCode. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The first result comes with the next main-thread turn; another follows every interval. */
    public void startLocation() {
        started = true;
        mainHandler.removeCallbacks(tick);
        mainHandler.post(tick);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(tick);
    }

    private void deliver() {
        if (!started) {
            return;
        }
        AMapLocation result = locate();
        // scheduled before the listener runs, so a listener that stops the client cancels it
        mainHandler.postDelayed(tick, option.getInterval());
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean denied = false;
        if (manager != null) {
            for (String provider : PROVIDERS) {
                try {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (best == null || last.getTime() > best.getTime())) {
                        best = last;
                    }
                } catch (SecurityException e) {
                    denied = true;
                } catch (IllegalArgumentException e) {
                    // provider not present on this device
                }
            }
        }
        if (best == null) {
            AMapLocation failure = new AMapLocation("");
            if (denied) {
                failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                failure.setErrorInfo("location permission denied");
            } else {
                failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NO_FIX);
                failure.setErrorInfo("no location fix from gps, network or passive provider");
            }
            return failure;
        }
        AMapLocation result = new AMapLocation(best);
        Bundle extras = best.getExtras();
        if (extras != null) {
            result.setCity(extras.getString("city", ""));
            result.setProvince(extras.getString("province", ""));
            result.setDistrict(extras.getString("district", ""));
            result.setCityCode(extras.getString("cityCode", ""));
        }
        return result;
    }
}
