/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. No push server exists; the receiver is driven by broadcasts
 * (XGPushManager sends some itself; a run or test may send any):
 *   action ACTION_PUSH_MESSAGE, extras title, content, customContent -> onTextMessage
 *   action ACTION_FEEDBACK or ACTION_PUSH_MESSAGE with extra "type":
 *     "register" (+ errorCode, token)          -> onRegisterResult
 *     "unregister" (+ errorCode)                -> onUnregisterResult
 *     "settag" / "deletetag" (+ errorCode, tagName) -> onSetTagResult / onDeleteTagResult
 *     "text" (+ title, content, customContent)  -> onTextMessage
 *     "click" / "show" (+ notificationId, title, content, customContent)
 *                                               -> onNotifactionClickedResult / onNotifactionShowedResult
 * errorCode is an int extra, 0 = success. */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TAG_NAME = "tagName";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";

    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_UNREGISTER = "unregister";
    public static final String TYPE_SET_TAG = "settag";
    public static final String TYPE_DELETE_TAG = "deletetag";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_SHOW = "show";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null && ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            type = TYPE_TEXT;
        }
        if (type == null) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        switch (type) {
            case TYPE_REGISTER:
                String token = intent.getStringExtra(EXTRA_TOKEN);
                onRegisterResult(context, errorCode, token == null ? null : new XGPushRegisterResult(token));
                break;
            case TYPE_UNREGISTER:
                onUnregisterResult(context, errorCode);
                break;
            case TYPE_SET_TAG:
                onSetTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG_NAME));
                break;
            case TYPE_DELETE_TAG:
                onDeleteTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG_NAME));
                break;
            case TYPE_TEXT:
                onTextMessage(context, new XGPushTextMessage(title, content, customContent));
                break;
            case TYPE_CLICK:
                onNotifactionClickedResult(context, new XGPushClickedResult(notificationId, title, content, customContent));
                break;
            case TYPE_SHOW:
                onNotifactionShowedResult(context, new XGPushShowedResult(notificationId, title, content, customContent));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
