/*
 * Builds and posts status-bar notifications through a NotificationManager that is fetched lazily.
 * On Android 8.0 and later the constructor first creates one high-importance channel, so every
 * later builder can target CHANNEL_ID. A push notification combines getNotification with
 * getPendingIntent. If a task of this package is found, the push type picks the activity to open;
 * otherwise the PushBean is sent to SplashActivity. Plain and progress notifications reuse the
 * same builder setup. Push notifications always post under id 99999 and progress updates under id
 * 0, so each new one replaces the last one of its kind.
 */
package com.soldavan.cy.app.app_tools;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.soldavan.cy.R;
import com.soldavan.cy.mvp.model.data_bean.PushBean;
import com.soldavan.cy.mvp.ui.activity.MessageActivity;
import com.soldavan.cy.mvp.ui.activity.OrderDeatilActivity;
import com.soldavan.cy.mvp.ui.activity.SplashActivity;
import com.soldavan.cy.mvp.ui.activity.WebViewActivity;

import java.util.List;

public class NotificationUtils extends ContextWrapper {
    /**
     * Every builder on API 26 and later uses this id, and createNotificationChannel registers the
     * channel under it, so the two must stay equal.
     */
    public static final String CHANNEL_ID = "com.soldavan.cy";

    private static final String CHANNEL_NAME = "cy_app";

