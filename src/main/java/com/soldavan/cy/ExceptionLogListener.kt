/*
 * Handles OnLogResultListener output: logAmity text is logged as an error, log text is dropped,
 * and logCrashInfo throwables reach Bugly as caught exceptions.
 */
package com.soldavan.cy

import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.galnelix.em.OnLogResultListener

class ExceptionLogListener : OnLogResultListener {

    override fun logAmity(logAmity: String) {
        Logger.e(logAmity)
    }

    override fun log(log: String) {

    }

    override fun logCrashInfo(ex: Throwable) {
        CrashReport.postCatchedException(ex)
    }
}
