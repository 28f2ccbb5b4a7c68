/*
 * Tests the profile page and the pages it opens: its view for a partner and for a store, the
 * avatar change through gallery and crop, the sex, birthday and region edits, and the nickname
 * page. Each edit goes through the page's own dialogs or picker and is then checked both on screen
 * and in the stub server's user record for 1001. The avatar test plays the part of the gallery and
 * crop apps by answering the page's activity results itself, and then waits for the upload to
 * reach the stub storage.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;

import io.cess.core.ViewActivity;
import io.cess.util.LocalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubserver.QiniuApi;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, its avatar, sex, birthday, region and nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        Jobs.login("partner01", "pass1234");
    }

    @Test
    public void viewMyProfileAsAPartnerAndAsAStore() {
        ViewActivity page = Jobs.push(MineMessageFragment.class, null);
        Jobs.settle();
        assertEquals("partner01", Jobs.text(page, R.id.tv_mine_message_username));
        assertEquals("伙伴小王", Jobs.text(page, R.id.tv_mine_message_nickname));
        assertEquals("合伙人", Jobs.text(page, R.id.tv_mine_message_level_user));
        // An unbound identity and an unbound bank card both show the same prompt text.
        assertEquals("请完善", Jobs.text(page, R.id.tv_mine_message_bindid));
        assertEquals("请完善", Jobs.text(page, R.id.tv_mine_message_bindcards));
        // A partner sees the identity-auth row but not the shop row.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_mine_message_identity_auth).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_mine_message_shopinfo).getVisibility());
        // Loading the profile leaves the partner's store id in LocalStorage.
        assertEquals("3001", LocalStorage.getItem("storeId"));

        Jobs.login("store01", "store1234");
        // Bind status 3 is the value the page is expected to show as bound, as asserted below.
        StubServer.state().user("1002").put("bankCardBindStatus", 3);
        page = Jobs.push(MineMessageFragment.class, null);
        Jobs.settle();
        assertEquals("体验店", Jobs.text(page, R.id.tv_mine_message_level_user));
        assertEquals("已绑定", Jobs.text(page, R.id.tv_mine_message_bindcards));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_mine_message_shopinfo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_mine_message_identity_auth).getVisibility());
        // The store account gets no change-password row.
        assertEquals(View.GONE, page.findViewById(R.id.rl_mine_message_change_password_more).getVisibility());
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        ViewActivity page = Jobs.push(MineMessageFragment.class, null);
        Jobs.settle();
        page.findViewById(R.id.rl_mine_message_head).performClick();
        // The avatar row opens a choice dialog; the gallery choice leads to a pick request, which
        // Jobs.answer fulfils with a green picture file.
        Jobs.tapInDialog("从相册选择");
        Jobs.answer(page, Uri.fromFile(Jobs.picture("head.jpg", Color.GREEN)));
        // The system's crop writes its square to the file the page names, and answers.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs here, so the test writes a picture to the named output itself,
        // overwriting anything already there.
        java.nio.file.Files.copy(Jobs.picture("crop.jpg", Color.GREEN).toPath(), new File(output.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A RESULT_OK answer to the crop request makes the page upload the file and save its key
        // on the user.
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Jobs.waitFor("avatar", () -> StubServer.state().user("1001").getString("headPortrait") != null);
        String key = StubServer.state().user("1001").getString("headPortrait");
        // The key must refer to an upload the Qiniu stub holds, and the cached user info must
        // carry the same key.
        assertNotNull(QiniuApi.stored(StubServer.state(), key));
        assertEquals(key, Global.getUserInfo().getHeadPortrait());
    }

    @Test
    public void editSexBirthdayAndRegion() {
        ViewActivity page = Jobs.push(MineMessageFragment.class, null);
        Jobs.settle();
        page.findViewById(R.id.rl_mine_message_sex).performClick();
        Jobs.tapInDialog("女");
        Jobs.settle();
        assertEquals("女", Jobs.text(page, R.id.tv_mine_message_sex));
        assertEquals("女", StubServer.state().user("1001").getString("userSex"));

        page.findViewById(R.id.rl_mine_message_birthday).performClick();
        // The birthday row opens a date picker, which is the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at zero in updateDate, so 4 is May, which gives "1990-05-20".
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        assertEquals("1990-05-20", Jobs.text(page, R.id.tv_mine_message_birthday));
        // The server keeps the birth date as epoch milliseconds; it is formatted in the default
        // time zone for the compare.
        assertEquals("1990-05-20", new SimpleDateFormat("yyyy-MM-dd").format(new Date(StubServer.state().user("1001").getLongValue("userBornDate"))));

        // A day still to come is refused on the page.
        page.findViewById(R.id.rl_mine_message_birthday).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar next = Calendar.getInstance();
        // Two days ahead, so the date is still in the future whatever the time of day.
        next.add(Calendar.DAY_OF_MONTH, 2);
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitForToast("请选择正确时间");
        // The refused date leaves the earlier birthday shown.
        assertEquals("1990-05-20", Jobs.text(page, R.id.tv_mine_message_birthday));

        page.findViewById(R.id.rl_mine_message_address).performClick();
        // Jobs.pickArea chooses the province in the region picker that the address row opened.
        Jobs.pickArea("广东省");
        Jobs.settle();
        assertEquals("广东省", Jobs.text(page, R.id.tv_mine_message_address));
        assertEquals("广东省", StubServer.state().user("1001").getString("userAddress"));
        // Each edit sent only its own field: the others stay.
        assertEquals("女", StubServer.state().user("1001").getString("userSex"));
    }

    @Test
    public void changeNickname() {
        // Results collects what the nickname page hands back when it pops.
        Jobs.Results results = new Jobs.Results();
        // As MineMessageFragment pushes it: the current nickname as the argument.
        ViewActivity page = Jobs.push(ChangeNickNameFragment.class, results, "伙伴小王");
        assertEquals("伙伴小王", Jobs.text(page, R.id.tv_mine_message_username));
        ((EditText) page.findViewById(R.id.tv_mine_message_username)).setText("  小王2号 ");
        page.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitFor("pop", page::isFinishing);
        // The page pops with the trimmed nickname as its only result.
        assertArrayEquals(new Object[]{"小王2号"}, results.popped.get(0));
        assertEquals("小王2号", StubServer.state().user("1001").getString("nickName"));
    }

    @Test
    public void nicknameShorterThanTwoIsRefusedAndALockedNicknameStays() {
        ViewActivity page = Jobs.push(ChangeNickNameFragment.class, null, "伙伴小王");
        EditText name = page.findViewById(R.id.tv_mine_message_username);
        // Trimmed to one character, which is under the 2 to 12 range.
        name.setText(" a ");
        page.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitForToast("请输入2-12位字符的昵称，\n可由汉字，数字，下划线组成");

        // The server refuses a change of a locked nickname; the page says so and stays.
        StubServer.state().user("1001").put("isBanNiceName", "1");
        name.setText("小王2号");
        page.findViewById(R.id.btn_commom_mine_message).performClick();
        Jobs.waitForToast("昵称不可修改");
        assertFalse(page.isFinishing());
        // The stored nickname is unchanged after the refusal.
        assertEquals("伙伴小王", StubServer.state().user("1001").getString("nickName"));
    }
}
