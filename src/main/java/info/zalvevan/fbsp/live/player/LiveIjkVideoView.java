package info.zalvevan.fbsp.live.player;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * The player of a live room's card in the room lists: it plays the room's pull url under a
 * LiveVideoController.
 */
public class LiveIjkVideoView extends IjkVideoView {

    public LiveIjkVideoView(Context context) {
        super(context);
    }

    public LiveIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
