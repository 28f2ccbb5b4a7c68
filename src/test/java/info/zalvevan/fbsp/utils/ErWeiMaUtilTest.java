/*
 * Makes a 240 by 240 QR bitmap from a link with ErWeiMaUtil.createQRImage and decodes it with
 * ZXing. The text read back must equal the link exactly, query string included.
 */
package info.zalvevan.fbsp.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The advert QR code is a code that reads back as the link it was made from. */
@RunWith(RobolectricTestRunner.class)
public class ErWeiMaUtilTest {

    @Test
    public void qrImageDecodesBackToTheLink() throws Exception {
        String link = "http://127.0.0.1/s/aB3x?recommendId=42";
        Bitmap qr = ErWeiMaUtil.createQRImage(link, 240, 240);

        // Pixels are read row by row with a stride of the width, the layout RGBLuminanceSource
        // expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }
}
