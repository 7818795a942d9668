package com.galnelix.xlog;

import android.util.Log;

/**
 * Debug log written to the Android log under the tag "XLog".
 */
public final class XLog {

    private static final String TAG = "XLog";

    private XLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
