/*
 * Runs the host side of a live room: onCreate sets up Weibo sharing, reads the room info from the
 * intent's "roomInfo" JSON extra and, when stored user info exists, initializes the LiveRoomView
 * in host role. Lifecycle callbacks forward pause, resume and release to that view and to
 * analytics. The close button and the back key share one rule driven by isEnd: before
 * setCloseVisable is called they finish at once, afterwards they ask for confirmation and then
 * open the end page with playId. The overridden finish quits the room before the activity closes.
 */
package info.zalvevan.fbsp.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.LiveEndFragment;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.live.usermessage.UserMessage;
import info.zalvevan.fbsp.live.utils.Base64;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.StatusBarUtil;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.core.Nav;
import io.cess.core.Views;
import io.cess.util.JsonUtil;

/**
 * 推流界面Activity实现类<br>
 */
public class LiveRoomPushActivity extends AppCompatActivity implements WbShareCallback {

    private static final String TAG = LiveRoomPushActivity.class.getName();

    /**
     * 推流界面View
     */
    private LiveRoomView alivcChatRoomView;
    public WbShareHandler shareHandler; // 微博SDK所需的
    /**
     * Starts false, so close and back leave at once until setCloseVisable switches them to the
     * confirmation path.
     */
    private boolean isEnd = false;
    /**
     * Stays 0 unless setCloseVisable sets it; this value is what onEndLive passes to the end page.
     */
    private int playId;
    /**
     * Lets onResume restore the view only after a real pause, not on the first resume that follows
     * onCreate.
     */
    private boolean isPause = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Views.setResCls(R.class);
        setContentView(R.layout.activity_live_push);
        // 设置透明状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 80, null);
        initView();
    }

    private void initView() {
        // The share handler is created here, before any result can reach onActivityResult or
        // onNewIntent, both of which call it without a null check.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", Constants.WEIBO_REDIRECT_URL, ""));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffff);
        alivcChatRoomView = (LiveRoomView) findViewById(R.id.alivc_chat_room_view);
        alivcChatRoomView.setOnCloseListener(() -> {
            if (!isEnd) {
                finish();
            } else {
                TipDialog.showTipDialog(LiveRoomPushActivity.this, "确定退出直播间?", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        onEndLive();
                    }
                });
            }
        });
        // 获取直播间信息
        LiveRoomInfo roomInfo = JsonUtil.deserialize(getIntent().getStringExtra("roomInfo"), LiveRoomInfo.class);
        // With no stored user info, init is never called, yet the lifecycle methods below still
        // call into the view.
        LiveUserInfo userInfo = LiveUserManager.getUserInfo();
        if (!DataTypeUtils.isEmpty(userInfo)) {
            // 设置用户信息
            UserMessage user = new UserMessage();
            user.setUser_id(userInfo.getUserId());
            user.setNickName(userInfo.getNickName());
            // The user id and nickname are serialized to JSON, then Base64-encoded with default
            // flags and stored as the user description before init receives userInfo.
            userInfo.setUserDesp(Base64.encodeToString(JSON.toJSONString(user).getBytes(), android.util.Base64.DEFAULT));
            alivcChatRoomView.setContext(this);
            // 初始化推流页面，这里角色设置为主播角色
            alivcChatRoomView.init(roomInfo, userInfo, AlivcLiveRole.ROLE_HOST);
        }
    }

    /**
     * Called once the live session has ended. After this, close and back ask for confirmation, and
     * playId is passed on to LiveEndFragment.
     */
    public void setCloseVisable(int playId) {
        isEnd = true;
        this.playId = playId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
        // onPause closed the mic, so the current mute state is applied again before the view
        // resumes.
        if (isPause) {
            isPause = false;
            alivcChatRoomView.setMute(alivcChatRoomView.isMute());
            alivcChatRoomView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
        if (alivcChatRoomView != null) {
            try {
                // The flag is set before the calls, so onResume still restores the view even if
                // closeMic or onPause throws an IllegalStateException, which is only printed.
                isPause = true;
                alivcChatRoomView.closeMic();
                alivcChatRoomView.onPause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the returned intent to the Weibo handler, which reports the outcome through the
        // three onWbShare callbacks below.
        shareHandler.doResultIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写back键功能, 点击back退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isEnd) {
                finish();
            } else {
                TipDialog.showTipDialog(LiveRoomPushActivity.this, "确定退出直播间?", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        onEndLive();
                    }
                });
            }
            // For back, super.onKeyDown is never reached, so the default back handling does not
            // start from this press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void onEndLive() {
        // Opens the end page with playId as its argument before this activity closes.
        Nav.push(LiveRoomPushActivity.this, LiveEndFragment.class, null, new Object[]{playId});
        // This finish also quits the room through the override below.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (alivcChatRoomView != null) {
            try {
                // An IllegalStateException from release is printed so that super.onDestroy still
                // runs.
                alivcChatRoomView.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (alivcChatRoomView != null) {
            // Every exit path here (close listener, back key, onEndLive) goes through finish, so
            // each one leaves the room first.
            alivcChatRoomView.quitRoom();
        }
        super.finish();
    }
}
