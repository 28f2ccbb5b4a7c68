/*
 * Robolectric tests of the app's start from the launcher against StubServer, driven by StartFlow.
 * Each test resets the stub and marks the guide as seen with setFirstUser(true), the flag the
 * guide's start button leaves set, so the start goes past the guide. Three tests run the whole
 * start and check the first screen. The last one follows the permission dialog to the settings
 * page and back. cartLine builds the cart rows that these tests and FbspActivityTest put in the
 * stub.
 */
package info.zalvevan.fbsp.main;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.HomeMainFragment;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.view.badgeview.BadgeRadioButton;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;

import stubserver.StubServer;

import static info.zalvevan.fbsp.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher, after the guide was seen on an earlier run. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        StubServer.reset();
        Global.getInstance().setFirstUser(true);
    }

    @Test
    public void guestStartsOnTheHomeTabAndTheDeviceIsRegistered() {
        Activity screen = StartFlow.start();

        assertTrue(screen instanceof FbspActivity);
        assertTrue(((RadioButton) screen.findViewById(R.id.mMain_tab_home)).isChecked());
        Fragment shown = ((FbspActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof HomeMainFragment);
        // The start registered this device once in the stub.
        assertEquals(1, StubServer.state().list("devices").size());
        // A guest's cart is not asked for.
        assertEquals(0, ((BadgeRadioButton) screen.findViewById(R.id.mMain_tab_cart)).getCount());
    }

    @Test
    public void loggedInUserStartsOnTheMainScreenEvenWhenGuestsMustLogIn() {
        // The config key that makes guests log in; this user has credentials, so the main screen
        // is still expected.
        StubServer.state().object("config").put("android.app.login", true);
        StubServer.state().list("cart").add(cartLine("1001", "5001"));
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername("partner01");
        auth.setPassword("pass1234");
        auth.setGrantType(OAuth2GrantType.Password);

        Activity screen = StartFlow.start();

        assertTrue(screen instanceof FbspActivity);
        // One cart line for user 1001 gives a badge count of 1.
        assertEquals(1, ((BadgeRadioButton) screen.findViewById(R.id.mMain_tab_cart)).getCount());
        // The start counted the login.
        assertEquals(1, StubServer.state().user("1001").getIntValue("loginCount"));
    }

    @Test
    public void guestMustLogInFirstWhenTheConfigSaysSo() {
        // Same key, but with no credentials set in this test, the start is expected to stop at the
        // login page.
        StubServer.state().object("config").put("android.app.login", true);

        ViewActivity screen = (ViewActivity) StartFlow.start();

        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        assertArrayEquals(new Object[]{1}, Nav.getNav(screen).getArgs());
    }

    @Test
    public void comingBackFromTheSettingsPageGoesOnWithTheStart() {
        // Only the launcher is run, not start, so StartFlow.next does not grant the permission
        // request.
        Activity splash = StartFlow.launcher();
        // the permissions are refused for good: the dialog's 去设置 opens the app's settings page
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The permission activity is launched by hand and answered with every permission denied.
        Activity bridge = StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the button's click run so that the settings intent gets started.
        StartFlow.idle();
        ShadowActivity.IntentForResult settings;
        // Earlier activities started from the splash are passed over until the app-details
        // settings intent.
        do
            settings = shadowOf(splash).getNextStartedActivityForResult();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.intent.getAction()));

        // the settings page covers the splash (the system destroys it if it finished), then closes
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(splash);
        instrumentation.callActivityOnStop(splash);
        // A splash that finished is destroyed; one still open gets RESULT_CANCELED, as when the
        // settings page closes with no result.
        if (splash.isFinishing())
            instrumentation.callActivityOnDestroy(splash);
        else
            shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Either way, the start goes on and reaches the main screen.
        assertTrue(StartFlow.next() instanceof FbspActivity);
    }

    /**
     * A cart row for the stub with a count of 1; it is package-private so that FbspActivityTest,
     * in the same package, can use it.
     */
    static JSONObject cartLine(String userId, String goodsId) {
        JSONObject line = new JSONObject();
        line.put("userId", userId);
        line.put("goodsId", goodsId);
        line.put("count", 1);
        return line;
    }
}
