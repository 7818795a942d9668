package com.soldavan.cy.mvp.ui.widget.video.sdk.model;

/**
 * Options of one player. bufferStrategy and hardwareDecode are hints for the decoder;
 * isNetReconnect opens a network stream once more after an error.
 */
public class VideoOptions {
    public VideoBufferStrategy bufferStrategy = VideoBufferStrategy.ANTI_JITTER;
    public boolean hardwareDecode;
    public boolean isNetReconnect;
}
