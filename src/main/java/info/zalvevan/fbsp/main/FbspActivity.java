/*
 * Hosts the app's four bottom tabs, swapping fragments by hiding the current one and showing or
 * adding the chosen one under its class-name tag. On creation it registers with EventBus and for
 * broadcasts, then asks Util for the recommend id. The recommendId callback starts a one-minute
 * timer that polls a server config map and opens the login screen when a matching flag is true.
 * EventBus events restart or stop that polling and refresh the cart badge, and onDestroy undoes
 * the registrations. Back must be pressed twice within two seconds to exit, and screen-off or
 * unlock broadcasts pause or resume the floating live window.
 */
package info.zalvevan.fbsp.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dueeeke.videoplayer.player.VideoViewManager;
import info.zalvevan.fbsp.wxapi.SobotNotificationClickReceiver;
import info.zalvevan.fbsp.wxapi.SobotUnReadMsgReceiver;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.event.StartTimerEvent;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.home.HomeMainFragment;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.mian.LiveMainHomeFragment;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.mine.MineMainFragment;
import info.zalvevan.fbsp.pack.ConfigListPack;
import info.zalvevan.fbsp.pack.GetCartCountPackage;
import info.zalvevan.fbsp.shopping.ShoppingMainFragment;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Function;
import info.zalvevan.fbsp.utils.GetPromissionUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.TipDialog;
import info.zalvevan.fbsp.view.badgeview.BadgeRadioButton;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.UpdateService;
import io.cess.core.Utils;
import io.cess.core.ViewActivity;
import io.cess.core.Views;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FbspActivity extends ViewActivity implements Function, RadioGroup.OnCheckedChangeListener, HomeMainFragment.IntentFragment {
    private FragmentManager manager;
    private long waitTime;
    /**
     * Tag of the fragment now shown, which is the fragment's class name; null until the first
     * switchFragment call.
     */
    private String cruTag;

    private RadioGroup mRadioGroup;
    private BadgeRadioButton mMain_tab_cart;
    private RadioButton mMain_tab_zhibo;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Kept as "" rather than null so the matching in startIsLogin can test it with
     * TextUtils.isEmpty.
     */
    private String mRecommendId = "";
    private SobotNotificationClickReceiver nClickReceiver;//通知栏点击接收器
    private SobotUnReadMsgReceiver unReadMsgReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Views.setResCls(R.class);
        super.onCreate(savedInstanceState);
        hideToolbar();
        setContentView(R.layout.fragment_main);
        Util.modifySystemBar(this,Color.WHITE);
        //注册事件总线
        EventBus.getDefault().register(this);
        manager = getSupportFragmentManager();
        // This activity is passed as the Function callback; recommendId later stores the id and
        // starts the login-check timer.
        Util.getRecommendId(this);
        initView();

        regReceiver();
        // The home tab is shown first; later tab changes come from onCheckedChanged.
        switchFragment(HomeMainFragment.class);
    }



    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mMain_bottom_bar);

        mMain_tab_cart = (BadgeRadioButton) findViewById(R.id.mMain_tab_cart);
        mMain_tab_zhibo = (RadioButton) findViewById(R.id.mMain_tab_zhibo);


        mRadioGroup.setOnCheckedChangeListener(this);

        // In debug or test builds the two endpoint URLs are shown as long toasts.
        if(FbspApplication.getInstance().isDebug()|| FbspApplication.getInstance().isTest()){
            Toast.makeText(this,""+ Constants.HTTP_COMM_URL,Toast.LENGTH_LONG).show();
            Toast.makeText(this,""+ Constants.OAUTH_URL,Toast.LENGTH_LONG).show();
        }

        if (!FbspApplication.getInstance().isDebug()){
            UpdateService.update(this,
                    Constants.UPDATE_VERSION_URL,
                    Constants.APK_DOWNLOAD_URL, Constants.APK_NAME);
        }


        //已有任务被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The return leaves only initView, so the notification prompt and cart count are
            // skipped; onCreate still registers receivers and switches to the home fragment
            // afterwards.
            finish();
            return;
        }
        if(!GetPromissionUtil.isNotificationEnabled(this)){
            TipDialog.showTipDialog(this,"需要开启通知权限","取消", "确定", new TipDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    // Runs when the dialog reports closing, and asks GetPromissionUtil for
                    // notification permission using the application context.
                    GetPromissionUtil.getPromission(getApplicationContext());
                }
            });
        }
        // The cart badge is fetched here only when getAuth().isClient() is false; later refreshes
        // come from ShoppingGoodCountEvent.
        if(!FbspApplication.getInstance().getAuth().isClient()){
            getCartCount();
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each of the four tab ids maps to one fragment class; any other id is ignored.
        switch (id) {
            case R.id.mMain_tab_home:
                switchFragment(HomeMainFragment.class);
                break;

            case R.id.mMain_tab_cart:
                switchFragment(ShoppingMainFragment.class);
                break;

            case R.id.mMain_tab_zhibo:
                switchFragment(LiveMainHomeFragment.class);
                break;

            case R.id.mMain_tab_mine:
                switchFragment(MineMainFragment.class);
                break;
        }
    }

    private void switchFragment(Class fragmentCls) {
        String tag = fragmentCls.getName();
        // Selecting the tab already on screen does nothing, so its fragment is not hidden and
        // re-shown.
        if (!TextUtils.isEmpty(cruTag) && cruTag.equals(tag)) {
            return;
        }
        //有可能在播放视频 需要进行释放
        VideoViewManager.instance().releaseVideoPlayer();

        // One transaction hides the old fragment and adds or shows the new one, so both changes
        // are applied together.
        FragmentTransaction transaction = manager.beginTransaction();
        if (!TextUtils.isEmpty(cruTag)) {
            Fragment fragment = manager.findFragmentByTag(cruTag);
            if (fragment != null && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }

        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // First visit to a tab creates its fragment by class name and adds it under that tag,
            // so later visits find it with findFragmentByTag and only show it. For example, Home
            // to Cart to Home adds Cart once, then hides Cart and shows the existing Home.
            fragment = Fragment.instantiate(this, tag);
            transaction.add(R.id.content_frame, fragment, tag);
            if (fragment instanceof HomeMainFragment) {
                ((HomeMainFragment) fragment).setIntentFragment(this);
            }
        } else {
            transaction.show(fragment);
        }

        // cruTag is updated before commit, so the next call compares against the new tab even
        // though the transaction runs later.
        cruTag = tag;

        // State loss is allowed so the switch can also be made when the activity's state has
        // already been saved, for example from onNewIntent.
        transaction.commitAllowingStateLoss();
    }


    public void gotoLogin() {
        // No login screen is pushed while the app is in the background.
        if (Utils.isAppRunningBackground(this)) {
            return;
        }
        Nav.push(this, LoginFragment.class, null, new Object[]{2});
        // Polling stops once the login screen is shown, so a later matching response does not push
        // it again; startTimer can restart it.
        stopTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back is not passed to super, so the default back handling does not start here; exit
            // is decided in onKeyUp.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // waitTime starts at 0, so the first press only records the time and shows the toast.
            // For example, presses at 10000 ms and 11500 ms are 1500 ms apart and exit, while
            // presses 2500 ms apart only reset waitTime.
            if (now - waitTime < 2000) {
                // The floating live window is released before finishing so it is not left on
                // screen after the activity closes.
                FloatWindowManager.getInstance().releaseWindow();
                finish();
                return false;
            } else {
                waitTime = now;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // When overlay permission is missing on return to the screen, the floating window is
        // released.
        if (!FloatWindowManager.getInstance().checkPermission(this)) {
            FloatWindowManager.getInstance().releaseWindow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, not the one that first launched the
        // activity.
        setIntent(intent);

        // closeType 1 sends the user back to the home fragment; other values, or a missing extra
        // (default 0), change nothing.
        if(intent.getIntExtra("closeType",0) == 1){
            switchFragment(HomeMainFragment.class);
        }
    }


    /**
     * 开启定时任务
     */
    public synchronized void startTimer() {
        // An existing task means polling is already scheduled, so repeated calls from recommendId
        // do not add a second schedule.
        if (mTimerTask != null) {
            return;
        }
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                // Runs on the Timer's thread immediately and then every 60 000 ms; it stops itself
                // when getAuth().isClient() is false and otherwise requests the config.
                @Override
                public void run() {
                    if(!FbspApplication.getInstance().getAuth().isClient()){
                        stopTimer();
                        return;
                    }
                    getMustIsLogin();
                }
            };
        }

        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 60 * 1000);
    }

    private synchronized void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot schedule tasks again, so both fields are nulled and
            // startTimer builds fresh ones; synchronized lets this run from the timer thread or
            // the main thread.
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 获取是否需要登录显示
     */
    public void getMustIsLogin() {
        ConfigListPack pack = new ConfigListPack();
        HttpComm.request(pack, new ResultListener<Map<String, Boolean>>() {
            @Override
            public void result(Map<String, Boolean> data, List<Error> warns) {
                // An empty config map leaves polling as it is, and a failed request is ignored;
                // the next tick tries again.
                if (DataTypeUtils.isEmpty(data)) {
                    return;
                }
                startIsLogin(data);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }

    /**
     * Only entries whose value is true are checked. The key "android.app.login" opens login
     * directly. Any other key is split on dots, and its fifth part is compared first with
     * Constants.CHANNEL and then with mRecommendId. For example, a key "a.b.c.d.xyz" yields "xyz"
     * and triggers login if either equals "xyz". Keys with fewer than five parts are skipped, and
     * the loop stops at the first match, so gotoLogin runs at most once per response.
     */
    private void startIsLogin(Map<String, Boolean> data) {
        if (DataTypeUtils.isEmpty(data)) {
            return ;
        }
        for (Map.Entry<String, Boolean> entry : data.entrySet()) {
            if (!entry.getValue()) {
               continue;
            }
            if (entry.getKey().equals("android.app.login")) {
               gotoLogin();
               break;
            }

            String[] arrStr = entry.getKey().split("\\.");
            if (DataTypeUtils.isEmpty(arrStr) || arrStr.length < 5 || arrStr[4] == null) {
                continue;
            }
            String str = arrStr[4];
            if (TextUtils.isEmpty(str)) {
                continue;
            }

            if (!TextUtils.isEmpty(Constants.CHANNEL) && Constants.CHANNEL.equals(str)) {
               gotoLogin();
               break;
            }

            if (!TextUtils.isEmpty(mRecommendId) && mRecommendId.equals(str)) {
                gotoLogin();
               break;
            }
        }
    }


    @Override
    public void recommendId(String recommendId, String channelCode, String dataJson) {
        // A null or empty id is stored as "", which leaves only the "android.app.login" key and
        // the channel able to match.
        mRecommendId = TextUtils.isEmpty(recommendId) ? "" : recommendId;
        // Safe to call on every id delivery because startTimer returns when a task already exists.
        startTimer();
    }


    private void regReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // 通知栏的接收机制
        if (nClickReceiver == null) {
            nClickReceiver = new SobotNotificationClickReceiver();
        }
        intentFilter.addAction("sobot_notification_click");//itent-filter可以指定多个action，使之具备事先所有动作的“意图”

        registerReceiver(nClickReceiver, intentFilter);

        if (unReadMsgReceiver == null) {
            unReadMsgReceiver = new SobotUnReadMsgReceiver();
        }
        // A fresh filter is built so the unread-count receiver does not also get the
        // notification-click action.
        intentFilter = new IntentFilter();
        intentFilter.addAction("sobot_unreadCountBrocast");
        registerReceiver(unReadMsgReceiver, intentFilter);//BroadcastReceiver 注册

        registerReceiver();
    }

    /**
     * Screen-off pauses the floating window, and unlocking (ACTION_USER_PRESENT) resumes it; both
     * happen only when a live room view exists and its isLiveMic flag is set. Screen-on alone is
     * ignored, so playback waits for unlock.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            FloatWindowManager instance = FloatWindowManager.getInstance();
            if (TextUtils.isEmpty(action) || instance == null) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    if(instance.getLiveRoomView()==null){
                        return;
                    }
                    if(!instance.getLiveRoomView().isLiveMic){
                        return;
                    }
                    instance.pause();
                    break;
                case Intent.ACTION_SCREEN_ON:
                    break;
                case Intent.ACTION_USER_PRESENT:
                    if(instance.getLiveRoomView()==null){
                        return;
                    }
                    if(!instance.getLiveRoomView().isLiveMic){
                        return;
                    }
                    instance.resume();
                    break;
            }
        }
    };


    /**
     * 注册广播
     */
    public void registerReceiver() {
        // The same receiver is registered with three filters; the single unregisterReceiver call
        // in onDestroy removes all three registrations.
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(StartTimerEvent event) {
        // Requests the recommend id again; its recommendId callback restarts the login-check
        // timer.
        Util.getRecommendId(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(UpdateViewEvent event) {
        // Stops the login-check polling.
        stopTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCartCount(ShoppingGoodCountEvent event) {
        getCartCount();
    }

    private void getCartCount() {
        GetCartCountPackage packag = new GetCartCountPackage();
        // The Integer result is unboxed into setBadgeState; a failed request hides the badge.
        HttpComm.request(packag, new ResultListener<Integer>() {
            @Override
            public void result(Integer data, List<Error> warns) {
                //显示
                setBadgeState(data);
            }

            @Override
            public void fault(Error error) {
                mMain_tab_cart.setBadgeShown(false);
            }
        });
    }

    @SuppressLint("RtlHardcoded")
    private void setBadgeState(int count) {
        // A count above zero shows it on the cart tab; zero or a negative count hides the badge.
        if (count > 0) {
            mMain_tab_cart.setBadgeShown(true);
            mMain_tab_cart.setBadgeCount(count);
        } else {
            mMain_tab_cart.setBadgeShown(false);
        }
    }


    @Override
    protected void onDestroy() {
        // An exception from an unregister call is caught and printed, so EventBus unregistering
        // and super.onDestroy still run.
        try {
            //注销消息通知广播
            if (nClickReceiver != null) {
                unregisterReceiver(nClickReceiver);
            }
            if (unReadMsgReceiver != null) {
                unregisterReceiver(unReadMsgReceiver);
            }
            if (mBroadcastReceiver != null) {
                unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the register call in onCreate so events are no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void intentLiveMore() {
        // Checking the live tab fires onCheckedChanged, which already switches fragments; the
        // direct call below then returns early because cruTag already matches.
        mMain_tab_zhibo.setChecked(true);
        switchFragment(LiveMainHomeFragment.class);
    }
}
