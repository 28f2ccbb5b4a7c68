/*
 * Robolectric tests of the main screen against StubServer, using StartFlow to run the main looper
 * and wait for the app's requests. Each test resets the stub and restarts StartFlow's request
 * count. It then builds FbspActivity and checks tab switching, the cart badge, the forced login or
 * the back key.
 */
package info.zalvevan.fbsp.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.home.HomeMainFragment;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.shopping.ShoppingMainFragment;
import info.zalvevan.fbsp.view.badgeview.BadgeRadioButton;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main screen: its tabs, the cart badge, the forced login of guests and the double back. */
@RunWith(RobolectricTestRunner.class)
public class FbspActivityTest {

    @Before
    public void setUp() {
        StubServer.reset();
        // countRequests empties the in-flight list, so settle waits only for the requests this
        // test sends.
        StartFlow.countRequests();
    }

    @Test
    public void tabsKeepTheirPagesAndTheCartBadgeFollowsTheCart() {
        // Three cart lines, two of them for user 1001; the badge count of 2 below expects only the
        // logged-in user's lines to count.
        StubServer.state().list("cart").add(SplashActivityTest.cartLine("1001", "5001"));
        StubServer.state().list("cart").add(SplashActivityTest.cartLine("1001", "5002"));
        StubServer.state().list("cart").add(SplashActivityTest.cartLine("1002", "5002"));
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername("partner01");
        auth.setPassword("pass1234");
        // The password grant with these credentials makes the activity start as a logged-in user
        // rather than a guest.
        auth.setGrantType(OAuth2GrantType.Password);
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        StartFlow.settle();
        FragmentManager fragments = main.getSupportFragmentManager();
        BadgeRadioButton cart = main.findViewById(R.id.mMain_tab_cart);
        assertEquals(2, cart.getCount());

        Fragment home = fragments.findFragmentById(R.id.content_frame);
        assertTrue(home instanceof HomeMainFragment);
        // Tapping the cart tab shows the shopping fragment and hides home rather than removing it.
        cart.performClick();
        StartFlow.settle();
        Fragment shopping = fragments.findFragmentByTag(ShoppingMainFragment.class.getName());
        assertTrue(shopping.isVisible());
        assertTrue(home.isHidden());
        main.findViewById(R.id.mMain_tab_home).performClick();
        StartFlow.settle();
        // The same instance, not a new one, comes back under its tag.
        assertSame(home, fragments.findFragmentByTag(HomeMainFragment.class.getName()));
        assertTrue(home.isVisible());

        StubServer.state().list("cart").add(SplashActivityTest.cartLine("1001", "5003"));
        // Adding a line in the stub changes nothing by itself; the event makes the badge ask
        // again, and 2 + 1 gives 3.
        EventBus.getDefault().post(new ShoppingGoodCountEvent());
        StartFlow.settle();
        assertEquals(3, cart.getCount());
    }

    @Test
    public void guestIsSentToLoginWhenTheChannelMustLogIn() {
        // Keys ending in this build's channel (Constants.CHANNEL) apply to it.
        StubServer.state().object("config").put("android.app.login.channel.fbsp", true);
        Robolectric.buildActivity(FbspActivity.class).setup();

        // (The home page may open the promotion page first: passed over.)
        ViewActivity login = (ViewActivity) StartFlow.next(ViewActivity.class);

        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        // The login gets the argument 2 here, while the forced login in SplashActivityTest passes
        // 1.
        assertArrayEquals(new Object[]{2}, Nav.getNav(login).getArgs());
    }

    @Test
    public void backTwiceExits() {
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        // No looper time passes between the presses, so the second comes straight after the first
        // toast.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Both halves of the key press are sent, down then up, as a real back key would arrive.
     */
    private static void pressBack(FbspActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
