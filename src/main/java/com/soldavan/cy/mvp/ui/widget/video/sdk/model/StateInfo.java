package com.soldavan.cy.mvp.ui.widget.video.sdk.model;

import com.soldavan.cy.mvp.ui.widget.video.sdk.LivePlayer;

/**
 * A player state as reported to observers and by LivePlayer.getCurrentState().
 */
public class StateInfo {
    private final LivePlayer.STATE state;

    public StateInfo(LivePlayer.STATE state) {
        this.state = state;
    }

    public LivePlayer.STATE getState() {
        return state;
    }

    @Override
    public String toString() {
        return "StateInfo{state=" + state + "}";
    }
}
