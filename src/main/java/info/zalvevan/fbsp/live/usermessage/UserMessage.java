package info.zalvevan.fbsp.live.usermessage;

/**
 * Who a room member is: its JSON, Base64-encoded, is the user description given to the live room
 * on entering.
 */
public class UserMessage {
    private String user_id;
    private String nickName;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
