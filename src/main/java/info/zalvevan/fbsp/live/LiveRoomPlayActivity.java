/*
 * Shows a live room to an audience member as a standalone screen. The room view is not created
 * here: it comes from the shared FloatWindowManager singleton. A room paused in the floating
 * window is resumed, and otherwise the logged-in user joins the room described by the "roomInfo"
 * extra. Payment results arrive through EventBus in two steps: a LivePayNoticeEvent sets the
 * isLivePay and isFast flags, and the next LivePayEvent is routed to the room view and clears the
 * gate. Leaving by close() or the back key either hands the room to the floating-window service or
 * releases it, and Weibo share results come back through onActivityResult and onNewIntent.
 */
package info.zalvevan.fbsp.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.LivePayEvent;
import info.zalvevan.fbsp.event.LivePayNoticeEvent;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.listener.IOnCloseListener;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.live.usermessage.UserMessage;
import info.zalvevan.fbsp.live.utils.Base64;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.LiveUtils;
import info.zalvevan.fbsp.model.BuyGoodsData;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.StatusBarUtil;

import io.cess.core.Views;
import io.cess.util.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomPlayActivity extends AppCompatActivity implements IOnCloseListener, WbShareCallback {
    /**
     * Created in initView and set to null in onDestroy; both result callbacks skip share delivery
     * while it is null.
     */
    public WbShareHandler shareHandler;
    private LiveRoomView alivcChatRoomView;
    private FloatWindowManager mPIPManager;
    /**
     * One-shot gate: onLive sets it and payResult clears it, so each payment notice lets at most
     * one LivePayEvent through.
     */
    private boolean isLivePay = false;
    /**
     * Copied from the latest LivePayNoticeEvent; decides which success callback payResult calls.
     */
    private boolean isFast = false;
    /**
     * Kept in a field so onDestroy can remove the still-pending delayed check.
     */
    private Runnable mBuyGoodsCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Views.setResCls(R.class);
        LiveUtils.requestFeature(this);
        StatusBarUtil.setTranslucent(this, 80);
        setContentView(R.layout.activity_live_piay);
        // Registered before initView, so onDestroy's unconditional unregister stays matched even
        // when initView returns early.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        //设置分享
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", Constants.WEIBO_REDIRECT_URL, ""));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffff);
        FrameLayout player_container = findViewById(R.id.player_container);
        mPIPManager = FloatWindowManager.getInstance();
        mPIPManager.setLiveRoomView(this);
        // The activity takes the manager's shared view instead of building its own, then rebinds
        // that view's context and close listener to this screen.
        alivcChatRoomView = mPIPManager.getLiveRoomView();
        alivcChatRoomView.setContext(this);
        alivcChatRoomView.setOnCloseListener(this);
        // A paused manager means the viewer is coming back from the floating window, so the
        // running session is resumed and neither the extra nor the login is read.
        if (mPIPManager.isPause() && alivcChatRoomView != null) {
            mPIPManager.resume();
        } else {
            // The extra holds LiveRoomInfo as JSON; the deserialized object feeds both init and
            // enterRoom below.
            LiveRoomInfo mRoomInfo = JsonUtil.deserialize(this.getIntent().getStringExtra("roomInfo"), LiveRoomInfo.class);
            LiveUserInfo liveUserInfo = LiveUserManager.getUserInfo(); //获取登录后的信息
            // Without a logged-in user the method stops here: the view is not added to the
            // container, no overlay permission is requested and the purchase check is never
            // posted, so mBuyGoodsCheck stays null.
            if (DataTypeUtils.isEmpty(liveUserInfo)) {
                return;
            }
            //把平台登录后的用户ID，昵称编码放入用户描述信息
            UserMessage userMessage = new UserMessage();
            userMessage.setUser_id(liveUserInfo.getUserId());
            userMessage.setNickName(liveUserInfo.getNickName());
            String userMessageStr = JSON.toJSONString(userMessage);
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so a
            // non-ASCII nickname is encoded as UTF-8 bytes before Base64.
            liveUserInfo.setUserDesp(Base64.encodeToString(userMessageStr.getBytes(), android.util.Base64.DEFAULT));
            alivcChatRoomView.init(mRoomInfo, liveUserInfo, AlivcLiveRole.ROLE_AUDIENCE);
            alivcChatRoomView.enterRoom(mRoomInfo.getAliRoomId(), AlivcLiveRole.ROLE_AUDIENCE);
        }
        // A View can have only one parent and addView throws if it already has one, so the shared
        // view is detached from the floating window or an earlier container first.
        mPIPManager.removePlayerFormParent();
        player_container.addView(alivcChatRoomView);
        // Requested during setup because close() starts the floating-window service only when this
        // permission is granted.
        requestPermissionForAlertWindow();
        //页面加载完成10秒之后，判断继续支付
        mBuyGoodsCheck = () -> {
            if (!DataTypeUtils.isEmpty(mPIPManager.getBuyGoodsData())) { //如果购买商品window为空说明没有进行商品购买
                BuyGoodsData data = mPIPManager.getBuyGoodsData();
                alivcChatRoomView.showBuyGoodsWindow(data.getModel(), data.getType(), data.getPayType(), data.getOrder());
                mPIPManager.setBuyGoodsData(null);
            }
        };
        // Runs on the main-thread handler after 10000 ms; onDestroy removes it if the screen
        // closes sooner.
        HandleUtils.getMainThreadHandler().postDelayed(mBuyGoodsCheck, 10000);
    }

    //微信支付返回
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void payResult(LivePayEvent event) {
        // Results with no preceding notice are ignored, and clearing the flag first drops a second
        // result for the same payment.
        if (!isLivePay) return;
        isLivePay = false;
        // 0 and -1 both report failure with different text, and 1 is success split by isFast. Any
        // other value matches no case and does nothing, although the gate has already been
        // cleared.
        switch (event.getType()) {
            case 0:
                alivcChatRoomView.livePayFailure("失败");
                break;
            case 1:
                if (isFast) {
                    alivcChatRoomView.wxFastSuccess();
                } else {
                    alivcChatRoomView.livePaySuccess();
                }
                break;
            case -1:
                alivcChatRoomView.livePayFailure("异常");
        }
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

    //注意：为了保证接收微博分享结果发送成功，需要添加如下代码，此代码适用在所有需要接收结果的activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // doResultIntent reports the share outcome through the onWbShare callbacks of this
        // activity.
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A share result can also come back as a new intent to this activity, so it is passed to
        // the handler here too.
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, this);
        }
    }

    /**
     * 请求 Alert window 权限
     */
    private void requestPermissionForAlertWindow() {
        if (!mPIPManager.checkPermission(this)) {
            mPIPManager.applyPermission(this);
        }
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(LiveRoomPlayActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(LiveRoomPlayActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(LiveRoomPlayActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭监听
     */
    @Override
    public void close() {
        // With mic linking active and overlay permission granted, the room keeps running in the
        // floating-window service; otherwise the window is released. The activity finishes in both
        // cases.
        if (alivcChatRoomView.isLiveMic && mPIPManager.checkPermission(this)) {
            mPIPManager.startService(this);
        } else {
            mPIPManager.releaseWindow();
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键：连麦中走关闭流程，否则释放窗口并结束页面
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (alivcChatRoomView.isLiveMic) {
                close();
            } else {
                mPIPManager.releaseWindow();
                finish();
            }
            // Returning true stops the default back handling once the screen has chosen how to
            // close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLive(LivePayNoticeEvent event) {
        if (event == null) return;
        // Sets the gate for the next LivePayEvent and records which success path it should take.
        isLivePay = true;
        isFast = event.isFast();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void updateView(UpdateViewEvent event) {
        // Any UpdateViewEvent finishes this screen without releasing the floating window.
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (shareHandler != null) shareHandler = null;
        // Cancels the delayed purchase check so it cannot reach the room view after the screen is
        // gone.
        if (mBuyGoodsCheck != null) HandleUtils.getMainThreadHandler().removeCallbacks(mBuyGoodsCheck);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
