package info.zalvevan.fbsp.live.floatView;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import info.zalvevan.fbsp.live.LiveRoomPlayActivity1;
import info.zalvevan.fbsp.live.LiveRoomView;
import info.zalvevan.fbsp.model.BuyGoodsData;
import info.zalvevan.fbsp.model.LiveFastOrder;
import info.zalvevan.fbsp.model.LiveRoomGoods;

/**
 * Keeps the one audience LiveRoomView, which outlives the room's page: closing the page during a
 * show moves it into a floating mini window (FloatWindowView, a system overlay shown by
 * FloatWindowService); tapping the window opens the room's page again with the same view, its
 * close button ends it. A purchase that arrives while the window shows waits here for the page.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;

    private LiveRoomView liveRoomView;
    private FloatWindowView floatWindowView;
    private Service service;
    private boolean windowShow;
    private boolean pause;
    private BuyGoodsData buyGoodsData;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    public LiveRoomView getLiveRoomView() {
        return liveRoomView;
    }

    /**
     * Makes the room view for a page, unless one is kept already.
     */
    public void setLiveRoomView(Context context) {
        if (liveRoomView == null) {
            liveRoomView = new LiveRoomView(context);
        }
    }

    public boolean isWindowShow() {
        return windowShow;
    }

    public boolean isPause() {
        return pause;
    }

    public void pause() {
        if (liveRoomView != null) {
            liveRoomView.onPause();
            pause = true;
        }
    }

    public void resume() {
        if (liveRoomView != null) {
            liveRoomView.onResume();
        }
        pause = false;
    }

    public void startService(Context context) {
        context.startService(new Intent(context, FloatWindowService.class));
    }

    public void stopService(Context context) {
        context.stopService(new Intent(context, FloatWindowService.class));
    }

    /**
     * Shows the room view in the floating window, or asks for the overlay permission it needs.
     */
    public void applyOrShowFloatWindow(Service service) {
        if (!checkPermission(service)) {
            applyPermission(service);
            return;
        }
        if (liveRoomView == null) {
            service.stopSelf();
            return;
        }
        this.service = service;
        if (floatWindowView == null) {
            floatWindowView = new FloatWindowView(service.getApplicationContext());
            floatWindowView.setOnClickListener(new FloatWindowView.OnClickListener() {
                @Override
                public void onClose() {
                    releaseWindow();
                }

                @Override
                public void onClick() {
                    openRoom();
                }
            });
        }
        if (!windowShow) {
            removePlayerFormParent();
            floatWindowView.getFloat_window_layout().addView(liveRoomView);
            // Only the video shows in the window.
            liveRoomView.IsShowingHideView();
            floatWindowView.setIsShowing(true);
            floatWindowView.addToWindow();
            windowShow = true;
        }
    }

    /**
     * Takes the floating window off the screen; the room view is kept.
     */
    public void dismissWindow() {
        if (floatWindowView != null && windowShow) {
            floatWindowView.setIsShowing(false);
            floatWindowView.removeFromWindow();
            removePlayerFormParent();
            liveRoomView.IsShowingHideView();
        }
        windowShow = false;
    }

    /**
     * Ends the kept room: the window goes, the room view is released, and a parked purchase is
     * dropped.
     */
    public void releaseWindow() {
        dismissWindow();
        if (service != null) {
            service.stopSelf();
            service = null;
        }
        if (liveRoomView != null) {
            removePlayerFormParent();
            liveRoomView.release();
            liveRoomView = null;
        }
        pause = false;
        buyGoodsData = null;
    }

    public void removePlayerFormParent() {
        if (liveRoomView != null && liveRoomView.getParent() instanceof ViewGroup) {
            ((ViewGroup) liveRoomView.getParent()).removeView(liveRoomView);
        }
    }

    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user allows the app to draw over other apps.
     */
    public void applyPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public BuyGoodsData getBuyGoodsData() {
        return buyGoodsData;
    }

    public void setBuyGoodsData(BuyGoodsData buyGoodsData) {
        this.buyGoodsData = buyGoodsData;
    }

    public void setBuyGoodsData(LiveRoomGoods model, int type, int payType, LiveFastOrder order) {
        this.buyGoodsData = new BuyGoodsData(model, type, payType, order);
    }

    /**
     * Back from the window to the room's page, which resumes the paused view.
     */
    private void openRoom() {
        Context context = floatWindowView.getContext();
        Intent intent = new Intent(context, LiveRoomPlayActivity1.class);
        intent.putExtra(LiveRoomPlayActivity1.EXTRA_LIVE_ROOM_INFO, JSON.toJSONString(liveRoomView.getLiveRoomInfo()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pause();
        dismissWindow();
        if (service != null) {
            service.stopSelf();
            service = null;
        }
        context.startActivity(intent);
    }
}
