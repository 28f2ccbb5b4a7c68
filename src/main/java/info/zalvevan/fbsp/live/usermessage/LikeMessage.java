package info.zalvevan.fbsp.live.usermessage;

/**
 * A user's first like in a session (type 10).
 */
public class LikeMessage extends LiveMessage {
    private String nickName;

    public LikeMessage() {
        super(10);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
