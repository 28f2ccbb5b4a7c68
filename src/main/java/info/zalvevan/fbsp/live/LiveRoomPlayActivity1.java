/*
 * Thin host screen that passes room info to LiveRoomPlayFragment, which does the actual room work.
 * start() serializes a LiveRoomInfo to JSON as an intent extra. onCreate copies that string into
 * the fragment's arguments and attaches the fragment to id_container. New intents are forwarded to
 * the fragment for share results. The back key asks the fragment's room view whether mic linking
 * is active, then chooses between the fragment's close flow and releasing the floating window.
 */
package info.zalvevan.fbsp.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.core.Views;

/**
 * 直播界面
 */
public class LiveRoomPlayActivity1 extends AppCompatActivity {
    /**
     * Used as the key for both the intent extra and the fragment's argument bundle; the fragment
     * reads it under the same name.
     */
    public static final String EXTRA_LIVE_ROOM_INFO = "extra_Live_Room_Info";
    protected FragmentManager fragmentManager;
    private Fragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Views.setResCls(R.class);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_with);
        Bundle bundle = new Bundle();
        String liveRoomInfoStr = getIntent().getStringExtra(EXTRA_LIVE_ROOM_INFO);
        bundle.putString(EXTRA_LIVE_ROOM_INFO, liveRoomInfoStr);
        // The fragment's tag is its class name, so when the activity is recreated an existing
        // fragment is found and reused rather than a second one being added.
        mFragment = supportFragment(LiveRoomPlayFragment.class.getName(), bundle);
    }

    public static void start(Context context, LiveRoomInfo roomInfo) {
        Intent starter = new Intent(context, LiveRoomPlayActivity1.class);
        // Written with fastjson here and read back with JsonUtil in the fragment, so both must
        // agree on LiveRoomInfo's field names.
        starter.putExtra(EXTRA_LIVE_ROOM_INFO, JSON.toJSONString(roomInfo));
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);

    }

    /**
     * Short form: adds into id_container with no back-stack entry.
     */
    public Fragment supportFragment(String fragment, Bundle bundle) {
        return supportFragment(R.id.id_container, fragment, bundle, false);
    }

    protected Fragment supportFragment(int replace, String fragment, Bundle bundle, boolean backStack) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // If no fragment has this tag, a new one is created from the bundle. A known fragment that
        // is not added is added again without the new bundle, and one already added is only shown.
        Fragment f = fragmentManager.findFragmentByTag(fragment);
        if (f == null) {
            f = Fragment.instantiate(getBaseContext(), fragment, bundle);
            tx.add(replace, f, fragment);
        } else if (!f.isAdded()) {
            tx.add(replace, f, fragment);
        } else {
            tx.show(f);
        }
        if (backStack)
            tx.addToBackStack(fragment);
        // Nothing is committed while finishing; the fragment is still returned but not attached.
        if (!isFinishing()) {
            // commitAllowingStateLoss avoids the exception thrown after state is saved.
            // executePendingTransactions runs the commit at once, so the fragment is attached when
            // onCreate returns.
            tx.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return f;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fragment gets no onNewIntent of its own, so share-result intents are handed to it
        // here.
        if (mFragment instanceof LiveRoomPlayFragment) {
            ((LiveRoomPlayFragment)mFragment).onNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键：连麦中走关闭流程，否则释放窗口并结束页面
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Any other fragment type leaves the back key to the default handling below.
            if (mFragment instanceof LiveRoomPlayFragment) {
                LiveRoomPlayFragment liveRoomPlayFragment = (LiveRoomPlayFragment) mFragment;
                LiveRoomView mLiveRoomView = liveRoomPlayFragment.getLiveRoomView();
                // A null room view means initView has not run, and it counts as not linking.
                if (mLiveRoomView != null && mLiveRoomView.isLiveMic) {
                    liveRoomPlayFragment.close();
                } else {
                    FloatWindowManager.getInstance().releaseWindow();
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
