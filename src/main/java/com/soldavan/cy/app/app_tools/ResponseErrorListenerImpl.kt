/*
 * Global handler for request errors: it picks a message from the throwable's type, shows it as a
 * toast, and on Exception403 ends the session and relaunches the app.
 */
package com.soldavan.cy.app.app_tools

import android.content.Context
import android.net.ParseException
import com.google.gson.JsonParseException
import com.blankj.utilcode.util.AppUtils
import com.jess.arms.integration.AppManager
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.listener.ErrorSubscrib
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONException
import java.util.concurrent.TimeUnit

class ResponseErrorListenerImpl : ResponseErrorListener {

    override fun handleResponseError(context: Context?, t: Throwable?) {
        Logger.e("全局拦截的异常 - $t")
        // Any unmatched throwable, including null, keeps this generic network message.
        var msg = "网络异常，请稍后再试"
        if (t is JsonParseException || t is ParseException || t is JSONException) {
            msg = "数据解析错误"
        } else if (t is Exception403) {
            msg = "用户身份失效，请重新登录"
        }
        AppHelper.getInstance()?.showErrorToast(msg)

        if (t is Exception403) {
            // The 1.5 s main-thread delay keeps the toast visible before all activities close, the
            // stored user is deleted and the app relaunches.
            Observable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorSubscrib {
                        override fun onNext() {
                            AppManager.getAppManager().killAll()
                            DBManager.getInstance()?.deleteUser()
                            AppUtils.relaunchApp()
                        }
                    })
        }
    }
}
