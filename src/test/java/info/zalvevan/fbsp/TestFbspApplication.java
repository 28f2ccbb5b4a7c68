package info.zalvevan.fbsp;

import stubserver.StubServer;

/**
 * The application under Robolectric (which takes "Test" + the manifest's application class when
 * there is one): the server replacement is started first, so that utils.Constants, read when the
 * app starts, points at it.
 */
public class TestFbspApplication extends FbspApplication {
    @Override
    public void onCreate() {
        StubServer.start();
        super.onCreate();
    }
}
