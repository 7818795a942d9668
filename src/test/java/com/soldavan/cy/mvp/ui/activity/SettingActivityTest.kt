/*
 * Exercises the settings screen: clearing the cache folder and updating its size label, the rows
 * that open profile editing and the about page, and signing out. It also covers the forced return
 * to the launcher when the stored token was replaced by a sign-in elsewhere. Every dialog answer
 * goes through tapDialog, which checks the button text before tapping.
 */
package com.soldavan.cy.mvp.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.R.id.cancel_button
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Settings (clear cache), sign out, forced re-login when the server answers 403. */
class SettingActivityTest : AppTest() {

    /** Taps the dialog's button labelled [label] ("清理", "确定" ... sit on the cancel slot). */
    private fun tapDialog(label: String) {
        // Asserting the label first means a changed dialog fails here, instead of silently tapping
        // the wrong action.
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(cancel_button)
        assertEquals(label, button.text.toString())
        button.performClick()
    }

    @Test
    fun clearCacheEmptiesTheFolderAndShowsTheNewSize() {
        signIn()
        val cache = File(AppConfig.CACHE_FILE_PATH)
        // 2048 bytes appear as 2.000KB in the label, which is checked together with the user name.
        File(cache, "record_files/1.mp4").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2048))
        val setting = start(SettingActivity::class.java).get()
        assertTrue(texts(setting).containsAll(listOf("小明", "清除缓存 (2.000KB)")))

        setting.findViewById<View>(R.id.rl_clear_cache).performClick()
        tapDialog("清理")
        // The folder itself stays; only its entries are removed.
        assertEquals(0, cache.list()!!.size)
        // After clearing, the label switches to MB with no decimals.
        assertEquals("清除缓存 (0MB)", setting.findViewById<TextView>(R.id.tv_clear).text.toString())
        assertEquals("清除缓存成功", lastToast())

        setting.findViewById<View>(R.id.rl_updata).performClick()
        assertEquals(UserInfoActivity::class.java.name, nextStarted()?.component?.className)
        setting.findViewById<View>(R.id.rl_aboutme).performClick()
        assertEquals(AboutMeActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun signOutReturnsToSignInWithNoStoredUser() {
        signIn()
        val setting = start(SettingActivity::class.java).get()
        setting.findViewById<View>(R.id.tv_signOut).performClick()
        tapDialog("确定")
        waitUntil { setting.isFinishing }
        assertEquals(SignActivity::class.java.name, nextStarted()?.component?.className)
        assertNull(DBManager.getInstance()!!.user)
        // Signing out also removes the user's token on the server.
        assertNull(server.token("10001"))
    }

    @Test
    fun expiredSessionRelaunchesAtTheStartWithNoStoredUser() {
        signIn()
        // Signing the same number in again gives the server a new token, so the next request with
        // the stored one is refused.
        server.signIn("13800138000") // signed in elsewhere: the stored token is no longer valid
        val setting = start(SettingActivity::class.java).get()
        setting.findViewById<View>(R.id.tv_signOut).performClick()
        tapDialog("确定")
        waitUntil { lastToast() == "用户身份失效，请重新登录" }
        // The restart comes some time after the toast; 1500 ms of main looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(setting.isFinishing)
        assertNull(DBManager.getInstance()!!.user)
        // The relaunch is recognised by the component of the package's launch intent.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component,
                nextStarted()?.component)
    }
}
