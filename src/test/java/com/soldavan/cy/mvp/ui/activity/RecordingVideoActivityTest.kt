/*
 * Drives the video recorder screen through its capture bar with simulated presses. A 3 s hold must
 * end in the too-short toast and leave no file at the activity's recording path. An 11 s hold
 * hides the press button, and the confirm child finishes the screen. The clip set as the
 * recorder's capture source must then reach the test server byte for byte, located through the URL
 * in the single EventBus result. Statics are cleared before and after each test, so every run
 * starts with no upload client and no capture source.
 */
package com.soldavan.cy.mvp.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.netease.transcoding.record.MediaRecord
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.wwyuploadsdk.NOSUpload
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.CaptureLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The first-generation recorder: a hold under 10 s is dropped; a longer one, confirmed, is uploaded and reported. */
class RecordingVideoActivityTest : AppTest() {

    /**
     * Collects every EventBus_RecordSucc posted while it is registered; the test expects exactly
     * one after the confirm.
     */
    class Results { val got = mutableListOf<EventBus_RecordSucc>(); @Subscribe fun on(e: EventBus_RecordSucc) { got += e } }

    private fun hold(button: View, ms: Long) {
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Advances the main looper by the hold length between down and up, so the button's timed
        // callbacks fire as in a real press: 11000 ms passes the 10 s limit, 3000 ms does not.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        // The up event is stamped at down + ms, so the two events span the whole hold.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + ms, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The upload client and the recorder's clip are JVM-wide: bind them to this test only. */
    @Before @After
    fun resetStatics() {
        // Clears the private static instance by reflection, so the next use builds a fresh client.
        NOSUpload::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MediaRecord.setCaptureSource(null)
    }

    @Test
    fun shortHoldIsDroppedLongHoldIsUploaded() {
        signIn()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeText("on-site clip") }
        MediaRecord.setCaptureSource(clip)
        val results = Results().also { EventBus.getDefault().register(it) }
        val a = start(RecordingVideoActivity::class.java).get()
        val bar = a.findViewById<CaptureLayout>(R.id.bt_start)
        val button = bar.getChildAt(0)

        hold(button, 3000)
        assertEquals("录制时间不能少于10秒,请重新录制", lastToast())
        assertFalse(File(a.recordingFilePath + a.mp4FileName).exists())

        hold(button, 11000)
        assertEquals(View.GONE, button.visibility)
        bar.getChildAt(4).performClick() // confirm
        waitUntil { a.isFinishing }
        // single() fails if the upload was reported zero times or more than once; the stored file
        // is looked up by the last path segment of the reported URL.
        val sent = results.got.single()
        assertArrayEquals(clip.readBytes(), server.file("/nos/file/" + sent.videoUrl.substringAfterLast('/')))
    }
}
