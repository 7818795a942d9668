/*
 * Signs in, has the server approve provider 20005 so that its join message becomes the newest feed
 * entry, then waits for MainActivity to show it. Each home button is then clicked in turn and the
 * intent it starts is checked: the four order buttons open SendOrderActivity with types 1 to 4,
 * and the others open the category, joining and video screens.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.view.View
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.activity.AddServerActivity
import com.soldavan.cy.mvp.ui.activity.HomeVideoActivity
import com.soldavan.cy.mvp.ui.activity.MainActivity
import com.soldavan.cy.mvp.ui.activity.MoreActivity
import com.soldavan.cy.mvp.ui.activity.SendOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home page shows the server's activity feed; its buttons open ordering, all categories, the video and joining. */
class HomeFragmentTest : AppTest() {

    @Test
    fun feedFromServerAndEachButtonOpensItsScreen() {
        signIn()
        server.setAuditResult("20005", 1, null) // the pending provider is approved: the newest feed entry
        val main = start(MainActivity::class.java).get()
        // Only the prefix and suffix of the feed line are checked, not the full name.
        waitUntil { texts(main).any { it.startsWith("程*") && it.endsWith("加入了服务者") } }

        // Returns the intent the click started; !! fails the test when the click starts nothing.
        fun opened(id: Int) = main.findViewById<View>(id).performClick().let { nextStarted()!! }
        for ((id, type) in listOf(R.id.ll_food to 1, R.id.ll_drink to 2, R.id.ll_song to 3, R.id.ll_mov to 4)) {
            val order = opened(id)
            assertEquals(SendOrderActivity::class.java.name, order.component?.className)
            // A missing extra reads as 0, which no button is expected to send.
            assertEquals(type, order.getIntExtra(Key.KEY_SENDORDER_TYPE, 0))
        }
        assertEquals(MoreActivity::class.java.name, opened(R.id.ll_city).component?.className)
        assertEquals(AddServerActivity::class.java.name, opened(R.id.tv_getmonney).component?.className)
        assertEquals(HomeVideoActivity::class.java.name, opened(R.id.iv_video_play).component?.className)
    }
}
