/*
 * Sets the user's balance on the test server and opens the balance screen. It checks that the
 * withdrawal intent carries the balance as text, that the subtitle opens the ledger and that
 * top-up only shows a toast.
 */
package com.soldavan.cy.mvp.ui.activity

import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Test

/** The balance screen shows the server's balance and leads to withdrawal and the ledger. */
class AccoutActivityTest : AppTest() {

    @Test
    fun showsServerBalanceAndOpensWithdrawalLedgerAndTopUpToast() {
        signIn()
        server.setBalance("10001", 321.5)
        val account = start(AccoutActivity::class.java).get()
        val balance = account.findViewById<TextView>(R.id.tv_account)
        // Polls because the balance arrives asynchronously; 321.5 shows as "321.5", the same text
        // passed to withdrawal.
        waitUntil { balance.text.toString() == "321.5" }

        account.findViewById<TextView>(R.id.tv_getmonney).performClick()
        val withdraw = nextStarted()!!
        assertEquals(WithdrawalMoneyActivity::class.java.name, withdraw.component?.className)
        assertEquals("321.5", withdraw.getStringExtra(Key.Key_Intent_USER_BALANCE))

        account.findViewById<TextView>(R.id.toorbar_subtitle).performClick()
        assertEquals(AccountDetailActivity::class.java.name, nextStarted()?.component?.className)

        account.findViewById<TextView>(R.id.tv_addmonney).performClick()
        // Top-up starts no screen; it only shows this toast.
        assertEquals("程序员正在加班写代码……", lastToast())
    }
}
