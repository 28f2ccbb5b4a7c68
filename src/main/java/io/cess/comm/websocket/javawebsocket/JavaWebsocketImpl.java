/*
 * Adapts the Java-WebSocket library's client to WebSocketClientImpl. The constructor builds an
 * anonymous subclass whose four callbacks pass each event straight to the given listener. The
 * three interface methods delegate to that client, so events reach the listener only while the
 * wrapped client is running.
 */
package io.cess.comm.websocket.javawebsocket;

import io.cess.comm.websocket.WebSocketClientImpl;
import io.cess.comm.websocket.WebSocketListener;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JavaWebsocketImpl implements WebSocketClientImpl {
    private WebSocketClient webSocketClient;

    public JavaWebsocketImpl(URI uri, WebSocketListener listener) {
        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // No session object is built from the handshake, so listeners receive null here
                // and must not dereference it.
                listener.onOpen(null);
            }

            @Override
            public void onMessage(String message) {
                listener.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                listener.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                listener.onError(ex);
            }
        };
    }

    @Override
    public void connect() {
        // The library's connect() returns before the handshake finishes; the outcome arrives later
        // through onOpen or onError above.
        webSocketClient.connect();
    }

    @Override
    public void send(String message) {
        webSocketClient.send(message);
    }

    @Override
    public void close() {
        webSocketClient.close();
    }
}
