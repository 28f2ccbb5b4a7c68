/*
 * Fragment form of the audience live room, hosted by LiveRoomPlayActivity1. onCreate parses the
 * room info from its arguments. onCreateView registers for EventBus and builds the room: the share
 * handler, the shared room view from the FloatWindowManager singleton (resumed if paused,
 * otherwise joined as audience), the overlay permission request and a delayed purchase check. A
 * payment notice sets a flag that lets the next payment result through to the room view. close()
 * finishes the host activity, then moves the room into the floating-window service or logs out and
 * releases it, and onDestroy undoes the handler, delayed callback and bus registration.
 */
package info.zalvevan.fbsp.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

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
import info.zalvevan.fbsp.model.BuyGoodsData;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.StatusBarUtil;

import io.cess.core.ResFragment;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.util.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播页面
 */
@ResId(R.layout.activity_live_piay)
@Toolbar(false)
public class LiveRoomPlayFragment extends ResFragment implements IOnCloseListener, WbShareCallback {
    public WbShareHandler shareHandler;
    /**
     * Parsed in onCreate; stays null when the fragment was created without arguments.
     */
    private LiveRoomInfo mRoomInfo;
    private LiveRoomView alivcChatRoomView;
    private FloatWindowManager mPIPManager;
    /**
     * One-shot gate: onLive sets it and payResult clears it, so each notice admits at most one
     * result.
     */
    private boolean isLivePay = false;
    private boolean isFast = false;
    private Runnable mBuyGoodsCheck;
    /**
     * initView adds the shared room view into this container.
     */
    @ViewById(R.id.player_container)
    FrameLayout player_container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String liveRoomInfoStr = bundle.getString(LiveRoomPlayActivity1.EXTRA_LIVE_ROOM_INFO);
            mRoomInfo = JsonUtil.deserialize(liveRoomInfoStr, LiveRoomInfo.class);
        }
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Registered before initView, so onDestroy's unconditional unregister stays matched even
        // when initView returns early.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        //设置分享
        WbSdk.install(getContext(), new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", Constants.WEIBO_REDIRECT_URL, ""));
        // The handler is bound to the host activity, but results reach this fragment through
        // onActivityResult and onNewIntent.
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffff);
        mPIPManager = FloatWindowManager.getInstance();
        mPIPManager.setLiveRoomView(getContext());
        alivcChatRoomView = mPIPManager.getLiveRoomView();
        alivcChatRoomView.setContext(getContext());
        alivcChatRoomView.setOnCloseListener(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 80, null);
        // Paused means the room is returning from the floating window, so the running session is
        // resumed and mRoomInfo is not read.
        if (mPIPManager.isPause() && alivcChatRoomView != null) {
            mPIPManager.resume();
        } else {
            LiveUserInfo liveUserInfo = LiveUserManager.getUserInfo();//获取登录后的信息
            // With no logged-in user the method returns before the view is attached, the
            // permission is requested or the purchase check is posted.
            if (DataTypeUtils.isEmpty(liveUserInfo)) {
                return;
            }
            UserMessage userMessage = new UserMessage();
            userMessage.setUser_id(liveUserInfo.getUserId());
            userMessage.setNickName(liveUserInfo.getNickName());
            String userMessageStr = JSON.toJSONString(userMessage);
            // The JSON is turned into bytes with Android's default UTF-8 charset before Base64 and
            // stored as the user description.
            liveUserInfo.setUserDesp(Base64.encodeToString(userMessageStr.getBytes(), android.util.Base64.DEFAULT));
            alivcChatRoomView.init(mRoomInfo, liveUserInfo, AlivcLiveRole.ROLE_AUDIENCE);
            // mRoomInfo comes from the arguments parsed in onCreate.
            alivcChatRoomView.enterRoom(mRoomInfo.getAliRoomId(), AlivcLiveRole.ROLE_AUDIENCE);
        }
        // addView throws for a view that already has a parent, so the shared view is detached from
        // the floating window or an earlier container first.
        mPIPManager.removePlayerFormParent();
        player_container.addView(alivcChatRoomView);
        requestPermissionForAlertWindow();
        //页面加载完成10秒之后，判断继续支付
        mBuyGoodsCheck = () -> {
            if (!DataTypeUtils.isEmpty(mPIPManager.getBuyGoodsData())) { //如果购买商品window为空说明没有进行商品购买
                BuyGoodsData data = mPIPManager.getBuyGoodsData();
                alivcChatRoomView.showBuyGoodsWindow(data.getModel(), data.getType(), data.getPayType(), data.getOrder());
                mPIPManager.setBuyGoodsData(null);
            }
        };
        HandleUtils.getMainThreadHandler().postDelayed(mBuyGoodsCheck, 10000);
    }

    //微信支付返回
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void payResult(LivePayEvent event) {
        // Ignores results with no preceding notice; clearing the flag first drops a second result
        // for the same payment.
        if (!isLivePay) return;
        isLivePay = false;
        // 0 and -1 are failures with different messages and 1 is success split by isFast; any
        // other value does nothing after the gate is cleared.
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

    //注意：为了保证接收微博分享结果发送成功，需要添加如下代码，此代码适用在所有需要接收结果的activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHandler != null) {
            // doResultIntent reports the share outcome through the three onWbShare callbacks
            // below.
            shareHandler.doResultIntent(data, this);
        }
    }

    /**
     * Not a lifecycle callback; LiveRoomPlayActivity1 calls it from its own onNewIntent.
     */
    public void onNewIntent(Intent intent) {
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, this);
        }
    }

    /**
     * 请求 Alert window 权限
     */
    private void requestPermissionForAlertWindow() {
        // Requested during setup because close() starts the floating-window service only with this
        // permission.
        if (!mPIPManager.checkPermission(getContext())) {
            mPIPManager.applyPermission(getContext());
        }
    }

    @Override
    public void onWbShareSuccess() {
        showToast("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast("取消分享");
    }

    @Override
    public void onWbShareFail() {
        showToast("分享失败");
    }

    /**
     * Null until initView has run; the host's back-key handling treats null as not linking.
     */
    public LiveRoomView getLiveRoomView() {
        return alivcChatRoomView;
    }

    /**
     * 关闭监听
     */
    @Override
    public void close() {
        // finish() here only schedules destruction, so the floating window decision below still
        // has a context. The window starts only during mic link with overlay permission; otherwise
        // the viewer leaves the room and it is released.
        getActivity().finish();
        if (alivcChatRoomView.isLiveMic && mPIPManager.checkPermission(getContext())) {
            mPIPManager.startService(getContext());
        } else {
            // Only this branch logs out of the room; the service branch keeps the session running
            // for the floating window.
            alivcChatRoomView.logoutRoom();
            mPIPManager.releaseWindow();
        }
    }

    private void showToast(String content) {
        // getContext() is null once the fragment is detached, and the toast is then skipped.
        if (getContext() == null || TextUtils.isEmpty(content)) return;
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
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
        // Any UpdateViewEvent finishes the host activity without releasing the floating window.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        if (shareHandler != null) shareHandler = null;
        // Cancels the delayed purchase check so it cannot run against a destroyed fragment.
        if (mBuyGoodsCheck != null) HandleUtils.getMainThreadHandler().removeCallbacks(mBuyGoodsCheck);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
