/*
 * Exercises the Mine tab in Robolectric against the stub server. Before each test the stub is
 * reset, request counting is started, the app is made a guest and auto-play is switched on. Global
 * is a singleton, so the guest and auto-play steps run again after each test. Most tests push a
 * login page as a guest's tap would, log in through the account form, then build a fresh
 * FbspActivity and switch to the Mine tab. The first test instead starts from the launcher, with
 * the stub configured to require a login. Assertions read the hub's counters and which sections
 * each role shows, then follow taps into later screens through Jobs.next or the started intents.
 */
package info.zalvevan.fbsp.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveRoomPushActivity;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;
import info.zalvevan.fbsp.mine.myconsign.MyConsignFragment;
import info.zalvevan.fbsp.mine.mypartner.SpreadPartnerFragment;
import info.zalvevan.fbsp.mine.set.FeedbackFragment;
import info.zalvevan.fbsp.mine.set.MineSetFragment;
import info.zalvevan.fbsp.order.Jobs;
import info.zalvevan.fbsp.utils.PermissionsUtils;
import io.cess.core.ViewActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab: the hub's counters and its sections by role, starting a live broadcast,
 * the settings' switches, feedback, and logging out to a guest who can log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    @Before
    public void setUp() {
        StubServer.reset();
        StartFlow.countRequests();
        Jobs.guest();
        // The settings test turns auto-play off, so each test starts from true.
        Global.getInstance().setAutoPlay(true);
    }

    @After
    public void guestAgain() {
        Jobs.guest();
        Global.getInstance().setAutoPlay(true);
    }

    /** Logs in on the login page shown, with the account form. */
    private static void logIn(ViewActivity login, String username, String password) {
        // Precondition: the page's first fragment is the LoginFragment. Tapping the parent of the
        // account option switches to the username and password form.
        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        ((View) login.findViewById(R.id.mLogin_phone_accounts).getParent()).performClick();
        ((EditText) login.findViewById(R.id.login_name)).setText(username);
        ((EditText) login.findViewById(R.id.login_passwd)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // A finishing login page marks a completed login; the wait polls until then.
        Jobs.waitFor("the login", login::isFinishing);
    }

    /** The main screen after logging in on a login page pushed as a guest's tap pushes it. */
    private static ActivityController<FbspActivity> loggedIn(String username, String password) {
        // The main screen is built only after the login, so it starts with the user already logged
        // in.
        logIn(Jobs.push(Jobs.host(), LoginFragment.class, null), username, password);
        ActivityController<FbspActivity> main = Robolectric.buildActivity(FbspActivity.class).setup();
        mineTab(main.get());
        return main;
    }

    private static void mineTab(Activity main) {
        main.findViewById(R.id.mMain_tab_mine).performClick();
        // Settling lets the tab's loading finish before counters and sections are read.
        StartFlow.settle();
    }

    private static boolean shown(Activity activity, int id) {
        // isShown also checks every ancestor, so a section hidden by its container counts as not
        // shown.
        return activity.findViewById(id).isShown();
    }

    @Test
    public void theHubShowsTheStoresCountsAndItsSections() {
        JSONObject collection = new JSONObject();
        collection.put("id", "9901");
        collection.put("userId", "1002");
        collection.put("goodsId", "5001");
        // A collection owned by user 1002, the account logged in below, which makes the collect
        // counter read 1.
        StubServer.state().list("collections").add(collection);
        // from the launcher, on a server that wants guests logged in
        StubServer.state().object("config").put("android.app.login", true);
        // With login required, the page the launcher starts is the login page, so it is cast and
        // logged in directly.
        logIn((ViewActivity) StartFlow.start(), "store01", "store1234");
        Activity main = StartFlow.next(FbspActivity.class);
        mineTab(main);

        assertEquals("门店老李", Jobs.text(main, R.id.mMine_name));
        assertEquals("+8613800000002", Jobs.text(main, R.id.mMine_mobile));
        assertFalse(shown(main, R.id.mMine_login));
        assertEquals("1", Jobs.text(main, R.id.mMine_collect_count));
        // store01 follows room 7001
        assertEquals("1", Jobs.text(main, R.id.mMine_live_room_count));
        // its live orders: L9101 unpaid, L9102 paid and waiting to be sent
        assertEquals("1", Jobs.text(main, R.id.tv_badgeView_1));
        assertEquals("1", Jobs.text(main, R.id.tv_badgeView_2));
        // Neither live order is in the third badge's state, so that badge is not shown.
        assertFalse(shown(main, R.id.tv_badgeView_3));
        // the goods on sale in its store, its partners and the customer it referred
        assertEquals("7", Jobs.text(main, R.id.mMine_product_count));
        assertEquals("共2人", Jobs.text(main, R.id.mMine_my_partner));
        assertEquals("共1人", Jobs.text(main, R.id.mMine_my_user_tv));
        // a store: its goods and partners, no live section and no consignments
        assertTrue(shown(main, R.id.mMine_product_lin));
        assertTrue(shown(main, R.id.mMine_partner_lin));
        assertFalse(shown(main, R.id.mMine_live_lin));
        assertFalse(shown(main, R.id.mMine_Live_tv));
        assertFalse(shown(main, R.id.mMine_consign_tv));
    }

    @Test
    public void anAnchorStartsALiveBroadcastFromTheHub() {
        // Grants the live permissions up front, so any check of them by the app finds them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.permissionManifestLive);
        Activity main = loggedIn("partner01", "pass1234").get();
        // partner01 is a partner and an anchor: the anchor's sections only, the commission on top
        assertTrue(shown(main, R.id.mMine_Live_tv));
        assertTrue(shown(main, R.id.mMine_my_commission_top));
        assertFalse(shown(main, R.id.mMine_partner_lin));
        assertFalse(shown(main, R.id.mMine_product_lin));

        main.findViewById(R.id.mMine_Live_tv).performClick();
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final. Each poll pops one started intent and drops those for other
        // activities until the push screen's intent turns up.
        Intent[] push = new Intent[1];
        Jobs.waitFor("the push screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && LiveRoomPushActivity.class.getName().equals(next.getComponent().getClassName()))
                push[0] = next;
            return push[0] != null;
        });
        // the anchor's room, and the anchor as the room's user
        assertEquals("7001", JSON.parseObject(push[0].getStringExtra("roomInfo")).getString("id"));
        assertEquals("ali-7001", LiveUserManager.getUserInfo().getRoomId());
        assertEquals("1001", LiveUserManager.getUserInfo().getUserId());
    }

    @Test
    public void aNextVersionUserPromotesPartners() {
        Activity main = loggedIn("next01", "next1234").get();
        assertTrue(shown(main, R.id.mMine_generalize_partner));
        main.findViewById(R.id.mMine_generalize_partner).performClick();
        // Jobs.next gives the page the tap opened; its first fragment identifies the screen.
        assertTrue(Jobs.next().getSupportFragmentManager().getFragments().get(0) instanceof SpreadPartnerFragment);
    }

    @Test
    public void aNetStoreWithConsignmentsOpensThem() {
        Activity main = loggedIn("netstore01", "net1234").get();
        assertTrue(shown(main, R.id.mMine_consign_tv));
        main.findViewById(R.id.mMine_consign_tv).performClick();
        assertTrue(Jobs.next().getSupportFragmentManager().getFragments().get(0) instanceof MyConsignFragment);
    }

    @Test
    public void settingsFeedbackAndLoggingOutToAGuestWhoLogsInAgain() {
        ActivityController<FbspActivity> main = loggedIn("store01", "store1234");
        main.get().findViewById(R.id.mMine_set_tv).performClick();
        ViewActivity settings = Jobs.next();
        assertTrue(settings.getSupportFragmentManager().getFragments().get(0) instanceof MineSetFragment);
        // the switches are kept in Global; a store sees the cost price one
        View autoPlay = settings.findViewById(R.id.swbtn_no_wifi_auto_play);
        // Clearing the flag makes wasInvalidated reflect only this click.
        shadowOf(autoPlay).clearWasInvalidated();
        autoPlay.performClick();
        assertFalse(Global.getInstance().isAutoPlay());
        // the switch is drawn again in its new state
        assertTrue(shadowOf(autoPlay).wasInvalidated());
        assertTrue(shown(settings, R.id.mSet_hide_price_rel));

        settings.findViewById(R.id.mSet_feedback).performClick();
        ViewActivity feedback = Jobs.next();
        assertTrue(feedback.getSupportFragmentManager().getFragments().get(0) instanceof FeedbackFragment);
        ((EditText) feedback.findViewById(R.id.mFeedback_edit)).setText("很好用");
        // The counter shows the typed length over the limit: three characters give 3/100.
        assertEquals("3/100", Jobs.text(feedback, R.id.mFeedback_size_tv));
        feedback.findViewById(R.id.mFeedback_save).performClick();
        Jobs.waitForToast("反馈成功");

        settings.findViewById(R.id.mSet_log_out).performClick();
        // Logging out finishes the settings page. The auth falling back to a client and the
        // cleared user info confirm the guest state.
        Jobs.waitFor("the settings closed", settings::isFinishing);
        assertTrue(FbspApplication.getInstance().getAuth().isClient());
        assertNull(Global.getUserInfo());
        // back on the hub: a guest, whose tap opens the login
        main.pause().resume();
        StartFlow.settle();
        assertTrue(shown(main.get(), R.id.mMine_login));
        assertFalse(shown(main.get(), R.id.mMine_name));
        // As a guest, the collect tap opens the login page, where the same account logs in again.
        main.get().findViewById(R.id.mMine_collect_lin).performClick();
        logIn(Jobs.next(), "store01", "store1234");
        main.pause().resume();
        StartFlow.settle();
        // After another pause and resume, the hub shows the account's name again.
        assertEquals("门店老李", Jobs.text(main.get(), R.id.mMine_name));
    }
}
