/*
 * Takes the MainWorkService start the app recorded and builds the service from it. It then fakes a
 * process list that holds only the ":work" process and expects the service to start
 * OnePiexlActivity within 8 s.
 */
package com.soldavan.cy.app.service

import android.app.ActivityManager
import android.content.Context
import com.soldavan.cy.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The keep-alive worker the app starts opens the 1-pixel page when the main process is gone. */
class MainWorkServiceTest : AppTest() {

    @Test
    fun checkStartsOnePixelActivityWhenMainProcessIsGone() {
        // Started services are drained one by one until the first that targets MainWorkService.
        // first() throws if the queue runs out without one.
        val started = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == MainWorkService::class.java.name }
        // Flags 0 and start id 1. The same pair is passed to stopWork later.
        val service = Robolectric.buildService(MainWorkService::class.java, started).create().startCommand(0, 1).get()
        try {
            // only the worker's own process is left
            shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
                    ActivityManager.RunningAppProcessInfo().apply { processName = app.packageName + ":work" }))
            // The limit is longer than waitUntil's 5 s default. peek leaves the start in the queue
            // for nextStarted below.
            waitUntil(8000) { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(OnePiexlActivity::class.java.name, nextStarted()?.component?.className)
        } finally {
            // stopWork runs in finally, so it is called whether the wait and the assertion pass or
            // fail.
            service.stopWork(started, 0, 1)
        }
    }
}
