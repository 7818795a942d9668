/*
 * Wraps one android MediaPlayer for a single URL and moves a STATE value through IDLE, PREPARING,
 * PLAYING, PAUSED, STOPPED and ERROR, announcing each change to observers through changeState.
 * start() calls prepare(), which builds a fresh MediaPlayer, wires its callbacks to the observers
 * and calls prepareAsync; onPrepared then starts playback. The render Surface is kept apart from
 * the player and handed to whichever MediaPlayer is current. stop(), completion and errors release
 * the MediaPlayer, so a later start() builds a new one.
 */
package com.soldavan.cy.mvp.ui.widget.video.sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.soldavan.cy.mvp.ui.widget.video.sdk.model.MediaInfo;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.StateInfo;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoOptions;
import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoScaleMode;
import com.soldavan.cy.mvp.ui.widget.video.sdk.view.AdvanceSingleTextureView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one URL through {@link MediaPlayer} and reports to its observers. start() prepares
 * asynchronously and plays once prepared; onActivityStop/onActivityResume pause and resume;
 * stop() releases the decoder, and a later start() prepares again from the beginning.
 */
public class LivePlayer {

    public enum STATE {
        IDLE,
        PREPARING,
        PLAYING,
        PAUSED,
        ERROR,
        STOPPED
    }

    private final Context context;
    private final String url;
    private final VideoOptions options;
    /**
     * CopyOnWriteArrayList lets an observer register or unregister from inside a callback while
     * the loops below go over a snapshot.
     */
    private final List<LivePlayerObserver> observers = new CopyOnWriteArrayList<>();

    private MediaPlayer mediaPlayer;
    private AdvanceSingleTextureView renderView;
    private Surface surface;
    private STATE state = STATE.IDLE;
    /**
     * Set on the first failure of a network stream so fail() retries only once; start() clears it,
     * so each fresh start gets its own retry.
     */
    private boolean reconnecting;

    LivePlayer(Context context, String url, VideoOptions options) {
        this.context = context;
        this.url = url;
        this.options = options;
    }

    /**
     * Adding skips an observer already present, so each observer hears an event once; removing one
     * never added changes nothing.
     */
    public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Shows the video in {@code view}, scaled by {@code scaleMode}, as soon as its surface exists.
     */
    public void setupRenderView(AdvanceSingleTextureView view, VideoScaleMode scaleMode) {
        renderView = view;
        view.setScaleMode(scaleMode);
        // A TextureView that already has its SurfaceTexture will not fire
        // onSurfaceTextureAvailable for it, so the surface is attached right away.
        if (view.isAvailable()) {
            attachSurface(view.getSurfaceTexture());
        }
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                attachSurface(texture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                detachSurface();
                // Returning true lets the TextureView release the SurfaceTexture; detachSurface
                // first takes the Surface off the player and releases it.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** Plays from the start, or goes on from a pause; does nothing while preparing or playing. */
    public void start() {
        if (state == STATE.PREPARING || state == STATE.PLAYING) {
            return;
        }
        if (state == STATE.PAUSED) {
            resume();
            return;
        }
        reconnecting = false;
        prepare();
    }

    public void stop() {
        if (state == STATE.IDLE || state == STATE.STOPPED) {
            return;
        }
        // The MediaPlayer is released rather than paused, so a later start() goes through
        // prepare() and plays from the beginning.
        releaseMediaPlayer();
        changeState(STATE.STOPPED);
    }

    /**
     * Checks the MediaPlayer as well as the state, so both must agree before this reports true.
     */
    public boolean isPlaying() {
        return state == STATE.PLAYING && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Pauses a playing video when the screen leaves, unless it should keep playing. */
    public void onActivityStop(boolean keepPlaying) {
        // Only PLAYING is paused; a player still PREPARING is left alone and starts in onPrepared.
        if (!keepPlaying && state == STATE.PLAYING) {
            mediaPlayer.pause();
            changeState(STATE.PAUSED);
        }
    }

    /** Goes on with a video that onActivityStop(false) paused. */
    public void onActivityResume(boolean keepPlaying) {
        if (!keepPlaying && state == STATE.PAUSED) {
            resume();
        }
    }

    public StateInfo getCurrentState() {
        return new StateInfo(state);
    }

    private void resume() {
        mediaPlayer.start();
        changeState(STATE.PLAYING);
    }

    private void prepare() {
        releaseMediaPlayer();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A prepared callback from a player that has since been released or replaced no
                // longer matches mediaPlayer and is ignored, so a stale preparation never starts
                // playback.
                if (mp != mediaPlayer) {
                    return;
                }
                MediaInfo info = new MediaInfo(mp.getDuration(), mp.getVideoWidth(), mp.getVideoHeight());
                for (LivePlayerObserver observer : observers) {
                    observer.onPrepared(info);
                }
                if (options.hardwareDecode) {
                    for (LivePlayerObserver observer : observers) {
                        observer.onHardwareDecoderOpen();
                    }
                }
                mp.start();
                changeState(STATE.PLAYING);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                for (LivePlayerObserver observer : observers) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        observer.onFirstVideoRendered();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        observer.onBufferingStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        observer.onBufferingEnd();
                    }
                }
                // Returning false leaves info events to MediaPlayer's own handling; only the three
                // codes above reach observers.
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (LivePlayerObserver observer : observers) {
                    observer.onBuffering(percent);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (renderView != null) {
                    renderView.setVideoSize(width, height);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reaching the end releases the player and reports STOPPED, so start() afterwards
                // replays from the start.
                releaseMediaPlayer();
                changeState(STATE.STOPPED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(what, extra);
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion.
                return true;
            }
        });
        try {
            // Any IOException or runtime exception from setDataSource goes through fail() as an
            // I/O error, so the retry and ERROR paths are the same as for a playback error.
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        if (surface != null) {
            player.setSurface(surface);
        }
        // Observers hear PREPARING and onPreparing before prepareAsync; its onPrepared or onError
        // arrives later.
        changeState(STATE.PREPARING);
        for (LivePlayerObserver observer : observers) {
            observer.onPreparing();
        }
        player.prepareAsync();
    }

    /** A network stream is opened once more when the options ask for reconnection. */
    private void fail(int what, int extra) {
        releaseMediaPlayer();
        // Example: with isNetReconnect true, an https URL failing the first time sets reconnecting
        // and prepares a new player; a second failure finds reconnecting set and ends in ERROR
        // with onError(what, extra).
        if (options.isNetReconnect && !reconnecting && isNetworkUrl()) {
            reconnecting = true;
            prepare();
            return;
        }
        changeState(STATE.ERROR);
        for (LivePlayerObserver observer : observers) {
            observer.onError(what, extra);
        }
    }

    private boolean isNetworkUrl() {
        // Only these four scheme prefixes count as network streams, matched case-sensitively; any
        // other URL goes straight to ERROR.
        return url != null && (url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("rtmp://") || url.startsWith("rtsp://"));
    }

    private void changeState(STATE newState) {
        state = newState;
        StateInfo info = new StateInfo(newState);
        for (LivePlayerObserver observer : observers) {
            observer.onStateChanged(info);
        }
    }

    private void attachSurface(SurfaceTexture texture) {
        // Any earlier Surface is detached and released first, so this player holds one Surface at
        // a time.
        detachSurface();
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    private void detachSurface() {
        if (surface == null) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The field is cleared before release, so onPrepared, which compares against
            // mediaPlayer, no longer treats the old player as current.
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }
}
