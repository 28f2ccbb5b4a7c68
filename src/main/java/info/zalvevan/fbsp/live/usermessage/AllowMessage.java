/*
 * Live message with a forbid flag. Its constructor passes LiveMessage the fixed type code 4.
 */
package info.zalvevan.fbsp.live.usermessage;

public class AllowMessage extends LiveMessage {
    private boolean forbid;

    public AllowMessage() {
        super(4);
    }

    public boolean isForbid() {
        return forbid;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }
}
