package info.zalvevan.fbsp.mine.minemessage;

import android.widget.EditText;

import info.zalvevan.fbsp.R;

import io.cess.core.ViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1-4: the profile, its avatar, sex, birthday, region and nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    @Test
    public void changeNickname() {
        Jobs.Results results = new Jobs.Results();
        // As MineMessageFragment pushes it: the current nickname as the argument.
        ViewActivity page = Jobs.push(ChangeNickNameFragment.class, results, "伙伴小王");
        assertEquals("伙伴小王", Jobs.text(page, R.id.tv_mine_message_username));
        ((EditText) page.findViewById(R.id.tv_mine_message_username)).setText("  小王2号 ");
        page.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitFor("pop", page::isFinishing);
        assertArrayEquals(new Object[]{"小王2号"}, results.popped.get(0));
        assertEquals("小王2号", StubServer.state().user("1001").getString("nickName"));
    }

    @Test
    public void nicknameShorterThanTwoIsRefusedAndALockedNicknameStays() {
        ViewActivity page = Jobs.push(ChangeNickNameFragment.class, null, "伙伴小王");
        EditText name = page.findViewById(R.id.tv_mine_message_username);
        name.setText(" a ");
        page.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitForToast("请输入2-12位字符的昵称，\n可由汉字，数字，下划线组成");

        // The server refuses a change of a locked nickname; the page says so and stays.
        StubServer.state().user("1001").put("isBanNiceName", "1");
        name.setText("小王2号");
        page.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitForToast("昵称不可修改");
        assertFalse(page.isFinishing());
        assertEquals("伙伴小王", StubServer.state().user("1001").getString("nickName"));
    }
}
