package info.zalvevan.fbsp.live.player;

import android.content.Context;

import com.dueeeke.videocontroller.StandardVideoController;

import info.zalvevan.fbsp.live.listener.IEnterRoomListener;

/**
 * The controller over a room card's player: a tap enters the live room instead of pausing the
 * preview.
 */
public class LiveVideoController extends StandardVideoController {
    private IEnterRoomListener enterRoomListener;

    public LiveVideoController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (enterRoomListener != null) {
                enterRoomListener.enterRoom();
            }
        });
    }

    public void setOnEnterLiveRoomListener(IEnterRoomListener listener) {
        this.enterRoomListener = listener;
    }
}
