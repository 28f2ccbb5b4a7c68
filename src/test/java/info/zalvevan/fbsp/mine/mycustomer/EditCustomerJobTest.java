/*
 * Drives the customer edit page under Robolectric, logged in as partner01, by pushing
 * EditCustomerInfoFragment with a FindByCustomers row as its argument and saving through the
 * action_save menu item. The outcome is read from the toast, from whether the page finishes, and
 * from the stub server's user record.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;
import info.zalvevan.fbsp.model.FindByCustomers;

import io.cess.core.ViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a customer. */
@RunWith(RobolectricTestRunner.class)
public class EditCustomerJobTest {

    @Test
    public void editACustomersNameAndWeChat() {
        Jobs.login("partner01", "pass1234");
        // As MyCustomerFragment's 编辑 opens it: the row's customer.
        FindByCustomers row = new FindByCustomers();
        row.setId(1003);
        row.setBackUserName("张三");
        row.setMobile("+8613800000003");
        row.setWeixin("zhang-wx");
        // The form is filled from the row, which the name assertion checks before any edit is
        // made.
        ViewActivity edit = Jobs.push(EditCustomerInfoFragment.class, new Jobs.Results(), row);
        assertEquals("张三", Jobs.text(edit, R.id.et_person_name));

        ((EditText) edit.findViewById(R.id.et_person_name)).setText("");
        // With the name emptied, saving gives the 请填写姓名 toast and leaves the page open.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        Jobs.waitForToast("请填写姓名");
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_person_name)).setText("张三丰");
        ((EditText) edit.findViewById(R.id.et_person_wechat)).setText("zsf-wx");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        Jobs.waitForToast("修改成功");
        // A successful save finishes the page, and the server record then holds both new values
        // under backUserName and weixin.
        assertTrue(edit.isFinishing());
        JSONObject customer = StubServer.state().user("1003");
        assertEquals("张三丰", customer.getString("backUserName"));
        assertEquals("zsf-wx", customer.getString("weixin"));
    }

    @Test
    public void anotherUsersCustomerCannotBeEdited() {
        Jobs.login("partner01", "pass1234");
        FindByCustomers row = new FindByCustomers();
        row.setId(1004);
        row.setBackUserName("赵四");
        row.setMobile("+8613800000004");
        // No Results object is passed here, since this test only checks the refusal.
        ViewActivity edit = Jobs.push(EditCustomerInfoFragment.class, null, row);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The server answers 客户不存在 for customer 1004 under partner01, and the stored name stays
        // 赵四.
        Jobs.waitForToast("客户不存在");
        assertEquals("赵四", StubServer.state().user("1004").getString("backUserName"));
    }
}
