/*
 * Plays the provider's side of finishing an order. After the server clock moves on, she signs in
 * and finds the order alone in the to-complete tab (index 1). She confirms the dialog of the row's
 * right button, then records and sends a video on the recording screen the app starts. The server
 * must then hold state 15 and an uploaded scene video for the order.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import cn.pedant.SweetAlert.R as SweetR
import com.soldavan.cy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The provider completes an agreed order with an on-site video at the venue, from the "to complete" tab. */
@Config(instrumentedPackages = [RX_CLOCK])
class OrderCompleteTest : OrderAppTest() {

    @Test
    fun providerCompletesAgreedOrderWithVideo() {
        val order = order(10)
        // 3 × 3,600,000 + 60,000 = 10,860,000 ms, so the provider acts 3 h 1 min of server time
        // after the order was created.
        server.advanceClock(3 * 3600_000L + 60_000)
        signIn("13900000001")
        val todo = tab(openList(), 1)
        waitUntil { todo.orders == listOf(order) }
        click(todo.row(order), R.id.tv_order_btn_right)
        ShadowDialog.getLatestDialog().findViewById<View>(SweetR.id.confirm_button).performClick()
        var recording: Intent? = null
        waitUntil { recording = nextStarted(); recording != null }
        recordAndSend(Robolectric.buildActivity(RecordingVideo2Activity::class.java, recording).setup().get())

        waitUntil { lastToast() == "约会完成啦，快去评价一波吧" }
        assertEquals(15, server.orderState(order))
        val video = server.orderSceneVideo(order)
        assertTrue(video, video.startsWith(server.url() + "nos/file/"))
        assertNotNull(server.file(video))
    }
}
