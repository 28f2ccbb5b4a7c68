/*
 * Sends packs through HttpComm to the stub server and checks the typed results, the OAuth2 tokens
 * obtained on the way, and the fault codes. Each test starts the server, clears its state, and
 * installs a fresh HttpCommImpl with a fresh OAuth2Authentication as the default, so the static
 * HttpComm calls use them. Results are posted to the main looper, so Outcome and the static await
 * poll a flag while idling that looper. The download test blocks on waitForEnd from a second
 * thread for the same reason.
 */
package io.cess.comm.http;

import android.os.Looper;

import info.zalvevan.fbsp.pack.ConfigListPack;
import info.zalvevan.fbsp.pack.SendMessagePack;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;
import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.comm.http.auth.OAuth2Listener;
import io.cess.comm.http.auth.OAuth2Token;
import io.cess.util.LocalStorage;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Packs sent through HttpComm to the server replacement, with the OAuth2 login they rely on. */
@RunWith(RobolectricTestRunner.class)
public class HttpCommTest {

    /**
     * The result is declared as a list of Goods; the field is sent under the name categoryId.
     */
    @HttpPackageUrl("/test/goodsOfCategory")
    @HttpPackageReturnType(value = List.class, parameterizedType = Goods.class)
    public static class GoodsOfCategoryPack extends HttpPackage {
        @HttpParam("categoryId")
        int category;
    }

    /**
     * Filled from each JSON item through its bean properties goodsName and salePrice.
     */
    public static class Goods {
        private String goodsName;
        private long salePrice;

        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public long getSalePrice() { return salePrice; }
        public void setSalePrice(long salePrice) { this.salePrice = salePrice; }
    }

    /**
     * Has no leading slash, so it resolves against the base, which ends in a slash.
     */
    @HttpPackageUrl("sys/error/save")
    public static class ErrorReportPack extends HttpPackage {
        /**
         * Has no name given, so it is sent under the field name; the stub server reads it back as
         * error.
         */
        @HttpParam
        String error;
        @HttpParam
        String os = "android";
    }

    /** The result or fault a request ended with. */
    static class Outcome<T> implements ResultListener<T> {
        /**
         * Atomic because it is set by result callbacks and read in the polling loop.
         */
        final AtomicBoolean done = new AtomicBoolean();
        T result;
        Error error;

        @Override
        public void result(T result, List<Error> warnings) {
            // Results must be delivered on the main looper; if they aren't, this assertion fails
            // inside the callback.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            this.result = result;
            done.set(true);
        }

        @Override
        public void fault(Error error) {
            this.error = error;
            done.set(true);
        }

        /**
         * Returns this so a test can await and read a result in one expression.
         */
        Outcome<T> await() {
            HttpCommTest.await(done);
            return this;
        }
    }

    /**
     * The stub server's root URL; the token endpoint and other paths are appended to it directly.
     */
    private String base;
    private OAuth2Authentication auth;

    @Before
    public void setUp() {
        base = StubServer.start();
        StubServer.reset();
        LocalStorage.init(RuntimeEnvironment.getApplication());
        // Token endpoint, client id and client secret for the OAuth2 exchanges.
        auth = new OAuth2Authentication(base + "oauth/token", "fbsp-android", "fbsp-android-secret");
        HttpCommImpl impl = new HttpCommImpl(base);
        impl.setAuthentication(auth);
        // The static HttpComm.request calls go through this default, so each test gets a fresh
        // one.
        HttpComm.setDefaultImpl(impl);
    }

    @Test
    public void packGetsItsParameterizedResultComputedFromItsParams() {
        // Answers with the stored goods whose goodsCategoryId matches the request's categoryId
        // parameter.
        StubServer.route("/test/goodsOfCategory", req -> {
            List<Object> goods = new ArrayList<>();
            for (Object g : req.state().list("goods"))
                if (((JSONObject) g).getIntValue("goodsCategoryId") == req.params().getIntValue("categoryId"))
                    goods.add(g);
            return goods;
        });
        GoodsOfCategoryPack pack = new GoodsOfCategoryPack();
        // Category 13 matches exactly two goods in the server's seeded state.
        pack.category = 13;

        Outcome<List<Goods>> outcome = new Outcome<>();
        HttpComm.request(pack, outcome);
        outcome.await();

        assertEquals(2, outcome.result.size());
        Goods goods = outcome.result.get(0);
        assertEquals("红茶", goods.getGoodsName());
        assertEquals(6800, goods.getSalePrice());
        assertEquals("西湖龙井绿茶", outcome.result.get(1).getGoodsName());
        // A guest gets a client token first.
        assertTrue(auth.isClient());
        assertNotNull(auth.getTokenValue());
    }

