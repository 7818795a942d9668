/*
 * Abstract contract for a live-stream player. Callers bind either a RenderView with a
 * VideoScaleMode or a PlayerView surface, supply a DataSource, and set mute, looping and
 * auto-play. They later query isPlaying or PlayerInfo and finish with reset or release. STATE
 * names the lifecycle phases an implementation can be in.
 */
package com.soldavan.cy.app.playerkit.sdk;

import com.soldavan.cy.app.playerkit.core.view.RenderView;
import com.soldavan.cy.app.playerkit.sdk.model.DataSource;
import com.soldavan.cy.app.playerkit.sdk.model.PlayerInfo;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoScaleMode;

public abstract class LivePlayer {
    public abstract void setDisplay(RenderView renderView, VideoScaleMode videoScaleMode);

    public abstract void setSurface(PlayerView playerView, boolean enabled);

    public abstract void setDataSource(DataSource dataSource);

    public abstract void setMute(boolean mute);

    public abstract void setLooping(boolean looping);

    public abstract PlayerInfo getPlayerInfo();

    public abstract void setAutoPlay(boolean autoPlay);

    public abstract boolean isPlaying();

    public abstract void release();

    public abstract void reset();

    public enum STATE {
        IDLE,
        PREPARING,
        PLAYING,
        PAUSED,
        ERROR,
        STOPPED
    }
}
