/*
 * Posts a system notification from a PushBean's title and content; tapping it opens
 * SplashActivity. sendNotification picks the path by platform level. On Android O and later it
 * registers a channel and then builds with the platform builder tied to that channel id. Earlier
 * versions use the support-library compat builder instead. Both paths set the same vibration
 * pattern, priority, badge number and defaults. Each post uses a random notification id, so
 * separate pushes normally stack rather than replace each other.
 */
package com.soldavan.cy.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.PushBean
import com.soldavan.cy.mvp.ui.activity.SplashActivity

import java.util.Random

class NotifictionHelper(base: Context?) : ContextWrapper(base) {
    /**
     * The same id is given to both the channel and the platform builder, so they must match for
     * notifications to land in the registered channel.
     */
    val id = "channel_id_cy"
    val name = "channel_name_cy"
    private var manager: NotificationManager? = null


    /**
     * Requires API 26, which the lint suppression hides, so it is only called from the O branch.
     * Calling it again with the same id does not reset settings the user has changed.
     */
    @SuppressLint("NewApi")
    fun createNotificationChannel() {
        val notifictionChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
        notifictionChannel.apply {
            enableLights(true)
            enableVibration(true)
            lightColor = Color.GRAY
            setShowBadge(true)
            description = "会话消息通知"

            // Values are alternating off and on durations in milliseconds: wait 100, vibrate 200,
            // wait 300, and so on.
            vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        }

        getManager().createNotificationChannel(notifictionChannel)
    }

    /**
     * Fetches the system service on first use and caches it in manager, so later calls reuse that
     * instance.
     */
    private fun getManager(): NotificationManager {
        if (manager == null) {
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }

    /**
     * On O and later, the channel settings govern sound, vibration and importance, so the
     * per-notification priority, vibrate and defaults here have no effect there.
     */
    @SuppressLint("NewApi", "WrongConstant")
    fun getChannelNotification(title: String?, content: String?, pushBean: PushBean, activity: Activity): Notification.Builder {
        // setNumber fixes the badge count at 5 for every notification, whatever the push holds.
        val setAutoCancel = Notification.Builder(applicationContext, id)
                .setSmallIcon(R.mipmap.cy_logo)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(Notification.PRIORITY_MAX)
                .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                .setNumber(5)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.cy_logo)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(getPeddingIntent(pushBean, activity))
                .setAutoCancel(true)

        return setAutoCancel
    }

    /**
     * Pre-O path: the compat builder is created without a channel id, since channels do not exist
     * on those versions.
     */
    fun getNotification_25(title: String?, content: String?, pushBean: PushBean, activity: Activity): NotificationCompat.Builder {

        val setAutoCancel = NotificationCompat.Builder(applicationContext)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.cy_logo)
                .setPriority(Notification.PRIORITY_MAX)
                .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                .setNumber(5)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setContentIntent(getPeddingIntent(pushBean, activity))
                .setAutoCancel(true)

        return setAutoCancel
    }

    fun sendNotification(pushBean: PushBean, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()

            val notification = getChannelNotification(pushBean.title, pushBean.content, pushBean, activity)
            // A random int id means a rare repeat would replace the earlier notification that has
            // the same id.
            getManager().notify(Random().nextInt(), notification.build())

        } else {
            val notification = getNotification_25(pushBean.title, pushBean.content, pushBean, activity)
            getManager().notify(Random().nextInt(), notification.build())
        }
    }

    @SuppressLint("NewApi")
    private fun getPeddingIntent(pushBean: PushBean, activity: Activity): PendingIntent? {


        // Request code 0 and an identical Intent give every call the same PendingIntent, and
        // FLAG_UPDATE_CURRENT updates it in place. No push data is added to the Intent.
        return PendingIntent.getActivity(activity, 0, Intent(activity, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT, null)
    }


}
