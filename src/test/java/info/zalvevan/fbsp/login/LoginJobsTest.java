/*
 * Drives the login page end to end against StubServer's in-memory state. Each test opens the page,
 * either pushed from a plain activity by openLogin or reached through StartFlow, types and taps
 * with the LoginTestSupport helpers, and then waits on the main looper for a toast, a dialog or
 * the page finishing. A test reads success from Global's user info, the auth token and the grant,
 * and reads failure from the auth staying a client. start and guestAgain wrap every test, so it
 * begins as a guest with a reset server and no leftover WeChat subscribers, and it ends with its
 * pages destroyed.
 */
package info.zalvevan.fbsp.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.WeChatCodeEvent;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordFragment;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;
import info.zalvevan.fbsp.view.badgeview.BadgeRadioButton;

import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static info.zalvevan.fbsp.login.LoginTestSupport.closePages;
import static info.zalvevan.fbsp.login.LoginTestSupport.dropSubscribers;
import static info.zalvevan.fbsp.login.LoginTestSupport.fromTheStart;
import static info.zalvevan.fbsp.login.LoginTestSupport.loginFromTheStart;
import static info.zalvevan.fbsp.login.LoginTestSupport.openPushed;
import static info.zalvevan.fbsp.login.LoginTestSupport.smsCode;
import static info.zalvevan.fbsp.login.LoginTestSupport.tap;
import static info.zalvevan.fbsp.login.LoginTestSupport.type;
import static info.zalvevan.fbsp.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in (account, phone + SMS code, phone + password), WeChat, fingerprint, the area code,
 * and the pages behind the login's links.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The plain activity that openLogin pushes from; openPushed finds the login page among the
     * intents it started.
     */
    private Activity from;
    private ViewActivity page;
    /**
     * Each result the login page hands back to its pusher, in order; the Nav.push callback appends
     * one array per result.
     */
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void start() {
        StubServer.reset();
        // A login in an earlier test switches the shared auth to the user grant, and without this
        // reset the test would start logged in.
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
        // Leaves only this test's screens to receive the WeChat codes posted below.
        dropSubscribers(WeChatCodeEvent.class);
        from = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void guestAgain() {
        // Pages are closed before the grant is reset, and closePages waits until no request is
        // still in flight.
        closePages();
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
    }

    /** Opens the login as the app does: forced ({1}, from the start) or from a guest's tap (no args). */
    private void openLogin(Object... args) {
        // Nav.push starts a ViewActivity intent, and openPushed then builds and shows it as page.
        Nav.push(from, LoginFragment.class, results::add, args);
        page = openPushed(from);
    }

    private void loggedInAs(String userId) {
        // A successful login finishes the page; waitUntil keeps idling the main looper for up to
        // ten seconds while the answer arrives on a worker thread.
        waitUntil(page::isFinishing);
        // The user id must agree in the global user info and in the stored token, and the auth
        // must be in user mode.
        assertEquals(userId, Global.getUserInfo().getUserId());
        assertEquals(userId, FbspApplication.getInstance().getAuth().getTokenValue().getUserId());
        assertTrue(FbspApplication.getInstance().getAuth().isUser());
    }

    /**
     * The stub keeps every code it sends in smsCodes under a numeric id, and smsCode later reads
     * the newest one back for the phone.
     */
    private void requestCode(String phone) {
        type(page, R.id.mLogin_phone, phone);
        tap(page, R.id.mLogin_verify_btn);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fromTheStartAccountAndPasswordOpensTheMainScreenLoggedIn() {
        // A server that wants every user logged in: the launcher pushes the login with {1}.
        StubServer.state().object("config").put("android.app.login", true);
        // With the config flag set, the launcher lands on the login page rather than the main
        // screen, which is why the cast holds.
        page = (ViewActivity) fromTheStart();
        assertArrayEquals(new Object[]{1}, Nav.getNav(page).getArgs());

        // The account form is the other side of the switch; spaces are dropped.
        ((View) page.findViewById(R.id.mLogin_phone_accounts).getParent()).performClick();
        type(page, R.id.login_name, "partner01");
        // For example, "pass 1234" reaches the stub as "pass1234", which is partner01's password.
        type(page, R.id.login_passwd, "pass 1234");
        tap(page, R.id.login_button);
        // partner01 is the stub's user 1001, and that user's roles include PARTNER.
        loggedInAs("1001");
        assertTrue(FbspApplication.getInstance().getAuth().hasRole("PARTNER"));

        // The main screen asks for the user's cart, whose count shows on the cart tab.
        JSONObject line = new JSONObject();
        line.put("userId", "1001");
        line.put("goodsId", "5001");
        line.put("count", 2);
        // The cart line is added after the login but before the main screen is built, so the cart
        // request the main screen makes finds it.
        StubServer.state().list("cart").add(line);
        // The login page, not from, started the main screen, so the intent is read from the page.
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(FbspActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<FbspActivity> fbsp = Robolectric.buildActivity(FbspActivity.class, main).setup();
        BadgeRadioButton cart = fbsp.get().findViewById(R.id.mMain_tab_cart);
        // One line with a count of 2 shows as 1 on the badge, so the badge counts cart lines, not
        // pieces.
        waitUntil(() -> cart.getCount() == 1);
        // Torn down here because this controller is not in the list of pages that closePages
        // destroys.
        fbsp.pause().stop().destroy();
    }

    @Test
    public void phoneAndSmsCodeReturnsToThePage() {
        // With no args this is the guest-tap kind of login, which returns a result to its pusher
        // instead of opening the main screen.
        openLogin();
        requestCode("13800000001");
        // The countdown runs on the code button.
        assertTrue(((TextView) page.findViewById(R.id.mLogin_verify_btn)).getText().toString().endsWith("s后重发"));
        // The code is looked up under the number with +86 in front, the area code sent along with
        // the phone when no other area is chosen.
        type(page, R.id.mLogin_verify_num, smsCode("+8613800000001"));
        tap(page, R.id.login_button);
        loggedInAs("1001");
        assertArrayEquals(new Object[]{0}, results.get(0));
    }

    @Test
    public void phoneAndPassword() {
        openLogin();
        // Under the code, the link is the help for codes that don't arrive...
        tap(page, R.id.mLogin_phone_password);
        // In code mode the link only opens the help dialog, and nothing is pushed.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing() && StartFlow.visibleTexts(help.getWindow().getDecorView()).contains("收不到验证码？"));
        help.dismiss();
        // Switches the form to password mode, which changes what the same link does.
        tap(page, R.id.login_phone_password);
        // ...under the password, it opens the reset.
        tap(page, R.id.mLogin_phone_password);
        // The link pushes the reset page on top of the login page, which stays open beneath it.
        assertTrue(openPushed(page).getSupportFragmentManager().getFragments().get(0) instanceof ResetPasswordFragment);
        assertFalse(page.isFinishing());

        type(page, R.id.mLogin_phone, "13800000002");
        // In password mode, the field that held the code now takes the password.
        type(page, R.id.mLogin_verify_num, "store1234");
        tap(page, R.id.login_button);
        // The phone 13800000002 with the password store1234 is the stub's user 1002.
        loggedInAs("1002");
        // The login also registers the user with the message system.
        waitUntil(() -> "1002".equals(StubServer.state().user("1002").getString("msgAlias")));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysAGuest() {
        openLogin();
        // Password mode, so the stub checks wrong1 as a password and answers with its error text.
        tap(page, R.id.login_phone_password);
        type(page, R.id.mLogin_phone, "13800000002");
        type(page, R.id.mLogin_verify_num, "wrong1");
        tap(page, R.id.login_button);
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // A refused password leaves the grant as client, because no token was stored.
        assertTrue(FbspApplication.getInstance().getAuth().isClient());
    }

    @Test
    public void theFormsRefuseEmptyOrMalformedInput() {
        // Opened with {1}, the forced kind of login, which the back press at the end relies on.
        openLogin(1);
        tap(page, R.id.mLogin_verify_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 fail the phone check before any request is sent, as the empty
        // smsCodes confirms.
        type(page, R.id.mLogin_phone, "2380000000");
        tap(page, R.id.mLogin_verify_btn);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.state().smsCodes.isEmpty());
        // The login button runs the same phone check first, ahead of the check for the missing
        // code.
        tap(page, R.id.login_button);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        // An empty phone on the login button shows a different text from the one the code button
        // shows.
        type(page, R.id.mLogin_phone, "");
        tap(page, R.id.login_button);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mLogin_phone, "13800000001");
        tap(page, R.id.login_button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // In password mode, the same empty field is reported as a missing password.
        tap(page, R.id.login_phone_password);
        tap(page, R.id.login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((View) page.findViewById(R.id.mLogin_phone_accounts).getParent()).performClick();
        // The account form checks the name first and then the password.
        tap(page, R.id.login_button);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(page, R.id.login_name, "partner01");
        tap(page, R.id.login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Forced login: back stays on the page.
        page.onBackPressed();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertTrue(FbspApplication.getInstance().getAuth().isClient());
    }

    @Test
    public void weChatNeedsTheAppAndAnUnboundAccountIsBoundToAPhone() {
        page = loginFromTheStart();
        // The test device has no WeChat client, so the button only shows the toast and no login
        // starts.
        tap(page, R.id.mLogin_WeChat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The code WXEntryActivity posts once WeChat allowed the login; this account has no phone yet.
        EventBus.getDefault().post(new WeChatCodeEvent("wx-openid-new"));
        // For an open id whose account has no phone, the app shows the phone dialog and a toast
        // instead of finishing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PhoneVerificationDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未绑定手机号码", ShadowToast.getTextOfLatestToast());
        Dialog bind = ShadowDialog.getLatestDialog();
        ((TextView) bind.findViewById(R.id.mSend_phone)).setText("13900000009");
        // The dialog has its own code button and fields, which share ids with the login form.
        bind.findViewById(R.id.mLogin_verify_btn).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) bind.findViewById(R.id.mLogin_verify_num)).setText(smsCode("+8613900000009"));
        // Confirming binds the phone and logs in, and the login then finishes the page.
        bind.findViewById(R.id.mSend_ascertain).performClick();
        waitUntil(page::isFinishing);
        // The mobile is stored with +86 in front of the typed number.
        assertEquals("+8613900000009", Global.getUserInfo().getMobile());
        // The stub user who now holds this open id is the logged-in user, so the binding attached
        // the new open id to that user.
        assertEquals(Global.getUserInfo().getUserId(),
                StubServer.state().find("users", "wechatOpenId", "wx-openid-new").getString("userId"));
    }

    @Test
    public void weChatCodeOfABoundAccountLogsIn() {
        openLogin();
        // Posting the event directly drives the same path as WXEntryActivity's post; this open id
        // belongs to 1001, an account with a phone, so no dialog shows.
        EventBus.getDefault().post(new WeChatCodeEvent("wx-openid-1001"));
        loggedInAs("1001");
    }

    @Test
    public void fingerprintReportsWhatThePhoneLacksThenTheCheck() {
        page = loginFromTheStart();
        // The shadow of the page's FingerprintManager lets the test change what the phone reports
        // between taps.
        ShadowFingerprintManager fingerprint = Shadow.extract(page.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(false);
        // The checks run in order (hardware, an enrolled fingerprint, a secure lock screen), and
        // each tap reports the first one that is missing.
        tap(page, R.id.mLogin_fingerprint);
        assertEquals("您的手机不支持指纹功能", ShadowToast.getTextOfLatestToast());
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(0);
        tap(page, R.id.mLogin_fingerprint);
        assertEquals("您至少需要在系统设置中添加一个指纹", ShadowToast.getTextOfLatestToast());
        fingerprint.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) page.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(false);
        tap(page, R.id.mLogin_fingerprint);
        assertEquals("您还未设置锁屏，请先设置锁屏并添加一个指纹", ShadowToast.getTextOfLatestToast());
        shadowOf((KeyguardManager) page.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        tap(page, R.id.mLogin_fingerprint);
        // With all three conditions met, the tap starts an authentication, and the shadow's
        // success callback produces the toast.
        fingerprint.authenticationSucceeds();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBackArrowClosesALoginOpenedByATap() {
        page = loginFromTheStart();
        // This page was opened by a guest's tap, not forced, so the back arrow finishes it.
        tap(page, R.id.mLogin_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theChosenAreaCodeGoesBeforeThePhone() {
        page = loginFromTheStart();
        ((View) page.findViewById(R.id.mLogin_phone_nation).getParent()).performClick();
        ViewActivity nations = openPushed(page);
        assertEquals("选择国家/地区", nations.getSupportActionBar().getTitle());
        RecyclerView list = ((PtrRecyclerView) nations.findViewById(R.id.mSelect_PtrRecyclerView)).getView();
        // measure(0, 0) passes unspecified sizes; once laid out, the list creates its rows, and
        // without them findViewHolderForAdapterPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1, the second entry, is the +852 area that the assertion below names.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(nations.isFinishing());
        // Idling delivers the chosen area to the login page before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国香港+852", ((TextView) page.findViewById(R.id.mLogin_phone_nation)).getText().toString());

        // Outside +86 any number is taken, and the code goes to it with the chosen area code.
        requestCode("51234567");
        // The stub stored the code under the number with +852 in front.
        assertTrue(smsCode("+85251234567") != null);
    }

    @Test
    public void theLoginsLinksOpenTheAgreementPages() throws Exception {
        page = loginFromTheStart();
        TextView prompt = page.findViewById(R.id.mLogin_prompt);
        // The prompt's text holds exactly two ClickableSpans, in the same order as the pages table
        // below.
        ClickableSpan[] links = ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] pages = {{"示例商城用户协议", "user_agreement.html"}, {"用户使用准则", "user_safety_application.html"}};
        for (int i = 0; i < 2; i++) {
            // Each click pushes a web page from the login page, and openPushed then builds it.
            links[i].onClick(prompt);
            ViewActivity web = openPushed(page);
            assertEquals(pages[i][0], web.getSupportActionBar().getTitle());
            String url = shadowOf((WebView) web.findViewById(R.id.message_web_view)).getLastLoadedUrl();
            assertEquals("file:///android_asset/web/" + pages[i][1], url);
            // The page is in the app's assets, titled as the screen.
            try (InputStream in = web.getAssets().open("web/" + pages[i][1])) {
                // A Scanner with the \A delimiter reads the whole asset as a single token.
                assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>" + pages[i][0] + "</title>"));
            }
            // The share button is not visible on these pages.
            assertTrue(web.findViewById(R.id.mWeb_share).getVisibility() != View.VISIBLE);
        }
    }
}
