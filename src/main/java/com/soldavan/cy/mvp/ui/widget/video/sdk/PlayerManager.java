package com.soldavan.cy.mvp.ui.widget.video.sdk;

import android.content.Context;

import com.soldavan.cy.mvp.ui.widget.video.sdk.model.SDKOptions;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoOptions;

/**
 * Entry point of the player kit: every screen calls init first, then builds one player per video.
 */
public final class PlayerManager {

    private static Context appContext;
    private static SDKOptions sdkOptions;

    private PlayerManager() {
    }

    public static void init(Context context, SDKOptions options) {
        appContext = context.getApplicationContext();
        sdkOptions = options;
    }

    /**
     * The player is idle until start(); observers registered before then get every event.
     */
    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) {
        return new LivePlayer(context != null ? context.getApplicationContext() : appContext, url,
                options != null ? options : new VideoOptions());
    }
}
