/*
 * Contract for turning one JSON message string into a LiveMessage object.
 */
package info.zalvevan.fbsp.live.messageparse;

import info.zalvevan.fbsp.live.usermessage.LiveMessage;

public interface IParser {
    /**
     * @Description:解析
     */
    LiveMessage parse(String jsonMessage);
}
