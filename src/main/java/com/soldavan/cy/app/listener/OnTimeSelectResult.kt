/*
 * Delivers start and end times, each as text and Long, plus an Int.
 */
package com.soldavan.cy.app.listener

interface OnTimeSelectResult {
    fun onResult(startTime: String,startTime_long: Long,endTime: String,endTime_long: Long,daleyTime: Int)
}
