/*
 * Callbacks that registered observers implement; LivePlayer reports preparing, prepared, errors,
 * first video frame, buffering, hardware decoding and state changes through them.
 */
package com.soldavan.cy.mvp.ui.widget.video.sdk;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.MediaInfo;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.StateInfo;

/**
 * Player events, delivered on the thread that built the player (the main thread for the screens).
 */
public interface LivePlayerObserver {

    void onPreparing();

    void onPrepared(MediaInfo mediaInfo);

    /**
     * code and extra are MediaPlayer's what and extra, or MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO
     * when the source cannot be set.
     */
    void onError(int code, int extra);

    void onFirstVideoRendered();

    void onFirstAudioRendered();

    void onBufferingStart();

    void onBufferingEnd();

    void onBuffering(int percent);

    void onHardwareDecoderOpen();

    void onStateChanged(StateInfo stateInfo);

    void onHttpResponseInfo(int code, String header);

    void onVideoFrameFilter(NELivePlayer.NEVideoRawData videoRawData);

    void onAudioFrameFilter(NELivePlayer.NEAudioRawData audioRawData);
}
