/*
 * Live message that carries a nickname. Its constructor passes LiveMessage the fixed type code 14.
 */
package info.zalvevan.fbsp.live.usermessage;

public class AttentionMessage extends LiveMessage {

    private String nickName;

    public AttentionMessage() {
        super(14);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
