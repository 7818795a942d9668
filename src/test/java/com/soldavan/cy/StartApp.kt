package com.soldavan.cy

import android.app.Activity
import com.soldavan.cy.mvp.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start command (see README): starts the backend stand-in, points the app at it, starts the app through its
 * manifest's launcher and prints the screen it lands on, as a user would see it.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        println("backend stand-in: ${server.url()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.isFinishing }
        val next = nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        waitUntil(2000) { true }
        println("screen: ${screen.javaClass.simpleName}")
        texts(screen).filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
