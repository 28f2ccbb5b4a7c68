/*
 * Live message with no fields of its own and the fixed type code 6.
 */
package info.zalvevan.fbsp.live.usermessage;

public class RoomInfoMessage extends LiveMessage {

    public RoomInfoMessage() {
        super(6);
    }
}
