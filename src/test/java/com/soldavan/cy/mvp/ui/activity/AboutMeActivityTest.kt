/*
 * Drives the About screen under Robolectric through two paths. The first denies the call
 * permission, checks the version text and the H5 link, then follows the hotline dialog through a
 * runtime permission request to a dial intent once the permission is granted. The second signs in
 * and advances the clock. It taps the version label five times and edits the server address in the
 * popup that opens. It checks that a URL without a trailing slash is refused, while one with it is
 * saved, clears the stored user, sets the shadow's killed flag and sends the restarted sign-in to
 * the new server.
 */
package com.soldavan.cy.mvp.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.R.id.cancel_button
import com.baoyz.treasure.Treasure
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.app_tools.PreferencesBean
import com.soldavan.cy.mvp.ui.widget.TestPop
import com.soldavan.cy.server.CyServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** About and hotline, the hidden server switch. */
@Config(shadows = [ShadowEndingProcess::class])
class AboutMeActivityTest : AppTest() {

    /**
     * Advances the main looper's clock by ms, running every task due in that span, so delayed UI
     * steps happen.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun hotlineAsksThePermissionAndDials() {
        // Denying first makes the hotline go through a runtime request instead of dialing at once.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        val about = start(AboutMeActivity::class.java).get()
        assertTrue(texts(about).contains("版本号:V1.0.2"))
        about.findViewById<View>(R.id.rl_h5).performClick()
        assertEquals(AppConfig.REDEME_H5_URL, nextStarted()!!.getStringExtra(Key.KEY_URL_WEBVIEW))
        about.findViewById<View>(R.id.rl_tell).performClick()
        // The dialog's cancel button is the one that dials, as the next assertion checks by its
        // label.
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(cancel_button)
        assertEquals("拨打", button.text.toString())
        button.performClick()
        // Runs posted work so the permission request is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(about).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions)
        // Robolectric records the request as a started activity with this action, so this also
        // removes it from the queue before the dial intent is read.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted()?.action)

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Grants the shadow permission, then delivers the result by hand as the system would; the
        // activity answers with ACTION_CALL.
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:010-55501234", call.dataString)
    }

    @Test
    fun fiveQuickTapsOpenTheServerSwitchAndTheAppRestartsOnTheTypedUrl() {
        signIn()
        // Static flag shared across tests; reset so a value left by another test can't make the
        // later check pass.
        ShadowEndingProcess.killed = false
        // Port 0 picks a free port, so this second server has a URL distinct from the default one.
        val other = CyServer().start(0)
        try {
            val about = start(AboutMeActivity::class.java).get()
            idleFor(10_000) // the device has been up for a while
            val version = about.findViewById<View>(R.id.tv_test)
            // Four taps leave no toast; only the fifth triggers the switch.
            repeat(4) { version.performClick() }
            assertNull(lastToast())
            version.performClick()
            assertEquals("触发成功，请勿多次操作", lastToast())
            idleFor(2000)
            // single() fails if the popup was added twice or not at all.
            val pop = about.supportFragmentManager.fragments.filterIsInstance<TestPop>().single()
            val field = pop.view!!.findViewById<EditText>(R.id.et_s4)
            assertEquals(server.url(), field.text.toString())
            // Without the trailing slash the save is refused with the toast below and nothing is
            // stored.
            field.setText(other.url().removeSuffix("/"))
            pop.view!!.findViewById<View>(R.id.tv_sss).performClick()
            assertEquals("必须以'/'结尾", lastToast())
            field.setText(other.url())
            pop.view!!.findViewById<View>(R.id.tv_sss).performClick()
            idleFor(2000)
            // After a valid URL: the process is ended, the preference holds the new base URL, the
            // user is gone and the screen closes.
            assertTrue(ShadowEndingProcess.killed)
            assertEquals(other.url(), Treasure.get(app, PreferencesBean::class.java).baseURL)
            assertNull(DBManager.getInstance()!!.user)
            assertTrue(about.isFinishing)

            // the restarted app opens sign-in and talks to the typed server
            val splash = Robolectric.buildActivity(SplashActivity::class.java, nextStarted()).setup().get()
            waitUntil { splash.isFinishing }
            val sign = Robolectric.buildActivity(SignActivity::class.java, nextStarted()).setup().get()
            sign.findViewById<EditText>(R.id.et_phone).setText("13800138000")
            sign.findViewById<View>(R.id.tv_msgcode).performClick()
            waitUntil { lastToast() == "发送成功" }
            // Only the new server issued a code, so the restarted app used the typed URL.
            assertNotNull(other.smsCode("13800138000"))
            assertNull(server.smsCode("13800138000"))
        } finally {
            // Stopping in finally frees the second server even when an assertion fails.
            other.stop()
        }
    }
}
