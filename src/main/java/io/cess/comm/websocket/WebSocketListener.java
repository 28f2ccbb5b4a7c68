/*
 * Callbacks for WebSocket open, incoming text message, close and error events.
 */
package io.cess.comm.websocket;

public interface WebSocketListener {
    void onOpen(WebSocketSession session);

    void onMessage(String message);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception exception);
}
