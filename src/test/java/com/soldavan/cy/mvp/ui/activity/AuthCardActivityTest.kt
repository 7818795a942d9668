/*
 * Opens the Me tab, taps the ID row and feeds the scan screen a drawn card image plus fixed OCR
 * text through hooks on CameraManager and NativeOcr. The first id is rejected by the server, and
 * confirming starts another scan. The second id is accepted, after which the server's flag and the
 * Me page's label change. Runs with ShadowNv21YuvImage installed.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.view.ViewPager
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.R as SweetR
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dl.sdk.zcamera.camera.CameraManager
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.testsupport.ShadowNv21YuvImage
import com.ym.idcard.reg.NativeOcr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The Me page's ID row scans a card; the server checks the id; a rejected id offers a new scan. */
@Config(shadows = [ShadowNv21YuvImage::class])
class AuthCardActivityTest : AppTest() {

    /** Holds a card reading [name] / [id] in front of the camera of the scan screen [intent] opens, until it closes. */
    private fun scan(intent: Intent, name: String, id: String) {
        // A white 640x400 frame with a dark rectangle, saved as JPEG, is the camera's source; the
        // recognised text comes from setCardText, not from the picture.
        val card = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888)
        Canvas(card).apply { drawColor(Color.WHITE); drawRect(60f, 80f, 260f, 320f, Paint().apply { color = Color.DKGRAY }) }
        val image = File(app.cacheDir, "card.jpg").apply { outputStream().use { card.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        assertEquals(AuthCardActivity::class.java.name, intent.component?.className)
        CameraManager.setSourceImage(image)
        NativeOcr.setCardText(name, id)
        val a = Robolectric.buildActivity(AuthCardActivity::class.java, intent).setup().get()
        val holder = shadowOf(a.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder
        // The fake surface holder doesn't call back by itself; firing surfaceCreated starts the
        // preview. toList copies the callbacks in case they change while iterating.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Allows 10 s for the scan to finish and close the screen.
        waitUntil(10000) { a.isFinishing }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the Me page sends the id 200 ms later
    }

    /** The alert on screen, once one other than [seen] shows. */
    private fun alert(seen: Dialog? = null): SweetAlertDialog {
        // The identity check against seen keeps an earlier alert that is still the latest from
        // counting.
        waitUntil { ShadowDialog.getLatestDialog().let { it is SweetAlertDialog && it !== seen && it.isShowing } }
        return ShadowDialog.getLatestDialog() as SweetAlertDialog
    }

    @Test
    fun scannedIdIsCheckedOnServer() {
        val user = signIn()
        val main = start(MainActivity::class.java).get()
        main.findViewById<ViewPager>(R.id.vp).currentItem = 1 // the "我" tab
        waitUntil { main.findViewById<View>(R.id.ll_auth_card) != null }
        main.findViewById<View>(R.id.ll_auth_card).performClick()
        scan(nextStarted()!!, "张三", "110101199003071234")
        val ask = alert()
        // The first id is refused by the server check.
        assertEquals("身份证号码不正确，是否需要重新扫描?", ask.contentText)
        // Confirming reopens the scan screen, read by the next nextStarted.
        ask.findViewById<View>(SweetR.id.confirm_button).performClick()

        scan(nextStarted()!!, "张三", "110101199003074258")
        val done = alert(ask)
        assertEquals("恭喜您认证成功！", done.contentText)
        done.findViewById<View>(SweetR.id.confirm_button).performClick()
        // 1 means the server recorded the account as verified.
        assertEquals(1, server.bChecked(user.userid))
        waitUntil { main.findViewById<TextView>(R.id.tv_authed).text == "身份已认证" }
    }
}
