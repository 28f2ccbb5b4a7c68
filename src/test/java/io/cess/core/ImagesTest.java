/*
 * Serves a 3 by 2 PNG from a loopback HTTP server only at the backup path and answers 404
 * everywhere else. It then checks that Images.getImage returns null for a relative path when no
 * backup URL is set, and returns the decoded bitmap once a backup URL is set. The server is
 * stopped after the test.
 */
package io.cess.core;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Relative image paths load from the image URL, and from the backup URL when that fails. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    private HttpServer server;

    @After
    public void stop() {
        // Stops the server without a grace period.
        server.stop(0);
    }

    @Test
    public void relativePathFallsBackToTheBackupUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG's 3 by 2 size is what identifies the bitmap decoded later.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the backup path succeeds, so every load from the main URL fails with 404.
            boolean found = exchange.getRequestURI().getPath().equals("/backup/goods/a.png");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    png.writeTo(out);
                }
            }
            exchange.close();
        });
        server.start();
        String host = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();

        Images.init(RuntimeEnvironment.getApplication());
        Images.setImageUrl(host + "/main/");
        Images.setImageBackupUrl(null);
        // goods/a.png under /main/ gives /main/goods/a.png, which answers 404, and with no backup
        // URL the result is null.
        assertNull(Images.getImage("goods/a.png"));

        Images.setImageBackupUrl(host + "/backup");
        // /backup with /goods/a.png gives /backup/goods/a.png, the one path that answers with the
        // image.
        Bitmap bitmap = Images.getImage("/goods/a.png");
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }
}
