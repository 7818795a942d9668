package com.galnelix.xlog;

import android.util.Log;

/**
 * Log written to the Android log under the tag "Logger".
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
