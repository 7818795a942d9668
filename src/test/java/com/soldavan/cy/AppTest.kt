package com.soldavan.cy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.location.LocationManager as AndroidLocationManager
import com.baoyz.treasure.Treasure
import com.google.gson.Gson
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
import java.net.URL
import java.net.URLEncoder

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
        val profile = server.profile(userid)
        val user = User().apply { this.userid = userid; this.token = token; username = server.username(userid); gendal = server.gendal(userid)
            yx_accid = profile["yx_accid"] as String; yx_token = profile["yx_token"] as String }
        DBManager.getInstance(app)!!.insertUser(user)
        return user
    }

    /** The server's answer to API/[path] called by [uid]'s app with its parameters [q]. */
    fun api(uid: String, path: String, vararg q: Pair<String, Any>): Map<*, *> {
        val query = (q.toList() + ("token" to server.token(uid))).joinToString("&") { it.first + "=" + URLEncoder.encode("${it.second}", "UTF-8") }
        return Gson().fromJson(URL(server.url() + "API/" + path + "?" + query).readText(), Map::class.java)
    }

    /** The "result" of [api]; the call must succeed. */
    fun call(uid: String, path: String, vararg q: Pair<String, Any>) =
            api(uid, path, *q).also { check(it["bSucceed"] == true) { "$path: $it" } }["result"]

    /**
     * An order of [price] yuan of the seeded customer 10001 at the test's location, made as the app makes it and driven to
     * [state]: 0, 3 (deposit paid from the balance), 2 ([provider] chosen), 8 (she agreed), 5 / 10 (paid in full), 15
     * (completed), 100 (cancelled). State 15 moves the server clock: unpaid orders made before it expire.
     */
    fun order(state: Int, provider: String = "20001", price: Int = 300): String {
        val customer = "10001"
        val num = (call(customer, "Order/CreatedOrderForDate", "buyer" to customer, "price" to price, "shopname" to "望京咖啡",
                "shoplat" to 39.9373, "shoplng" to 116.4551, "skillid" to 1, "datehour" to 2, "comment" to "",
                "starttime" to server.now() + 3 * 3600_000, "address" to "望京街1号") as Map<*, *>)["ordernum"] as String
        if (state in 1..99) server.setBalance(customer, 5000.0)
        if (state == 100) call(customer, "Order/CancelDate", "ordernum" to num)
        if (state in 1..99) call(customer, "Order/Alipay", "ordernum" to num, "isUseBalance" to true, "balancePayType" to if (state in listOf(5, 10, 15)) 2 else 1)
        if (state in 1..99 && state != 3) call(customer, "Order/SetDatePerson", "orderId" to num, "seller" to provider)
        if (state in 8..99) call(provider, "Order/IsAgree", "ordernum" to num, "isAgree" to true)
        if (state == 15) {
            server.advanceClock(3 * 3600_000 + 60_000)
            call(provider, "Order/CompleteDate", "ordernum" to num, "lat" to 39.9373, "lng" to 116.4551, "scenevideo" to "v.mp4", "extentid" to "")
        }
        check(server.orderState(num) == state)
        return num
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

    /** The screen as the system brings it back from its saved state, as after the process was killed. */
    fun <T : Activity> restore(controller: ActivityController<T>): T {
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(controller.get().javaClass, controller.get().intent).setup(state).get()
    }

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
