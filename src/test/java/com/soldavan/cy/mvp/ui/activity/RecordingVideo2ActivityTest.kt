package com.soldavan.cy.mvp.ui.activity

import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cn.pedant.SweetAlert.R as SweetR
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

private var lastTap = 0L

/**
 * Holds the record button of [a] for [ms] of the looper's clock (the progress bar's ticks follow it when RxJava is
 * instrumented: see [RX_CLOCK]); the screen takes taps 3 s of wall clock apart.
 */
fun holdRecord(a: RecordingVideo2Activity, ms: Long) {
    Thread.sleep(maxOf(0, lastTap + 3100 - System.currentTimeMillis()))
    val button = a.findViewById<View>(R.id.recordButton)
    a.findViewById<View>(R.id.progress_view).draw(Canvas()) // Robolectric draws no frames: the bar learns its scale here
    val down = SystemClock.uptimeMillis()
    button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    lastTap = System.currentTimeMillis()
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    button.dispatchTouchEvent(MotionEvent.obtain(down, down + ms, MotionEvent.ACTION_UP, 0f, 0f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Records one take past the red mark, merges it and sends it, as a user of the recording screen does. */
fun AppTest.recordAndSend(a: RecordingVideo2Activity) {
    holdRecord(a, 11000)
    a.findViewById<View>(R.id.iv_commit).performClick()
    waitUntil { a.findViewById<View>(R.id.ll_commit).visibility == View.VISIBLE }
    a.findViewById<View>(R.id.iv_commit_2).performClick()
    waitUntil { a.isFinishing }
}

/** Package whose clock reads follow Robolectric's looper clock (periodic Rx timers on the main thread). */
const val RX_CLOCK = "io.reactivex"

/** Segments are recorded, the last one deleted, a short one dropped; the rest merge into one file that is uploaded. */
@Config(instrumentedPackages = [RX_CLOCK])
class RecordingVideo2ActivityTest : AppTest() {

    class Results { val got = mutableListOf<EventBus_RecordSucc>(); @Subscribe fun on(e: EventBus_RecordSucc) { got += e } }

    @Test
    fun recordDeleteMergeAndUpload() {
        signIn()
        val results = Results().also { EventBus.getDefault().register(it) }
        val a = start(RecordingVideo2Activity::class.java).get()
        repeat(3) { holdRecord(a, 6000) }
        val kept = a.recordMp4List.map { File(it.filePath) }
        assertEquals(3, kept.size)
        a.findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(SweetR.id.cancel_button).performClick() // "确定"
        assertFalse(kept[2].exists())
        holdRecord(a, 1000)
        assertEquals("已删除小于3s的视频，请重新录制", lastToast())
        assertEquals(kept.take(2), a.recordMp4List.map { File(it.filePath) })

        a.findViewById<View>(R.id.iv_commit).performClick()
        waitUntil { a.findViewById<View>(R.id.ll_commit).visibility == View.VISIBLE }
        val merged = File(a.outFilePath).readBytes()
        assertArrayEquals(kept[0].readBytes() + kept[1].readBytes(), merged)

        a.findViewById<View>(R.id.iv_commit_2).performClick()
        waitUntil { a.isFinishing }
        val sent = results.got.single()
        assertTrue(sent.videoUrl, sent.videoUrl.startsWith(server.url() + "nos/file/"))
        assertTrue(sent.videoID.isNotEmpty())
        assertArrayEquals(merged, server.file(sent.videoUrl))
    }
}
