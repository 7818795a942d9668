package com.soldavan.cy.app.service

import android.content.Intent
import android.os.Looper
import com.soldavan.cy.AppTest
import com.soldavan.cy.app.app_tools.AppHelper
import com.tencent.android.tpush.XGPushBaseReceiver
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J43 register + J44: the push token is kept and, once a user is stored, sent with the location fix. */
class UploadLocationAndDeviceIDServiceTest : AppTest() {

    @Test
    fun registerResultStartsUploadThatWaitsForUserThenSendsTokenAndLocation() {
        setLocation(39.95, 116.47)
        app.sendBroadcast(Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.packageName)
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_REGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, "xg-device-1"))
        waitUntil { AppHelper.getInstance()?.PUSH_TOKEN == "xg-device-1" }
        val started = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == UploadLocationAndDeviceIDService::class.java.name }
        Robolectric.buildService(UploadLocationAndDeviceIDService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the fix came, no user yet: nothing sent
        assertNull(server.pushToken("10001"))

        signIn()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // it looks again every 5 s (Rx times by the wall clock)
        waitUntil { server.location("10001")[0] == 39.95 }
        assertEquals("xg-device-1", server.pushToken("10001"))
        assertArrayEquals(doubleArrayOf(39.95, 116.47), server.location("10001"), 1e-9)
    }
}
