// Stand-in for dueeeke DKPlayer (com.dueeeke): a video view with the player's states, no decoding.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    /** 10 in the page, 11 full screen */
    void onPlayerStateChanged(int playerState);

    /** -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 8 start refused on mobile data */
    void onPlayStateChanged(int playState);
}
