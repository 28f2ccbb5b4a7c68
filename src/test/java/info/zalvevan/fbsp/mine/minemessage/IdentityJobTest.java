package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Color;
import android.net.Uri;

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
import static org.junit.Assert.assertTrue;

/** Job 7: ID-card verification, both photos uploaded through the Qiniu SDK. */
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
        Jobs.answer(page, Uri.fromFile(Jobs.picture("id" + color + ".jpg", color)));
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
        assertNotNull(QiniuApi.stored(StubServer.state(), user.getString("idCardUrl")));
        assertNotNull(QiniuApi.stored(StubServer.state(), user.getString("conIdCardUrl")));
        assertTrue(user.getString("idCardUrl").matches("upload/fbsp/1001/\\d{8}/[^_]+\\.jpg"));
    }

    @Test
    public void submittingWithoutTheBackPhotoAsksForIt() throws Exception {
        ViewActivity page = Jobs.push(IdentityAuthFragment.class, new Jobs.Results());
        pick(page, R.id.iv_idcard_front, Color.RED, "frontUrl");
        page.findViewById(R.id.tv_idcard_commit).performClick();
        Jobs.waitForToast("请重新选择身份证反面照片");
        assertFalse(page.isFinishing());
        assertEquals(0, StubServer.state().user("1001").getIntValue("idCardStatus"));
    }
}
