package info.zalvevan.fbsp;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import info.zalvevan.fbsp.utils.Constants;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.HttpCommImpl;
import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.util.DeviceUtil;
import io.cess.util.LocalStorage;

import java.util.Map;

/**
 * The application: storage, the HTTP layer on the server of Constants with the shared OAuth2
 * authorization (a guest has the Client grant until a login sets another; a saved login is
 * restored), the request dialogs of FbspHttpPackage, and the rest of the setup in
 * InitializeService.
 */
public class FbspApplication extends Application {
    private static FbspApplication instance;

    private HttpCommImpl mHttpComm;
    private OAuth2Authentication mAuth;

    public static FbspApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LocalStorage.init(this);
        // Created after LocalStorage.init: it restores the saved token and grant.
        mAuth = new OAuth2Authentication(Constants.OAUTH_URL, Constants.OAUTH_CLIENT_ID, Constants.OAUTH_CLIENT_SECRET);
        mHttpComm = new HttpCommImpl(Constants.HTTP_COMM_URL);
        mHttpComm.setAuthentication(mAuth);
        HttpComm.setDefaultImpl(mHttpComm);
        FbspHttpPackage.setHttpUIInfo(mHttpComm);
        InitializeService.start(this);
    }

    public OAuth2Authentication getAuth() {
        return mAuth;
    }

    /**
     * A debuggable build (android:debuggable).
     */
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A build run against a test server: the system property fbsp.test.
     */
    public boolean isTest() {
        return Boolean.getBoolean("fbsp.test");
    }

    /**
     * The headers every request carries from now on: this installation's id, the system and the
     * app's version and channel. Called once the start's permission step is settled.
     */
    public void setHttpAddHeader() {
        Map<String, String> headers = mHttpComm.defaultHeaders();
        headers.put("uuid", DeviceUtil.uuid(this));
        headers.put("os", "android");
        headers.put("osVersion", Build.VERSION.RELEASE);
        headers.put("channel", Constants.CHANNEL);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version != null)
                headers.put("version", version);
        } catch (PackageManager.NameNotFoundException e) {
            // An installed app always finds its own package.
        }
    }
}
