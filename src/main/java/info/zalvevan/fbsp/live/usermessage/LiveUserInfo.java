package info.zalvevan.fbsp.live.usermessage;

/**
 * The user in the live room (kept as JSON under "liveUser" by LiveUserManager): roomId is the
 * room's live room id, liveHostId its anchor, userDesp the description handed to the live room.
 */
public class LiveUserInfo {
    private String userId;
    private String nickName;
    private String roomId;
    private String liveHostId;
    private String userDesp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveHostId() {
        return liveHostId;
    }

    public void setLiveHostId(String liveHostId) {
        this.liveHostId = liveHostId;
    }

    public String getUserDesp() {
        return userDesp;
    }

    public void setUserDesp(String userDesp) {
        this.userDesp = userDesp;
    }
}