    /**
     * Cached manager, filled by the first getManager call; on API 26 and later that first call
     * comes from the constructor.
     */
    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        // The channel is created before any builder can name it, because every notification posted
        // on these versions refers to CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   //创建应用的NotificationChannel ，应用于Android 8.0
            createNotificationChannel();
        }
    }

    /**
     * 创建channel
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        //配置通知渠道的属性
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH); //NotificationManager.IMPORTANCE_HIGH 重要级别
        channel.canBypassDnd();
        //设置通知出现时的闪灯（如果 android 设备支持的话）
        channel.enableLights(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏时不显示通知
        channel.setLightColor(Color.RED);
        channel.canShowBadge();

        //设置通知出现时的震动（如果 android 设备支持的话）
        channel.enableVibration(true);
        channel.getAudioAttributes();
        channel.getGroup();
        channel.setBypassDnd(true);
        //设置可绕过，请勿打扰模式
        //设置震动模式
        channel.setVibrationPattern(new long[]{50, 100, 150, 200, 250, 300, 250, 200, 150, 100, 50});
        channel.shouldShowLights();
        //最后在notificationmanager中创建该通知渠道
        getManager().createNotificationChannel(channel);

    }

    /**
     * 获取一个Notification管理器
     */
    private NotificationManager getManager() {
        // Looked up once per instance, then reused by every notify call.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;

    }


    /**
     * 发送推送通知
     */
    public void sendNotification(Context ctx, PushBean pushBeanIn) {
        // Title and text come straight from the push, and the tap target is attached before build
        // so the posted notification carries it.
        NotificationCompat.Builder nc = getNotification(pushBeanIn.getTitle(), pushBeanIn.getContent());
        PendingIntent pendingIntent = getPendingIntent(pushBeanIn, ctx);
        nc.setContentIntent(pendingIntent);
        // The fixed id 99999 makes a new push replace the one still shown instead of stacking a
        // second one.
        getManager().notify(99999, nc.build());
    }

    private PendingIntent getPendingIntent(PushBean pushBean, Context ctx) {
        Intent intent = new Intent();
        // The package name is hard-coded here, so the check looks only for tasks whose base
        // activity belongs to "com.soldavan.cy".
        boolean appRunning = isAppRunning(ctx, "com.soldavan.cy");
        // app 在运行，去做简单跳转
        if (appRunning) {
            // Type 1 opens order detail with the order id, 2 opens the message list, and 3 opens a
            // web view with the push url. Any other type, for example 0, falls back to
            // SplashActivity with the whole PushBean, the same as when the app is not running.
            switch (pushBean.getType()) {
                case 1://账单
                    intent.setClass(ctx, OrderDeatilActivity.class);
                    intent.putExtra("KEY_ORDER_NUMBER", pushBean.getOrderid());
                    break;
                case 2://消息
                    intent.setClass(ctx, MessageActivity.class);
                    break;
                case 3://跳转Webview
                    intent.setClass(ctx, WebViewActivity.class);
                    intent.putExtra("URL_WEBVIEW", pushBean.getUrl());
                    break;
                default:
                    intent.setClass(ctx, SplashActivity.class);
                    intent.putExtra("pushBean", pushBean);
                    break;
            }

        } else {
            intent.setClass(ctx, SplashActivity.class);
            intent.putExtra("pushBean", pushBean);
        }
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with request code 0 and an equal
        // intent, so the new one carries this push's extras (order id, url or PushBean) rather
        // than stale ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // 从应用的角度, 这个PendingIntent就像是它自己发出去的一样,所以这个Intent的Component就是这个应用本身
        return pendingIntent;
    }

    /**
     * 获取notification
     */
    private NotificationCompat.Builder getNotification(String title, String content) {
        NotificationCompat.Builder nc = null;
        // On API 26 and later the channel's importance applies. Older versions have no channels,
        // so PRIORITY_HIGH is set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nc = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            nc = new NotificationCompat.Builder(getApplicationContext());
            nc.setPriority(Notification.PRIORITY_HIGH);
        }

        nc.setContentTitle(title);

        nc.setContentText(content);

        nc.setSmallIcon(R.mipmap.cy_logo);
        // Tapping the notification also removes it from the status bar.
        nc.setAutoCancel(true);

        return nc;
    }

    /**
     * 判断APP是不是在前台运行
     */
    public static boolean isAppRunning(Context context, String packName) {
        boolean isAppRunning = false;
        // 获取Activity管理者
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 100 running tasks are returned and scanned.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);

        // An empty list returns false at once; the loop below would reach the same answer.
        if (list.size() <= 0)
            return false;

        for (ActivityManager.RunningTaskInfo runningTaskInfo : list) {
            // A match compares the package of each task's base activity with packName, and the
            // first match ends the scan.
            if (runningTaskInfo.baseActivity.getPackageName().equals(packName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }


    /**
     * 创建通知，notificationId 要唯一了不能和其他id冲突
     */
    public void sendNotification(int notificationId, String title, String content) {
        NotificationCompat.Builder nc = getNotification(title, content);
        getManager().notify(notificationId, nc.build());

    }

    public void sendNotificationProgress(String title, String content, int progress, PendingIntent pendingIntent) {
        NotificationCompat.Builder nc = getNotificationProgress(title, content, progress, pendingIntent);
        // The fixed id 0 makes each call update the same progress notification in place rather
        // than adding new ones.
        getManager().notify(0, nc.build());
    }

    /**
     * 获取notification
     */
    private NotificationCompat.Builder getNotificationProgress(String title, String content, int progress, PendingIntent pendingIntent) {
        NotificationCompat.Builder nc = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nc = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            nc = new NotificationCompat.Builder(getApplicationContext());
            // Older versions use default priority here; on API 26 and later the shared
            // high-importance channel decides instead.
            nc.setPriority(Notification.PRIORITY_DEFAULT);
        }

        nc.setContentTitle(title);

        nc.setContentText(content);

        nc.setSmallIcon(R.mipmap.ic_launcher);
        // The launcher bitmap is decoded again on every progress update.
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        nc.setLargeIcon(b);

        // Values 1 to 99 show a determinate bar with maximum 100, so progress 40 fills 40%. Any
        // other value (0, 100, negatives or above 100) removes the bar and replaces the caller's
        // content text with the download-complete text.
        if (progress > 0 && progress < 100) {
            nc.setProgress(100, progress, false);
        } else {
            nc.setProgress(0, 0, false);
            nc.setContentText("下载完成");
        }
        nc.setAutoCancel(true);
        // The timestamp is reset to now on each update.
        nc.setWhen(System.currentTimeMillis());
        nc.setContentIntent(pendingIntent);
        return nc;
    }
}
