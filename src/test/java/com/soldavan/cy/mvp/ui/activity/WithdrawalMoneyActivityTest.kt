/*
 * Drives the withdrawal screen against the test server. The first test reaches it from the account
 * screen, submits 200 of a 500 balance, confirms the SweetAlertDialog and then checks the server
 * ledger and balance, the refreshed account screen and the top ledger row. The second starts it
 * directly and checks that bad input only raises a toast.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import cn.pedant.SweetAlert.R as SweetR

/** A withdrawal to Alipay within the balance; the checks that send nothing. */
class WithdrawalMoneyActivityTest : AppTest() {

    /**
     * Content text of the latest dialog, or an empty string when there is none or it is not a
     * SweetAlertDialog, so the waits below keep polling instead of throwing.
     */
    private fun dialogText() = (ShadowDialog.getLatestDialog() as? SweetAlertDialog)
            ?.findViewById<TextView>(SweetR.id.content_text)?.text?.toString() ?: ""

    /**
     * Sets all three fields before tapping commit; it does not wait for anything the tap starts.
     */
    private fun fill(screen: WithdrawalMoneyActivity, money: String, account: String, name: String) {
        screen.findViewById<EditText>(R.id.et_monney).setText(money)
        screen.findViewById<EditText>(R.id.et_alipayNumber).setText(account)
        screen.findViewById<EditText>(R.id.et_name).setText(name)
        screen.findViewById<TextView>(R.id.bt_commit).performClick()
    }

    @Test
    fun withdrawalWithinBalanceIsPendingOnServerAndShownInBalanceAndLedger() {
        signIn()
        val accountScreen = start(AccoutActivity::class.java)
        // Waits for the balance to load before tapping, so the withdrawal screen receives 500
        // rather than an empty value.
        waitUntil { accountScreen.get().findViewById<TextView>(R.id.tv_account).text.toString() == "500" }
        accountScreen.get().findViewById<TextView>(R.id.tv_getmonney).performClick()
        val screen = start(WithdrawalMoneyActivity::class.java, nextStarted()).get()

        // "All" copies the whole balance into the amount field; fill then replaces it with 200.
        screen.findViewById<TextView>(R.id.tv_getAll).performClick()
        assertEquals("500", screen.findViewById<EditText>(R.id.et_monney).text.toString())
        fill(screen, "200", "pay@example.com", "张三")
        assertTrue(dialogText().contains("金额：200.0元\n账户：pay@example.com\n姓名：张三"))
        ShadowDialog.getLatestDialog().findViewById<TextView>(SweetR.id.confirm_button).performClick() // "提现"

        waitUntil { dialogText().startsWith("提现申请成功") }
        // single() fails if the withdrawal left no type-6 entry or more than one; 500 minus 200
        // leaves the 300 checked below.
        val entry = server.ledger("10001").single { it["transactionType"] == 6 }
        assertEquals(listOf(200.0, 0, "pay@example.com", "张三"), listOf(entry["money"], entry["status"], entry["account"], entry["realname"]))
        assertEquals(300.0, server.balance("10001"), 0.0)
        ShadowDialog.getLatestDialog().findViewById<TextView>(SweetR.id.confirm_button).performClick()
        assertTrue(screen.isFinishing)

        // Pausing and resuming makes the account screen fetch the balance again.
        accountScreen.pause().resume()
        waitUntil { accountScreen.get().findViewById<TextView>(R.id.tv_account).text.toString() == "300" }
        val ledger = start(AccountDetailActivity::class.java).get().findViewById<RecyclerView>(R.id.rv_details)
        // Position 0 must be the new withdrawal, shown with a negative amount.
        waitUntil { ledger.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_type)?.text == "[余额提现]" }
        val row = ledger.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-200.0", row.findViewById<TextView>(R.id.tv_details).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_time).text.startsWith("预计到账时间："))
    }

    @Test
    fun emptyAccountOrZeroAmountShowsMessageAndSendsNothing() {
        signIn()
        // The balance arrives as an extra here, so no account screen is needed.
        val screen = start(WithdrawalMoneyActivity::class.java,
                Intent(app, WithdrawalMoneyActivity::class.java).putExtra(Key.Key_Intent_USER_BALANCE, "500")).get()
        // Empty account, zero amount and a lone dot must each be refused with the same toast.
        for ((money, account) in listOf("100" to "", "0" to "pay@example.com", "." to "pay@example.com")) {
            fill(screen, money, account, "张三")
            assertEquals("输入有误请重新输入", lastToast())
            // Stays null only if no dialog was shown in this test, so a refusal must never reach
            // the confirmation step.
            assertNull(ShadowDialog.getLatestDialog())
        }
        waitUntil { true }
        assertTrue(server.ledger("10001").none { it["transactionType"] == 6 })
        assertEquals(500.0, server.balance("10001"), 0.0)
    }
}
