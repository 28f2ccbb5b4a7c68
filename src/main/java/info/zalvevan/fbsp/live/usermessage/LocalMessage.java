/*
 * Live message whose type code comes from the caller instead of being fixed.
 */
package info.zalvevan.fbsp.live.usermessage;

public class LocalMessage extends LiveMessage {

    public LocalMessage(int type) {
        super(type);
    }

}
