package com.soldavan.cy

import android.Manifest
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
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.wwyuploadsdk.NOSUpload
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.app_tools.PreferencesBean
import com.soldavan.cy.mvp.model.db_bean.User
import com.soldavan.cy.server.CyServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.greenrobot.eventbus.EventBus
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
        // the crash handler the app installs would end the test JVM: uncaught errors fail the test instead
        Thread.setDefaultUncaughtExceptionHandler(null)
        shadowOf(app).grantPermissions(*PERMISSIONS)
        server = CyServer().start(0)
        Treasure.get(app, PreferencesBean::class.java).baseURL = server.url()
        RetrofitUrlManager.getInstance().putDomain("GD", server.url())
        setLocation(39.9373, 116.4551)
    }

    @After
    fun stopServer() {
        server.stop()
        // the app's singletons outlive a test's Application: the next test's Application builds new ones
        DBManager.setInstance(null)
        AppHelper.instance = null
        LocationManager.instance = null
        AppConfig.isPageFromSendOrderAty = false
        NOSUpload::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
    }

    fun setLocation(lat: Double, lng: Double) {
        val fix = Location("gps").apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as AndroidLocationManager).setLastKnownLocation("gps", fix)
    }

    /** Signs [phone] in on the server and stores the user as the app does after sign-in (the seeded customer by default). */
    fun signIn(phone: String = "13800138000"): User {
        val token = server.signIn(phone)
        val userid = server.userIdByPhone(phone)
        val user = User().apply { this.userid = userid; this.token = token; username = server.username(userid); gendal = server.gendal(userid) }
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
