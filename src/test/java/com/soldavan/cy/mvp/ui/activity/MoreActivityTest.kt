/*
 * Drives MoreActivity in two tests. The first checks the five category tabs and taps the third one
 * so the ViewPager turns to page 2. It then taps the "吉他" row in that page's TagHomeFragment and
 * expects SendOrderActivity to start with type extra 303 while the screen finishes. The second
 * restores the activity after process death and expects the recreated fragments to keep their
 * titles in tab order.
 */
package com.soldavan.cy.mvp.ui.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.fragment.TagHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** All categories in five tabs; a tap orders that category and closes the screen. */
class MoreActivityTest : AppTest() {

    @Test
    fun fiveTabsAndTapOpensSendOrderWithTheTappedType() {
        signIn()
        val more = start(MoreActivity::class.java).get()
        val tabs = more.findViewById<View>(R.id.tab_layout)
        assertEquals(listOf("热门推荐", "运动健康", "教育培训", "丽人时尚", "休闲娱乐"), texts(tabs))

        viewWithText(tabs, "教育培训")!!.performClick()
        // The tab tap only asks the pager to change page, so the test waits for currentItem 2 (the
        // "教育培训" tab) before looking up that page's fragment.
        waitUntil { more.findViewById<android.support.v4.view.ViewPager>(R.id.vp).currentItem == 2 }
        val page = more.supportFragmentManager.fragments.filterIsInstance<TagHomeFragment>().single { it.title == "教育培训" }
        row(page.view!!.findViewById<RecyclerView>(R.id.rv), "吉他")!!.performClick()
        val order = nextStarted()!!
        assertEquals(SendOrderActivity::class.java.name, order.component?.className)
        assertEquals(303, order.getIntExtra(Key.KEY_SENDORDER_TYPE, 0))
        assertTrue(more.isFinishing)
    }

    @Test
    fun screenRestoredAfterTheProcessIsKilledKeepsTheTabsTitles() {
        signIn()
        val controller = start(MoreActivity::class.java)
        val pages = restore(controller).supportFragmentManager.fragments.filterIsInstance<TagHomeFragment>()
        assertEquals(listOf("热门推荐", "运动健康", "教育培训", "丽人时尚", "休闲娱乐"), pages.map { it.title })
    }
}
