/*
 * Makes a completed order with provider 20003 and checks that rating is offered. It fills the
 * rating screen: picks a tag, swaps the batch, picks two new tags, ticks the box, sets four stars
 * and types text. After submit it checks the toast, a refresh event of type 3, the stored
 * appraisal fields, that rating is no longer offered and that the order state is 18. buttons
 * derives the order screens' buttons from the server's order detail via OrderStateUtils.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.app_tools.OrderStateUtils
import com.soldavan.cy.mvp.ui.adapter.CommTagsAdapter
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The customer rates a completed date. */
class CommActivityTest : AppTest() {

    /** The buttons the order screens show for the order, from the server's detail of it. */
    private fun buttons(ordernum: String): List<String> {
        // The decoded JSON gives numbers as Double, hence toInt on statue.
        val d = call("10001", "Order/GetOrderDetail", "ordernum" to ordernum) as Map<*, *>
        return OrderStateUtils(d["isFrom"] as Boolean, d["isAppraise"] as Boolean).getButtons((d["statue"] as Double).toInt()).titles.toList()
    }

    @Test
    fun storesVideoMatchStarsTagsAndTextAndTheOrderIsRated() {
        signIn()
        val order = order(15, "20003")
        assertTrue("评价" in buttons(order))
        val tags = ChooseServerSuccessActivityTest.Tags().also { EventBus.getDefault().register(it) }
        val comm = start(CommActivity::class.java, Intent(app, CommActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, order)
                .putExtra(Key.Key_Intent_USER_LOGO_URL, server.headUrl("20003")).putExtra(Key.Key_Intent_USER_NAME, "子墨")).get()
        val rv = comm.findViewById<RecyclerView>(R.id.rv_tags)
        // Waits until row 5 is bound, so positions 0 to 5 can be clicked.
        waitUntil { rv.adapter != null && rv.findViewHolderForAdapterPosition(5) != null }
        assertTrue("子墨" in texts(comm))
        val adapter = rv.adapter as CommTagsAdapter
        // Clicks row i and returns its tag text, to compare with what the server stores.
        fun pick(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView.let { it.performClick(); (it.findViewById<TextView>(R.id.tv_tag)).text.toString() }
        // Keeps the first batch's list object to tell when the adapter gets a new one.
        val batch = adapter.data
        pick(0)
        // "换一批" brings a new batch, none of it picked
        comm.findViewById<View>(R.id.tv_resetTag).performClick()
        // An identity compare: a different list object means the batch was swapped.
        waitUntil { adapter.data !== batch && rv.findViewHolderForAdapterPosition(5) != null }
        // Only these two are expected in the stored tags; the tag picked before the swap is not.
        val chosen = listOf(pick(1), pick(4))

        comm.findViewById<View>(R.id.cb1).performClick()
        comm.findViewById<MaterialRatingBar>(R.id.rb).rating = 4f
        comm.findViewById<EditText>(R.id.et_comm).setText("准时，聊得很开心")
        comm.findViewById<View>(R.id.bt_commit).performClick()
        waitUntil { comm.isFinishing }
        assertEquals("评价成功", lastToast())
        assertEquals(listOf(3), tags.got)
        // single() fails unless exactly one appraisal was stored for the provider.
        val stored = server.appraisals("20003").single()
        assertEquals(listOf(order, "10001", 0, 4, chosen, "准时，聊得很开心"),
                listOf(stored["ordernum"], stored["from"], stored["video"], stored["date"], stored["tags"], stored["comment"]))
        assertFalse("评价" in buttons(order))
        assertEquals(18, server.orderState(order))
    }
}
