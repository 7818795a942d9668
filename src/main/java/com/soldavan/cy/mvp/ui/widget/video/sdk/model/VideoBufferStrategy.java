/*
 * Buffer strategies, each carrying a fixed integer code from 0 to 4 in declaration order (for
 * example, LOW_LATENCY is 1), read through getCode.
 */
package com.soldavan.cy.mvp.ui.widget.video.sdk.model;

public enum VideoBufferStrategy {
    FAST(0),
    LOW_LATENCY(1),
    FLUENCY(2),
    ANTI_JITTER(3),
    DELAY_PULL_UP(4);
    
    private final int code;

    private VideoBufferStrategy(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
