/*
 * Tests the consignment page for partner01: its two consignments must show as one on sale, with a
 * cart button and no sold mark, and one sold, with the reverse. The list is measured and laid out
 * by hand before holders are read.
 */
package info.zalvevan.fbsp.mine.myconsign;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My consignments, on sale or sold. */
@RunWith(RobolectricTestRunner.class)
public class MyConsignJobTest {
    @Test
    public void myConsignmentsOnSaleAndSold() {
        Jobs.login("partner01", "pass1234");
        // As MineMainFragment's 我的寄售 opens it.
        ViewActivity page = Jobs.push(MyConsignFragment.class, null);
        Jobs.settle();
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_my_collection)).getView();
        list.measure(0, 0);
        // A very tall layout makes both rows get bound, so both positions have holders.
        list.layout(0, 0, 1080, 100000);
        Jobs.settle();
        // One consignment on sale, one sold.
        assertEquals(2, list.getAdapter().getItemCount());
        View onSale = list.findViewHolderForAdapterPosition(0).itemView;
        View sold = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Jobs.texts(onSale).toString(), Jobs.texts(onSale).contains("【SP5002】牛肉干"));
        // The on-sale row shows the cart button and hides the sold mark; the sold row below shows
        // the opposite.
        assertEquals(View.VISIBLE, onSale.findViewById(R.id.mCollection_Item_shopping).getVisibility());
        assertEquals(View.GONE, onSale.findViewById(R.id.mCollection_Item__soled).getVisibility());
        assertEquals(View.VISIBLE, sold.findViewById(R.id.mCollection_Item__soled).getVisibility());
        assertEquals(View.GONE, sold.findViewById(R.id.mCollection_Item_shopping).getVisibility());
    }
}
