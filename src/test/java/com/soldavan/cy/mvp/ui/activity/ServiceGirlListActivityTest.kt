/*
 * Covers choosing a provider for an order. The list loads the nearest approved providers 20 to a
 * page, sorted by distance, and preselects the first one. Scrolling to the end loads the next
 * page. A row's select mark changes the choice, and submitting sets the chosen provider on the
 * order. Pressing back asks first, and only the dialog's cancel slot closes the list, without
 * starting anything.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.adapter.ChooseGirlAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Choosing a provider for a paid order. */
class ServiceGirlListActivityTest : AppTest() {

    @Test
    fun listsNearestProvidersLoadsMoreAndSubmitsTheChosenOne() {
        signIn()
        val order = order(3)
        // 18 more approved providers 4.4 km and farther: with the 4 seeded ones a second page of the 20 a page
        for (k in 0 until 18) {
            // Two-digit suffixes give eighteen distinct numbers, ending in 00 through 17.
            val phone = "137000000%02d".format(k)
            server.signIn(phone)
            // Each extra provider sits 0.001 degree of latitude further than the previous one, so
            // distances rise with k and all stay behind the seeded ones.
            call(server.userIdByPhone(phone), "User/UpdataUserLocation", "lat" to 39.977 + k * 0.001, "lng" to 116.4551,
                    "province" to "", "city" to "", "district" to "")
            // Audit result 1 marks the account approved, which the list requires before showing
            // it.
            server.setAuditResult(server.userIdByPhone(phone), 1, null)
        }
        val list = start(ServiceGirlListActivity::class.java,
                Intent(app, ServiceGirlListActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, order)).get()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as ChooseGirlAdapter
        // The first page is full at 20, which leaves two of the 22 providers for the next page.
        waitUntil { adapter.data.size == 20 }
        assertEquals(listOf("20001", "20002", "20003", "20004"), adapter.data.take(4).map { it.userid })
        val distances = adapter.data.map { it.distance }
        assertEquals(distances.sorted(), distances)
        // Ranges rather than exact values, in metres: about 300 for the nearest and about 3000 for
        // the fourth.
        assertTrue(distances[0] in 250..350 && distances[3] in 2900..3100)
        // tv_number shows how many rows are loaded: 20 here, 22 after the next page.
        assertEquals("20", list.findViewById<TextView>(R.id.tv_number).text.toString())
        // the chosen name in the bottom bar (the rows have a tv_name too)
        val chosen = (list.findViewById<View>(R.id.tv_submit).parent as View).findViewById<TextView>(R.id.tv_name)
        assertEquals("安然", chosen.text.toString())
        assertTrue(adapter.data[0].isSelected)

        // scrolling to the end loads the next page, after the farthest distance shown
        rv.scrollBy(0, 100_000)
        waitUntil { adapter.data.size == 22 }
        assertEquals("22", list.findViewById<TextView>(R.id.tv_number).text.toString())
        // The new page continues past the farthest distance already shown, so no provider appears
        // twice.
        assertTrue(adapter.data[20].distance > distances.last())

        rv.scrollToPosition(0)
        // Waits until row 1 is laid out again after scrolling back, so both view holders exist.
        waitUntil { rv.findViewHolderForAdapterPosition(1) != null }
        // the avatar opens the preview of its image
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_icon).performClick()
        // The preview is started with the avatar URL as its data.
        assertEquals(server.headUrl("20001"), nextStarted()?.data?.toString())
        // the second row's select mark chooses 林夕, and submitting sets her on the order
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_select).performClick()
        assertEquals("林夕", chosen.text.toString())
        assertTrue(adapter.data[1].isSelected && !adapter.data[0].isSelected)
        list.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { list.isFinishing }
        assertEquals("20002", server.orderSeller(order))
        // The order holds state 2 after a successful submit.
        assertEquals(2, server.orderState(order))
        assertEquals(ChooseServerSuccessActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun backAsksFirstThenClosesTheList() {
        signIn()
        val list = start(ServiceGirlListActivity::class.java,
                Intent(app, ServiceGirlListActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, order(3))).get()
        list.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("还未选择服务者，确定退出吗", ask.contentText)
        // Tapping the confirm slot only dismisses the dialog; the list stays open.
        ask.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick() // "取消"
        assertFalse(ask.isShowing || list.isFinishing)
        list.onBackPressed()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick() // "确定"
        assertTrue(list.isFinishing)
        // Leaving this way starts no other screen.
        assertNull(nextStarted())
    }
}
