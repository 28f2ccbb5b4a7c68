/*
 * Live message with no fields of its own and the fixed type code 5.
 */
package info.zalvevan.fbsp.live.usermessage;

public class RoomNoticeMessage extends LiveMessage {
    public RoomNoticeMessage() {
        super(5);
    }
}
