/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        /** Every permission is granted. */
        void onRequestPermissionSuccess();

        /** These were denied; the user can still be asked again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** These were denied with "don't ask again". */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Asks for CALL_PHONE unless it is granted already; errors go to the RxErrorHandler. */
    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }

    private static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) needRequest.add(permission);
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> failure = new ArrayList<>();
                        List<String> askNeverAgain = new ArrayList<>();
                        for (Permission p : results) {
                            if (p.granted) continue;
                            if (p.shouldShowRequestPermissionRationale) failure.add(p.name);
                            else askNeverAgain.add(p.name);
                        }
                        if (!failure.isEmpty()) requestPermission.onRequestPermissionFailure(failure);
                        if (!askNeverAgain.isEmpty()) requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                        if (failure.isEmpty() && askNeverAgain.isEmpty()) requestPermission.onRequestPermissionSuccess();
                    }
                });
    }
}
