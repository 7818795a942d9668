/*
 * Signs in, opens the ledger and waits for the server's three seeded entries. It then opens the
 * filter popup once per title and checks the rows shown. layout forces a measure and layout pass
 * so the RecyclerViews create view holders. rows reads the type and amount text of each bound row.
 */
package com.soldavan.cy.mvp.ui.activity

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ledger lists the server's entries; each filter of the popup shows only its kind. */
class AccountDetailActivityTest : AppTest() {

    @Test
    fun listsServerEntriesAndFiltersByKind() {
        signIn()
        val detail = start(AccountDetailActivity::class.java).get()
        val rows = detail.findViewById<RecyclerView>(R.id.rv_details)
        // seed: a top-up of 600, an order spend of 140, a refund of 40
        waitUntil { rows(rows).size == 3 }
        assertEquals(listOf("[退款] +40.0", "[订单支出] -140.0", "[支付宝充值] +600.0"), rows(rows))

        val expected = mapOf("收入" to listOf("[退款] +40.0"), "支出" to listOf("[订单支出] -140.0"),
                "充值" to listOf("[支付宝充值] +600.0"), "提现" to emptyList(), "全部" to rows(rows))
        for ((title, shown) in expected) {
            detail.findViewById<TextView>(R.id.toorbar_subtitle).performClick()
            // The popup's list has no children until it is laid out on the next line.
            val choices = detail.popWindow.findViewById(R.id.rv_popu) as RecyclerView
            layout(choices)
            (0 until choices.childCount).map { choices.getChildAt(it) as TextView }.first { it.text == title }.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the popup closes, then reloads
            // Lays out on every poll, since rows built after the reload get no holder until a
            // layout pass.
            waitUntil { layout(rows); rows(rows) == shown }
        }
    }

    /**
     * Measures and places the view at a fixed 1080x1920 so children exist even though nothing else
     * lays it out.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Each row as "type label ± amount". */
    private fun rows(rv: RecyclerView) = (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
            .filter { it.findViewById<TextView>(R.id.tv_type) != null }
            .map { it.findViewById<TextView>(R.id.tv_type).text.toString() + " " + it.findViewById<TextView>(R.id.tv_details).text }
}
