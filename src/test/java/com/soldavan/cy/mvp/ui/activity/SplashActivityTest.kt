/*
 * Launches the start screen from the package's launch intent and checks where it sends the user.
 * With no user stored it opens sign-in. After signIn has stored a user, it opens the main page.
 */
package com.soldavan.cy.mvp.ui.activity

import com.soldavan.cy.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The launcher screen asks the permissions, then opens sign-in, or the main page for a stored user. */
class SplashActivityTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    @Test
    fun withoutStoredUserOpensSignIn() {
        val splash = launch()
        // The splash finishes itself once it has routed the user, and the wait relies on that.
        waitUntil { splash.isFinishing }
        assertEquals(SignActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun storedUserOpensMain() {
        signIn()
        val splash = launch()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
