/*
 * Robolectric tests of the reset-password flow against StubServer. The reset page is opened from
 * the login page, a code is requested for PHONE, the code the stub sent is read back with smsCode
 * and typed in, and a new password is set. The tests check toasts, page titles and the password
 * the stub stores. openReset sets login and page for the helpers below, so it must come first in
 * each test.
 */
package info.zalvevan.fbsp.login.resetpassword;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.LoginFragment;

import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static info.zalvevan.fbsp.login.LoginTestSupport.closePages;
import static info.zalvevan.fbsp.login.LoginTestSupport.loginFromTheStart;
import static info.zalvevan.fbsp.login.LoginTestSupport.openPushed;
import static info.zalvevan.fbsp.login.LoginTestSupport.shown;
import static info.zalvevan.fbsp.login.LoginTestSupport.smsCode;
import static info.zalvevan.fbsp.login.LoginTestSupport.tap;
import static info.zalvevan.fbsp.login.LoginTestSupport.type;
import static info.zalvevan.fbsp.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A forgotten password is reset with an SMS code; the new password logs in, the old one no more. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobsTest {
    /**
     * Typed without its area code; the stub keeps each code under the number with the area code in
     * front.
     */
    private static final String PHONE = "13800000002";

    private ViewActivity login;
    private ViewActivity page;

    @Before
    public void setUp() {
        StubServer.reset();
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
    }

    /** The login's account form, then its "forget password" link. */
    private void openReset(ViewActivity login) {
        // Kept so that logIn can type into this same login page after the reset page finishes.
        this.login = login;
        ((View) login.findViewById(R.id.mLogin_phone_accounts).getParent()).performClick();
        tap(login, R.id.mLogin_forget_password);
        page = openPushed(login);
        assertEquals("忘记密码", Nav.getNav(page).getTitle());
    }

    /** The login as a guest's tap opens it. */
    private void openReset() {
        Activity from = Robolectric.setupActivity(Activity.class);
        Nav.push(from, LoginFragment.class, null);
        // Unlike the first test, which uses loginFromTheStart, here a plain activity pushes the
        // login page.
        openReset(openPushed(from));
    }

    @After
    public void guestAgain() {
        closePages();
        // The first test logs in, so the grant is set back to the client one for the tests that
        // follow.
        FbspApplication.getInstance().getAuth().setGrantType(OAuth2GrantType.Client);
    }

    private void typeCode(String code) {
        ViewGroup boxes = page.findViewById(R.id.mReset_phone_code);
        // Every EditText in the group gets the whole code, not one character each: with two boxes
        // and the code 1234, both hold 1234.
        for (int i = 0; i < boxes.getChildCount(); i++)
            if (boxes.getChildAt(i) instanceof EditText)
                ((EditText) boxes.getChildAt(i)).setText(code);
    }

    private void requestCode() {
        type(page, R.id.mLogin_phone, PHONE);
        tap(page, R.id.mReset_phone_next);
        waitUntil(() -> shown(page, R.id.mReason_verify_next));
    }

    private void logIn(String password) {
        // store01 starts with the password store1234 in the stub data, as the last check of the
        // third test shows.
        type(login, R.id.login_name, "store01");
        type(login, R.id.login_passwd, password);
        tap(login, R.id.login_button);
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        openReset(loginFromTheStart());
        requestCode();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code goes to the phone with its area code, which the check and the reset send.
        typeCode(smsCode("+86" + PHONE));
        tap(page, R.id.mReset_reset_next);
        waitUntil(() -> shown(page, R.id.mReason_password_next));
        assertEquals("修改密码", Nav.getNav(page).getTitle());

        type(page, R.id.mChange_new_password, "new2024pw");
        tap(page, R.id.mReset_password_next);
        waitUntil(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The old password is now refused with the wrong-name-or-password toast, and the same
        // login page takes the second try.
        logIn("store1234");
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("new2024pw");
        // Success shows as the login page finishing; the user the stub returns for store01 has the
        // id 1002.
        waitUntil(login::isFinishing);
        assertEquals("1002", Global.getUserInfo().getUserId());
    }

    @Test
    public void aWrongCodeIsShownAndTheFormRefusesEmptyInput() {
        openReset();
        tap(page, R.id.mReset_phone_next);
        // No wait: an empty phone field is refused on the tap itself, before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        requestCode();
        tap(page, R.id.mReset_reset_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = smsCode("+86" + PHONE);
        // Picks a code sure to differ from the real one: 1111 if the stub sent 0000, otherwise
        // 0000.
        typeCode(code.equals("0000") ? "1111" : "0000");
        tap(page, R.id.mReset_reset_next);
        waitUntil(() -> shown(page, R.id.mReset_be_invalid));
        assertEquals("验证码错误", ((TextView) page.findViewById(R.id.mReset_be_invalid)).getText().toString());
        assertTrue(shown(page, R.id.mReason_verify_next));
    }

    @Test
    public void theNewPasswordMustMixLettersAndDigitsUpToTwelve() {
        openReset();
        requestCode();
        typeCode(smsCode("+86" + PHONE));
        tap(page, R.id.mReset_reset_next);
        waitUntil(() -> shown(page, R.id.mReason_password_next));

        // The rules are checked in order on the tap itself: empty, letters only (abcdefgh), then
        // 13 characters (abcdef1234567), one over twelve.
        tap(page, R.id.mReset_password_next);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mChange_new_password, "abcdefgh");
        tap(page, R.id.mReset_password_next);
        assertEquals("密码必须包含数字和字母两种元素", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mChange_new_password, "abcdef1234567");
        tap(page, R.id.mReset_password_next);
        assertEquals("密码长度超过最大字数，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The page is still open and the stub still holds the old password, so none of the refused
        // passwords was sent.
        assertEquals("store1234", StubServer.state().find("users", "userName", "store01").getString("password"));
    }

    @Test
    public void theChosenAreaCodeGoesBeforeThePhone() {
        openReset();
        ((View) page.findViewById(R.id.mLogin_phone_nation).getParent()).performClick();
        ViewActivity nations = openPushed(page);
        RecyclerView list = ((PtrRecyclerView) nations.findViewById(R.id.mSelect_PtrRecyclerView)).getView();
        // Measured and laid out by hand so that view holders are bound;
        // findViewHolderForAdapterPosition returns null for a position that has none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is expected to be the Macau +853 entry, as the next check shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(nations.isFinishing());
        waitUntil(() -> "中国澳门+853".equals(((TextView) page.findViewById(R.id.mLogin_phone_nation)).getText().toString()));
        type(page, R.id.mLogin_phone, "62345678");
        tap(page, R.id.mReset_phone_next);
        waitUntil(() -> shown(page, R.id.mReason_verify_next));
        // The stub keeps the code under +853 followed by the typed number, so the chosen area code
        // was sent.
        assertNotNull(smsCode("+85362345678"));
    }
}
