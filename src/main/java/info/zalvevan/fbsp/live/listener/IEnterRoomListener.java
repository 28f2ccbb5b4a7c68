/*
 * No-argument callback that implementers provide to act on entering a room.
 */
package info.zalvevan.fbsp.live.listener;

public interface IEnterRoomListener {
    void enterRoom();
}
