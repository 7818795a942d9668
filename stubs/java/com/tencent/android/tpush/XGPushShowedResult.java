/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. See XGPushBaseReceiver for the broadcasts that drive it. */
package com.tencent.android.tpush;

/** A notification the push service has shown. */
public class XGPushShowedResult {
    private final int notificationId;
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushShowedResult(int notificationId, String title, String content, String customContent) {
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult{notificationId=" + notificationId + ", title=" + title
                + ", content=" + content + ", customContent=" + customContent + "}";
    }
}
