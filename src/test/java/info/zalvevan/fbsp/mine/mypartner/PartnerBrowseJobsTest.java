/*
 * Tests partner promotion and partner search while logged in as store01. The flow goes from
 * SpreadPartnerFragment to the advert page with its QR image and list, and on to the store's
 * partners through a menu item. Each step is opened with Jobs.open on the page before it. rows()
 * lays out a PtrRecyclerView's inner list so its adapter and rows can be read. The search tests
 * enter a number, start the search, and check the rows' texts.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Partner promotion with its ad QR code, and browsing and searching partners. */
@RunWith(RobolectricTestRunner.class)
public class PartnerBrowseJobsTest {

    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
    }

    private static RecyclerView rows(ViewActivity page, int id) {
        RecyclerView list = ((PtrRecyclerView) page.findViewById(id)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Jobs.settle();
        return list;
    }

    @Test
    public void promotionLeadsToTheAdQrCodeAndThePartners() {
        // As MineMainFragment's 推广合伙人 opens it.
        ViewActivity spread = Jobs.push(SpreadPartnerFragment.class, null);
        // The advert page opens as a new activity reached from the spread page.
        spread.findViewById(R.id.tv_advert_partner).performClick();
        ViewActivity advert = Jobs.open(spread);
        Jobs.settle();
        // The QR code is expected to be a bitmap drawable, and the advert list holds three items.
        assertTrue(((ImageView) advert.findViewById(R.id.iv_my_advert)).getDrawable() instanceof BitmapDrawable);
        assertEquals(3, ((RecyclerView) advert.findViewById(R.id.rcv_my_advert)).getAdapter().getItemCount());

        // The switch_partner menu item opens the partner list, which holds the store's two
        // partners.
        shadowOf(advert).clickMenuItem(R.id.switch_partner);
        ViewActivity partners = Jobs.open(advert);
        Jobs.settle();
        // The store's two partners, newest first.
        RecyclerView rows = rows(partners, R.id.rcv_switch_partner);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchPartnersAndGoBack() {
        ViewActivity search = Jobs.push(SearchPartnerFragment.class, null);
        ((EditText) search.findViewById(R.id.mSearch_search_edt)).setText("13800000005");
        // The number is entered without +86, yet it matches the partner stored as +8613800000005.
        search.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        RecyclerView rows = rows(search, R.id.rcv_search_partner);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(rows.isShown());
        assertTrue(Jobs.texts(rows).toString(), Jobs.texts(rows).toString().contains("+8613800000005"));

        // The back image finishes the search page.
        search.findViewById(R.id.mSearch_back_img).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aNewSearchAfterPullingUpShowsItsPartner() {
        ViewActivity search = Jobs.push(SearchPartnerFragment.class, null);
        ((EditText) search.findViewById(R.id.mSearch_search_edt)).setText("13800000005");
        search.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        // Pulled up for more: there are none.
        PtrView ptr = search.findViewById(R.id.rcv_search_partner);
        // The pull-up loads nothing more, and the next search must still show its own partner
        // afterwards.
        Jobs.pullUp(ptr);
        Jobs.settle();

        ((EditText) search.findViewById(R.id.mSearch_search_edt)).setText("13800000001");
        search.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        RecyclerView rows = rows(search, R.id.rcv_search_partner);
        assertTrue(Jobs.texts(rows).toString(), Jobs.texts(rows).toString().contains("+8613800000001"));
    }
}
