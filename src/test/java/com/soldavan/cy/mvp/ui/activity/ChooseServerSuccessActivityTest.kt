/*
 * Opens the provider list for an order, then the success screen. Its back button must close both,
 * post one refresh event of type 1 and start nothing. With AppConfig.isPageFromSendOrderAty set,
 * system back instead starts the main page, clears the flag and posts no event. Tags collects
 * refreshType values and is reused by CommActivityTest.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.Key
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The back button of the "provider chosen" screen. */
class ChooseServerSuccessActivityTest : AppTest() {

    /**
     * Records each EventBusTag's refreshType in arrival order.
     */
    class Tags { val got = ArrayList<Int>(); @Subscribe fun on(e: EventBusTag) { got += e.refreshType } }

    @Test
    fun backRefreshesTheOrdersAndClosesTheListOrGoesHomeAfterANewOrder() {
        signIn()
        val list = start(ServiceGirlListActivity::class.java, Intent(app, ServiceGirlListActivity::class.java)
                .putExtra(Key.KEY_ORDER_NUMBER, order(3))).get()
        val tags = Tags().also { EventBus.getDefault().register(it) }
        val done = start(ChooseServerSuccessActivity::class.java).get()
        done.findViewById<View>(R.id.bt_back).performClick()
        waitUntil { done.isFinishing }
        // The list closes as well, without its own back press.
        assertTrue(list.isFinishing)
        assertEquals(listOf(1), tags.got)
        assertEquals(null, nextStarted())

        // the pay flow began on the new-order screen: back goes to the main page
        AppConfig.isPageFromSendOrderAty = true
        val again = start(ChooseServerSuccessActivity::class.java).get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertFalse(AppConfig.isPageFromSendOrderAty)
        // Still one event: the second path posts no refresh.
        assertEquals(listOf(1), tags.got)
    }
}
