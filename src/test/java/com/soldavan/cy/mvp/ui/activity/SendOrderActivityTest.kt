/*
 * Walks the type 1 order form through the screens it opens: the nearby venue list, the venue
 * search with its history, the time and money bottom pickers, and the send confirmation that leads
 * to payment. Each follow step takes the next started intent, checks its target class and builds
 * that activity by hand, because Robolectric does not start it. The created order is then checked
 * on the server through the detail endpoint. Another test checks that open pickers come back after
 * the form is restored from saved state.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Calendar

/** Post an order, pick a nearby venue, search a venue. */
class SendOrderActivityTest : AppTest() {

    /** The order form for type 1 (吃美食), opened as the home page opens it. */
    private fun formController() = start(SendOrderActivity::class.java,
            Intent(app, SendOrderActivity::class.java).putExtra(Key.KEY_SENDORDER_TYPE, 1))

    /**
     * Each call builds a new form screen; tests that need the controller for a restore use
     * formController instead.
     */
    private fun form() = formController().get()

    private fun <T : Activity> follow(cls: Class<T>): T {
        // Fails with an NPE when nothing was started; the class is asserted before the activity is
        // built from that same intent, so its extras carry over.
        val next = nextStarted()!!
        assertEquals(cls.name, next.component?.className)
        return start(cls, next).get()
    }

    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.rv)

    /** The shown row of the list with [name] (waits for it). */
    private fun row(a: Activity, name: String): android.view.View {
        val rv = rows(a)
        // Waits until some laid-out child shows the name, then returns the first such child; only
        // children currently on screen are searched.
        waitUntil { (0 until rv.childCount).any { name in texts(rv.getChildAt(it)) } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { name in texts(it) }
    }

    private fun tapRow(a: Activity, name: String) = row(a, name).performClick()

    private fun pop(a: SendOrderActivity) =
            a.supportFragmentManager.findFragmentByTag("base_bottom_dialog") as DialogFragment

    @Suppress("UNCHECKED_CAST")
    private fun wheel(f: DialogFragment, id: Int) = f.view!!.findViewById<WheelView<String>>(id)

    /**
     * Reads the order detail straight from the test server with the user's token, so the checks
     * see what the server stored rather than what the form shows.
     */
    private fun detail(ordernum: String, token: String) =
            URL("${server.url()}API/Order/GetOrderDetail?ordernum=$ordernum&token=$token").readText()

    @Test
    fun nearbyVenueTimeAndPriceCreateTheOrderAndOpenPay() {
        val user = signIn()
        val form = form()
        assertEquals("吃美食", form.findViewById<TextView>(R.id.tv_title).text.toString())

        // The nearby list of the type's places around the fix; a tap fills the form and closes the list
        form.findViewById<android.view.View>(R.id.rl_location).performClick()
        val list = follow(LocationListActivity::class.java)
        tapRow(list, "三里屯海底捞火锅")
        waitUntil { list.isFinishing }
        assertEquals("三里屯海底捞火锅", form.findViewById<TextView>(R.id.tv_location).text.toString())

        form.findViewById<android.view.View>(R.id.rl_time).performClick()
        waitUntil { form.supportFragmentManager.findFragmentByTag("base_bottom_dialog") != null }
        var p = pop(form)
        wheel(p, R.id.wheel_day).setSelectedItemPosition(2)      // 后天
        wheel(p, R.id.wheel_hours).setSelectedItemPosition(10)   // 10点
        wheel(p, R.id.wheel_min).setSelectedItemPosition(30)     // 30分
        wheel(p, R.id.wheel_leyed).setSelectedItemPosition(2)    // 3小时
        p.view!!.findViewById<android.view.View>(R.id.tv_sure).performClick()
        // The picker removes itself on confirm; waiting for its tag to vanish keeps the money
        // picker's lookup from finding this one.
        waitUntil { form.supportFragmentManager.findFragmentByTag("base_bottom_dialog") == null }

        form.findViewById<android.view.View>(R.id.rl_money).performClick()
        waitUntil { form.supportFragmentManager.findFragmentByTag("base_bottom_dialog") != null }
        p = pop(form)
        wheel(p, R.id.money_wheelview).setSelectedItemPosition(4)  // 500元
        p.view!!.findViewById<android.view.View>(R.id.tv_ok).performClick()
        assertEquals("500元", form.findViewById<TextView>(R.id.tv_money).text.toString())
        form.findViewById<EditText>(R.id.et_edit).setText("门口见")

        form.findViewById<android.view.View>(R.id.tv_send).performClick()
        // tv_right is the confirming side of the send dialog; after it, the order exists and
        // payment is started.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_right).performClick()
        var pay: Intent? = null
        waitUntil { pay = nextStarted(); pay != null }
        assertEquals(PayActivity::class.java.name, pay!!.component?.className)
        val ordernum = server.orders(user.userid!!).single()
        assertEquals(ordernum, pay!!.getStringExtra(Key.KEY_ORDER_NUMBER))
        assertEquals(1, pay!!.getIntExtra(Key.KEY_ORDER_PAY_TYPE, 0))
        assertEquals(100.0, pay!!.getDoubleExtra(Key.Key_Intent_ORDER_MONEY, 0.0), 0.001)
        val d = detail(ordernum, user.token!!)
        // Rebuilds the expected start time, two days ahead at 10:30:00.000 local time, to match
        // the day, hour and minute wheels.
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 2); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // createtime is compared with the timeout extra handed to payment, which ties the two
        // values together; datehour 3 comes from wheel position 2.
        for (v in listOf("\"price\":500", "\"shopname\":\"三里屯海底捞火锅\"", "\"datehour\":3", "\"comment\":\"门口见\"",
                        "\"starttime\":$start", "\"createtime\":${pay!!.getLongExtra(Key.Key_Intent_ORDER_TIMEOUT, 0)}"))
            // The detail body serves as the failure message, so a missing field shows the whole
            // response.
            assertTrue(d, d.contains(v))
    }

    @Test
    fun venueFoundByTypingFillsTheFormAndStaysInHistory() {
        signIn()
        val form = form()
        form.findViewById<android.view.View>(R.id.rl_location).performClick()
        val list = follow(LocationListActivity::class.java)
        list.findViewById<android.view.View>(R.id.rl_search).performClick()
        val search = follow(SearchGDActivity::class.java)
        waitUntil { rows(search).adapter != null }    // the fix arrived: the (empty) history shows
        search.findViewById<EditText>(R.id.et_search).setText("海底捞")
        tapRow(search, "三里屯海底捞火锅")
        // Picking a search result closes both the search and the nearby list, which returns
        // straight to the form.
        waitUntil { search.isFinishing && list.isFinishing }
        assertEquals("三里屯海底捞火锅", form.findViewById<TextView>(R.id.tv_location).text.toString())

        // the history, shown before anything is typed, keeps the venue
        row(start(SearchGDActivity::class.java).get(), "三里屯海底捞火锅")
    }

    @Test
    fun sendingWithoutVenueShowsTheMessageAndCreatesNothing() {
        val user = signIn()
        form().findViewById<android.view.View>(R.id.tv_send).performClick()
        assertEquals("请选择地点", lastToast())
        // With no dialog, the send confirmation was never reached, and the server's order list
        // stays empty.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertTrue(server.orders(user.userid!!).isEmpty())
    }

    @Test
    fun pickersShownWhenTheProcessIsKilledComeBackAndClose() {
        signIn()
        val controller = formController()
        val form = controller.get()
        // Posts a venue bean on EventBus in place of walking the list screens.
        EventBus.getDefault().post(SearchCacheTipBean("三里屯海底捞火锅", null, "朝阳区", "三里屯路19号", 39.93, 116.45))
        form.findViewById<android.view.View>(R.id.rl_time).performClick()
        waitUntil { form.supportFragmentManager.findFragmentByTag("base_bottom_dialog") != null }
        // Confirming the first time picker closes it, so the next two taps leave exactly one money
        // picker and one time picker open.
        pop(form).view!!.findViewById<android.view.View>(R.id.tv_sure).performClick()
        form.findViewById<android.view.View>(R.id.rl_money).performClick()
        form.findViewById<android.view.View>(R.id.rl_time).performClick()
        waitUntil { form.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().size == 2 }
        val restored = restore(controller)
        val pops = restored.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>()
        assertEquals(2, pops.size)
        // The restored activity must recreate both pickers in the order money, then time, which
        // the zip pairs with their own confirm buttons.
        pops.zip(listOf(R.id.tv_ok, R.id.tv_sure)).forEach { (pop, ok) -> pop.view!!.findViewById<android.view.View>(ok).performClick() }
        waitUntil { restored.supportFragmentManager.fragments.none { it is BaseBottomDialog } }
    }
}
