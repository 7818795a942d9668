/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. See XGPushBaseReceiver for the broadcasts that drive it. */
package com.tencent.android.tpush;

import java.util.HashMap;

/** A notification the app asks XGPushManager to show. */
public class XGLocalMessage {

    /** type: a notification shown in the status bar. */
    public static final int TYPE_NOTIFICATION = 1;
    /** action_type: a tap opens the activity named by {@link #setActivity}. */
    public static final int ACTION_TYPE_ACTIVITY = 1;

    private int type = TYPE_NOTIFICATION;
    private String title = "";
    private String content = "";
    private int action_type = ACTION_TYPE_ACTIVITY;
    private String activity = "";
    private int style_id;
    private HashMap<String, Object> customContent = new HashMap<>();
    private int notificationId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    /** Full class name of the activity a tap opens. */
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /** Which notification builder shows it; 0 = the default builder. */
    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public HashMap<String, Object> getCustomContent() {
        return customContent;
    }

    public void setCustomContent(HashMap<String, Object> customContent) {
        this.customContent = customContent;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
