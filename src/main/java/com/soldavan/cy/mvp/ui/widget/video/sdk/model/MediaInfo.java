package com.soldavan.cy.mvp.ui.widget.video.sdk.model;

/**
 * What the player learnt about the video once prepared: duration in ms and frame size in px.
 */
public class MediaInfo {
    private final int duration;
    private final int videoWidth;
    private final int videoHeight;

    public MediaInfo(int duration, int videoWidth, int videoHeight) {
        this.duration = duration;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public String toString() {
        return "MediaInfo{duration=" + duration + ", size=" + videoWidth + "x" + videoHeight + "}";
    }
}
