/* Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport), an outside service not rebuilt
 * here: only the members this app calls. No report server: reports go to the device log. */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    /** Reports an exception the app caught and handled. */
    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "postCatchedException", throwable);
    }
}
