/*
 * Empty interface that types the session object handed to WebSocketListener.onOpen.
 */
package io.cess.comm.websocket;

public interface WebSocketSession {
}
