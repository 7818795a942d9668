/*
 * Four ways of fitting video into its view; LivePlayer.setDisplay takes one of them along with a
 * RenderView.
 */
package com.soldavan.cy.mvp.ui.widget.video.sdk.model;

public enum VideoScaleMode {
    NONE,
    FIT,
    FILL,
    FULL
}
