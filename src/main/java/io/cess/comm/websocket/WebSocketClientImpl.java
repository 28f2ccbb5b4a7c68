/*
 * Declares the three operations every WebSocket backend provides: open a connection, send text,
 * and close.
 */
package io.cess.comm.websocket;

public interface WebSocketClientImpl {
    void connect();

    void send(String message);

    void close();
}
