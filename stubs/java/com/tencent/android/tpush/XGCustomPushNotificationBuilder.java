/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. See XGPushBaseReceiver for the broadcasts that drive it. */
package com.tencent.android.tpush;

import android.net.Uri;

/** How XGPushManager shows a notification: sound, defaults, flags, small icon and large icon. */
public class XGCustomPushNotificationBuilder {
    private Uri sound;
    private int defaults;
    private int flags;
    private int icon;
    private int layoutIconDrawableId;

    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public Uri getSound() {
        return sound;
    }

    /** Notification.DEFAULT_* bits. */
    public XGCustomPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public int getDefaults() {
        return defaults;
    }

    /** Notification.FLAG_* bits. */
    public XGCustomPushNotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    /** Small icon of the notification. */
    public XGCustomPushNotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    /** Large icon of the notification. */
    public XGCustomPushNotificationBuilder setLayoutIconDrawableId(int layoutIconDrawableId) {
        this.layoutIconDrawableId = layoutIconDrawableId;
        return this;
    }

    public int getLayoutIconDrawableId() {
        return layoutIconDrawableId;
    }

    /** The view showing the time in a custom layout; the notification here always shows its time. */
    public XGCustomPushNotificationBuilder setLayoutTimeId(int layoutTimeId) {
        return this;
    }
}
