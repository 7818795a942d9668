/*
 * Stores the signed-in user, with the server's avatar URL, through DBManager and opens the "我" tab
 * of MainActivity. The name and ID-check label shown there must come from that stored user. Each
 * list row, the video-check view and the avatar are clicked, and the intent each one starts is
 * checked. The stored user is then changed and the activity paused and resumed, and the same views
 * must show the new values.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.ui.activity.AccoutActivity
import com.soldavan.cy.mvp.ui.activity.AddServerActivity
import com.soldavan.cy.mvp.ui.activity.MainActivity
import com.soldavan.cy.mvp.ui.activity.MessageActivity
import com.soldavan.cy.mvp.ui.activity.OrderListActivity
import com.soldavan.cy.mvp.ui.activity.SettingActivity
import com.soldavan.cy.mvp.ui.activity.row
import com.soldavan.cy.mvp.ui.activity.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Me tab shows the stored user and opens each of its screens and the avatar; it reloads the user on return. */
class MySelfFragmentTest : AppTest() {

    @Test
    fun showsStoredUserAndEachRowOpensItsScreen() {
        // The avatar click must later start an intent with this exact URL as its data.
        val user = signIn().apply { headUrl = server.headUrl("10001") } // as sign-in stores it
        DBManager.getInstance(app)!!.insertUser(user)
        val c = start(MainActivity::class.java)
        val main = c.get()
        viewWithText(main.findViewById(R.id.tl), "我")!!.performClick()
        // single() fails if the tab holds no MySelfFragment or more than one.
        val me = main.supportFragmentManager.fragments.filterIsInstance<MySelfFragment>().single().view!!
        fun text(id: Int) = me.findViewById<TextView>(id).text.toString()
        assertEquals("小明", text(R.id.tv_name))
        // bChecked is not set yet, so the label reads "身份证认证"; after setbChecked(1) it reads
        // "身份已认证".
        assertEquals("身份证认证", text(R.id.tv_authed))

        val rv = me.findViewById<RecyclerView>(R.id.rv)
        for ((title, screen) in listOf("订单" to OrderListActivity::class.java, "消息" to MessageActivity::class.java,
                "账户" to AccoutActivity::class.java, "加入服务" to AddServerActivity::class.java, "设置" to SettingActivity::class.java)) {
            row(rv, title)!!.performClick()
            // The row title is the assertion message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(title, screen.name, nextStarted()?.component?.className)
        }
        me.findViewById<View>(R.id.ll_auth_video).performClick()
        assertEquals(AddServerActivity::class.java.name, nextStarted()?.component?.className)
        me.findViewById<View>(R.id.civ_logo).performClick() // the avatar, large
        assertEquals(user.headUrl, nextStarted()?.data?.toString())

        // the stored user changes elsewhere (a passed ID check, a new name): shown when the page comes back
        user.setbChecked(1)
        user.username = "小明同学"
        // Relies on inserting the same user again replacing the stored record.
        DBManager.getInstance(app)!!.insertUser(user)
        // The views are read again from the same fragment view, so the page must refresh in place
        // on resume.
        c.pause().resume()
        assertEquals("小明同学", text(R.id.tv_name))
        assertEquals("身份已认证", text(R.id.tv_authed))
    }
}
