// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.interactive.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.IAlivcPusherNotifyListener;
import com.alivc.live.room.AlivcLiveRoomStatus;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.alivc.live.room.interactive.config.AlivcInteractiveLiveRoomConfig;
import com.alivc.live.room.listener.IAlivcAuthListener;
import com.alivc.live.room.listener.IAlivcLiveRoomNotifyListener;
import com.alivc.live.room.listener.IAlivcNetworkListener;
import com.alivc.live.room.model.AlivcRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One client of the room service: it logs in with STS credentials, enters a room as host or
 * audience, and sends likes and chat messages that reach every member of that room, the sender
 * included. Results and notices arrive on the main thread, as posted messages.
 */
public class AlivcInteractiveLiveRoom {
    private static final int ERROR_NOT_LOGIN = 1001;
    private static final int ERROR_NOT_IN_ROOM = 1002;
    private static final int ERROR_FORBID_CHAT = 1003;
    private static final int ERROR_NO_PREVIEW = 1004;
    private static final int ROOM_LIVING = 1;
    /** exposure steps of the stand-in camera, either side of 0 */
    private static final int MAX_EXPOSURE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AlivcLivePusher pusher = new AlivcLivePusher();
    private Context context;
    private String appId;
    private AlivcInteractiveLiveRoomConfig config;
    private AlivcSts sts;
    private AlivcSurfaceView localView;
    private AlivcSurfaceView remoteView;
    private AlivcLiveScalingMode scalingMode;
    private String roomId;
    private String userId;
    private String userDesp;
    private AlivcLiveRole role;
    private boolean mute;
    private boolean flash;
    private boolean frontCamera = true;
    private int exposure;

    private IAlivcErrorListener errorListener;
    private IAlivcAuthListener authListener;
    private IAlivcPusherNotifyListener pusherListener;
    private IAlivcPlayerNotifyListener playerListener;
    private IAlivcNetworkListener networkListener;
    private IAlivcInteractiveNotifyListener interactiveListener;
    private IAlivcLiveRoomNotifyListener liveRoomListener;

    public void init(Context context, String appId, AlivcInteractiveLiveRoomConfig config) {
        this.context = context;
        this.appId = appId;
        this.config = config;
    }

    /** Throws IllegalArgumentException when the credentials lack a key, secret or token. */
    public void login(AlivcSts sts) {
        if (sts == null || TextUtils.isEmpty(sts.getStsAccessKey()) || TextUtils.isEmpty(sts.getStsSecretKey())
                || TextUtils.isEmpty(sts.getStsSecurityToken())) {
            throw new IllegalArgumentException("invalid sts");
        }
        this.sts = sts;
    }

    public void refreshSts(AlivcSts sts) {
        login(sts);
    }

    public void setLocalView(AlivcSurfaceView view) {
        localView = view;
    }

    public void setRemoteView(String userId, AlivcSurfaceView view) {
        remoteView = view;
    }

