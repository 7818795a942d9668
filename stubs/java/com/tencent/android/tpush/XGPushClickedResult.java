/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. See XGPushBaseReceiver for the broadcasts that drive it. */
package com.tencent.android.tpush;

/** A tap on a notification posted by XGPushManager. */
public class XGPushClickedResult {
    private final int notificationId;
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushClickedResult(int notificationId, String title, String content, String customContent) {
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The notification's custom content as a JSON object string. */
    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{notificationId=" + notificationId + ", title=" + title
                + ", content=" + content + ", customContent=" + customContent + "}";
    }
}
