/*
 * Sends a push message through a broadcast and checks that the receiver posts one notification.
 * Its title and text must come from the JSON payload, and its content intent must open
 * SplashActivity. The test then follows that intent through the screens: the splash starts
 * MainActivity, which a second later starts OrderDeatilActivity with the payload's orderid as the
 * order number.
 */
package com.soldavan.cy.app.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.soldavan.cy.AppTest
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.activity.MainActivity
import com.soldavan.cy.mvp.ui.activity.OrderDeatilActivity
import com.soldavan.cy.mvp.ui.activity.SplashActivity
import com.tencent.android.tpush.XGPushBaseReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** A pass-through message becomes a notification that opens the app on the order it names. */
class XGPushReceiverTest : AppTest() {

    @Test
    fun passThroughMessagePostsNotificationThatOpensTheNamedOrder() {
        // The user is stored before the broadcast. The later steps expect the splash to lead on to
        // MainActivity.
        signIn()
        val payload = """{"type":1,"orderid":"20260101120000001","title":"吃美食","content":"对方已同意赴约"}"""
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.packageName)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, payload))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification may be posted after other work finishes. waitUntil keeps running the
        // main looper until one appears, for up to 5 s.
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // single() fails if the message produced more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("吃美食", shadowOf(notification).contentTitle)
        assertEquals("对方已同意赴约", shadowOf(notification).contentText)
        // savedIntent is the Intent wrapped in the notification's PendingIntent, the one a tap
        // would send.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component?.className)

        // The splash is built with that exact intent, so its extras reach the splash as they would
        // from a tap.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, open).setup().get()
        waitUntil { splash.isFinishing }
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // MainActivity gets the intent the splash produced, so anything the splash put in it is
        // carried forward.
        start(MainActivity::class.java, main)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // Main jumps 1 s after it shows
        val order = nextStarted()!!
        assertEquals(OrderDeatilActivity::class.java.name, order.component?.className)
        // The orderid from the payload must survive every hop unchanged.
        assertEquals("20260101120000001", order.getStringExtra(Key.KEY_ORDER_NUMBER))
        // The main page asks for an update (Bugly stand-in: no newer version)
        assertTrue(ShadowLog.getLogsForTag("Beta").isNotEmpty())
    }
}
