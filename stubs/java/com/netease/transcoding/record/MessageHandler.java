/* Stand-in for the NetEase short-video recording SDK (com.netease.transcoding.record), a camera
 * and encoder device not rebuilt here: the message callback the app implements. */
package com.netease.transcoding.record;

public interface MessageHandler {
    /**
     * Messages {@link MediaRecord} sends, on the main thread: 1 recording failed to start,
     * 4 preview started, 5 recording started, 6 recording stopped (obj: Boolean success),
     * 7 camera switched.
     */
    void handleMessage(int what, Object obj);
}
