/*
 * A provider opens the profile of customer 10001 after appraising their completed date. The test
 * checks the profile texts from the server and the rating of 4. It also checks that the toolbar
 * subtitle starts ReportActivity with the customer's id and name.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A provider looks at the profile of the customer of her date, and reports him from there. */
class PersonDetail_UserActivityTest : AppTest() {

    @Test
    fun showsTheCustomersProfileFromTheServerAndOpensTheReport() {
        val order = order(15, "20003")
        // The provider's appraisal of the state-15 order goes through the API before the app signs
        // in as her, so the profile loads after the appraisal exists.
        call("20003", "Order/Appraise", "video" to 2, "date" to 4, "tags" to "1,2", "buyerComment" to "", "ordernum" to order)
        signIn("13900000003")
        val profile = start(PersonDetail_UserActivity::class.java,
                Intent(app, PersonDetail_UserActivity::class.java).putExtra(Key.Key_Intent_USER_ID, "10001")).get()
        // Waiting for the nickname makes sure the profile has arrived before every text is
        // checked.
        waitUntil { "小明" in texts(profile) }
        val shown = texts(profile)
        for (t in listOf("175CM·68KG", "北京市", "设计师", "喜欢美食和电影", "该用户未获得任何标签", "温柔体贴", "准时守约"))
            assertTrue("$t in $shown", t in shown)
        assertEquals(4f, profile.findViewById<MaterialRatingBar>(R.id.rb).rating)

        profile.findViewById<View>(R.id.toorbar_subtitle).performClick()
        val report = nextStarted()!!
        assertEquals(ReportActivity::class.java.name, report.component?.className)
        assertEquals(listOf("10001", "小明"), listOf(report.getStringExtra(Key.Key_Intent_USER_ID), report.getStringExtra(Key.Key_Intent_USER_NAME)))
    }
}
