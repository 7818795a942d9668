/*
 * Registers 30 s of media info for the intro URL. Playback must start with the play icon hidden; a
 * tap on the layout pauses and shows it; the icon resumes play; back stops the player and closes.
 * With no info registered, the player reaches ERROR, an error toast shows and the icon stays
 * visible.
 */
package com.soldavan.cy.mvp.ui.activity

import android.view.View
import com.soldavan.cy.AppConfig
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The intro video plays, a tap on it pauses, the play icon goes on, back stops and closes. */
class HomeVideoActivityTest : AppTest() {

    @Test
    fun playsPausesResumesAndBackStops() {
        // The shadow player only plays sources with registered info: 30,000 ms long, ready with no
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.HOME_VIDEO_URL), ShadowMediaPlayer.MediaInfo(30_000, 0))
        val video = start(HomeVideoActivity::class.java).get()
        val play = video.findViewById<View>(R.id.play)
        waitUntil { video.player.isPlaying }
        assertEquals(View.INVISIBLE, play.visibility)

        // A tap anywhere on the layout pauses and brings back the play icon.
        video.findViewById<View>(R.id.rl).performClick()
        assertFalse(video.player.isPlaying)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        assertTrue(video.player.isPlaying)
        assertEquals(View.INVISIBLE, play.visibility)

        video.onBackPressed()
        assertEquals(LivePlayer.STATE.STOPPED, video.player.currentState.state)
        assertTrue(video.isFinishing)
    }

    @Test
    fun unplayableVideoShowsTheError() {
        // No media info is added here, so the player ends in ERROR, as waited for below.
        val video = start(HomeVideoActivity::class.java).get()
        waitUntil { video.player.currentState.state == LivePlayer.STATE.ERROR }
        assertTrue(lastToast()!!.startsWith("播放错误，请重试"))
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.play).visibility)
    }
}
