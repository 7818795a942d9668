package com.soldavan.cy.app.playerkit.sdk.model;

/**
 * Scale mode that LivePlayer.setDisplay applies to the RenderView.
 */
public enum VideoScaleMode {
    NONE,
    FIT,
    FILL,
    FULL
}
