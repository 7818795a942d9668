/*
 * Follows a customer from the provider list of a state-3 order into the first provider's
 * PersonDetailActivity. The profile texts, rating, appraisal bars and verified mark must match the
 * server's data, and her intro video must play through ShadowMediaPlayer. The choose button must
 * make her the order's seller and open ChooseServerSuccessActivity.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.ui.adapter.ChooseGirlAdapter
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A provider's profile opened from the list of a paid order, and choosing her there. */
class PersonDetailActivityTest : AppTest() {

    @Test
    fun showsTheProvidersProfileFromTheServerAndChoosesHer() {
        signIn()
        val order = order(3)
        // The intro video's URL is registered with ShadowMediaPlayer as an 8000 ms clip, so the
        // profile's player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "files/seed/v20001.mp4"), ShadowMediaPlayer.MediaInfo(8000, 0))
        val list = start(ServiceGirlListActivity::class.java,
                Intent(app, ServiceGirlListActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, order)).get()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        // The age is taken from the list's own row data rather than fixed in the test, then
        // expected among the profile's texts.
        val age = (rv.adapter as ChooseGirlAdapter).data[0].age.toString()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted()!!
        assertEquals(PersonDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(PersonDetailActivity::class.java, intent).setup().get()
        // her intro video plays (a video not at her URL would fail to play)
        waitUntil { "安然" in texts(detail) && detail.player.isPlaying }
        val shown = texts(detail)
        for (t in listOf(age, "165CM·48KG", "北京市", "舞蹈老师", "爱笑，爱跳舞", "离我：小于1公里", "舞蹈", "美食", "旅行", "张**", "温柔体贴", "李**", "幽默风趣"))
            assertTrue("$t in $shown", t in shown)
        assertEquals(4.5f, detail.findViewById<MaterialRatingBar>(R.id.rb).rating)
        // seeded appraisals of her video: one "比较像", one "很像"
        assertEquals(listOf("0%", "50%", "50%"), listOf(R.id.progress1, R.id.progress2, R.id.progress3)
                .map { detail.findViewById<View>(it).contentDescription.toString() })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.iv_authed).visibility)

        detail.findViewById<View>(R.id.bt_commit1).performClick()
        waitUntil { detail.isFinishing }
        // Choosing her sets the order's seller on the server to her id, 20001.
        assertEquals("20001", server.orderSeller(order))
        assertEquals(ChooseServerSuccessActivity::class.java.name, nextStarted()?.component?.className)
    }
}
