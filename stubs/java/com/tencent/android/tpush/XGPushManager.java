/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. Local notifications are real Android notifications; a tap opens the
 * message's activity with the custom content as an extra, which onActivityStarted hands back.
 * registerPush answers with a device token made once per install.
 * Results reach the app's XGPushBaseReceiver as broadcasts (see XGPushBaseReceiver). */
package com.tencent.android.tpush;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

public class XGPushManager {

    private static final String CHANNEL_ID = "xg_push";
    private static final String EXTRA_CLICK_NOTIFICATION_ID = "com.tencent.android.tpush.NOTIFICATION_ID";
    private static final String EXTRA_CLICK_TITLE = "com.tencent.android.tpush.TITLE";
    private static final String EXTRA_CLICK_CONTENT = "com.tencent.android.tpush.CONTENT";
    private static final String EXTRA_CLICK_CUSTOM_CONTENT = "com.tencent.android.tpush.CUSTOM_CONTENT";

    private static XGCustomPushNotificationBuilder defaultBuilder = new XGCustomPushNotificationBuilder();

    public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
        defaultBuilder = builder != null ? builder : new XGCustomPushNotificationBuilder();
    }

    /** Registers this install: the receiver gets a "register" result with the install's device token (made once, kept in prefs). */
    public static void registerPush(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // The token is made here on the device, unlike XG push, whose device token comes back
            // from its servers after registration.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        context.sendBroadcast(feedback(context, XGPushBaseReceiver.TYPE_REGISTER).putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
    }

    /** Shows the message as a status-bar notification with the default builder's look. */
    public static void addLocalNotification(Context context, XGLocalMessage message) {
        if (context == null || message == null) {
            return;
        }
        HashMap<String, Object> custom = message.getCustomContent();
        String customContent = new JSONObject(custom != null ? custom : new HashMap<String, Object>()).toString();
        int id = message.getNotificationId();

        Intent open;
        if (message.getActivity() != null && !message.getActivity().isEmpty()) {
            open = new Intent().setClassName(context, message.getActivity());
        } else {
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (open == null) {
                open = new Intent().setPackage(context.getPackageName());
            }
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_CLICK_NOTIFICATION_ID, id)
                .putExtra(EXTRA_CLICK_TITLE, message.getTitle())
                .putExtra(EXTRA_CLICK_CONTENT, message.getContent())
                .putExtra(EXTRA_CLICK_CUSTOM_CONTENT, customContent);
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open, pendingFlags);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        XGCustomPushNotificationBuilder look = defaultBuilder;
        int icon = look.getIcon() != 0 ? look.getIcon() : context.getApplicationInfo().icon;
        builder.setSmallIcon(icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(contentIntent)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setDefaults(look.getDefaults());
        if (look.getSound() != null) {
            builder.setSound(look.getSound());
        }
        if (look.getLayoutIconDrawableId() != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), look.getLayoutIconDrawableId()));
        }
        Notification notification = builder.build();
        notification.flags |= look.getFlags();
        // The notification is posted at once, unlike XG push, which holds a local message until
        // the date, hour and minute set on it.
        manager.notify(id, notification);

        context.sendBroadcast(feedback(context, XGPushBaseReceiver.TYPE_SHOW)
                .putExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID, id)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, message.getTitle())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, message.getContent())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent));
    }

    /**
     * The tap that opened this activity from one of our notifications, or null. A tap is handed
     * out once, and the receiver gets a "click" result for it.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CLICK_CUSTOM_CONTENT)) {
            return null;
        }
        XGPushClickedResult result = new XGPushClickedResult(
                intent.getIntExtra(EXTRA_CLICK_NOTIFICATION_ID, 0),
                intent.getStringExtra(EXTRA_CLICK_TITLE),
                intent.getStringExtra(EXTRA_CLICK_CONTENT),
                intent.getStringExtra(EXTRA_CLICK_CUSTOM_CONTENT));
        intent.removeExtra(EXTRA_CLICK_NOTIFICATION_ID);
        intent.removeExtra(EXTRA_CLICK_TITLE);
        intent.removeExtra(EXTRA_CLICK_CONTENT);
        intent.removeExtra(EXTRA_CLICK_CUSTOM_CONTENT);
        activity.sendBroadcast(feedback(activity, XGPushBaseReceiver.TYPE_CLICK)
                .putExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID, result.getNotificationId())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, result.getTitle())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, result.getContent())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, result.getCustomContent()));
        return result;
    }

    private static Intent feedback(Context context, String type) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type);
    }
}
