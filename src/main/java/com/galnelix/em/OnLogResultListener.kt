/*
 * Callbacks CrashHelper invokes with the full report, the short report and the throwable.
 */
package com.galnelix.em

interface OnLogResultListener {
    fun log(log: String)
    fun logAmity(logAmity: String)

    fun logCrashInfo(ex:Throwable)
}
