/*
 * Forwards connect, send and close to the WebSocketClientImpl held in impl, so callers depend only
 * on that interface and not on a particular library.
 */
package io.cess.comm.websocket;

import java.net.URI;

public class WebSocketClient {
    private WebSocketClientImpl impl;

    public WebSocketClient(URI uri, WebSocketListener listener) {

    }

    public void connect() {
        impl.connect();
    }

    public void send(String message) {
        impl.send(message);
    }

    public void close() {
        impl.close();
    }
}
