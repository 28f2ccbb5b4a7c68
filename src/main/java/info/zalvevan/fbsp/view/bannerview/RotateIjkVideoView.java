/*
 * Overrides the player's full-screen switching so the player container moves between this view and
 * the activity's content view. startFullScreen detaches mPlayerContainer, adds mHideNavBarView to
 * this view, sets the window's fullscreen flag and reports state 11. stopFullScreen reverses each
 * step and reports state 10. Both return early when no activity is found for the context or when
 * the view is already in the requested mode.
 */
package info.zalvevan.fbsp.view.bannerview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 继承IjkVideoView，复写了全屏相关的方法
 */
public class RotateIjkVideoView extends IjkVideoView {
    public RotateIjkVideoView(@NonNull Context context) {
        super(context);
    }

    public RotateIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }

        // This guard keeps the container from being added to the content view twice.
        if (mIsFullScreen) return;
        // The container must leave this view before another parent can take it, since a view can
        // have only one parent.
        removeView(mPlayerContainer);
        addView(mHideNavBarView);

        //隐藏状态栏
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the player fill the whole activity content area.
        contentView.addView(mPlayerContainer, params);
        mIsFullScreen = true;
        setPlayerState(11);
    }

    @Override
    public void stopFullScreen() {

        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        if (!mIsFullScreen) return;
        if (mVideoController != null) {
            // The controller is hidden before the container moves back into this view.
            mVideoController.hide();
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        contentView.removeView(mPlayerContainer);
        removeView(mHideNavBarView);

        //显示状态栏
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The container is re-attached at full size within this view.
        addView(mPlayerContainer, params);
        mIsFullScreen = false;
        setPlayerState(10);
    }
}
