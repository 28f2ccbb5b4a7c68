/*
 * Runs the floating video window as an Android service. Each start command gets the
 * FloatWindowManager singleton and asks it to apply for or show the window, and onDestroy asks it
 * to dismiss the window. Binding returns a binder through which a client can reach this service
 * instance.
 */
package info.zalvevan.fbsp.live.floatView;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class FloatWindowService extends Service {
    private static final String TAG = "FloatWindowService";
    private FloatWindowManager mPIPManager;

    public FloatWindowService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The binder gives bound clients a direct reference to this service.
        return new FloatWindowBinder();
    }

    public class FloatWindowBinder extends Binder {
        public FloatWindowService getFloatWindowService() {
            return FloatWindowService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so starting the service again repeats the show request.
        initView(); //初始化悬浮窗
        return super.onStartCommand(intent, flags, startId);
    }

    /*初始化悬浮窗口*/
    private void initView() {
        mPIPManager = FloatWindowManager.getInstance();
        mPIPManager.applyOrShowFloatWindow(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPIPManager is set only in onStartCommand, so a service that was only bound has nothing
        // to dismiss.
        if (mPIPManager != null) {
            mPIPManager.dismissWindow();
        }
    }
}
