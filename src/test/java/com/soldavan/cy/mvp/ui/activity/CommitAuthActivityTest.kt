/*
 * Signs in a user who never applied and opens the submit screen in state 2. It checks the avatar
 * step is refused before a video. It then records and sends a video, waits for it to play from the
 * server and returns an avatar file as the picker result. Finally it checks the audit is pending
 * (0), the video URL points at the server, the stored head URL matches and the status screen shows
 * the review text. Runs with RX_CLOCK instrumented.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** A user who never applied records a video, picks an avatar and submits the provider audit. */
@Config(instrumentedPackages = [RX_CLOCK])
class CommitAuthActivityTest : AppTest() {

    @Test
    fun neverAppliedUserSubmitsVideoAndAvatar() {
        val user = signIn()
        val add = start(AddServerActivity::class.java).get()
        add.findViewById<View>(R.id.tv_addservice).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val submitIntent = nextStarted()!!
        // The -1 default makes a missing extra fail the check against 2.
        assertEquals(2, submitIntent.getIntExtra(Key.INTENT_AUTHSTAE, -1))
        val submit = Robolectric.buildActivity(CommitAuthActivity::class.java, submitIntent).setup().get()
        // the device plays what the server serves
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = submit.willUploadVideoUrl!!
            // Only the uploaded URL, and only once the server holds the file, gets 5 s of media
            // info; any other source gets null and won't play.
            if (source == DataSource.toDataSource(url) && server.file(url) != null) ShadowMediaPlayer.MediaInfo(5000, 0) else null
        }

        submit.findViewById<View>(R.id.tv_next_iv).performClick()
        // Avatar before video is refused with a toast and starts nothing.
        assertEquals("请录制视频后再上传头像提交审核", lastToast())
        assertNull(nextStarted())

        submit.findViewById<View>(R.id.tv_next_vv).performClick()
        recordAndSend(Robolectric.buildActivity(RecordingVideo2Activity::class.java, nextStarted()).setup().get())
        waitUntil { submit.findViewById<View>(R.id.iv_play).visibility == View.INVISIBLE } // playing the sent video

        submit.findViewById<View>(R.id.tv_next_iv).performClick()
        // The picker is started for a result; its intent is needed to answer it.
        val pick = shadowOf(submit).nextStartedActivityForResult
        val avatar = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        // A file Uri returned as the picked image completes the submit and closes the screen.
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(avatar)))
        waitUntil { submit.isFinishing }

        assertEquals(0, server.auditStatus(user.userid))
        assertTrue(server.auditVideo(user.userid).startsWith(server.url() + "nos/file/"))
        assertEquals(server.headUrl(user.userid), DBManager.getInstance()!!.user!!.headUrl)
        val state = nextStarted()!!
        // The status screen gets 0, matching the server's audit status.
        assertEquals(0, state.getIntExtra(Key.INTENT_AUTHSTAE, -1))
        val status = Robolectric.buildActivity(AuthStateActivity::class.java, state).setup().get()
        assertTrue(texts(status).contains("我们会在3个工作日内进行审核"))
    }
}
