/*
 * Exercises the delivery-address screens against StubServer, checking the addresses whose userId
 * is 1001. DeliveryAddressFragment is pushed with a boolean: false for managing, true for picking.
 * The tests add an address through the add page's checks, edit and then delete the seeded address
 * 6001, and pick an address for an order. Assertions read both the server's addresses table,
 * filtered by mine, and the list's adapter, which rows lays out first.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindUserAddressBean;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My delivery addresses; adding, editing and deleting one (one default address). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    /**
     * Measures the list, lays it out at 1080x1920 and settles, so the adapter's rows get view
     * holders; findViewHolderForAdapterPosition returns null for a list that has not been laid
     * out.
     */
    private static RecyclerView rows(ViewActivity page) {
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_delivery_address)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Jobs.settle();
        return list;
    }

    /**
     * Filters the server's addresses to userId 1001 and keeps the table's order.
     * addANewDefaultAddress relies on that order: the seeded address sits at 0 and the new one at
     * 1.
     */
    private static List<JSONObject> mine() {
        List<JSONObject> mine = new java.util.ArrayList<>();
        for (Object a : StubServer.state().list("addresses"))
            if ("1001".equals(((JSONObject) a).getString("userId")))
                mine.add((JSONObject) a);
        return mine;
    }

    @Test
    public void addANewDefaultAddress() {
        // As MineMessageFragment opens it: managing, not picking.
        ViewActivity list = Jobs.push(DeliveryAddressFragment.class, null, false);
        Jobs.settle();
        // Exactly one seeded address is shown before adding.
        assertEquals(1, rows(list).getAdapter().getItemCount());

        list.findViewById(R.id.btn_commom_mine_message).performClick();
        ViewActivity add = Jobs.open(list);
        ((EditText) add.findViewById(R.id.et_add_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_add_phone)).setText("13912345678");
        add.findViewById(R.id.btn_commom_mine_message).performClick();
        // Name and phone are filled at this point, so the empty area is the check that refuses
        // this first save.
        Jobs.waitForToast("所在区为空");
        add.findViewById(R.id.ll_select_area).performClick();
        Jobs.pickArea("上海市");
        assertEquals("上海市", Jobs.text(add, R.id.et_add_area));
        ((EditText) add.findViewById(R.id.et_add_area_detail)).setText("世纪大道8号");
        ((CompoundButton) add.findViewById(R.id.ck_add_isdefault)).setChecked(true);
        add.findViewById(R.id.btn_commom_mine_message).performClick();
        // Saving pops the add page; settle then waits until the list's requests are all back
        // before the server and the rows are read.
        Jobs.waitFor("pop", add::isFinishing);
        Jobs.settle();

        // The new address is the default now; the old one no longer.
        List<JSONObject> mine = mine();
        assertEquals(2, mine.size());
        JSONObject added = mine.get(1);
        assertEquals("上海市", added.getString("recArea"));
        assertTrue(added.getBooleanValue("defaultAddress"));
        assertFalse(mine.get(0).getBooleanValue("defaultAddress"));
        RecyclerView rows = rows(list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 must hold the new address even though it is at index 1 on the server, so the list
        // does not follow the table's order.
        assertTrue(Jobs.texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("李雷"));
    }

    @Test
    public void editAndDeleteAnAddress() {
        ViewActivity list = Jobs.push(DeliveryAddressFragment.class, null, false);
        Jobs.settle();
        // Row 0 is the seeded address 6001; its change icon opens the edit page filled with its
        // phone number.
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_address_change).performClick();
        ViewActivity edit = Jobs.open(list);
        EditText phone = edit.findViewById(R.id.et_add_phone);
        assertEquals("13800000001", phone.getText().toString());
        // Ten digits: the save is refused with the phone-format toast and the page stays open.
        phone.setText("1380000000");
        edit.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitForToast("手机号码格式错误");
        phone.setText("13800000009");
        ((EditText) edit.findViewById(R.id.et_add_area_detail)).setText("建国路3号");
        edit.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitFor("pop", edit::isFinishing);
        Jobs.settle();
        JSONObject address = StubServer.state().find("addresses", "id", 6001);
        assertEquals("13800000009", address.getString("recPhone"));
        assertEquals("建国路3号", address.getString("recAddress"));
        // Still the default: the switch showed it so.
        assertTrue(address.getBooleanValue("defaultAddress"));

        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_address_change).performClick();
        ViewActivity again = Jobs.open(list);
        // Deleting goes through a confirm dialog; the page pops only after 确定 is tapped.
        again.findViewById(R.id.mAddress_delete).performClick();
        Jobs.tapInDialog("确定");
        Jobs.waitFor("pop", again::isFinishing);
        Jobs.settle();
        assertNull(StubServer.state().find("addresses", "id", 6001));
        // Both the server row and the list's items are gone.
        assertEquals(0, rows(list).getAdapter().getItemCount());
        // The empty page takes the list's place only: a first address can still be added.
        assertTrue(list.findViewById(R.id.btn_commom_mine_message).isShown());
    }

    @Test
    public void pickAnAddressForAnOrder() {
        Jobs.Results results = new Jobs.Results();
        // As the order screens open it: picking.
        ViewActivity list = Jobs.push(DeliveryAddressFragment.class, results, true);
        Jobs.settle();
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Advances the main looper's clock by two seconds, so work the tap scheduled, delayed
        // tasks included, runs before the checks.
        Jobs.pause();
        assertTrue(list.isFinishing());
        // The first popped result's first argument is the picked FindUserAddressBean, here the
        // seeded 6001.
        assertEquals(6001, (int) ((FindUserAddressBean) results.popped.get(0)[0]).getId());
    }
}
