package com.soldavan.cy.mvp.ui.widget.video.sdk.model;

/**
 * Options for PlayerManager.init; the screens use the defaults.
 */
public class SDKOptions {
}
