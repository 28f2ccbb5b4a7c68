/*
 * Drives the goods detail page and the pages, dialogs and server records it leads to. Each test
 * starts and resets StubServer, usually opens a card of the home list with openFromHome, and logs
 * in first when the behaviour depends on the user, as sharing and the partner price do. Tests seed
 * server rows where needed, such as comments, and check both the views and StubServer.state()
 * lists like "receptions", "collections", "cart" and "shortUrls". ShopRun.done() ends each run.
 */
package info.zalvevan.fbsp.goods.details;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.tauth.Tencent;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.goods.comment.CommentMoreFragment;
import info.zalvevan.fbsp.goods.share.GoodsShareDialog;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.OrderConfirmFragment;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.PermissionsUtils;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail page and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsFragmentTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void done() {
        ShopRun.done();
    }

    /** The detail page of the home page's card with that title, as tapping the card opens it. */
    public static ViewActivity openFromHome(FbspActivity main, String title) {
        // The home list sits inside a PtrRecyclerView; getView() gives the RecyclerView whose rows
        // are the goods cards.
        RecyclerView home = ((PtrRecyclerView) main.findViewById(R.id.mHome_PtrRecyclerView)).getView();
        ShopRun.until("the home goods", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        ShopRun.row(home, title).performClick();
        ViewActivity page = ShopRun.page(GoodsDetailsFragment.class);
        // Waits until the title view shows exactly one text, which is taken as the detail having
        // loaded.
        ShopRun.until("the detail", () -> ShopRun.texts(page.findViewById(R.id.mDetails_title)).size() == 1);
        return page;
    }

    @Test
    public void detailShowsPriceParametersImagesStoreAndCommentsPreview() {
        FbspActivity main = ShopRun.main();
        ViewActivity page = openFromHome(main, "【SP5004】新疆红枣");
        // All texts of the scrollable detail, read once; the loop below needs each value as a
        // whole text of its own.
        List<String> shown = ShopRun.texts(page.findViewById(R.id.mDetails_PtrScrollView));
        assertTrue(shown.toString(), ShopRun.texts(page.findViewById(R.id.mDetails_title)).get(0).contains("【SP5004】新疆红枣"));
        for (String text : new String[]{"45.9", "原价：¥59.9", "产地", "新疆", "包装", "袋装", "新品"})
            assertTrue(text + " in " + shown, shown.contains(text));
        // Comments arrive after the detail, so they are awaited on their own.
        ShopRun.until("the comments", () -> ShopRun.texts(page.findViewById(R.id.mDetails_Comment_lin)).contains("红枣个大"));
        // The "more" label ends with the comment count in parentheses, 1 for this goods.
        assertTrue(ShopRun.texts(page.findViewById(R.id.mDetails_more)).get(0).endsWith("1)"));
        RecyclerView images = page.findViewById(R.id.mGoods_Img_rv);
        assertEquals(2, images.getAdapter().getItemCount());
        // 12 is the like count the server starts with for this goods.
        assertEquals("12", ((TextView) page.findViewById(R.id.mGoods_like_cbx)).getText().toString());
    }

    /** The card of the home list, as it is on screen now (no new layout), that shows the title. */
    static View cardOnScreen(RecyclerView home, String title) {
        // Reads only rows attached right now, with no new layout, so it shows whether the card
        // already reflects a change made elsewhere.
        for (int i = 0; i < home.getChildCount(); i++)
            if (ShopRun.texts(home.getChildAt(i)).contains(title))
                return home.getChildAt(i);
        // Throws rather than returning null so a missing card fails with its title in the message.
        throw new AssertionError(title + " is not on screen");
    }

    @Test
    public void likeOnceAndCollectAndTakeBack() {
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        // the user scrolls the home page to the card and taps it
        RecyclerView home = ((PtrRecyclerView) main.findViewById(R.id.mHome_PtrRecyclerView)).getView();
        ShopRun.until("the home goods", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        // Scrolls so the card is among the attached rows, then idles so the list lays out before
        // cardOnScreen looks.
        home.scrollToPosition(2);
        ShopRun.idle();
        cardOnScreen(home, "【SP5004】新疆红枣").performClick();
        ViewActivity page = ShopRun.page(GoodsDetailsFragment.class);
        TextView like = page.findViewById(R.id.mGoods_like_cbx);
        ShopRun.until("the detail", () -> "12".equals(like.getText().toString()));
        like.performClick();
        // The first tap raises 12 to 13 and marks the like selected.
        ShopRun.until("the like", () -> "13".equals(like.getText().toString()));
        assertTrue(like.isSelected());
        like.performClick();
        assertEquals("已经点过赞", ShopRun.toast());
        // The second tap only shows the toast, so the server holds a single like record.
        assertEquals(1, StubServer.state().list("receptions").size());

        View collect = page.findViewById(R.id.mGoods_collect_cbx);
        collect.performClick();
        ShopRun.until("the collect", () -> collect.isSelected());
        // The collection is stored under the goods id 5004.
        assertNotNull(StubServer.state().find("collections", "goodsId", "5004"));
        // back on the home page, the card shows it collected too
        assertTrue(cardOnScreen(home, "【SP5004】新疆红枣").findViewById(R.id.mLike_collect_cb).isSelected());

        // A second tap on collect removes the record, and the home card must clear its mark
        // without the list being laid out again.
        collect.performClick();
        ShopRun.until("the collect taken back", () -> !collect.isSelected());
        assertEquals(null, StubServer.state().find("collections", "goodsId", "5004"));
        assertTrue(!cardOnScreen(home, "【SP5004】新疆红枣").findViewById(R.id.mLike_collect_cb).isSelected());
    }

    @Test
    public void addToCartAndBuyNow() {
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        ViewActivity page = openFromHome(main, "【SP5006】西湖龙井绿茶");
        // Logged in as partner01, the page shows the partner price line.
        assertTrue(ShopRun.texts(page.findViewById(R.id.mDetails_PtrScrollView)).contains("合伙人价：¥27.9"));
        ShopRun.withText(page.findViewById(R.id.mDetails_bottom), "加入购物车").performClick();
        ShopRun.until("the cart line", () -> "成功加入购物车".equals(ShopRun.toast()));
        // The cart line is stored for user 1001 with this goods.
        assertEquals("5006", StubServer.state().find("cart", "userId", "1001").getString("goodsId"));

        ShopRun.withText(page.findViewById(R.id.mDetails_bottom), "立即购买").performClick();
        ViewActivity confirm = ShopRun.page(OrderConfirmFragment.class);
        // Buy now passes the goods as a one-item list in argument 0 and the string "0" in argument
        // 1.
        Object[] args = Nav.getNav(confirm).getArgs();
        assertEquals("0", args[1]);
        assertEquals("5006", ((GoodsSaleDetail) ((List<?>) args[0]).get(0)).getId());
    }

    /**
     * Seeds a comment on goods 5007 for user 1001. The day of createAt is built from the id's
     * fourth character, so 9901, 9902 and 9903 get different days; an id shorter than four
     * characters would throw.
     */
    static void comment(String id, String content, String[] images) {
        JSONObject comment = new JSONObject();
        comment.put("id", id);
        comment.put("goodsId", "5007");
        comment.put("userId", "1001");
        comment.put("nickName", "伙伴小王");
        comment.put("content", content);
        comment.put("goodGrade", 5);
        comment.put("createAt", "2023-11-2" + id.charAt(3) + " 10:00:00");
        comment.put("imageList", Arrays.asList(images));
        StubServer.state().list("comments").add(comment);
    }

    @Test
    public void allCommentsOfTheGoodsByFilter() {
        // 烟台苹果's comments: one with neither text nor pictures, one with text, one with both
        comment("9901", "", new String[0]);
        comment("9902", "很甜", new String[0]);
        comment("9903", "包装很精美，送人合适", new String[]{"comment/8002-1.png"});
        FbspActivity main = ShopRun.main();
        ViewActivity detail = openFromHome(main, "【SP5007】烟台苹果");
        // The label's texts printed as a list end in "3)]", the count 3 closing the label, then
        // the list's bracket.
        ShopRun.until("the comments", () -> ShopRun.texts(detail.findViewById(R.id.mDetails_more)).toString().endsWith("3)]"));
        detail.findViewById(R.id.mDetails_more_tv).performClick();
        ViewActivity page = ShopRun.page(CommentMoreFragment.class);
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.mComment_list_RecyclerView)).getView();
        ShopRun.until("all comments", () -> list.getAdapter().getItemCount() == 3);
        ViewGroup filters = page.findViewById(R.id.mComment_label_TagFlowLayout);
        assertEquals(Arrays.asList("全部", "有内容", "有图"), ShopRun.texts(filters));
        // Filters come in the order 全部, 有内容, 有图, so child 2 is 有图 and leaves only 9903, the one
        // comment with a picture.
        filters.getChildAt(2).performClick();
        ShopRun.until("the comments with pictures", () -> list.getAdapter().getItemCount() == 1);
        ShopRun.layout(list);
        assertTrue(ShopRun.texts(list).contains("包装很精美，送人合适"));
        // Child 1, 有内容, keeps 9902 and 9903, the two with text.
        filters.getChildAt(1).performClick();
        ShopRun.until("the comments with text", () -> list.getAdapter().getItemCount() == 2);
    }

    /** The share window, as tapping the share icon opens it (once the short link is made). */
    static Dialog shareWindow(View share) {
        share.performClick();
        // Each tap builds a new dialog, so the latest one is awaited until it is a showing
        // GoodsShareDialog.
        ShopRun.until("the share window", () -> ShadowDialog.getLatestDialog() instanceof GoodsShareDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareCopiesTheGoodsTextWithItsShortLinkAndHandsItToWeChatAndQQ() {
        // The permissions named in PermissionsUtils are granted up front so the share and save
        // paths are not stopped by a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.permissionManifestRead);
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        ViewActivity page = openFromHome(main, "【SP5004】新疆红枣");
        View share = page.findViewById(R.id.mGoods_share_1);
        assertEquals(View.VISIBLE, share.getVisibility()); // a partner shares

        shareWindow(share).findViewById(R.id.share_to_link).performClick();
        // Copying the link makes a short URL record whose long form is Constants.long_erweima plus
        // the sharer's recommendId, 1001.
        JSONObject shortUrl = StubServer.state().list("shortUrls").getJSONObject(0);
        assertEquals(Constants.long_erweima + "recommendId=1001", shortUrl.getString("url"));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text holds the title with its price and the path /s/ followed by the record's
        // code.
        assertTrue(text, text.contains("【SP5004】新疆红枣  ¥45.9") && text.contains("/s/" + shortUrl.getString("code")));

        // WeChat: the pictures are saved, the text copied and WeChat opened
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        shareWindow(share).findViewById(R.id.btn_share_to_friend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopRun.idle();
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The goods picture is written under fbsp/ in the public Pictures directory, named from
        // the goods serial and the image.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fbsp/SP5004_5004-2.png").length() > 0);
        // The next started activity is WeChat's, found by package name.
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
        // QQ answers through its stand-in: as without the app
        shareWindow(share).findViewById(R.id.btn_share_to_qq).performClick();
        ShopRun.idle();
        // The QQ share ends in the failure toast, yet its parameters were handed over with the
        // goods' own target URL.
        assertEquals("QQ分享失败", ShopRun.toast());
        assertEquals("http://m.shop.example/5004", Tencent.lastShare.getString("targetUrl"));
    }

    @Test
    public void guestsAndCustomersSeeNoShare() {
        FbspActivity main = ShopRun.main();
        ViewActivity page = openFromHome(main, "【SP5004】新疆红枣");
        // Without login the share icon is gone, not merely hidden.
        assertEquals(View.GONE, page.findViewById(R.id.mGoods_share_1).getVisibility());
    }

    @Test
    public void longPressOnAPictureSavesItToTheDeviceWhenTheServerHasIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.permissionManifestRead);
        FbspActivity main = ShopRun.main();
        ViewActivity page = openFromHome(main, "【SP5004】新疆红枣");
        RecyclerView images = page.findViewById(R.id.mGoods_Img_rv);
        ShopRun.layout(images);
        // A long press on the first picture opens a dialog offering to save the picture or the
        // video.
        images.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mDialog_save_pic).performClick();
        String shown = ShopRun.toast();
        assertTrue(shown, shown.startsWith("保存成功"));
        // The toast is the four-character 保存成功 followed by the saved file's path, so substring(4)
        // gives the path.
        assertTrue(new File(shown.substring(4)).length() > 0);

        // the video: downloaded, marked with the goods and kept as an .mp4
        images.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mDialog_save_video).performClick();
        ShopRun.until("the video saved", () -> ShopRun.toast().startsWith("视频保存成功"));
        // Here the prefix 视频保存成功 has six characters, so substring(6) gives the video's path.
        assertTrue(new File(ShopRun.toast().substring(6)).length() > 0);

        // a picture the server no longer has is not saved
        StubServer.state().list("uploads").clear();
        images.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mDialog_save_pic).performClick();
        assertEquals("保存失败", ShopRun.toast());
    }
}
