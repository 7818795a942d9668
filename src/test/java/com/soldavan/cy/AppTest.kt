package com.soldavan.cy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.location.LocationManager as AndroidLocationManager
import com.baoyz.treasure.Treasure
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.PreferencesBean
import com.soldavan.cy.mvp.model.db_bean.User
import com.soldavan.cy.server.CyServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Shared set-up of the job tests: a fresh stand-in server per test, the app pointed at it through its own
 * setting (the stored base URL and the GD domain), a location fix, and helpers to wait for the app's
 * background calls and read its screens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: CyServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = CyServer().start(0)
        Treasure.get(app, PreferencesBean::class.java).baseURL = server.url()
        RetrofitUrlManager.getInstance().putDomain("GD", server.url())
        setLocation(39.9373, 116.4551)
    }

    @After
    fun stopServer() = server.stop()

    fun setLocation(lat: Double, lng: Double) {
        val fix = Location("gps").apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as AndroidLocationManager).setLastKnownLocation("gps", fix)
    }

    /** Stores a signed-in user (the server's seeded customer unless another id is given), as sign-in does. */
    fun signIn(userid: String = "10001"): User {
        val phone = server.profile(userid)["phone"]?.toString()
        val token = server.signIn(phone ?: userid)
        val user = User().apply { id = 1L; this.userid = userid; this.token = token; username = server.username(userid); gendal = server.gendal(userid) }
        DBManager.getInstance(app)!!.insertUser(user)
        return user
    }

    /** Runs the main looper and lets background calls finish until [done] holds (fails after [ms]). */
    fun waitUntil(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every visible text on screen, for checks on what a user sees. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)
}
