/*
 * Sends a main-thread crash through CrashHelper as the default uncaught-exception handler and
 * checks what it leaves behind: the open screen is finishing, the process was killed, exactly one
 * crash log exists, and a CrashReport log entry carries the exception. The crash is first captured
 * from the looper and then passed to the handler by hand. This happens inside a window where the
 * process exit is refused.
 */
package com.galnelix.em

import android.os.Handler
import android.os.Looper
import android.os.Process
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.mvp.ui.activity.AccoutActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.security.Permission

/** An uncaught exception on the main thread goes through the app's CrashHelper. */
class CrashHelperTest : AppTest() {

    /** CrashHelper ends the process with System.exit: refused here so the test JVM lives on. */
    private object NoExit : SecurityManager() {
        /**
         * All other permission checks pass, so installing and later removing this manager still
         * works.
         */
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }

    @Test
    fun uncaughtExceptionWritesLogFileReportsAndFinishesActivities() {
        signIn()
        val screen = start(AccoutActivity::class.java).get()
        // AppTest's set-up cleared the default handler, so it is put back here.
        Thread.setDefaultUncaughtExceptionHandler(CrashHelper.getInstance()) // as the Application installed it
        Handler(Looper.getMainLooper()).post { throw IllegalStateException("boom on main") }
        // The exception thrown by the posted runnable surfaces from idle() and is kept. The !!
        // fails the test if the looper ran without throwing.
        val uncaught = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()!!
        System.setSecurityManager(NoExit)
        try {
            // The refused exit throws SecurityException out of the handler. The catch lets the
            // test go on to check what the handler had already done.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), uncaught)
        } catch (refused: SecurityException) {
        } finally {
            // The manager is removed in finally, so the refusal reaches no code after this call.
            System.setSecurityManager(null)
        }
        assertTrue(screen.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // single() fails unless the crash folder holds exactly one file.
        val log = File(AppConfig.CACHE_FILE_PATH + "/crash/").listFiles()!!.single().readText()
        assertTrue(log.startsWith("------------------------start") && log.contains("versionName=1.0.2") && log.contains("boom on main"))
        assertTrue(ShadowLog.getLogsForTag("CrashReport").any { it.throwable?.message == "boom on main" })
    }
}