    @Test
    public void passwordGrantObtainsAUserTokenThatTheServerSees() {
        AtomicReference<OAuth2Token> obtained = new AtomicReference<>();
        auth.setUsername("partner01");
        auth.setPassword("pass1234");
        // With the password grant, the first request first fetches a user token for partner01.
        auth.setGrantType(OAuth2GrantType.Password);
        auth.setListener(listener(obtained, new AtomicReference<>()));

        ErrorReportPack pack = new ErrorReportPack();
        pack.error = "boom";
        Outcome<Object> outcome = new Outcome<>();
        HttpComm.request(pack, outcome);
        outcome.await();

        // The report went through without a fault.
        assertEquals(null, outcome.error);
        assertEquals("1001", obtained.get().getUserId());
        assertEquals("1001", auth.getTokenValue().getUserId());
        assertTrue(auth.isUser());
        assertTrue(auth.hasRole("PARTNER"));
        assertFalse(auth.hasAnyRole("NAPA_STORE"));
        assertTrue(auth.hasAuthority("live:HIGHTLIGHT_LIVE_MESSAGE"));
        // The server stored the report with user 1001, so the request carried the user token.
        JSONObject report = StubServer.state().list("errors").getJSONObject(0);
        assertEquals("boom", report.getString("error"));
        assertEquals("1001", report.getString("userId"));

        // Back to guest: the user's roles go with the user's token.
        auth.setGrantType(OAuth2GrantType.Client);
        assertFalse(auth.hasRole("PARTNER"));
    }

    @Test
    public void badPasswordReachesBadAuthWithTheRawBodyAndFaultsTheRequest() throws Exception {
        AtomicReference<Error> bad = new AtomicReference<>();
        auth.setUsername("partner01");
        auth.setPassword("wrong");
        auth.setGrantType(OAuth2GrantType.Password);
        auth.setListener(listener(new AtomicReference<>(), bad));

        Outcome<Map<String, Boolean>> outcome = new Outcome<>();
        // The bad password surfaces on the first request that needs a token.
        HttpComm.request(new ConfigListPack(), outcome);
        outcome.await();

        assertEquals(-1401, outcome.error.getCode());
        // The error passed to badAuth keeps the token endpoint's raw body in getStackTrace, which
        // is parsed here as JSON.
        assertEquals(-1401, new org.json.JSONObject(bad.get().getStackTrace()).getInt("code"));
        // A token is still held afterwards, but it carries no user id.
        assertEquals(null, auth.getTokenValue().getUserId());
    }

    @Test
    public void serverAndTransportErrorsBecomeFaultCodes() throws Exception {
        Outcome<String> noPhone = new Outcome<>();
        HttpComm.request(new SendMessagePack(), noPhone);
        // The server rejects a send with no phone number, and its error code comes back as the
        // fault code.
        assertEquals(-160001, noPhone.await().error.getCode());

        int closedPort;
        // Binds port 0 to get a free port and then closes the socket, so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpComm.setDefaultImpl(new HttpCommImpl("http://127.0.0.1:" + closedPort + "/"));
        Outcome<Map<String, Boolean>> unreachable = new Outcome<>();
        HttpComm.request(new ConfigListPack(), unreachable);
        // A connection that cannot be made becomes fault code 701.
        assertEquals(701, unreachable.await().error.getCode());
    }

    @Test
    public void waitForEndReturnsAfterTheDownloadCallbackReturned() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        AtomicBoolean waited = new AtomicBoolean();
        // waitForEnd blocks, so it runs on its own thread while the test thread keeps idling the
        // main looper in await.
        new Thread(() -> {
            HttpComm.download(base + "sys/config/list", new ResultListener<FileInfo>() {
                @Override
                public void result(FileInfo info, List<Error> warnings) {
                    try {
                        File file = info.getFile();
                        seen.set(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
                        // The download lands in a file that the callback deletes after reading it.
                        file.delete();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void fault(Error error) {
                }
            }).waitForEnd();
            // True only if the callback had already stored the body by the time waitForEnd
            // returned.
            waited.set(seen.get() != null);
        }).start();
        await(waited);
        assertTrue(seen.get().contains("\"android.app.login\":false"));
    }

    /**
     * Records the obtained token and any bad-auth error; refreshes are ignored.
     */
    private static OAuth2Listener listener(AtomicReference<OAuth2Token> obtained, AtomicReference<Error> bad) {
        return new OAuth2Listener() {
            @Override
            public void badAuth(Error error) {
                bad.set(error);
            }

            @Override
            public void obtainToken(OAuth2Token token) {
                obtained.set(token);
            }

            @Override
            public void refresh(OAuth2Token token) {
            }
        };
    }

    /** Runs the main looper until the flag is set (results are posted there). */
    static void await(AtomicBoolean done) {
        // Gives up with an assertion error after 20 seconds without an answer.
        long end = System.currentTimeMillis() + 20000;
        while (!done.get()) {
            // Runs the callbacks posted to the main looper, since the results only arrive there.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no answer");
            try {
                // Sleeps briefly so network threads can progress between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
