/*
 * Checks both ends of the terms link: tapping it on SignActivity must start an intent whose
 * Key.KEY_URL_WEBVIEW extra is AppConfig.REDEME_H5_URL, and WebViewActivity, started with a
 * test-server page under that key, must load exactly that URL in its WebView.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The in-app web page, opened from the sign-in terms link. */
class WebViewActivityTest : AppTest() {

    /**
     * Depth-first search for the first WebView at or below v, so the test does not depend on how
     * deep the layout nests it; null when the tree holds none.
     */
    private fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { webView(g.getChildAt(it)) }.firstOrNull() }

    @Test
    fun loadsTheGivenPage() {
        val sign = start(SignActivity::class.java).get()
        sign.findViewById<View>(R.id.tv_aututext).performClick()
        assertEquals(AppConfig.REDEME_H5_URL, nextStarted()!!.getStringExtra(Key.KEY_URL_WEBVIEW))

        val page = server.url() + "h5/readme.html"
        val web = start(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra(Key.KEY_URL_WEBVIEW, page)).get()
        assertEquals(page, shadowOf(webView(web.findViewById(R.id.content))).lastLoadedUrl)
    }
}
