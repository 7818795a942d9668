package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.adapter.OrderList_F_Adapter
import com.soldavan.cy.mvp.ui.fragment.OrderList_FFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Orders between the seeded customer and provider 20001 on the list screen. */
@Config(qualifiers = "h2000dp")
abstract class OrderAppTest : AppTest() {
    val customer = "10001"
    val provider = "20001"

    fun openList() = start(OrderListActivity::class.java, Intent(app, OrderListActivity::class.java)).get().also { waitUntil { tab(it, 0).loaded } }

    /** A tab of the list screen: its rows (order numbers) and row views. */
    inner class Tab(private val f: OrderList_FFragment) {
        val rv: RecyclerView get() = f.view!!.findViewById(R.id.rv)
        val adapter get() = rv.adapter as OrderList_F_Adapter
        val loaded get() = adapter.data.isNotEmpty() || rv.childCount > 0
        val orders get() = adapter.data.map { it.ordernum }
        fun row(ordernum: String): View = rv.findViewHolderForAdapterPosition(orders.indexOf(ordernum))!!.itemView
        fun texts(ordernum: String) = texts(row(ordernum))
    }

    fun tab(a: OrderListActivity, i: Int) = Tab(a.myPagerAdapter!!.mFragments[i] as OrderList_FFragment)

    fun click(row: View, id: Int) = row.findViewById<View>(id).performClick()
}

/** The order list's five tabs show the server's orders of each kind; a row opens the order's detail. */
class OrderListActivityTest : OrderAppTest() {

    @Test
    fun tabsListTheServersOrdersAndARowOpensItsDetail() {
        signIn()
        val refunding = order(15).also { call(customer, "Order/refund", "ordernum" to it) }
        val cancelled = order(100)
        val chosen = order(2)
        val unpaid = order(0)
        val list = openList()
        waitUntil { (0..4).all { tab(list, it).loaded } }

        assertEquals(listOf(unpaid, chosen, cancelled, refunding), tab(list, 0).orders)
        assertEquals(listOf(unpaid, chosen), tab(list, 1).orders)
        assertEquals(listOf(refunding), tab(list, 2).orders)
        assertEquals(listOf(cancelled), tab(list, 3).orders)
        assertEquals(listOf(unpaid), tab(list, 4).orders)
        assertEquals(listOf("全部", "待完成", "已完成", "已取消", "待处理"), (0..4).map { list.myPagerAdapter!!.getPageTitle(it) })

        val all = tab(list, 0)
        val row = all.texts(chosen)
        assertTrue(row.toString(), row.containsAll(listOf(server.username(provider), "等待对方同意赴约", "吃美食", "望京咖啡", "￥300.0", "60.0", "取消订单", "付全款")))
        assertTrue(all.texts(unpaid).containsAll(listOf("未选择约会对象", "待支付诚意金", "取消订单", "付诚意金")))
        assertTrue(all.texts(refunding).contains("退款审核中"))
        click(all.row(chosen), R.id.iv_auth_video)
        assertEquals("邀约人已通过视频认证", shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tip_text).text)
        // the paid deposit put a red dot on the order; a tap clears it on the server (the lists reload) and opens the detail
        assertEquals(View.VISIBLE, all.row(chosen).findViewById<View>(R.id.iv_drok).visibility)
        all.row(chosen).performClick()
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); nextStarted()?.also { assertEquals(chosen, it.getStringExtra(Key.KEY_ORDER_NUMBER)) } != null }
        waitUntil { all.row(chosen).findViewById<View>(R.id.iv_drok).visibility == View.GONE }
    }

    /** The provider accepts or declines a date through the row buttons of her "to handle" tab. */
    @Test
    fun providerAcceptsOneOrderAndDeclinesAnother() {
        val declined = order(2)
        val accepted = order(2)
        signIn("13900000001")
        val list = openList()
        val todo = tab(list, 4)
        waitUntil { todo.orders == listOf(accepted, declined) }
        assertTrue(todo.texts(accepted).containsAll(listOf("待同意赴约", "取消赴约", "同意赴约")))

        click(todo.row(accepted), R.id.tv_order_btn_right)
        waitUntil { lastToast() == "赴约成功" }
        assertEquals(8, server.orderState(accepted))
        waitUntil { todo.orders == listOf(declined) }
        waitUntil { tab(list, 0).texts(accepted).contains("已同意赴约，等待对方付全款") }

        click(todo.row(declined), R.id.tv_order_btn_left)
        waitUntil { lastToast() == "您已拒绝赴约" }
        assertEquals(3, server.orderState(declined))
        assertEquals("", server.orderSeller(declined))
        waitUntil { todo.orders.isEmpty() && tab(list, 0).orders == listOf(accepted) }

        // the accepted order's detail, opened from its row: the counterpart is a customer, not a provider
        tab(list, 0).row(accepted).performClick()
        var opened: Intent? = null
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); opened = nextStarted(); opened != null }
        val detail = start(OrderDeatilActivity::class.java, opened).get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_person).text == server.username(customer) }
        detail.findViewById<View>(R.id.tv_person).performClick()
        assertEquals(PersonDetail_UserActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** The customer deletes a cancelled order after the warning; it is gone for them on the server and the screen. */
    @Test
    fun customerDeletesACancelledOrder() {
        signIn()
        val num = order(100)
        val list = openList()
        val cancelled = tab(list, 3)
        waitUntil { cancelled.orders == listOf(num) }

        click(cancelled.row(num), R.id.tv_order_btn_right)
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("该操作会导致订单永久性删除，并且在您删除成功后将无法找到该订单，是否继续删除"))
        dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        waitUntil { ShadowToast.showedToast("订单已删除") } // the emptied list then says there are no orders
        assertEquals("订单不存在", api(customer, "Order/GetOrderDetail", "ordernum" to num)["errMsg"])
        waitUntil { cancelled.orders.isEmpty() && tab(list, 0).orders.isEmpty() }
    }
}
