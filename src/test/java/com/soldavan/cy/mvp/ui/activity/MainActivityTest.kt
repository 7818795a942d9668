package com.soldavan.cy.mvp.ui.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.model.data_bean.Event_ShowToast
import com.soldavan.cy.mvp.model.data_bean.PushBean
import com.soldavan.cy.mvp.ui.fragment.MySelfFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The first view under [root] that shows [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** The row of [rv] that shows [text], scrolled into view. */
fun row(rv: RecyclerView, text: String): View? {
    for (i in 0 until rv.adapter!!.itemCount) {
        rv.scrollToPosition(i)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        val v = rv.findViewHolderForAdapterPosition(i)?.itemView
        if (v != null && viewWithText(v, text) != null) return v
    }
    return null
}

/** The main page's two tabs, the badge from the server's counters, the stored push jump, the toasts and the exit dialog. */
class MainActivityTest : AppTest() {

    @Test
    fun tabsBadgeFromServerCountersPushJumpOnceAndExitDialog() {
        signIn()
        server.setAuditResult("10001", -1, "资料不全") // a third unread message (a secretary notice)
        AppHelper.getInstance(app)!!.pushBean = PushBean(type = 1, orderid = "O-77")
        val c = start(MainActivity::class.java)
        val main = c.get()
        val tabs = main.findViewById<View>(R.id.tl)
        waitUntil { "3" in texts(tabs) }
        assertEquals(listOf("约", "我", "3"), texts(tabs))
        // the Me page's dots: unread messages, nothing for orders or the account
        val rv = main.supportFragmentManager.fragments.filterIsInstance<MySelfFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv)
        assertEquals(View.VISIBLE, row(rv, "消息")!!.findViewById<View>(R.id.iv_drok).visibility)
        assertEquals(View.GONE, row(rv, "订单")!!.findViewById<View>(R.id.iv_drok).visibility)

        // the stored push opens its order one second later, and only once
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val jump = nextStarted()!!
        assertEquals(OrderDeatilActivity::class.java.name, jump.component?.className)
        assertEquals("O-77", jump.getStringExtra(Key.KEY_ORDER_NUMBER))
        c.pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(nextStarted())

        EventBus.getDefault().post(Event_ShowToast(1))
        assertEquals("订单已支付，请至我-订单页面选择约会对象", lastToast())

        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("是否退出软件"))
        dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        assertTrue(main.isFinishing)
    }
}
