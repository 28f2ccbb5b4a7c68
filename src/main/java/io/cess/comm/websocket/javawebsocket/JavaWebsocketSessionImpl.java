/*
 * Empty WebSocketSession implementation for the Java-WebSocket backend; it holds no state.
 */
package io.cess.comm.websocket.javawebsocket;

import io.cess.comm.websocket.WebSocketSession;

public class JavaWebsocketSessionImpl implements WebSocketSession {

}
