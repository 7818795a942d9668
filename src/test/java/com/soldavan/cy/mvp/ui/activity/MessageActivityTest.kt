package com.soldavan.cy.mvp.ui.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.mvp.ui.fragment.MySelfFragment
import com.soldavan.cy.mvp.ui.fragment.OrderDynFragment
import com.soldavan.cy.mvp.ui.fragment.SecretaryTideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Both message tabs list the server's messages page by page and mark them read; the secretary list clears. */
class MessageActivityTest : AppTest() {

    private fun unread(kind: Int) = server.messages("10001", kind).count { it["bread"] == 0 }

    @Test
    fun listsPagesMarksReadAndClearsSecretaryMessages() {
        signIn()
        repeat(23) { server.setAuditResult("10001", -1, "资料不全$it") } // 25 secretary messages: more than a page of 20
        val mainC = start(MainActivity::class.java)
        val main = mainC.get()
        val meRows = main.supportFragmentManager.fragments.filterIsInstance<MySelfFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv)
        waitUntil { row(meRows, "消息")!!.findViewById<View>(R.id.iv_drok).visibility == View.VISIBLE }
        row(meRows, "消息")!!.performClick()
        val msg = Robolectric.buildActivity(MessageActivity::class.java, nextStarted()).setup().get()

        fun list(cls: Class<*>) = msg.supportFragmentManager.fragments.single { cls.isInstance(it) }.view!!.findViewById<RecyclerView>(R.id.rv)
        waitUntil { unread(1) == 0 && unread(0) == 0 }
        assertTrue(texts(list(OrderDynFragment::class.java)).contains("您的订单已退款40元"))
        viewWithText(msg.findViewById(R.id.tl), "潮约秘书")!!.performClick()
        val secretary = list(SecretaryTideFragment::class.java)
        waitUntil { secretary.adapter!!.itemCount == 20 }
        secretary.scrollBy(0, 100_000) // to the end of the first page: the next one loads
        waitUntil { secretary.adapter!!.itemCount == 25 }

        // reading brought Main's counters down
        mainC.pause().resume()
        waitUntil { row(meRows, "消息")!!.findViewById<View>(R.id.iv_drok).visibility == View.GONE }

        // a round trip through the order messages (the button hides) back to the secretary's: it shows again
        val clear = msg.findViewById<View>(R.id.toorbar_subtitle)
        viewWithText(msg.findViewById(R.id.tl), "订单动态")!!.performClick()
        assertEquals(View.GONE, clear.visibility)
        viewWithText(msg.findViewById(R.id.tl), "潮约秘书")!!.performClick()
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        waitUntil { lastToast() == "清除成功" }
        assertEquals(0, server.messages("10001", 0).size)
        assertEquals(1, server.messages("10001", 1).size)
        assertEquals(0, (secretary.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun clearButtonHiddenWithoutSecretaryMessages() {
        signIn("13900000002") // a provider with no messages
        val msg = start(MessageActivity::class.java).get()
        waitUntil { msg.findViewById<View>(R.id.toorbar_subtitle).visibility == View.INVISIBLE }
    }
}
