/*
 * Signs in a pending applicant and taps the join button three times, changing the server's audit
 * result between taps. Each state must open a screen with the matching text. A rejection leads to
 * CommitAuthActivity, whose help icon shows the reason.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.view.View
import cn.pedant.SweetAlert.R as SweetR
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** "我要加入" opens the screen that fits the server's audit state: under review, approved, or rejected with the reason. */
class AddServerActivityTest : AppTest() {

    /**
     * Taps join, waits until some activity has been started, then builds whichever class the
     * intent names, so the caller needn't know it in advance.
     */
    private fun apply(add: AddServerActivity): Activity {
        add.findViewById<View>(R.id.tv_addservice).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = nextStarted()!!
        // Unchecked cast; a class that isn't an Activity fails when built.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun statusFollowsServerAudit() {
        val pending = signIn("13900000005")
        val add = start(AddServerActivity::class.java).get()
        assertTrue(texts(add).contains("成为服务者"))

        assertTrue(texts(apply(add)).contains("我们会在3个工作日内进行审核"))
        // Status 1 is approval; -1 below is rejection with the given reason.
        server.setAuditResult(pending.userid, 1, null)
        assertTrue(texts(apply(add)).containsAll(listOf("恭喜您", "审核已通过")))

        server.setAuditResult(pending.userid, -1, "视频不清晰")
        val submit = apply(add) as CommitAuthActivity
        submit.findViewById<View>(R.id.iv_help).performClick()
        // The dialog shows a fixed prefix followed by the server's reason.
        assertEquals("认证失败，视频不清晰", ShadowDialog.getLatestDialog().findViewById<TextView>(SweetR.id.content_text).text.toString())
    }
}
