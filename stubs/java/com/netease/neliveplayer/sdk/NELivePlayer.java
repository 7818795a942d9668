/* Stand-in for the NetEase live player SDK (com.netease.neliveplayer.sdk), a decoder/renderer not
 * rebuilt here: only the raw-frame types the app's player observers name. */
package com.netease.neliveplayer.sdk;

public abstract class NELivePlayer {

    /** A decoded video frame handed to a frame filter. */
    public static class NEVideoRawData {
    }

    /** A decoded audio frame handed to a frame filter. */
    public static class NEAudioRawData {
    }
}
