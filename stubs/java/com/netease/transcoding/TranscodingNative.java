/* Stand-in for the NetEase short-video transcoding SDK (com.netease.transcoding), a native video
 * renderer not rebuilt here: only the callback type this app implements. */
package com.netease.transcoding;

public class TranscodingNative {

    /** Progress of a running {@link TranscodingAPI#VODProcess}: bytes written so far of the total. */
    public interface NativeCallBack {
        void progress(int progress, int total);
    }
}
