package info.zalvevan.fbsp.live.usermessage;

/**
 * A message of the live room chat. It goes out as JSON (fastjson, through the getters) and comes
 * back through BaseParse, which picks the class by "messageType"; user_id names the user the
 * message is about or addressed to.
 */
public class LiveMessage {
    private int messageType;
    private String content;
    private String user_id;

    public LiveMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
