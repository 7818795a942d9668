/* Stand-in for RxLocation (com.github.zackratos.rxlocation), not served on Maven Central: only the
 * members this app calls, wrapping the AMapLocationClient stand-in (a device service) in an
 * Observable. locate() emits one successful fix and completes, or fails with the client's error. */
package com.github.zackratos.rxlocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxLocation {

    private final Context context;
    private final AMapLocationClientOption option;
    private final long timeout;

    private RxLocation(Builder builder) {
        this.context = builder.context;
        this.option = builder.option;
        this.timeout = builder.timeout;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Observable<AMapLocation> locate() {
        Observable<AMapLocation> observable = Observable.create(new ObservableOnSubscribe<AMapLocation>() {
            @Override
            public void subscribe(final ObservableEmitter<AMapLocation> emitter) {
                final AMapLocationClient client = new AMapLocationClient(context);
                client.setLocationOption(option);
                client.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            emitter.onNext(location);
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new LocationException(location.getErrorCode(), location.getErrorInfo()));
                        }
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        client.onDestroy();
                    }
                });
                client.startLocation();
            }
        });
        return timeout > 0 ? observable.timeout(timeout, TimeUnit.MILLISECONDS) : observable;
    }

    /** The error of a failed location: the AMapLocation error code and info. */
    public static class LocationException extends Exception {
        private final int errorCode;

        public LocationException(int errorCode, String errorInfo) {
            super("location failed, errorCode " + errorCode + ": " + errorInfo);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    public static class Builder {
        private final Context context;
        private final AMapLocationClientOption option = new AMapLocationClientOption().setOnceLocation(true);
        private long timeout;

        Builder(Context context) {
            this.context = context;
        }

        public Builder mode(AMapLocationClientOption.AMapLocationMode mode) {
            option.setLocationMode(mode);
            return this;
        }

        /** The stand-in's fix is Android's last known location, a cache already: no switch here. */
        public Builder cache(boolean cache) {
            return this;
        }

        public Builder onceLocationLatest(boolean onceLocationLatest) {
            option.setOnceLocationLatest(onceLocationLatest);
            return this;
        }

        public Builder needAddress(boolean needAddress) {
            option.setNeedAddress(needAddress);
            return this;
        }

        /** The stand-in takes whatever fix Android's providers hold, a mock one included. */
        public Builder mockEnable(boolean mockEnable) {
            return this;
        }

        /** The stand-in scans no Wi-Fi. */
        public Builder wifiScan(boolean wifiScan) {
            return this;
        }

        /** Milliseconds locate() waits for a result before it fails with a TimeoutException; 0 waits forever. */
        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public RxLocation build() {
            return new RxLocation(this);
        }
    }
}
