/* Stand-in for Bugly upgrade (com.tencent.bugly.beta), an outside service not rebuilt here: only the
 * members this app calls. No upgrade server: a check finds no newer version and is only logged. */
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    /**
     * @param isManual    the user asked for the check
     * @param isSilence   no message when there is no upgrade
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i("Beta", "checkUpgrade manual=" + isManual + " silence=" + isSilence + ": no upgrade server, no newer version");
    }
}
