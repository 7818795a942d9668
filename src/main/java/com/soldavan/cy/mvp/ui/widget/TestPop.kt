/*
 * Shows a bottom dialog for choosing the app's base URL, either from three preset rows or from a
 * typed custom value, then saves it through Treasure's PreferencesBean and relaunches the app.
 * bindView wires each row to selector, which moves the check icon, records selectedIndex and
 * clears the text field, while a text watcher copies whatever is typed into etUrl. On confirm, a
 * non-empty etUrl wins over the selected row. An unchanged URL stops with an error toast;
 * otherwise the new value is stored and a two-second main-thread timer wipes the user record,
 * closes all activities and restarts. When the dialog opens, the stored URL preselects a matching
 * row or fills the text field.
 */
package com.soldavan.cy.mvp.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.baoyz.treasure.Treasure
import com.blankj.utilcode.util.AppUtils
import com.jess.arms.integration.AppManager
import com.orhanobut.logger.Logger
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.PreferencesBean
import com.soldavan.cy.app.listener.ErrorSubscrib

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import me.shaohui.bottomdialog.BaseBottomDialog

class TestPop : BaseBottomDialog() {
    override fun bindView(v: View) {
        iv_s1 = v.findViewById(R.id.iv_s1)
        iv_s2 = v.findViewById(R.id.iv_s2)
        iv_s3 = v.findViewById(R.id.iv_s3)

        v.findViewById<RelativeLayout>(R.id.rl_s1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selector(0)
            }
        })


        v.findViewById<RelativeLayout>(R.id.rl_s2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selector(1)
            }
        })

        v.findViewById<RelativeLayout>(R.id.rl_s3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selector(2)
            }
        })


        v.findViewById<TextView>(R.id.tv_sss).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (etUrl.isNotEmpty()){
                    if (etUrl.substring(etUrl.length-1,etUrl.length) != "/"){
                        AppHelper.getInstance()?.showErrorToast("必须以'/'结尾")
                        return
                    }
                    Logger.d("设置内容：$etUrl")


                    var original = Treasure.get(context, PreferencesBean::class.java)
                    if (original.baseURL == etUrl){
                        AppHelper.getInstance()?.showErrorToast("更改的BaseURL与软件当前使用URL相同，无需重复设置")
                        return
                    }

                    // Setting baseURL on this object is the step that stores the new value, and
                    // the restarted app reads it from there.
                    val preferencesBean = Treasure.get(context, PreferencesBean::class.java)
                    preferencesBean.baseURL = etUrl

                    AppHelper.getInstance()?.showSuccToast("BaseUrl已更改为：" + etUrl + ",软件将在2秒后重启")


                    // 清除用户数据后重启应用，使新的 BaseURL 生效
                    Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(object : ErrorSubscrib {
                            override fun onNext() {
                                DBManager.getInstance()?.deleteUser()
                                AppManager.getAppManager().killAll()
                                AppUtils.relaunchApp(true)
                            }
                        })
                    // The dialog closes at once, so the delayed restart runs after it is gone.
                    dismiss()
                }else{
                    // Stays empty only if selectedIndex were outside 0..2, which selector never
                    // sets.
                    var value : String = ""
                    when(selectedIndex){
                        0->{
                            // Inside this listener the click parameter is named v, so view is the
                            // dialog's root view, where the row labels live.
                            var tvValue = view!!.findViewById<TextView>(R.id.tv_s1)
                            value = tvValue.text.toString()
                        }
                        1->{
                            var tvValue = view!!.findViewById<TextView>(R.id.tv_s2)
                            value = tvValue.text.toString()
                        }
                        2->{
                            var tvValue = view!!.findViewById<TextView>(R.id.tv_s3)
                            value = tvValue.text.toString()
                        }
                    }

                    Logger.d("设置内容：$value")

                    val original = Treasure.get(context, PreferencesBean::class.java)
                    if (original.baseURL == value){
                        AppHelper.getInstance()?.showErrorToast("更改的BaseURL与软件当前使用URL相同，无需重复设置")
                        return
                    }

                    val preferencesBean = Treasure.get(context, PreferencesBean::class.java)
                    preferencesBean.baseURL = value


                    AppHelper.getInstance()?.showSuccToast("BaseUrl已更改为：" + value + ",软件将在2秒后重启")


                    Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(object : ErrorSubscrib {
                            override fun onNext() {
                                DBManager.getInstance()?.deleteUser()
                                AppManager.getAppManager().killAll()
                                AppUtils.relaunchApp(true)
                            }
                        })
                    dismiss()
                }
            }
        })


        editText = v.findViewById(R.id.et_s4)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the field sets etUrl back to empty, so confirm falls back to the selected
            // preset row.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    etUrl = ""
                } else {
                    etUrl = s.toString()
                }
            }
        })


        // editText must already be assigned above, because selector below calls setText on it.
        val preferencesBean = Treasure.get(context, PreferencesBean::class.java)
        var currentUrl = preferencesBean.baseURL
        // With nothing stored yet, the first preset counts as the current URL and its row is
        // checked.
        if (currentUrl.isNullOrEmpty()){
            currentUrl = "https://api.service.example/"
        }


        // Matching is exact, trailing slash included. An unmatched URL goes into the text field,
        // and that setText fires the watcher, so etUrl is filled and takes priority on confirm.
        when(currentUrl){
            "https://api.service.example/"->{
                selector(0)
            }
            "https://192.168.1.20/"->{
                selector(1)
            }
            "http://192.168.1.232/cyAppAPI/"->{
                selector(2)
            }
            else->{
                editText.setText(currentUrl)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.testpoo

    private lateinit var iv_s1: ImageView
    private lateinit var iv_s2: ImageView
    private lateinit var iv_s3: ImageView

    private lateinit var editText: EditText

    /**
     * Mirror of the custom URL field; an empty value means "use the selected row".
     */
    private var etUrl: String = ""

    private var selectedIndex = 0  // 从0开始， 0，1，2

    /**
     * Clears any custom text first, so a row click always cancels a typed URL. An index outside
     * 0..2 clears the text but leaves the icons and selectedIndex unchanged.
     */
    private fun selector(index: Int) {
        editText?.let {
            editText.text?.let {
                if (editText.text.length > 0) {
                    editText.setText("")
                    etUrl = ""
                }
            }
        }



        when (index) {
            0 -> {
                iv_s1.setImageResource(R.mipmap.select)
                iv_s2.setImageResource(R.mipmap.select_un)
                iv_s3.setImageResource(R.mipmap.select_un)
                selectedIndex = 0
            }
            1 -> {
                iv_s1.setImageResource(R.mipmap.select_un)
                iv_s2.setImageResource(R.mipmap.select)
                iv_s3.setImageResource(R.mipmap.select_un)
                selectedIndex = 1
            }
            2 -> {
                iv_s1.setImageResource(R.mipmap.select_un)
                iv_s2.setImageResource(R.mipmap.select_un)
                iv_s3.setImageResource(R.mipmap.select)
                selectedIndex = 2
            }
        }
    }
}
