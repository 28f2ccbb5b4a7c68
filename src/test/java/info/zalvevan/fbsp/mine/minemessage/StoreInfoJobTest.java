/*
 * Tests the store-information page as store01, reached the way a user does: the shop row on the
 * profile page. One test renames the store, adds a gallery picture and saves from the menu, then
 * checks the store record and the uploaded picture key in the stub server; the other checks that
 * saving without pictures is refused and the page stays open.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Color;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;

import io.cess.core.ViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QiniuApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Editing the store's information and pictures. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoJobTest {

    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
    }

    /** The store's page, opened from the profile as its row does. */
    private static ViewActivity open() {
        ViewActivity profile = Jobs.push(MineMessageFragment.class, null);
        Jobs.settle();
        // The shop row starts the store page, and Jobs.open returns that started page.
        profile.findViewById(R.id.rl_mine_message_shopinfo).performClick();
        ViewActivity page = Jobs.open(profile);
        Jobs.settle();
        return page;
    }

    @Test
    public void renameTheStoreAndAddAPicture() throws Exception {
        // Puts a yellow picture into the device gallery, so chooseInGallery can pick it at index
        // 0.
        Jobs.devicePictures(Color.YELLOW);
        ViewActivity page = open();
        EditText name = page.findViewById(R.id.tv_shop_name);
        assertEquals("朝阳体验店", name.getText().toString());
        name.setText("朝阳旗舰店");
        page.findViewById(R.id.add_store_images).performClick();
        Jobs.chooseInGallery(page, 0);
        // Saving is a menu action, not a button in the layout.
        shadowOf(page).clickMenuItem(R.id.action_save);
        Jobs.waitFor("saved", page::isFinishing);

        JSONObject store = StubServer.state().find("stores", "id", "3001");
        assertEquals("朝阳旗舰店", store.getString("storeName"));
        // storeImgs holds the upload key; it is also the failure message, so a failed check shows
        // the key.
        assertNotNull(store.getString("storeImgs"), QiniuApi.stored(StubServer.state(), store.getString("storeImgs")));
    }

    @Test
    public void aStoreWithoutPicturesIsNotSaved() {
        ViewActivity page = open();
        // The store starts with no pictures, so saving straight away is refused.
        shadowOf(page).clickMenuItem(R.id.action_save);
        Jobs.waitForToast("请选择店铺图片");
        assertFalse(page.isFinishing());
    }
}
