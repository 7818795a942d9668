/*
 * Covers PayActivity for one customer across four flows: paying a deposit from the balance, WeChat
 * and Alipay attempts that leave the order unpaid, paying the rest of a deposit-paid order through
 * the WeChat entry activity, and the expiry dialog. Each test creates an order, reads its detail
 * from the server and starts the screen through pay with the extras its callers put. The outcome
 * is checked on the server (state, amount paid, balance, ledger) and on the next started screen or
 * the dialog left showing. AppConfig.isPageFromSendOrderAty is set in every test because it is
 * shared global state.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.model.db_bean.User
import com.soldavan.cy.mvp.ui.widget.IconDialog
import com.soldavan.cy.mvp.ui.widget.RiskDialog
import com.soldavan.cy.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Pay an order, the WeChat callback, pay the rest of an order. */
class PayActivityTest : AppTest() {
    /**
     * Set by signIn at the start of each test; the later user.userid!! reads take the server-side
     * id from it.
     */
    lateinit var user: User

    /** An unpaid order of 500 元 for the signed-in customer, with the fields the pay screen's callers read. */
    private fun order(): Map<*, *> = call("10001", "Order/GetOrderDetail", "ordernum" to order(0, price = 500)) as Map<*, *>

    /** PayActivity with the extras its callers put; the risk notice accepted. */
    private fun pay(ordernum: String, payType: Int, money: Double, timeout: Long): PayActivity {
        val a = start(PayActivity::class.java, Intent(app, PayActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, ordernum)
                .putExtra(Key.KEY_ORDER_PAY_TYPE, payType).putExtra(Key.Key_Intent_ORDER_MONEY, money)
                .putExtra(Key.Key_Intent_ORDER_TIMEOUT, timeout)).get()
        // The pay screen opens with a RiskDialog; its right button is pressed here so every test
        // starts at the payment controls.
        shown<RiskDialog>().findViewById<View>(R.id.tv_right).performClick()
        return a
    }

