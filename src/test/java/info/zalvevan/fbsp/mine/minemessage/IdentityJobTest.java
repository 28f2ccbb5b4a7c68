/*
 * Tests ID-card verification as user 1001. Tapping a side opens a sheet, and the picture comes
 * back as an activity result. The page's presenter then uploads the picture through the Qiniu SDK
 * to StubServer's storage and sets frontUrl or backUrl when done. Submitting with both sides must
 * store status 1 and both keys on the server's user; submitting with the front only is refused.
 * The camera test grants the permission by hand and answers the capture intent by writing a file
 * where the page asked.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;

import io.cess.core.ViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.QiniuApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ID-card verification, both photos uploaded through the Qiniu SDK. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    /** Taps a side, picks the picture from the gallery and waits until its upload reached the presenter. */
    private static void pick(ViewActivity page, int side, int color, String url) throws Exception {
        page.findViewById(side).performClick();
        Jobs.tapInDialog("从相册选择");
        // The file name holds the colour, so the front and back pictures are separate files.
        Jobs.answer(page, Uri.fromFile(Jobs.picture("id" + color + ".jpg", color)));
        // Reads the presenter's private field by reflection; the URL field stays null until the
        // upload's result has been handled on the main looper.
        Object presenter = Jobs.field(Jobs.fragment(page), "mPresenter");
        Jobs.waitFor("upload", () -> Jobs.field(presenter, url) != null);
    }

    @Test
    public void verifyIdCard() throws Exception {
        ViewActivity page = Jobs.push(IdentityAuthFragment.class, new Jobs.Results());
        // Each picture goes up in three sizes; the profile keeps the full-size key.
        pick(page, R.id.iv_idcard_front, Color.RED, "frontUrl");
        pick(page, R.id.iv_idcard_back, Color.BLUE, "backUrl");
        page.findViewById(R.id.tv_idcard_commit).performClick();
        Jobs.waitForToast("绑定成功");
        assertTrue(page.isFinishing());

        JSONObject user = StubServer.state().user("1001");
        assertEquals(1, user.getIntValue("idCardStatus"));
        // Both keys kept in the profile must be found in StubServer's Qiniu storage.
        assertNotNull(QiniuApi.stored(StubServer.state(), user.getString("idCardUrl")));
        assertNotNull(QiniuApi.stored(StubServer.state(), user.getString("conIdCardUrl")));
        // The key is upload/fbsp/1001/, then eight digits, then a name with no underscore ending
        // in .jpg.
        assertTrue(user.getString("idCardUrl").matches("upload/fbsp/1001/\\d{8}/[^_]+\\.jpg"));
    }

    @Test
    public void grantingTheCameraOpensIt() throws Exception {
        // Called with no colours: the media provider is registered but lists no pictures.
        Jobs.devicePictures();
        ViewActivity page = Jobs.push(IdentityAuthFragment.class, new Jobs.Results());
        page.findViewById(R.id.iv_idcard_front).performClick();
        Jobs.tapInDialog("拍照");
        // Tapping 拍照 must first ask for a permission. The request is answered by granting CAMERA
        // to the shadow application and passing the same request code to
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertNotNull(asked);
        shadowOf(Jobs.app()).grantPermissions(Manifest.permission.CAMERA);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its photo to the file the page names, and answers without data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(Jobs.picture("camera.jpg", Color.GREEN).toPath(), new File(output.getPath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Object presenter = Jobs.field(Jobs.fragment(page), "mPresenter");
        // Success is the presenter's frontUrl being set, as in pick.
        Jobs.waitFor("upload", () -> Jobs.field(presenter, "frontUrl") != null);
    }

    @Test
    public void submittingWithoutTheBackPhotoAsksForIt() throws Exception {
        // Only the front is uploaded: the commit must toast for the back photo, keep the page open
        // and leave idCardStatus at 0.
        ViewActivity page = Jobs.push(IdentityAuthFragment.class, new Jobs.Results());
        pick(page, R.id.iv_idcard_front, Color.RED, "frontUrl");
        page.findViewById(R.id.tv_idcard_commit).performClick();
        Jobs.waitForToast("请重新选择身份证反面照片");
        assertFalse(page.isFinishing());
        assertEquals(0, StubServer.state().user("1001").getIntValue("idCardStatus"));
    }
}
