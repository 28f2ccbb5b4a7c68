/*
 * Live message that carries a nickname. Its constructor passes LiveMessage the fixed type code 11.
 */
package info.zalvevan.fbsp.live.usermessage;

public class ShareLiveMessage extends LiveMessage {

    private String nickName;

    public ShareLiveMessage() {
        super(11);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
