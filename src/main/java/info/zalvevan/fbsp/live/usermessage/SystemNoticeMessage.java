/*
 * Live message with no fields of its own and the fixed type code 7.
 */
package info.zalvevan.fbsp.live.usermessage;

public class SystemNoticeMessage extends LiveMessage {

    public SystemNoticeMessage() {
        super(7);
    }
}
