/*
 * Drives the SMS sign-in screen against the test server. Asking for a code starts a countdown. A
 * new number is sent to registration with no user stored, and registering with name, age and
 * gender stores the user and opens the main page. A known number goes straight to the main page
 * and stores the server's token. An empty or malformed number, unticked terms and a wrong code
 * each block sign-in, and the real code still works afterwards.
 */
package com.soldavan.cy.mvp.ui.activity

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.soldavan.cy.AppTest
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import com.zyyoona7.wheel.WheelView
import me.shaohui.bottomdialog.BaseBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** Sign in with the SMS code, register a new user. */
class SignActivityTest : AppTest() {

    private fun SignActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun SignActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Opens sign-in, types [phone] and asks for a code; returns the screen once the code was sent. */
    private fun askCode(phone: String): SignActivity {
        val sign = start(SignActivity::class.java).get()
        sign.type(R.id.et_phone, phone)
        sign.click(R.id.tv_msgcode)
        // Waits for the success toast, which only comes after the server has answered.
        waitUntil { lastToast() == "发送成功" }
        return sign
    }

    @Test
    fun newNumberSignsInAndRegisters() {
        val sign = askCode("13712345678")
        // After one second of looper time the label reads 60 seconds, and the button stays
        // disabled while it counts down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("60秒后重新获取", sign.findViewById<TextView>(R.id.tv_msgcode).text.toString())
        assertFalse(sign.findViewById<View>(R.id.tv_msgcode).isEnabled)
        // The code is read from the test server, the one the screen asked to send it.
        sign.type(R.id.et_psw, server.smsCode("13712345678"))
        sign.findViewById<CheckBox>(R.id.cb).isChecked = true
        sign.click(R.id.bt_commit)
        // Only peeks, so the intent stays queued for nextStarted to take.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = nextStarted()!!
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)
        assertNull(DBManager.getInstance()!!.user)

        // The registration screen is built from the started intent itself, so any extras on it
        // reach the screen.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        register.findViewById<EditText>(R.id.et_name).setText("小雨")
        register.findViewById<View>(R.id.tv_age).performClick()
        waitUntil { register.supportFragmentManager.fragments.isNotEmpty() }
        val pop = register.supportFragmentManager.fragments[0] as BaseBottomDialog
        pop.view!!.findViewById<WheelView<String>>(R.id.wheelView).setSelectedItemPosition(7) // 25岁
        pop.view!!.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("25岁", register.findViewById<TextView>(R.id.tv_age).text.toString())
        register.findViewById<View>(R.id.tv_sex_girl).performClick()
        register.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil { register.isFinishing }
        assertEquals("注册成功", lastToast())
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        val userid = server.userIdByPhone("13712345678")
        val stored = DBManager.getInstance()!!.user!!
        assertEquals(userid, stored.userid)
        // Tapping the girl option stores gendal 2 on the server.
        assertEquals(2, server.gendal(userid))
        assertEquals("小雨", server.username(userid))
        // An age of 25 stores a birthday whose year is the current year minus 25; only the year is
        // compared.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 25,
                Calendar.getInstance().apply { timeInMillis = stored.birthday }.get(Calendar.YEAR))
    }

    @Test
    fun knownNumberGoesStraightToMain() {
        val sign = askCode("13800138000")
        sign.type(R.id.et_psw, server.smsCode("13800138000"))
        sign.findViewById<CheckBox>(R.id.cb).isChecked = true
        sign.click(R.id.bt_commit)
        waitUntil { sign.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(server.token("10001"), DBManager.getInstance()!!.user!!.token)
    }

    @Test
    fun wrongCodeEmptyPhoneAndUntickedTermsSendNothing() {
        val sign = start(SignActivity::class.java).get()
        sign.click(R.id.tv_msgcode)
        assertEquals("电话号码不能为空或格式不正确", lastToast())
        assertEquals("获取验证码", sign.findViewById<TextView>(R.id.tv_msgcode).text.toString())
        // a valid number replaced by an 11-digit one that is not a mobile number
        sign.type(R.id.et_phone, "13800138000")
        // Entering a valid number first shows that the second toast comes from the format check on
        // the new text, not from an empty field.
        sign.type(R.id.et_phone, "12345678901")
        sign.click(R.id.tv_msgcode)
        assertEquals("电话号码不能为空或格式不正确", lastToast())

        sign.type(R.id.et_phone, "13800138000")
        sign.click(R.id.tv_msgcode)
        waitUntil { lastToast() == "发送成功" }
        val code = server.smsCode("13800138000")!!
        sign.type(R.id.et_psw, code)
        sign.click(R.id.bt_commit)
        // Unticked terms block the request at once, so no wait is needed.
        assertEquals("请先同意使用条款", lastToast())
        sign.findViewById<CheckBox>(R.id.cb).isChecked = true
        // Picks a four-digit code that is sure to differ from the real one.
        sign.type(R.id.et_psw, if (code == "0000") "0001" else "0000")
        sign.click(R.id.bt_commit)
        waitUntil { lastToast() == "验证码错误或已失效" }
        assertNull(DBManager.getInstance()!!.user)
        // neither attempt used the code: the unticked one sent nothing
        sign.type(R.id.et_psw, code)
        sign.click(R.id.bt_commit)
        waitUntil { sign.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }
}
