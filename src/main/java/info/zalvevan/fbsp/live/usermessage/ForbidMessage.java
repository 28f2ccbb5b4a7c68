/*
 * Live message with a forbid flag. Its constructor passes LiveMessage the fixed type code 3.
 */
package info.zalvevan.fbsp.live.usermessage;

public class ForbidMessage extends LiveMessage {
    private boolean forbid;

    public ForbidMessage() {
        super(3);
    }

    public boolean isForbid() {
        return forbid;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }
}
