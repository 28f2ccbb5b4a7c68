// Stand-in for dueeeke DKPlayer (com.dueeeke): a video view with the player's states, no decoding.
package com.dueeeke.videoplayer.player;

/** Keeps the one player registered last (addToVideoViewManager), for back presses and release. */
public final class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private IjkVideoView current;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        current = player;
    }

    /** Stops the registered player and forgets it. */
    public void releaseVideoPlayer() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }

    /** True when the registered player used the back press (to leave full screen). */
    public boolean onBackPressed() {
        return current != null && current.onBackPressed();
    }
}
