/*
 * Checks the ad QR page as user 1001. The first short URL on StubServer must stand for the long
 * referral link, and the QR bitmap shown must decode with ZXing to a URL ending in that short
 * code. The first of three templates then opens the business-card page. There the card, 360 pixels
 * wide, is saved and must leave one file in the pictures folder's fbsp directory.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Constants;

import io.cess.core.ViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My ad QR code and its templates, and a business card made from one. */
@RunWith(RobolectricTestRunner.class)
public class AdvertJobsTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    /**
     * Copies the bitmap's pixels row by row (stride equals the width) into an array, wraps them as
     * an RGB luminance source, binarizes them with HybridBinarizer and decodes them as a QR code.
     * The reader throws when it finds no code, which fails the test.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void myQrCodeLeadsToMyReferralLinkAndTemplatesMakeACard() throws Exception {
        ViewActivity page = Jobs.push(MyAdvertFragment.class, null);
        Jobs.settle();
        // The short link stands for the long referral link with my id.
        JSONObject link = (JSONObject) StubServer.state().list("shortUrls").get(0);
        assertEquals(Constants.long_erweima + "recommendId=1001", link.getString("url"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_my_advert)).getDrawable()).getBitmap();
        // Only the suffix is compared, so the host part before /s/ is not fixed by this test.
        assertTrue(decode(qr).endsWith("/s/" + link.getString("code")));

        RecyclerView templates = page.findViewById(R.id.rcv_my_advert);
        assertEquals(3, templates.getAdapter().getItemCount());
        // Laid out so that a view holder exists for position 0 before its template is clicked.
        templates.measure(0, 0);
        templates.layout(0, 0, 1080, 1920);
        Jobs.settle();
        templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_erweima_muban).performClick();

        // The card: the template with the code drawn on, saved to the pictures.
        ViewActivity card = Jobs.open(page);
        ImageView image = card.findViewById(R.id.iv_business_card);
        // Polled until the ImageView holds a BitmapDrawable, which is when the card has been
        // drawn.
        Jobs.waitFor("card", () -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(360, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        card.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitForToast("保存成功");
        // listFiles returns null when the directory does not exist, hence the null check before
        // the count; exactly one file means one save.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fbsp").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
    }
}
