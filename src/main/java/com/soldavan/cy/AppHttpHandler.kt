/*
 * Inspects each HTTP response body before it reaches callers: the text is parsed into Bean_403
 * with the app's shared Gson, and an errCode of 403 raises Exception403.
 */
package com.soldavan.cy

import android.content.Context

import com.jess.arms.base.App
import com.jess.arms.http.GlobalHttpHandler
import com.soldavan.cy.app.app_tools.Exception403
import com.soldavan.cy.mvp.model.data_bean.Bean_403

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AppHttpHandler(private val context: Context):GlobalHttpHandler{
    override fun onHttpRequestBefore(chain: Interceptor.Chain?, request: Request?): Request {
        return request!!
    }

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain?, response: Response?): Response {
        var gBean: Bean_403?=null
        try {
           // A body that is not JSON of that shape only prints a stack trace; gBean stays null and
           // the response passes through.
           gBean= (context.applicationContext as App).appComponent.gson().fromJson(httpResult, Bean_403::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (gBean!=null&&gBean.errCode==403) throw Exception403()
       return response!!
    }
}