    /**
     * This stub opens no camera: with a local view set it only reports the first previewed frame
     * and then success, whereas the real SDK starts a camera preview on that view.
     */
    public void startPreview(IAlivcCallback<AlivcCommonSuccess, AlivcCommonError> callback) {
        if (localView == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NO_PREVIEW, "no local view")));
            return;
        }
        post(() -> {
            if (pusherListener != null) pusherListener.onFirstFramePreviewed(this);
            callback.onSuccess(new AlivcCommonSuccess());
        });
    }

    public void setScalingMode(AlivcLiveScalingMode mode) {
        scalingMode = mode;
    }

    public void enter(String roomId, String userId, String userDesp, AlivcLiveRole role,
                      IAlivcCallback<AlivcRoomInfo, AlivcCommonError> callback) {
        if (sts == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NOT_LOGIN, "not logged in")));
            return;
        }
        if (this.roomId != null) {
            leave();
        }
        AlivcRoomInfo info = new AlivcRoomInfo();
        List<AlivcInteractiveLiveRoom> audience;
        String hostId;
        synchronized (AlivcRoomService.class) {
            AlivcRoomService.Room room = AlivcRoomService.room(roomId);
            this.roomId = roomId;
            this.userId = userId;
            this.userDesp = userDesp;
            this.role = role;
            room.members.add(this);
            if (role == AlivcLiveRole.ROLE_HOST) {
                room.hostId = userId;
                info.pushInfo = new AlivcRoomInfo.PushInfo();
                // The push address here is built from the app id and room id, and nothing receives
                // a stream there; the real SDK pushes the host's camera and microphone to its
                // service.
                info.pushInfo.rtmp = "rtmp://localhost/" + appId + "/" + roomId;
            }
            hostId = room.hostId;
            info.roomStatus = hostId == null ? AlivcLiveRoomStatus.ROOM_IDLE.getStatus() : ROOM_LIVING;
            audience = audienceOf(room);
        }
        post(() -> callback.onSuccess(info));
        // These push and player notices come only from the in-process room lists in this stub; no
        // stream is pushed or played, unlike the real SDK.
        if (role == AlivcLiveRole.ROLE_HOST) {
            post(() -> {
                if (pusherListener != null) pusherListener.onPushStarted(pusher);
            });
            for (AlivcInteractiveLiveRoom member : audience) {
                member.post(() -> {
                    if (member.liveRoomListener != null) member.liveRoomListener.onNotifyUpMic(member, hostId);
                    if (member.playerListener != null) member.playerListener.onPlayerStarted(member, hostId);
                });
            }
        } else if (hostId != null) {
            post(() -> {
                if (playerListener != null) playerListener.onPlayerStarted(this, hostId);
            });
        }
    }

    public void quit(IAlivcCallback<AlivcCommonSuccess, AlivcCommonError> callback) {
        if (roomId == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NOT_IN_ROOM, "not in a room")));
            return;
        }
        leave();
        post(() -> callback.onSuccess(new AlivcCommonSuccess()));
    }

    public void logout() {
        if (roomId != null) {
            leave();
        }
        sts = null;
    }

    public void release() {
        logout();
        errorListener = null;
        authListener = null;
        pusherListener = null;
        playerListener = null;
        networkListener = null;
        interactiveListener = null;
        liveRoomListener = null;
    }

    /**
     * Pause and resume only post the pusher notices here, and only for a host in a room; the real
     * SDK also stops and restarts the pushed stream.
     */
    public void resume() {
        if (roomId != null && role == AlivcLiveRole.ROLE_HOST) {
            post(() -> {
                if (pusherListener != null) pusherListener.onPushResumed(pusher);
            });
        }
    }

    public void pause() {
        if (roomId != null && role == AlivcLiveRole.ROLE_HOST) {
            post(() -> {
                if (pusherListener != null) pusherListener.onPushPauesed(pusher);
            });
        }
    }

    /**
     * No reconnect takes place in this stub: it succeeds whenever the client is logged in and in a
     * room.
     */
    public void reconnect(IAlivcCallback<AlivcCommonSuccess, AlivcCommonError> callback) {
        if (roomId == null || sts == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NOT_IN_ROOM, "not in a room")));
            return;
        }
        post(() -> callback.onSuccess(new AlivcCommonSuccess()));
    }

    /**
     * Camera switching, mute and flash only keep their values here; no camera or microphone is
     * touched, whereas the real SDK applies them to the live capture.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public int getCurrentExposure() {
        return exposure;
    }

    public int getSupportedMaxExposure() {
        return MAX_EXPOSURE;
    }

    /**
     * Exposure is only stored, clamped to -10..10: for example, 15 gives 10 and -12 gives -10. No
     * camera setting changes.
     */
    public void setExposure(int exposure) {
        this.exposure = Math.max(-MAX_EXPOSURE, Math.min(MAX_EXPOSURE, exposure));
    }

    /** Adds count likes to the room and tells every member, the sender included. */
    public void sendLike(int count, IAlivcCallback<AlivcCommonSuccess, AlivcCommonError> callback) {
        List<AlivcInteractiveLiveRoom> members;
        synchronized (AlivcRoomService.class) {
            if (roomId == null) {
                members = null;
            } else {
                AlivcRoomService.room(roomId).likes += count;
                members = AlivcRoomService.members(roomId);
            }
        }
        if (members == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NOT_IN_ROOM, "not in a room")));
            return;
        }
        for (AlivcInteractiveLiveRoom member : members) {
            member.post(() -> {
                if (member.interactiveListener != null) member.interactiveListener.onNotifyLike(member, count);
            });
        }
        post(() -> callback.onSuccess(new AlivcCommonSuccess()));
    }

    public void getLikeCount(IAlivcCallback<Long, AlivcCommonError> callback) {
        Long likes;
        synchronized (AlivcRoomService.class) {
            likes = roomId == null ? null : AlivcRoomService.room(roomId).likes;
        }
        if (likes == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NOT_IN_ROOM, "not in a room")));
        } else {
            post(() -> callback.onSuccess(likes));
        }
    }

    /**
     * Keeps the message in the room's history and hands content and data, as given, to every
     * member, the sender included. A muted user's message is refused.
     */
    public void sendChatMessage(String content, String data, IAlivcCallback<AlivcCommonSuccess, AlivcCommonError> callback) {
        List<AlivcInteractiveLiveRoom> members = null;
        AlivcCommonError error = null;
        String sender = userId;
        synchronized (AlivcRoomService.class) {
            if (roomId == null) {
                error = new AlivcCommonError(ERROR_NOT_IN_ROOM, "not in a room");
            } else {
                AlivcRoomService.Room room = AlivcRoomService.room(roomId);
                if (room.forbidden.contains(sender)) {
                    error = new AlivcCommonError(ERROR_FORBID_CHAT, "forbidden to chat");
                } else {
                    AlivcChatHistoryMsg msg = new AlivcChatHistoryMsg();
                    msg.content = content;
                    msg.data = data;
                    msg.userId = sender;
                    room.history.add(msg);
                    if (room.history.size() > AlivcRoomService.HISTORY_SIZE) {
                        room.history.remove(0);
                    }
                    members = new ArrayList<>(room.members);
                }
            }
        }
        if (error != null) {
            AlivcCommonError e = error;
            post(() -> callback.onFailure(e));
            return;
        }
        for (AlivcInteractiveLiveRoom member : members) {
            member.post(() -> {
                if (member.interactiveListener != null)
                    member.interactiveListener.onNotifyChatMsg(member, sender, content, data);
            });
        }
        post(() -> callback.onSuccess(new AlivcCommonSuccess()));
    }

    /** The room's latest chat messages, oldest first, as copies. */
    public void getHistoryChatMessage(IAlivcCallback<List<AlivcChatHistoryMsg>, AlivcCommonError> callback) {
        List<AlivcChatHistoryMsg> list = null;
        synchronized (AlivcRoomService.class) {
            if (roomId != null) {
                list = new ArrayList<>();
                for (AlivcChatHistoryMsg m : AlivcRoomService.room(roomId).history) {
                    AlivcChatHistoryMsg copy = new AlivcChatHistoryMsg();
                    copy.content = m.content;
                    copy.data = m.data;
                    copy.userId = m.userId;
                    list.add(copy);
                }
            }
        }
        if (list == null) {
            post(() -> callback.onFailure(new AlivcCommonError(ERROR_NOT_IN_ROOM, "not in a room")));
        } else {
            List<AlivcChatHistoryMsg> l = list;
            post(() -> callback.onSuccess(l));
        }
    }

    public void setErrorListener(IAlivcErrorListener listener) {
        errorListener = listener;
    }

    public void setAuthListener(IAlivcAuthListener listener) {
        authListener = listener;
    }

    public void setPusherNotifyListener(IAlivcPusherNotifyListener listener) {
        pusherListener = listener;
    }

    public void setPlayerNotifyListener(IAlivcPlayerNotifyListener listener) {
        playerListener = listener;
    }

    public void setNetworkListener(IAlivcNetworkListener listener) {
        networkListener = listener;
    }

    public void setInteractiveNotifyListener(IAlivcInteractiveNotifyListener listener) {
        interactiveListener = listener;
    }

    public void setLiveRoomNotifyListener(IAlivcLiveRoomNotifyListener listener) {
        liveRoomListener = listener;
    }

    IAlivcInteractiveNotifyListener interactiveNotify() {
        return interactiveListener;
    }

    void post(Runnable r) {
        handler.post(r);
    }

    /** Leaves the room; when the host leaves, the stream ends for everyone watching. */
    private void leave() {
        String left = roomId;
        boolean wasHost;
        List<AlivcInteractiveLiveRoom> audience;
        synchronized (AlivcRoomService.class) {
            AlivcRoomService.Room room = AlivcRoomService.room(left);
            room.members.remove(this);
            wasHost = role == AlivcLiveRole.ROLE_HOST && userId != null && userId.equals(room.hostId);
            if (wasHost) {
                room.hostId = null;
            }
            audience = audienceOf(room);
            roomId = null;
        }
        if (wasHost) {
            if (AlivcRoomService.showEnded != null) AlivcRoomService.showEnded.accept(left);
            String hostId = userId;
            post(() -> {
                if (pusherListener != null) pusherListener.onPushStoped(pusher);
            });
            for (AlivcInteractiveLiveRoom member : audience) {
                member.post(() -> {
                    if (member.playerListener != null) member.playerListener.onPlayerStopped(member, hostId);
                    if (member.liveRoomListener != null) member.liveRoomListener.onNotifyDownMic(member, hostId);
                });
            }
        }
    }

    private static List<AlivcInteractiveLiveRoom> audienceOf(AlivcRoomService.Room room) {
        List<AlivcInteractiveLiveRoom> audience = new ArrayList<>();
        for (AlivcInteractiveLiveRoom member : room.members) {
            if (member.role != AlivcLiveRole.ROLE_HOST) audience.add(member);
        }
        return audience;
    }
}
