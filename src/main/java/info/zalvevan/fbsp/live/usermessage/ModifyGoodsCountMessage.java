/*
 * Live message with no fields of its own and the fixed type code 9.
 */
package info.zalvevan.fbsp.live.usermessage;

public class ModifyGoodsCountMessage extends LiveMessage {

    public ModifyGoodsCountMessage() {
        super(9);
    }
}
