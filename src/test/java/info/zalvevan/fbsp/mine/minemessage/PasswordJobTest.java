/*
 * Tests the SMS-code password change page as partner01, opened with the account's mobile as its
 * argument. A code is requested, read back from the stub server's record of sent SMS codes, and
 * submitted with a new password; the test then checks the stored password of user 1001. The
 * refusal test walks the page's checks in order (missing code, password under six characters,
 * wrong code) and confirms the old password survives all of them.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;

import io.cess.core.ViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    private static String sentCode() {
        // Takes the first recorded SMS code, so each test must request only one; the code must
        // have gone to the mobile the page was opened with.
        JSONObject sms = StubServer.state().smsCodes.values().iterator().next();
        assertEquals("+8613800000001", sms.getString("phone"));
        return sms.getString("code");
    }

    @Test
    public void changeThePassword() {
        // As MineMessageFragment opens it: the account's mobile.
        ViewActivity page = Jobs.push(ChangePassWordFragment.class, null, "+8613800000001");
        page.findViewById(R.id.tv_send_code).performClick();
        Jobs.waitForToast("验证码已发送");
        // Once a code is sent, the button text becomes a countdown ending in "s后重发".
        assertTrue(Jobs.text(page, R.id.tv_send_code).endsWith("s后重发"));
        ((EditText) page.findViewById(R.id.et_code)).setText(sentCode());
        ((EditText) page.findViewById(R.id.et_password)).setText("newpass99");
        page.findViewById(R.id.tv_commit_change).performClick();
        Jobs.waitForToast("修改成功");
        assertTrue(page.isFinishing());
        assertEquals("newpass99", StubServer.state().user("1001").getString("password"));
    }

    @Test
    public void shortPasswordAndWrongCodeAreRefused() {
        ViewActivity page = Jobs.push(ChangePassWordFragment.class, null, "+8613800000001");
        // Committing before any code is entered is refused first, before the password is checked.
        page.findViewById(R.id.tv_commit_change).performClick();
        Jobs.waitForToast("请填写验证码");
        page.findViewById(R.id.tv_send_code).performClick();
        Jobs.settle();
        String code = sentCode();
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        ((EditText) page.findViewById(R.id.et_password)).setText("12345");
        page.findViewById(R.id.tv_commit_change).performClick();
        Jobs.waitForToast("最低输入6位密码");
        ((EditText) page.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        ((EditText) page.findViewById(R.id.et_password)).setText("123456");
        page.findViewById(R.id.tv_commit_change).performClick();
        Jobs.waitForToast("验证码错误");
        assertFalse(page.isFinishing());
        // The login password from setUp is still stored.
        assertEquals("pass1234", StubServer.state().user("1001").getString("password"));
    }
}
