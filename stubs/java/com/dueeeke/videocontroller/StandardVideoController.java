// Stand-in for dueeeke DKPlayer (com.dueeeke): the standard controller laid over the video view.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Shows the thumbnail until playback starts and a label for the state (play, loading, paused,
 * mobile data, error); a tap plays or pauses the player it is set on.
 */
public class StandardVideoController extends FrameLayout {
    private final ImageView thumb;
    private final TextView status;
    private IjkVideoView player;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub builds only a thumbnail and a state label, whereas DKPlayer's standard
        // controller also has a seek bar, play times and a full-screen button.
        super(context, attrs, defStyleAttr);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setBackgroundColor(0x80000000);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        status.setPadding(pad, pad, pad, pad);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.play();
        });
        setPlayState(0);
    }

    public ImageView getThumb() {
        return thumb;
    }

    /** Hides the state label. */
    public void hide() {
        status.setVisibility(GONE);
    }

    public void setMediaPlayer(IjkVideoView player) {
        this.player = player;
    }

    /** Follows the player's state (see OnVideoViewStateChangeListener). */
    public void setPlayState(int state) {
        String text;
        switch (state) {
            case -1:
                text = "播放失败";
                break;
            case 1:
            case 2:
                text = "加载中…";
                break;
            case 3:
                text = null;
                break;
            case 4:
                text = "已暂停";
                break;
            case 8:
                text = "正在使用移动网络，点击播放";
                break;
            default:
                text = "播放";
        }
        status.setText(text);
        status.setVisibility(text == null ? GONE : VISIBLE);
        thumb.setVisibility(state == 0 || state == 8 || state == -1 ? VISIBLE : GONE);
    }
}
