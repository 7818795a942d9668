package com.soldavan.cy.app.service

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.ui.activity.SignActivity
import com.soldavan.cy.mvp.ui.activity.SplashActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app registers with push at start; once a user signs in, the token and the location fix are sent. */
class UploadLocationAndDeviceIDServiceTest : AppTest() {

    @Test
    fun startRegistersPushThenSignedInUserGetsTokenAndLocationUploaded() {
        setLocation(39.95, 116.47)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.isFinishing }
        val started = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == UploadLocationAndDeviceIDService::class.java.name }
        Robolectric.buildService(UploadLocationAndDeviceIDService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the fix came, no user yet: nothing sent
        assertNull(server.pushToken("10001"))
        setLocation(39.96, 116.48) // sign-in sends where the user is now; the service sends its own fix

        val sign = Robolectric.buildActivity(SignActivity::class.java, nextStarted()).setup().get()
        sign.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        sign.findViewById<View>(R.id.tv_msgcode).performClick()
        waitUntil { lastToast() == "发送成功" }
        sign.findViewById<EditText>(R.id.et_psw).setText(server.smsCode("13800138000"))
        sign.findViewById<CheckBox>(R.id.cb).isChecked = true
        sign.findViewById<View>(R.id.bt_commit).performClick()
        waitUntil { sign.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // it looks again every 5 s (Rx times by the wall clock)
        waitUntil { server.location("10001")[0] == 39.95 }
        val token = AppHelper.getInstance()!!.PUSH_TOKEN
        assertTrue(token.isNotEmpty())
        assertEquals(token, server.pushToken("10001"))
        assertEquals("1", server.pushTokenType("10001"))
        assertArrayEquals(doubleArrayOf(39.95, 116.47), server.location("10001"), 1e-9)
    }
}
