/*
 * Hosts an interactive live room in a full-size surface view and runs its session for a host or an
 * audience member. The expected order is setContext, then init, then enterRoom, then chat, like,
 * history, mute, camera and reconnect calls, and release last. init configures the room, logs in
 * with an STS token and binds the surface as local preview or remote view. Every method shares the
 * room field, and only release nulls it, which is why most methods check it first. Sending runs on
 * a two-thread executor, and dialogs and toasts are posted to the main thread because results
 * arrive in SDK callbacks.
 */
package info.zalvevan.fbsp.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alivc.AlivcCommonError;
import com.alivc.AlivcCommonSuccess;
import com.alivc.auth.AlivcSts;
import com.alivc.interactive.IAlivcInteractiveNotifyListener;
import com.alivc.interactive.model.AlivcChatHistoryMsg;
import com.alivc.live.base.AlivcSurfaceView;
import com.alivc.live.base.IAlivcCallback;
import com.alivc.live.base.IAlivcErrorListener;
import com.alivc.live.player.AlivcLiveScalingMode;
import com.alivc.live.player.IAlivcPlayerNotifyListener;
import com.alivc.live.pusher.IAlivcPusherNotifyListener;
import com.alivc.live.room.AlivcLiveRoomStatus;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.alivc.live.room.interactive.config.AlivcInteractiveLiveRoomConfig;
import com.alivc.live.room.interactive.impl.AlivcInteractiveLiveRoom;
import com.alivc.live.room.listener.IAlivcAuthListener;
import com.alivc.live.room.listener.IAlivcLiveRoomNotifyListener;
import com.alivc.live.room.listener.IAlivcNetworkListener;
import com.alivc.live.room.model.AlivcRoomInfo;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IChatHistoryMsgListener;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.utils.Base64;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.LogUtils;
import info.zalvevan.fbsp.live.utils.constants.LiveConstants;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.util.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class LiveBaseRoomView extends FrameLayout {
    /**
     * RTMP address taken from pushInfo when entering succeeds; the same value is copied into
     * mRoomInfo as its pull URL.
     */
    protected String pullStr;
    /**
     * 互动直播房间
     */
    protected AlivcInteractiveLiveRoom alivcILiveRoom;
    protected AlivcInteractiveLiveRoomConfig mAlivcLiveRoomConfig;
    protected AlivcSurfaceView alivcLiveRoomView;
    /**
     * Role given to init; setupLiveView reads it to choose between local preview and remote view,
     * so it is set before setupLiveView runs.
     */
    protected AlivcLiveRole alivcLiveRole;
    protected LiveUserInfo userInfo;
    /**
     * Room id used by enterRoom and getRoomId; init fills it from mRoomInfo and enterRoom
     * overwrites it with its own argument.
     */
    protected String roomId;
    protected LiveRoomInfo mRoomInfo;
    /**
     * Set only by setContext; init hands it to the SDK, the dialog checks read it, and
     * dismissProgressDialog casts it to Activity.
     */
    protected Context mContext;
    protected Dialog progressDialog;
    private WeakReference<Context> weakReference;
    protected boolean isOnceLike = false; // 参加直播稍后点产时限制
    protected boolean isOnceShare = false; // 参加直播稍后点分享时限制
    protected boolean isOnceAttention = false;  // 参加直播稍后点关注时限制
    /**
     * Counts reconnect attempts since the last successful reconnect; reconnect stops trying once
     * it reaches 5.
     */
    private int liveErrorCount;
    /**
     * Last value given to setMute; closeMic mutes the room without updating it, so isMute reports
     * only what setMute stored.
     */
    private boolean mute = false;

    public LiveBaseRoomView(Context context) {
        super(context);
        initView();
    }

    public LiveRoomInfo getLiveRoomInfo() {
        return mRoomInfo;
    }

    public LiveBaseRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveBaseRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. executorService has no initializer, so it is still null here
     * and each view gets its own pool with two core threads. The surface view is built on the
     * application context and fills the whole frame.
     */
    private void initView() {
        if (executorService == null)
            executorService = new ScheduledThreadPoolExecutor(2);
        alivcILiveRoom = new AlivcInteractiveLiveRoom();
        alivcLiveRoomView = new AlivcSurfaceView(getContext().getApplicationContext());
        addSubView(alivcLiveRoomView);
    }

    protected void addSubView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
    }

    /**
     * 初始化
     *
     * @param mRoomInfo
     * @param userInfo
     * @param alivcLiveRole
     */
    public void init(LiveRoomInfo mRoomInfo, LiveUserInfo userInfo, AlivcLiveRole alivcLiveRole) {
        this.mRoomInfo = mRoomInfo;
        // roomId is filled only when the room info is non-empty; otherwise it keeps its earlier
        // value until enterRoom sets it.
        if (!DataTypeUtils.isEmpty(mRoomInfo)) {
            roomId = mRoomInfo.getAliRoomId();
        }
        this.userInfo = userInfo;
        this.alivcLiveRole = alivcLiveRole;

        mAlivcLiveRoomConfig = new AlivcInteractiveLiveRoomConfig();
        // 设置默认的美颜状态
        mAlivcLiveRoomConfig.setBeautyOn(false);
        // mContext is passed to the SDK here, so setContext must be called before init, or the
        // room is initialised with a null context.
        alivcILiveRoom.init(mContext, Constants.LIVE_APP_ID, mAlivcLiveRoomConfig);
        // If getStsToken or login throws IllegalArgumentException, no local or remote view is set
        // up; the failure is logged and shown in a dialog.
        try {
            AlivcSts sts = LiveStsManager.getInstance().getStsToken();
            alivcILiveRoom.login(sts);
            setupLiveView();
        } catch (IllegalArgumentException e) {
            Log.e("LiveBaseRoomView", "login failure**" + e.getMessage());
            showDialog(getContext(), "进入房间失败，请重新进入房间", false);
        }
    }

    public void setContext(Context context) {
        weakReference = new WeakReference<>(context);
        mContext = context;
    }

    private void setupLiveView() {
        // Hosts bind the surface as the local view and start a camera preview; any other role
        // binds it as the remote view. Aspect-fit-with-cropping scaling is applied only when the
        // preview succeeds. A failed preview is ignored, and an exception from startPreview is
        // only printed.
        if (alivcLiveRole.equals(AlivcLiveRole.ROLE_HOST)) {
            alivcILiveRoom.setLocalView(alivcLiveRoomView);
            try {
                alivcILiveRoom.startPreview(new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
                    @Override
                    public void onSuccess(AlivcCommonSuccess data) {
                        if (alivcILiveRoom != null) {
                            alivcILiveRoom.setScalingMode(AlivcLiveScalingMode.AlivcLiveScalingModeAspectFitWithCropping);
                        }
                    }

                    @Override
                    public void onFailure(AlivcCommonError error) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (alivcILiveRoom != null) {
                alivcILiveRoom.setRemoteView(null, alivcLiveRoomView);
            }
        }
    }


    /**
     * Enters with the user id and description taken from init, so init must have supplied
     * userInfo. The progress dialog stays up until a callback dismisses it or the 60-second timer
     * below fires. A Throwable thrown while starting entry is caught, logged and reported in a
     * dialog.
     */
    public void enterRoom(String roomId, AlivcLiveRole alivcLiveRole) {
        // Returns without entering when Util.isContextShow reports true for mContext; showDialog
        // uses the same check.
        if (Util.isContextShow(mContext)) {
            return;
        }
        progressDialog = TipDialog.getProgressDialog(mContext);
        // The failure dialog here is shown only when the room has been released and the progress
        // dialog is also showing.
        if (alivcILiveRoom == null && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            showDialog(getContext(), "进入房间失败", false);
            return;
        }
        // Fallback timeout of 60 * 1000 ms, so the progress dialog is dismissed even if neither
        // enter callback arrives.
        HandleUtils.getMainThreadHandler().postDelayed(() -> dismissProgressDialog(), 60 * 1000);
        this.roomId = roomId;
        Log.d("LiveBaseRoomView", "Enter Room");
        try {
            alivcILiveRoom.enter(roomId, userInfo.getUserId(), userInfo.getUserDesp(), alivcLiveRole, new IAlivcCallback<AlivcRoomInfo, AlivcCommonError>() {
                @Override
                public void onSuccess(AlivcRoomInfo info) {
                Log.e("enterOrOut", "enter");
                // An audience member entering a room whose status equals ROOM_IDLE triggers the
                // liveViewNo hook. The spinner is dismissed and a dialog that quits the room when
                // closed is shown, and handleRoomInfo is skipped. For a live room the scaling mode
                // is set before continuing.
                if (alivcLiveRole.equals(AlivcLiveRole.ROLE_AUDIENCE)) {
                    if (info.roomStatus == AlivcLiveRoomStatus.ROOM_IDLE.getStatus()) {
                        liveViewNo();
                        dismissProgressDialog();
                        showDialog(getContext(), "房间暂未开播，请观看其他房间", true);
                        return;
                    } else {
                        if (alivcILiveRoom != null) {
                            alivcILiveRoom.setScalingMode(AlivcLiveScalingMode.AlivcLiveScalingModeAspectFitWithCropping);
                        }
                    }
                }
                // When pushInfo is absent, pullStr and the room info's pull URL are left
                // unchanged.
                if (info.pushInfo != null) {
                    pullStr = info.pushInfo.rtmp;
                    mRoomInfo.setVideoPullUrl(pullStr);
                }
                // These three flags are set to true only here, once entry has succeeded.
                isOnceLike = true;
                isOnceShare = true;
                isOnceAttention = true;
                LogUtils.d("LiveBaseRoomView", "enter room onSuccess, handle info");
                handleRoomInfo();
            }

                @Override
                public void onFailure(AlivcCommonError error) {
                Log.e("LiveBaseRoomView", "enter room failure**" + error.getErrorCode() + ":" + error.getErrorMessage());
                dismissProgressDialog();
                // Error code 1009 gets the removal message and quits the room when the dialog is
                // closed; every other code gets a plain failure dialog that stays in the room.
                if (error.getErrorCode() == 1009) {
                    showDialog(getContext(), "你被主播移出直播间！", true);
                } else {
                    showDialog(getContext(), "进入房间失败", false);
                }
            }
        });
    }catch(Throwable e){
            LogUtils.d("LiveBaseRoomView", "enter room failure**"+e.getMessage());
        dismissProgressDialog();
        showDialog(getContext(), "进入房间失败，请重新进入房间" , false);
    }
}

    /**
     * Hook called when an audience member enters a room that is not live; empty here so subclasses
     * can override it.
     */
    protected void liveViewNo() {

    }

    /**
     * Hook called after a successful entry, once pullStr, the pull URL and the like, share and
     * attention flags are updated; empty here.
     */
    protected void handleRoomInfo() {

    }


    /**
     * After release the room is null, so this throws IllegalAccessError, as onPause does; SDK
     * exceptions from resume are only printed.
     */
    public void onResume() {
        if (alivcILiveRoom == null) {
            throw new IllegalAccessError("Please confirm called init method ");
        }
        try {
            alivcILiveRoom.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        if (alivcILiveRoom == null) {
            throw new IllegalAccessError("Please confirm called init method ");
        }
        try {
            alivcILiveRoom.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callable from any thread: the dismiss is posted to the main thread, and only while the
     * Activity is neither finishing nor destroyed. mContext must be an Activity; any other context
     * makes the cast throw, which is caught and logged only in debug builds.
     */
    protected void dismissProgressDialog() {
        try {
            if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                HandleUtils.getMainThreadHandler().post(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (FbspApplication.getInstance().isDebug())
                Log.e("DialogDismiss", e.getMessage());
        }
    }

    protected void sendLikeMessage() {
        if (alivcILiveRoom == null) {
            showDialog(getContext(), "请重新进入房间: ", false);
            return;
        }
        // The like is sent on the executor. The field is read once into a local, so a release on
        // another thread between the check and the call cannot lead to a null dereference.
        executorService.execute(() -> {
            AlivcInteractiveLiveRoom room = alivcILiveRoom;
            if (room == null) {
                return;
            }
            try {
                // Both outcomes are only logged; an IllegalStateException from sendLike is shown
                // in a dialog only in debug builds.
                room.sendLike(1, new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
                    @Override
                    public void onSuccess(AlivcCommonSuccess success) {
                        Log.d("Send like", "");
                    }

                    @Override
                    public void onFailure(AlivcCommonError error) {
                        Log.d("Send like", "");
                    }
                });
            } catch (IllegalStateException e) {
                if (FbspApplication.getInstance().isDebug())
                    showDialog(mContext, "点赞失败: " + e.getMessage(), false);
            }
        });
    }

    /**
     * Encodes and sends on the executor, and retries by calling this same method, so each retry is
     * queued again. On success the encoded data is also forwarded through LiveHttpManager with the
     * sender id and room id, and the shared failure count is reset.
     */
    protected void sendMessage(LiveMessage message) {
        if (alivcILiveRoom == null) {
            showDialog(mContext, getContext().getResources().getString(R.string.live_re_login_room), false);
            return;
        }
        executorService.execute(() -> {
            try {
                String content = message.getContent();
                // Only NormalMessage content is Base64-encoded; other types send content as is.
                // The whole message also goes out as Base64 JSON in the data field. getChatHistory
                // decodes both fields with NO_WRAP.
                if (message instanceof NormalMessage && !TextUtils.isEmpty(content)) {
                    content = Base64.encodeToString(content.getBytes(), android.util.Base64.NO_WRAP);
                }
                // The JSON is built from the message object, whose content was never replaced, so
                // data carries the unencoded content. data uses the DEFAULT flag while content
                // uses NO_WRAP.
                String data = Base64.encodeToString(JSON.toJSONString(message).getBytes(), android.util.Base64.DEFAULT);
                alivcILiveRoom.sendChatMessage(content, data, new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
                    @Override
                    public void onSuccess(AlivcCommonSuccess success) {
                        LiveHttpManager.getInstance().sendMessageToMqtt(message.getUser_id(), data, getRoomId());
                        Log.d("cusMessage", "send customMessage suc");
                        // The counter is touched from send callbacks, so every access locks on the
                        // view.
                        synchronized (LiveBaseRoomView.this) {
                            sendCount = 0;
                        }
                    }

                    @Override
                    public void onFailure(AlivcCommonError error) {
                        // A failed NormalMessage only gets a toast and is never retried; it leaves
                        // the counter unchanged.
                        if (message instanceof NormalMessage) {
                            showToast("信息发送失败");
                            return;
                        }
                        int count;
                        synchronized (LiveBaseRoomView.this) {
                            // Post-increment, so count is the value before this failure. Starting
                            // from 0, the failures that see 0, 1 and 2 resend automatically. The
                            // fourth failure sees 3 and asks the user whether to resend, and any
                            // later failure sees 4 or more and shows a network dialog. Because the
                            // counter is shared, failures of different messages add up.
                            count = sendCount++;
                        }
                        if (count < 3) {
                            sendMessage(message);
                        } else if (count == 3) {
                            // The prompt is built on the main thread; its close listener resends
                            // the message, and a further failure then sees a count of 4 or more.
                            HandleUtils.getMainThreadHandler().post(() -> {
                                TipDialog.showTipDialog(mContext, "温馨提示", "消息发送失败,是否重新发送？", "取消"
                                        , "确定", new TipDialog.OnCloseListener() {
                                            @Override
                                            public void onClose() {
                                                sendMessage(message);
                                            }
                                        });
                            });
                        } else if (count > 3) {
                            showDialog(mContext, "网络不给力，请稍后再试", false);
                        }
                        Log.e("sendMessage----", error.getErrorCode() + "%%%" + error.getErrorMessage());
                    }
                });
            } catch (Exception e) {
                // Encoding or send exceptions are dropped, apart from a dialog in debug builds;
                // they do not change the counter.
                if (FbspApplication.getInstance().isDebug())
                    showDialog(mContext, "消息发送失败 : " + e.getMessage(), false);
            }
        });
    }

    /**
     * The listener is called only when the SDK returns a non-empty list, and then with every
     * record that survives the filtering below, which may be none. An empty list or a failure
     * never reaches the listener.
     */
    public void getChatHistory(IChatHistoryMsgListener listener) {
        if (alivcILiveRoom == null) {
            showDialog(mContext, getContext().getResources().getString(R.string.live_re_login_room), false);
            return;
        }
        alivcILiveRoom.getHistoryChatMessage(new IAlivcCallback<List<AlivcChatHistoryMsg>, AlivcCommonError>() {
            @Override
            public void onSuccess(List<AlivcChatHistoryMsg> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                List<NormalMessage> messageList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    AlivcChatHistoryMsg alivcChatHistoryMsg = list.get(i);
                    // Records with empty content are skipped before any decoding.
                    if (TextUtils.isEmpty(alivcChatHistoryMsg.content)) {
                        continue;
                    }
                    String data;
                    try {
                        // If the decoded content is empty, the raw content is kept.
                        String s = new String(Base64.decode(alivcChatHistoryMsg.content, android.util.Base64.NO_WRAP));
                        if (!TextUtils.isEmpty(s)) {
                            alivcChatHistoryMsg.content = s;
                        }

                        data = new String(Base64.decode(alivcChatHistoryMsg.data, android.util.Base64.NO_WRAP));
                        // A leading bracketed prefix is cut off through the first ']', so
                        // "[x]{...}" becomes "{...}" before parsing.
                        if (data.startsWith("[")) {
                            data = data.substring(data.indexOf("]") + 1);
                        }
                        JSONObject jsonObject = JSON.parseObject(data);
                        // 只保留普通消息
                        if (jsonObject.getInteger("messageType") != LiveConstants.ALIVC_MESSAGE_TYPE_CHAT) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    // The message is rebuilt from data. Its content is then replaced by the
                    // decoded content and its user id by the record's, and a null nickname becomes
                    // an empty string.
                    NormalMessage message = JsonUtil.deserialize(data, NormalMessage.class);
                    message.setContent(alivcChatHistoryMsg.content);
                    message.setUser_id(alivcChatHistoryMsg.userId);
                    message.setNickName(TextUtils.isEmpty(message.getNickName()) ? "" : message.getNickName());
                    messageList.add(message);
                }
                listener.success(messageList);
            }

            @Override
            public void onFailure(AlivcCommonError error) {

            }
        });
    }

    /**
     * Like closeMic and setFlash, this calls the room without checking it, so it belongs between
     * construction and release.
     */
    public void switchCamera() {
        alivcILiveRoom.switchCamera();
    }

    public void setMute(boolean isMute) {
        this.mute = isMute;
        if (alivcILiveRoom != null)
            alivcILiveRoom.setMute(isMute);
    }

    public boolean isMute() {
        return mute;
    }

    public void closeMic() {
        alivcILiveRoom.setMute(true);
    }

    public void setFlash(boolean isFlash) {
        alivcILiveRoom.setFlash(isFlash);
    }


    protected boolean isLogin = true;
    public boolean isLiveMic = false;

    /**
     * The counter rises before each attempt, so attempts run while it is 1 to 4, and the call that
     * reaches 5 returns without trying or showing anything. A success resets it to 0. In one chain
     * of retries the counter is at most 4 when onFailure runs, so there the stream-off dialog
     * comes from error code 1010, and other codes retry.
     */
    public void reconnect() {
        if (alivcILiveRoom == null) {
            return;
        }
        liveErrorCount++;
        if (liveErrorCount >= 5) return;
        alivcILiveRoom.reconnect(new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
            @Override
            public void onSuccess(AlivcCommonSuccess data) {
                liveErrorCount = 0;
            }

            @Override
            public void onFailure(AlivcCommonError error) {
                if (liveErrorCount < 5 && error.getErrorCode() != 1010) {
                    reconnect();
                } else {
                    showDialog(mContext, mContext.getString(R.string.streamoff), false);
                }
            }
        });

    }

    /**
     * 设置互动直播的错误监听。
     *
     * @param listener
     */
    public void setAlivcLiveRoomErrorListener(IAlivcErrorListener listener) {
        if (alivcILiveRoom == null) {
            showDialog(mContext, getContext().getResources().getString(R.string.live_re_login_room), false);
            return;
        }
        alivcILiveRoom.setErrorListener(listener);
    }

    public void setAlivcLiveRoomNotifyListener(IAlivcAuthListener authListener, IAlivcPusherNotifyListener pusherListener
            , IAlivcPlayerNotifyListener playerListener, IAlivcNetworkListener networkListener, IAlivcInteractiveNotifyListener interactiveListener
            , IAlivcLiveRoomNotifyListener liveRoomListener) {
        if (alivcILiveRoom == null) {
            // Unlike the other guards, this dialog quits the room when it is closed.
            showDialog(mContext, getContext().getResources().getString(R.string.live_re_login_room), true);
            return;
        }
        alivcILiveRoom.setAuthListener(authListener);
        alivcILiveRoom.setPusherNotifyListener(pusherListener);
        alivcILiveRoom.setPlayerNotifyListener(playerListener);
        alivcILiveRoom.setNetworkListener(networkListener);
        alivcILiveRoom.setInteractiveNotifyListener(interactiveListener);
        alivcILiveRoom.setLiveRoomNotifyListener(liveRoomListener);
    }

    public String getRoomId() {
        // Never returns null; a missing id gives an empty string.
        return TextUtils.isEmpty(roomId) ? "" : roomId;
    }


    protected void showDialog(Context context, String message, boolean isQuitRoom) {
        // The check uses mContext while the dialog is shown in the passed context. Showing is
        // posted to the main thread because callers include executor tasks and SDK callbacks. With
        // isQuitRoom set, closing the dialog quits the room.
        if (Util.isContextShow(mContext) || message == null) {
            return;
        }
        HandleUtils.getMainThreadHandler().post(() -> {
            TipDialog.showTipDialogNoCancel(context, message, "关闭", () -> {
                if (isQuitRoom) {
                    quitRoom();
                }
            });
        });
    }

    protected void quitRoom() {
        // isLogin is cleared before the quit result is known; quitting neither releases nor nulls
        // the room, which is left to release.
        isLogin = false;
        if (alivcILiveRoom != null) {
            alivcILiveRoom.quit(new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
                @Override
                public void onSuccess(AlivcCommonSuccess success) {
                    Log.d("cusMessage", "quitRoom suc");
                Log.e("enterOrOut", "out");
            }

                @Override
                public void onFailure(AlivcCommonError error) {
                    Log.d("cusMessage", "quitRoom fail");
                }
            });
        }
    }

    /**
     * Views are detached before logout and release, and the field is nulled last. After this,
     * onResume and onPause throw, and the guarded methods only show a dialog or return. The
     * progress dialog is dismissed if showing and its reference dropped.
     */
    public void release() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (alivcILiveRoom == null) {
            return;
        }
        try {
            alivcILiveRoom.setRemoteView(null, null);
            alivcILiveRoom.setLocalView(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        alivcILiveRoom.logout();
        alivcILiveRoom.release();
        alivcILiveRoom = null;
    }

    public void showToast(String msg) {
        // A null context or empty text shows nothing; the toast is posted so callback threads can
        // call this.
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            HandleUtils.getMainThreadHandler().post(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static final int LIVE_MESSAGE_VERSION = 1;
    /**
     * One failure counter shared by every message this view sends. It is reset to 0 whenever a
     * message is sent successfully.
     */
    int sendCount = 0;
    /**
     * Created per view in initView and shared by sendLikeMessage and sendMessage.
     */
    ScheduledThreadPoolExecutor executorService;

}
