/*
 * Opens the complaint screen with a target user id and name. The name must appear in the hint.
 * Submitting with no ticked type only shows a prompt toast and opens no dialog. After the first
 * type is ticked, the report is stored on the server and a success dialog confirms it; that
 * dialog's button closes the screen.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Reporting a provider from her profile. */
class ReportActivityTest : AppTest() {

    @Test
    fun aTypeIsNeededThenTheReportIsStored() {
        signIn()
        val report = start(ReportActivity::class.java, Intent(app, ReportActivity::class.java)
                .putExtra(Key.Key_Intent_USER_ID, "20002").putExtra(Key.Key_Intent_USER_NAME, "林夕")).get()
        val text = report.findViewById<EditText>(R.id.et_content)
        assertTrue(text.hint.contains("林夕"))
        text.setText("资料照片与本人不符")
        report.findViewById<View>(R.id.bt_commit_report).performClick()
        // the app's own message, at once, and no request (no loading dialog)
        assertEquals("请选择投诉类型", lastToast())
        assertNull(ShadowDialog.getLatestDialog())

        // cb1 is the first type box; it becomes complaintype 0 in the stored record.
        report.findViewById<View>(R.id.cb1).performClick()
        report.findViewById<View>(R.id.bt_commit_report).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.isShowing == true }
        val done = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("提交成功，我们将认真处理", done.contentText)
        // The time field is dropped before comparing, because its value depends on when the test
        // ran.
        assertEquals(listOf(mapOf("from" to "10001", "complainuserid" to "20002", "complaintype" to 0, "content" to "资料照片与本人不符")),
                server.complaints().map { it - "time" })
        done.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertTrue(report.isFinishing)
    }
}
