// Stand-in for dueeeke DKPlayer (com.dueeeke): a video view with the player's states, no decoding.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A player view that goes through the player's states for its url without decoding anything:
 * start() prepares and then plays (or, on mobile data without setPlayOnMobileNetwork(true), stays
 * stopped until the user taps play), pause() and stopPlayback() stop it. Full screen moves the
 * player into the activity's content view.
 */
public class IjkVideoView extends FrameLayout {
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_START_ABORT = 8;
    private static final int PLAYER_NORMAL = 10;
    private static final int PLAYER_FULL_SCREEN = 11;

    protected boolean mIsFullScreen;
    protected FrameLayout mPlayerContainer;
    protected View mHideNavBarView;
    protected StandardVideoController mVideoController;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private boolean looping;
    private boolean mute;
    private boolean playOnMobileNetwork;
    private int playState = STATE_IDLE;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHideNavBarView = new View(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setPlayState(playState);
        }
    }

    /**
     * Looping and mute are only stored in this stub, whereas DKPlayer passes them to its media
     * player, which then restarts at the end and plays silently.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    public void start() {
        if (!playOnMobileNetwork && onMobileNetwork()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        play();
    }

    /** Starts whatever the network: the user asked for it. */
    public void play() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
        } else if (playState == STATE_PAUSED || playState == STATE_PREPARED) {
            setPlayState(STATE_PLAYING);
        } else if (playState != STATE_PLAYING && playState != STATE_PREPARING) {
            // Preparing here ends on the next main-thread turn, with nothing loaded. In DKPlayer,
            // the prepared and playing states come from the media player's own callbacks.
            setPlayState(STATE_PREPARING);
            handler.post(() -> {
                if (playState == STATE_PREPARING) {
                    setPlayState(STATE_PREPARED);
                    setPlayState(STATE_PLAYING);
                }
            });
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING || playState == STATE_PREPARING || playState == STATE_PREPARED) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void stopPlayback() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void addToVideoViewManager() {
        VideoViewManager.instance().setCurrentVideoPlayer(this);
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || mIsFullScreen) {
            return;
        }
        removeView(mPlayerContainer);
        addView(mHideNavBarView);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || !mIsFullScreen) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.removeView(mPlayerContainer);
        removeView(mHideNavBarView);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /** Leaves full screen if in it; true when the back press was used so. */
    boolean onBackPressed() {
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    protected void setPlayerState(int playerState) {
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (mVideoController != null) {
            mVideoController.setPlayState(state);
        }
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
        }
    }

    private boolean onMobileNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
