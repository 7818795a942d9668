/*
 * Exercises OrderDeatilActivity opened by order number. It covers the fields and buttons the
 * screen renders from the server's order detail, the map and counterpart taps, and the cancel and
 * refund flows. Each test creates orders in a chosen server state and drives the detail's first
 * button and any SweetAlert dialog it raises. It then checks the server's new state and waits for
 * the detail to follow, and the list's tabs where the list was opened first. Checks on screen text
 * sit inside waitUntil because the screen updates only after a server reply.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The order detail, and the order actions taken from it (cancel, refund) while the list stays open below. */
class OrderDeatilActivityTest : OrderAppTest() {

    private fun openDetail(ordernum: String) = start(OrderDeatilActivity::class.java,
            Intent(app, OrderDeatilActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, ordernum)).get()

    private fun text(a: OrderDeatilActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Reads the two action buttons in a fixed order and drops the hidden ones, so a detail with
     * one visible button yields a one-element list such as ["删除订单"].
     */
    private fun buttons(a: OrderDeatilActivity) = listOf(R.id.tv_dodec1, R.id.tv_dodec2).map { a.findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    @Test
    fun detailShowsTheServersValuesAndOpensMapAndCounterpart() {
        signIn()
        val num = order(8)
        // The detail is fetched as the customer, so the expected times come from the same values
        // the screen formats.
        val o = call(customer, "Order/GetOrderDetail", "ordernum" to num) as Map<*, *>
        val detail = openDetail(num)
        waitUntil { text(detail, R.id.tv_title).isNotEmpty() }
        // The server's times arrive as millisecond numbers cast to Double; they are formatted with
        // the China locale to compare with the screen's text.
        val time = { k: String -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date((o[k] as Double).toLong())) }
        // Expected texts and view ids pair up by position, so both lists must keep the same order
        // and length.
        assertEquals(listOf(num, "吃美食", "对方已同意赴约，待付全款", "望京咖啡", "望京街1号", "￥60.0", time("starttime"), time("createtime"),
                time("latestpaytime"), "2小时", server.username(provider)),
                listOf(R.id.tv_no, R.id.tv_title, R.id.tv_state_dec, R.id.tv_location, R.id.tv_location_details, R.id.tv_price,
                        R.id.tv_time1, R.id.tv_time2, R.id.tv_time3, R.id.tv_time4, R.id.tv_person).map { text(detail, it) })
        assertEquals(listOf("取消订单", "付全款"), buttons(detail))

        detail.findViewById<View>(R.id.rl_location).performClick()
        assertEquals("geo:39.9373,116.4551", nextStarted()?.data.toString())
        // From here on, Robolectric resolves only intents with a matching activity. The second tap
        // therefore finds no map app, and the screen shows the toast instead.
        shadowOf(app).checkActivities(true) // no map app installed
        detail.findViewById<View>(R.id.rl_location).performClick()
        assertEquals("请先安装地图软件", lastToast())

        detail.findViewById<View>(R.id.tv_person).performClick()
        val person = nextStarted()!!
        assertEquals(PersonDetailActivity::class.java.name, person.component?.className)
        assertEquals(provider, person.getStringExtra(Key.Key_Intent_USER_ID))
    }

    /** From state 8 the customer confirms, pays 10 % to the provider; the detail and the list's tabs show the cancel. */
    @Test
    fun customerCancelsAnAcceptedOrderAfterConfirming() {
        signIn()
        val num = order(8)
        val list = openList()
        val detail = openDetail(num)
        waitUntil { buttons(detail) == listOf("取消订单", "付全款") }

        detail.findViewById<View>(R.id.tv_dodec1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("当前状态取消订单会收取10%的赔偿金给对方，平台不收取任何费用"))
        assertEquals(8, server.orderState(num))
        // In this dialog the cancel_button carries out the cancel and the confirm_button backs
        // out; the next test relies on the same mapping.
        dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        waitUntil { lastToast() == "订单取消成功" }
        assertEquals(102, server.orderState(num))
        assertEquals(4970.0, server.balance(customer), 0.001) // 60 paid, 30 to the provider
        waitUntil { text(detail, R.id.tv_state_dec) == "已取消，已扣除10%赔偿金" && buttons(detail) == listOf("删除订单") }
        // Tab 3 is the cancelled list and tab 1 the to-complete list, so the order must move from
        // one to the other.
        waitUntil { tab(list, 3).orders == listOf(num) && tab(list, 1).orders.isEmpty() }
    }

    /** Below state 8 a cancel goes straight out; from 8 "再看看" sends nothing; a refusal of the server is shown. */
    @Test
    fun cancelAsksOnlyFromState8AndShowsTheServersRefusal() {
        signIn()
        val unpaid = order(0)
        val accepted = order(8)
        val first = openDetail(unpaid)
        waitUntil { buttons(first) == listOf("取消订单", "付诚意金") }
        first.findViewById<View>(R.id.tv_dodec1).performClick()
        waitUntil { text(first, R.id.tv_state_dec) == "已取消" }
        assertEquals(100, server.orderState(unpaid))
        // The state-0 cancel must have gone through without any SweetAlert confirmation.
        assertTrue(ShadowDialog.getShownDialogs().none { it is SweetAlertDialog })

        val detail = openDetail(accepted)
        waitUntil { buttons(detail) == listOf("取消订单", "付全款") }
        detail.findViewById<View>(R.id.tv_dodec1).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        waitUntil { true }
        assertEquals(8, server.orderState(accepted))
        // The provider's own cancel moves the order to 103 behind the open detail. The customer's
        // next confirmed cancel is then refused, and the refusal shows as a toast.
        call(provider, "Order/CancelDate", "ordernum" to accepted) // meanwhile the provider cancels
        detail.findViewById<View>(R.id.tv_dodec1).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        waitUntil { lastToast() == "当前订单状态无法取消" }
        assertEquals(103, server.orderState(accepted))
    }

    /** The customer asks a refund on a completed, paid order; the provider must confirm it. */
    @Test
    fun customerAsksARefundOnACompletedOrder() {
        signIn()
        val num = order(15)
        val list = openList()
        val detail = openDetail(num)
        waitUntil { buttons(detail) == listOf("申请退款", "评价") }

        detail.findViewById<View>(R.id.tv_dodec1).performClick()
        waitUntil { lastToast() == "申请退款成功，等待对方确认" }
        assertEquals(200, server.orderState(num))
        waitUntil { text(detail, R.id.tv_state_dec) == "退款审核中" && buttons(detail) == listOf("退款审核中") }
        // Tab 2 is the completed list; the refunding order appears there and leaves the
        // to-complete tab.
        waitUntil { tab(list, 2).orders == listOf(num) && tab(list, 1).orders.isEmpty() }
    }
}
