/* Stand-in for the NetEase short-video SDK's local player (com.netease.transcoding.player), a
 * video renderer not rebuilt here: it decodes and shows nothing; start succeeds when the files it
 * was given can be read, and the player then counts as playing until stopped. */
package com.netease.transcoding.player;

import android.content.Context;

import com.netease.vcloud.video.render.NeteaseView;

import java.io.File;

public class MediaPlayerAPI {

    private static final MediaPlayerAPI INSTANCE = new MediaPlayerAPI();

    private String[] filePaths;
    private NeteaseView view;
    private boolean playing;

    public static MediaPlayerAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String[] filePaths, NeteaseView view) {
        this.filePaths = filePaths;
        this.view = view;
        this.playing = false;
    }

    public boolean start() {
        if (filePaths == null || filePaths.length == 0) {
            return false;
        }
        for (String path : filePaths) {
            if (path == null || !new File(path).canRead()) {
                return false;
            }
        }
        playing = true;
        return true;
    }

    public void stop() {
        playing = false;
    }

    public void unInit() {
        playing = false;
        filePaths = null;
        view = null;
    }
}