    /**
     * reified lets the is-check use T at run time. The wait needs a showing dialog of that type,
     * and the last match is returned because earlier dialogs of the same type stay in
     * Robolectric's shown list.
     */
    private inline fun <reified T : Dialog> shown(): T {
        waitUntil { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    private fun click(a: PayActivity, id: Int) = a.findViewById<View>(id).performClick()

    @Test
    fun depositPaidByBalanceOpensTheProviderList() {
        user = signIn()
        val o = order()
        val ordernum = o["ordernum"] as String
        // The ledger size before paying, so that drop(entries) later isolates the single entry
        // this payment adds.
        val entries = server.ledger(user.userid!!).size
        AppConfig.isPageFromSendOrderAty = true     // as the order form sets it
        // The deposit as the callers pass it is 500 / 5.0 = 100, with the order's createtime as
        // the timeout base.
        val a = pay(ordernum, 1, o["price"] as Double / 5.0, (o["createtime"] as Double).toLong())
        waitUntil { a.findViewById<Switch>(R.id.sw).isChecked }   // the balance (500) covers 100: balance only
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)    // the countdown runs to createtime + 2 h
        val left = a.findViewById<android.widget.TextView>(R.id.tv_time).text.toString()
        // With createtime just now and a 2 h window, the text reads 1 h 59 min about one second
        // later, which the 5\d pattern accepts.
        assertTrue(left, left.matches(Regex("支付剩余时间:1小时5\\d分.*")))
        click(a, R.id.rl_pay)
        shown<IconDialog>().findViewById<View>(R.id.tv_right).performClick()

        // The 500 balance covers the 100 deposit, so the order goes to state 3 with exactly 100
        // paid and 500 - 100 = 400 left.
        assertEquals(3, server.orderState(ordernum))
        assertEquals(100.0, server.orderPayed(ordernum), 0.001)
        assertEquals(400.0, server.balance(user.userid!!), 0.001)
        val spent = server.ledger(user.userid!!).drop(entries).single()
        assertEquals(listOf(100.0, 2, ordernum), listOf((spent["money"] as Number).toDouble(), spent["type"], spent["ordernum"]))
        // With isPageFromSendOrderAty true, a successful payment continues to the provider list
        // for the same order.
        val next = nextStarted()!!
        assertEquals(ServiceGirlListActivity::class.java.name, next.component?.className)
        assertEquals(ordernum, next.getStringExtra(Key.KEY_ORDER_NUMBER))
    }

    @Test
    fun weChatOrAlipayLeaveTheOrderUnpaid() {
        user = signIn()
        val o = order()
        val ordernum = o["ordernum"] as String
        AppConfig.isPageFromSendOrderAty = false
        val a = pay(ordernum, 1, 100.0, (o["createtime"] as Double).toLong())
        waitUntil { a.findViewById<Switch>(R.id.sw).isChecked }
        click(a, R.id.rl_pay_balance)            // balance off: WeChat is chosen
        click(a, R.id.rl_pay)
        var wx: Intent? = null
        waitUntil { wx = nextStarted(); wx != null }
        val entry = start(WXPayEntryActivity::class.java, wx).get()
        assertTrue(entry.isFinishing)
        // The entry activity finishes at once. The test then idles the main looper for 600 ms
        // before reading the toast that reports the cancelled payment.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        assertEquals("支付失败，用户取消支付", lastToast())

        click(a, R.id.rl_pay_alipay)
        click(a, R.id.rl_pay)
        waitUntil { lastToast() == "用户中途取消" }
        // Neither failed attempt changed the server: the state is still 0, nothing is paid and the
        // balance is still 500.
        assertEquals(0, server.orderState(ordernum))
        assertEquals(0.0, server.orderPayed(ordernum), 0.001)
        assertEquals(500.0, server.balance(user.userid!!), 0.001)

        a.onBackPressed()
        val back = shown<SweetAlertDialog>()
        assertTrue(texts(back.window!!.decorView).contains("确定要放弃支付吗"))
        back.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        assertTrue(a.isFinishing)
    }

    /** The rest of a deposit-paid order, with the extras of the "付全款" button, paid by WeChat. */
    @Test
    fun restPaidByWeChatReachesThePayScreenThroughTheCallback() {
        user = signIn()
        val ordernum = order(3, price = 500)     // deposit 100 from the balance
        // With a zero balance the screen turns balance deduction off, which the title checked
        // below reports.
        server.setBalance(user.userid!!, 0.0)
        val d = call("10001", "Order/GetOrderDetail", "ordernum" to ordernum) as Map<*, *>
        AppConfig.isPageFromSendOrderAty = false
        val tags = mutableListOf<EventBusTag>()
        val listener = object { @Subscribe fun on(t: EventBusTag) { tags.add(t) } }
        EventBus.getDefault().register(listener)
        // a paying WeChat answer, installed by the test alone (the stand-in answers "cancelled"); the server is not told
        WXAPIFactory.payResponder = WXAPIFactory.PayResponder { PayResp().apply { errCode = 0 } }
        try {
            // The rest as the "付全款" button passes it is 500 - 100 = 400, shown as "400", with
            // latestpaytime as the timeout base.
            val a = pay(ordernum, 2, d["price"] as Double - d["payed"] as Double, (d["latestpaytime"] as Double).toLong())
            waitUntil { a.findViewById<android.widget.TextView>(R.id.tv_balance_kill_title).text == "已关闭余额抵扣" }
            assertEquals("400", a.findViewById<android.widget.TextView>(R.id.tv_money).text.toString())
            click(a, R.id.rl_pay)
            var wx: Intent? = null
            waitUntil { wx = nextStarted(); wx != null }
            start(WXPayEntryActivity::class.java, wx)
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
            val done = shown<IconDialog>()
            assertTrue(texts(done.window!!.decorView).contains("全款已支付，服务者将优先选择您。"))
            done.findViewById<View>(R.id.tv_right).performClick()
            assertTrue(a.isFinishing)
            // Exactly one EventBusTag(1) was posted while the listener was registered.
            assertEquals(listOf(EventBusTag(1)), tags)
            assertEquals(100.0, server.orderPayed(ordernum), 0.001)      // only the balance pays for real here
        } finally {
            // Reset in finally so that a failing assertion cannot leave later tests with a paying
            // WeChat answer.
            WXAPIFactory.payResponder = WXAPIFactory.CANCELLED
        }
    }

    @Test
    fun expiredOrderShowsTheExpiryDialog() {
        user = signIn()
        // The order is created with the clock three hours back, and the clock is then put forward
        // again. Its createtime is thus 3 h in the past, beyond the 2 h countdown, so the screen
        // shows the expiry dialog.
        server.advanceClock(-3 * 3600_000L)      // made three hours ago
        val o = order()
        server.advanceClock(3 * 3600_000L)
        AppConfig.isPageFromSendOrderAty = false
        val a = pay(o["ordernum"] as String, 1, 100.0, (o["createtime"] as Double).toLong())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val expired = shown<SweetAlertDialog>()
        assertTrue(texts(expired.window!!.decorView).contains("订单失效，请重新下单"))
        expired.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertTrue(a.isFinishing)
    }
}
