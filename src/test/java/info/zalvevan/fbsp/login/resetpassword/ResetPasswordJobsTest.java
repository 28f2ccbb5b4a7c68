package info.zalvevan.fbsp.login.resetpassword;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.pack.GetUserDetailedPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static info.zalvevan.fbsp.login.LoginTestSupport.openPushed;
import static info.zalvevan.fbsp.login.LoginTestSupport.shown;
import static info.zalvevan.fbsp.login.LoginTestSupport.smsCode;
import static info.zalvevan.fbsp.login.LoginTestSupport.tap;
import static info.zalvevan.fbsp.login.LoginTestSupport.type;
import static info.zalvevan.fbsp.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8: a forgotten password is reset with an SMS code; the new password logs in, the old one no more. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobsTest {
    private static final String PHONE = "13800000002";

    private ViewActivity page;

    @Before
    public void openReset() {
        StubServer.reset();
        // As the login's "forget password" does.
        Activity login = Robolectric.setupActivity(Activity.class);
        Nav.push(login, ResetPasswordFragment.class, null);
        page = openPushed(login);
    }

    private void typeCode(String code) {
        ViewGroup boxes = page.findViewById(R.id.mReset_phone_code);
        for (int i = 0; i < boxes.getChildCount(); i++)
            if (boxes.getChildAt(i) instanceof EditText)
                ((EditText) boxes.getChildAt(i)).setText(code);
    }

    private void requestCode() {
        type(page, R.id.mLogin_phone, PHONE);
        tap(page, R.id.mReset_phone_next);
        waitUntil(() -> shown(page, R.id.mReason_verify_next));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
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

        assertEquals("-1401", login("store01", "store1234"));
        assertNull(login("store01", "new2024pw"));
    }

    @Test
    public void aWrongCodeIsShownAndTheFormRefusesEmptyInput() {
        tap(page, R.id.mReset_phone_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        requestCode();
        tap(page, R.id.mReset_reset_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = smsCode("+86" + PHONE);
        typeCode(code.equals("0000") ? "1111" : "0000");
        tap(page, R.id.mReset_reset_next);
        waitUntil(() -> shown(page, R.id.mReset_be_invalid));
        assertEquals("验证码错误", ((android.widget.TextView) page.findViewById(R.id.mReset_be_invalid)).getText().toString());
        assertTrue(shown(page, R.id.mReason_verify_next));
    }

    @Test
    public void theNewPasswordMustMixLettersAndDigitsUpToTwelve() {
        requestCode();
        typeCode(smsCode("+86" + PHONE));
        tap(page, R.id.mReset_reset_next);
        waitUntil(() -> shown(page, R.id.mReason_password_next));

        tap(page, R.id.mReset_password_next);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mChange_new_password, "abcdefgh");
        tap(page, R.id.mReset_password_next);
        assertEquals("密码必须包含数字和字母两种元素", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mChange_new_password, "abcdef1234567");
        tap(page, R.id.mReset_password_next);
        assertEquals("密码长度超过最大字数，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals("store1234", StubServer.state().find("users", "userName", "store01").getString("password"));
    }

    /** Logs in as LoginPresenter does (Password grant, then the user's details): null, or the fault's code. */
    private static String login(String username, String password) {
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        auth.setUsername(username);
        auth.setPassword(password);
        auth.setGrantType(OAuth2GrantType.Password);
        final String[] outcome = new String[1];
        final boolean[] done = new boolean[1];
        HttpComm.request(new GetUserDetailedPackage(), new ResultListener<GetUserDetailed>() {
            @Override
            public void result(GetUserDetailed user, List<Error> errors) {
                done[0] = true;
            }

            @Override
            public void fault(Error error) {
                outcome[0] = String.valueOf(error.getCode());
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        auth.setGrantType(OAuth2GrantType.Client);
        return outcome[0];
    }
}
