/*
 * Tests the profile editor. Each picker row opens a bottom wheel dialog, and the chosen texts and
 * typed fields must survive a pause and resume. A picked image is uploaded as the new avatar,
 * stored with the local user and shown in place of the default logo. The final save writes every
 * field to both the server and the local store. The second test opens all four pickers, restores
 * the activity from saved state and closes each recreated picker with its own confirm button.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.Calendar

/** Edit profile: pickers, intro, the form kept over a pause, the new avatar uploaded. */
class UserInfoActivityTest : AppTest() {
    /**
     * Base64 image data, written to a cache file and returned as the picked avatar.
     */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8DA8B+MgBgAHfAD/dPQfSYAAAAASUVORK5CYII="

    private fun UserInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the picker of row [row], turns its wheel to [item] and confirms with [ok]. */
    private fun UserInfoActivity.pick(row: Int, item: String, ok: Int) {
        findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the newest bottom dialog, in case an earlier one is still attached.
        val pop = supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().last()
        val wheel = pop.view!!.findViewById<WheelView<String>>(R.id.wheelView)
        // Looks up the position by text, so the pick does not depend on where each wheel's values
        // start.
        wheel.setSelectedItemPosition(wheel.data.indexOf(item))
        pop.view!!.findViewById<View>(ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in and stores the user as sign-in stores it, with the birthday. */
    private fun signInWithBirthday() = signIn().apply {
        // Copies the server's birthday into the user before storing it, so the local store and the
        // server start with the same date.
        birthday = (server.profile(userid)["birthday"] as Number).toLong()
        DBManager.getInstance()!!.insertUser(this)
    }

    @Test
    fun editsTheProfileAndUploadsANewAvatar() {
        val user = signInWithBirthday()
        val controller = start(UserInfoActivity::class.java)
        val info = controller.get()
        assertEquals("小明", info.text(R.id.et_name))

        info.findViewById<EditText>(R.id.et_name).setText("小明明")
        info.pick(R.id.rl_age, "30岁", R.id.tv_ok)
        info.pick(R.id.rl_h, "175CM", R.id.tv_ok)
        // The confirm button id differs by picker: tv_ok, tv_sure or tv_confirm.
        info.pick(R.id.rl_w, "65KG", R.id.tv_sure)
        info.pick(R.id.rl_job, "金融", R.id.tv_confirm)
        info.findViewById<EditText>(R.id.et_writeMe).setText("喜欢看电影")
        // Every edited value must survive the pause and resume; 200 ms of looper time lets posted
        // work finish before the values are read.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("小明明", "30岁", "175CM", "65KG", "金融", "喜欢看电影"), listOf(info.text(R.id.et_name),
                info.text(R.id.tv_age), info.text(R.id.tv_h), info.text(R.id.tv_w), info.text(R.id.tv_job), info.text(R.id.et_writeMe)))

        val avatar = info.findViewById<ImageView>(R.id.civ)
        // The avatar counts as shown once its drawable is a bitmap that was not created from the
        // default logo resource.
        val shown = { avatar.drawable.let { it is BitmapDrawable && shadowOf(it).createdFromResId != R.mipmap.logo_girl } }
        assertFalse(shown())
        val image = File(app.cacheDir, "me.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        info.findViewById<View>(R.id.rl_top).performClick()
        val pick = shadowOf(info).nextStartedActivityForResult
        // Answers the pick request directly, with the image file's URI as the result data.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { lastToast() == "上传成功" }
        // The server must hold exactly the file's bytes under the user's head URL, and the local
        // user must be updated to that URL.
        assertArrayEquals(image.readBytes(), server.file(server.headUrl(user.userid)))
        assertEquals(server.headUrl(user.userid), DBManager.getInstance()!!.user!!.headUrl)
        waitUntil(done = shown)

        info.findViewById<View>(R.id.toorbar_subtitle).performClick()
        waitUntil { lastToast() == "资料更新成功" }
        // The screen finishes some time after the success toast; 500 ms of looper time covers that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(true, info.isFinishing)
        val profile = server.profile(user.userid)
        assertEquals(listOf("小明明", 175, 65, "金融", "喜欢看电影"), listOf(profile["username"],
                (profile["height"] as Number).toInt(), (profile["weight"] as Number).toInt(), profile["accupation"], profile["intro"]))
        val stored = DBManager.getInstance()!!.user!!
        assertEquals(listOf("小明明", 175, 65, "金融", "喜欢看电影"), listOf(stored.username, stored.height, stored.weight,
                stored.accupation, stored.intro))
        // An age of 30 is saved as a birthday in the current year minus 30, and the server must
        // hold that same birthday.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30,
                Calendar.getInstance().apply { timeInMillis = stored.birthday }.get(Calendar.YEAR))
        assertEquals(stored.birthday, (profile["birthday"] as Number).toLong())
    }

    @Test
    fun pickersShownWhenTheProcessIsKilledComeBackAndClose() {
        signInWithBirthday()
        val controller = start(UserInfoActivity::class.java)
        // All four rows are tapped before the looper runs, so four pickers are attached at once.
        for (row in listOf(R.id.rl_age, R.id.rl_h, R.id.rl_w, R.id.rl_job)) controller.get().findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = restore(controller)
        val pops = info.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>()
        assertEquals(4, pops.size)
        // The restored pickers keep the order they were opened in (age, height, weight, job),
        // which matches each confirm id.
        pops.zip(listOf(R.id.tv_ok, R.id.tv_ok, R.id.tv_sure, R.id.tv_confirm)).forEach { (pop, ok) -> pop.view!!.findViewById<View>(ok).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // No picker fragment may remain after its confirm.
        assertEquals(0, info.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().size)
    }
}
