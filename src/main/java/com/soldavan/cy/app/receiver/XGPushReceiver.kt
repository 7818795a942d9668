/*
 * Handles Tencent XG push events. On registration it stores the push token and starts the upload
 * service. Each pass-through message is parsed into a PushBean and shown as a local notification.
 * The bean is written back to JSON and flattened into nested maps that become the notification's
 * custom content. The remaining callbacks only log.
 */
package com.soldavan.cy.app.receiver

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.android.tpush.XGCustomPushNotificationBuilder
import com.tencent.android.tpush.XGLocalMessage
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.bugly.crashreport.CrashReport
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.service.UploadLocationAndDeviceIDService
import com.soldavan.cy.mvp.model.data_bean.PushBean
import org.json.JSONArray
import org.json.JSONObject
import java.util.Random

class XGPushReceiver : XGPushBaseReceiver() {
    val TAG = "XGPushReceiver"
    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {
        Logger.t(TAG).t(TAG).d(" - onSetTagResult")
    }

    override fun onNotifactionShowedResult(context: Context?, result: XGPushShowedResult?) {
        Logger.t(TAG).d(" - onNotifactionShowedResult")
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {

        Logger.t(TAG).d(" - onUnregisterResult")
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {

        Logger.t(TAG).d(" - onDeleteTagResult")
    }

    override fun onRegisterResult(context: Context, errorCode: Int, xgiResult: XGPushRegisterResult?) {
        Logger.t(TAG).d(" - onRegisterResult token:${xgiResult?.token ?: "注册失败了，返回了空的Token"}")
        // A failed registration gives no token, so an empty string is stored, and the upload
        // service is started either way.
        AppHelper.getInstance()?.PUSH_TOKEN = xgiResult?.token ?: ""

        context.startService(Intent(context, UploadLocationAndDeviceIDService::class.java))
    }

    /**
     * 接收透传消息
     * @param context
     * @param xgPushTextMessage
     */
    override fun onTextMessage(context: Context?, xgPushTextMessage: XGPushTextMessage) {
        val message = xgPushTextMessage.customContent
        // Gson returns null for a null or empty payload; the check below reports that to Bugly and
        // shows nothing.
        val pushBean=Gson().fromJson(message,PushBean::class.java)
        Logger.d("pushBean:$pushBean")
        if(pushBean==null){
            Logger.e("推送数据异常")
            CrashReport.postCatchedException(Throwable("推送数据异常,pushBean=null"))
            return
        }

        pushNotifiction(context, pushBean)
    }

    /**
     * 推送广播
     */
    private fun pushNotifiction(context: Context?, pushBean: PushBean) {
        // Passes the application context, or null when the receiver was given none.
        createXGLocationNotifiction(pushBean, context?.applicationContext)
    }

    override fun onNotifactionClickedResult(context: Context?, result: XGPushClickedResult?) {
        Logger.t(TAG).d(" - onNotifactionClickedResult")
    }

    /**
     * 显示通知栏消息
     */
    private fun createXGLocationNotifiction(pushbean: PushBean,
                                            applicationContext: Context?) {
        val localMessage = XGLocalMessage()
        localMessage.type = 1
        localMessage.title = pushbean.title
        localMessage.content = pushbean.content
        // Together with the activity name below, this points the notification at SplashActivity.
        localMessage.action_type = 1

        localMessage.activity = "com.soldavan.cy.mvp.ui.activity.SplashActivity"
        localMessage.style_id = 0
        localMessage.customContent = getJsonMap(pushbean)
        // Each message gets a fresh random id.
        localMessage.notificationId = Random().nextInt()
        val builder = XGCustomPushNotificationBuilder()
        // Uses the alarm ringtone with default vibration; FLAG_AUTO_CANCEL removes the
        // notification once tapped.
        builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(applicationContext,
                RingtoneManager.TYPE_ALARM))
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setFlags(Notification.FLAG_AUTO_CANCEL)
        builder.setLayoutIconDrawableId(R.mipmap.cy_logo)
        builder.setIcon(R.mipmap.cy_logo)
        builder.setLayoutTimeId(R.id.time)

        // The builder is set as the default before the notification is added, and each message
        // installs a new one.
        XGPushManager.setDefaultNotificationBuilder(applicationContext, builder)
        /**
         * 参数1:context上下文
         * 参数2:通知参数
         */
        XGPushManager.addLocalNotification(applicationContext, localMessage)
    }


    /**
     * Turns the bean into plain maps and lists via Gson's JSON form; fields Gson leaves out, such
     * as nulls, are absent.
     */
    private fun getJsonMap(bean: PushBean): HashMap<String, Any> {
        val beanJson = Gson().toJson(bean)
        val jsonMap = HashMap<String, Any>()
        doJson2Map(JSONObject(beanJson), jsonMap)
        return jsonMap
    }

    /** 递归解析  */
    private fun doJson2Map(json: JSONObject, map: HashMap<String, Any>) {
        try {
            val it: Iterator<*> = json.keys()
            while (it.hasNext()) {
                val key = it.next() as String
                val o = json.get(key)
                try {
                    // 如果存在子json对象则自己后递归调用
                    if (o is JSONObject) {
                        val childMap = HashMap<String, Any>()
                        // The child map is stored before it is filled, so the parent holds it
                        // however far the recursion gets.
                        map.put(key, childMap)
                        doJson2Map(o, childMap)
                        continue
                    }
                    // 如果存在子json数组，则对数组类型进行循环调用解析
                    if (o is JSONArray) {
                        val childList = ArrayList<Any>()
                        map[key] = childList
                        val length = o.length()
                        // Elements are read as objects; a non-object makes getJSONObject throw,
                        // the inner catch skips the rest of the array, and the key keeps the
                        // earlier elements plus one empty map.
                        for (i in 0 until length) {
                            val childMap = HashMap<String, Any>()
                            childList.add(childMap)
                            val jsonObject = o.getJSONObject(i)
                            doJson2Map(jsonObject, childMap)
                        }
                        continue
                    }
                    // 非子节点则直接存储到一级属性中
                    map[key] = o
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
