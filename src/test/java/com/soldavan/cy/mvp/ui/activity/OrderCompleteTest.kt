package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.R as SweetR
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder

/** J24: the provider completes an agreed order with an on-site video at the venue. */
@Config(instrumentedPackages = [RX_CLOCK])
class OrderCompleteTest : AppTest() {

    private fun api(path: String, vararg q: Pair<String, Any>): JsonObject {
        val query = q.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        val r = JsonParser().parse(URL(server.url() + path + "?" + query).readText()).asJsonObject
        assertTrue(r.toString(), r["bSucceed"].asBoolean)
        return r
    }

    @Test
    fun providerCompletesAgreedOrderWithVideo() {
        val buyer = server.signIn("13800138000")
        val order = api("API/Order/CreatedOrderForDate", "buyer" to "10001", "price" to 200.0, "shopname" to "三里屯海底捞火锅",
                "shoplat" to 39.9358, "shoplng" to 116.4545, "skillid" to 1, "datehour" to 2.0,
                "starttime" to server.now() + 3 * 3600_000, "comment" to "", "address" to "三里屯路19号", "token" to buyer)
                .getAsJsonObject("result")["ordernum"].asString
        api("API/Order/Wxpay", "isUseBalance" to true, "token" to buyer, "ordernum" to order, "balancePayType" to 2)
        api("API/Order/SetDatePerson", "orderId" to order, "seller" to "20001", "token" to buyer)
        val provider = signIn("13900000001")
        api("API/Order/IsAgree", "ordernum" to order, "isAgree" to true, "token" to provider.token)
        server.advanceClock(3 * 3600_000L + 60_000)

        val detail = start(OrderDeatilActivity::class.java, Intent(app, OrderDeatilActivity::class.java).putExtra(Key.KEY_ORDER_NUMBER, order)).get()
        val done = detail.findViewById<TextView>(R.id.tv_dodec2)
        waitUntil { done.text == "约会完成" }
        done.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(SweetR.id.confirm_button).performClick()
        val recorder = Robolectric.buildActivity(RecordingVideo2Activity::class.java, nextStarted()).setup().get()
        recordAndSend(recorder)

        waitUntil { lastToast() == "约会完成啦，快去评价一波吧" }
        assertEquals(15, server.orderState(order))
        val video = server.orderSceneVideo(order)
        assertTrue(video, video.startsWith(server.url() + "nos/file/"))
        assertNotNull(server.file(video))
        waitUntil { texts(detail).contains("约会已完成，待评价") }
    }
}
