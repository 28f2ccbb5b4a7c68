/*
 * Covers the bind-bank-card form against StubServer as user 1001. open pushes BindBankCardFragment
 * with a Results collector and settles its loading requests. The tests fill the holder, number and
 * branch fields. They check the bank name the page derives from the number, the toasts for missing
 * fields in their order, and a number the server refuses. They also check how the page shows a
 * card under review (status 1) or a bound card (status 3). bankCardBindStatus on the server's user
 * is the state each form test checks at its end.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.view.View;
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

/** Binding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    /**
     * Each call pushes a new page from a new plain activity, so bindACard can reopen the form and
     * read back what the server now holds.
     */
    private static ViewActivity open() {
        ViewActivity page = Jobs.push(BindBankCardFragment.class, new Jobs.Results());
        Jobs.settle();
        return page;
    }

    @Test
    public void bindACard() {
        ViewActivity page = open();
        ((EditText) page.findViewById(R.id.et_bind_bank_holder)).setText("王小明");
        // Six digits name the bank.
        ((EditText) page.findViewById(R.id.et_bind_bank_num)).setText("6222020200112233445");
        // The page fills this in from the number alone, before any submit.
        assertEquals("中国工商银行", Jobs.text(page, R.id.et_bind_bank_apply));
        ((EditText) page.findViewById(R.id.et_bind_bank_sub)).setText("朝阳支行");
        page.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("保存成功");
        // The page finishes after a successful save.
        assertTrue(page.isFinishing());

        JSONObject user = StubServer.state().user("1001");
        assertEquals("6222020200112233445", user.getString("bankCard"));
        assertEquals("中国工商银行", user.getString("bank"));
        // The save stores status 1; reopened below, the form comes back filled, with the number
        // field and the commit button disabled.
        assertEquals(1, user.getIntValue("bankCardBindStatus"));

        // Under review, the form comes back filled and locked.
        ViewActivity again = open();
        assertEquals("王小明", Jobs.text(again, R.id.et_bind_bank_holder));
        assertFalse(again.findViewById(R.id.et_bind_bank_num).isEnabled());
        assertFalse(again.findViewById(R.id.tv_apply_partner_commit).isEnabled());
    }

    @Test
    public void fieldsAreRequiredInOrder() {
        // The holder is checked first. A four-digit number leaves the bank empty, so the bank
        // check refuses next and the status on the server stays 0.
        ViewActivity page = open();
        page.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("请填写持卡人");
        ((EditText) page.findViewById(R.id.et_bind_bank_holder)).setText("王小明");
        ((EditText) page.findViewById(R.id.et_bind_bank_num)).setText("1234");
        page.findViewById(R.id.tv_apply_partner_commit).performClick();
        // Four digits name no bank.
        Jobs.waitForToast("请填写开户行");
        assertEquals(0, StubServer.state().user("1001").getIntValue("bankCardBindStatus"));
    }

    @Test
    public void aRefusedCardIsReportedAndTheFormStays() {
        ViewActivity page = open();
        ((EditText) page.findViewById(R.id.et_bind_bank_holder)).setText("王小明");
        // Eleven digits: six name the bank, but the server takes 12 to 19.
        ((EditText) page.findViewById(R.id.et_bind_bank_num)).setText("62220202001");
        ((EditText) page.findViewById(R.id.et_bind_bank_sub)).setText("朝阳支行");
        page.findViewById(R.id.tv_apply_partner_commit).performClick();
        // The 11 digits pass the page's own checks, so the refusal comes back from the server as a
        // toast; the page stays open and the status stays 0.
        Jobs.waitForToast("卡号不正确");
        assertFalse(page.isFinishing());
        assertEquals(0, StubServer.state().user("1001").getIntValue("bankCardBindStatus"));
    }

    @Test
    public void aBoundCardShowsItsSummary() {
        // The user is edited in the server state before the page opens, so the page loads a bound
        // card (status 3).
        JSONObject user = StubServer.state().user("1001");
        user.put("bankCardBindStatus", 3);
        user.put("bank", "招商银行");
        user.put("subBank", "望京支行");
        user.put("bankCard", "6225880100223344");
        ViewActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bind_bank_already).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_bank_unbind).getVisibility());
        // Only the last four digits of 6225880100223344 are shown.
        assertEquals("3344", Jobs.text(page, R.id.tv_image_card_no));
    }
}
