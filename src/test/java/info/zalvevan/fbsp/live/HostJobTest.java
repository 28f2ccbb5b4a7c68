package info.zalvevan.fbsp.live;

import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.LiveEndFragment;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.utils.constants.LiveConstants;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;
import info.zalvevan.fbsp.utils.PermissionsUtils;

import io.cess.core.ViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting a broadcast, introduction and notice, a buy link and muting a viewer, the muted list, ending the broadcast: what a host does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HostJobTest {

    /**
     * The host starts from the 直播 tab: the room page shows the host's room before going on air;
     * starting puts the room on air for a new show that viewers can enter; leaving asks first, then
     * the show's figures show (one viewer at most, no goods sold), and the room is off air.
     */
    @Test
    public void startAndEndAShow() {
        LiveRoomPushActivity push = onAir();
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        String playId = room.getString("historyPlayId");
        Phone viewer = Phone.viewer("ali-7003", "1101").login("viewer01", "view1234");
        JSONObject join = new JSONObject();
        join.put("roomId", "ali-7003");
        join.put("userName", "观众小张");
        join.put("action", 1);
        viewer.call("live/userLive/joinRoom", join);

        push.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LiveJobs.inDialog("确定退出直播间?");
        LiveJobs.inDialog("确定").performClick();
        ViewActivity end = LiveJobs.open(push);
        assertEquals(LiveEndFragment.class, LiveJobs.fragment(end).getClass());
        assertEquals(Integer.valueOf(playId), io.cess.core.Nav.getNav(end).getArgs()[0]);
        View window = end.getWindow().getDecorView();
        LiveJobs.waitFor("the show's figures", () -> StartFlow.visibleTexts(window).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d:\\d\\d")));
        List<String> texts = StartFlow.visibleTexts(window);
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("0"));
        assertTrue(push.isFinishing());
        assertEquals(0, room.getIntValue("roomStatus"));
    }

    /**
     * The host taps a viewer's chat line and mutes the viewer, who is told; the muted list shows
     * the viewer until the host lets them speak again, which the viewer is told too.
     */
    @Test
    public void muteAndAllowAViewer() {
        LiveRoomPushActivity push = onAir();
        Phone viewer = Phone.viewer("ali-7003", "1101");
        NormalMessage line = new NormalMessage();
        line.setUser_id("1101");
        line.setNickName("观众小张");
        line.setContent("主播好");
        viewer.say(line);
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the line", () -> LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "主播好") != null);
        LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "主播好").performClick();
        LiveJobs.tap("将该用户禁言");
        LiveJobs.waitForToast("观众小张已被禁言");
        assertEquals("7003", StubServer.state().find("liveMutes", "userId", "1101").getString("roomId"));
        LiveJobs.waitFor("the viewer told", () -> viewer.last(LiveConstants.ALIVC_MESSAGE_TYPE_FORBIDSENDMSG) != null);

        push.findViewById(R.id.layout_jinyan_info).performClick();
        LiveJobs.waitFor("the muted viewer listed", () -> shownView(R.id.live_host_cancel_jinyan) != null
                && LiveJobs.find(rowOf(shownView(R.id.live_host_cancel_jinyan)), "观众小张") != null);
        shownView(R.id.live_host_cancel_jinyan).performClick();
        LiveJobs.waitFor("allowed", () -> StubServer.state().find("liveMutes", "userId", "1101") == null);
        LiveJobs.waitFor("the viewer told", () -> viewer.last(LiveConstants.ALIVC_MESSAGE_TYPE_ALLOWSENDMSG) != null);
        assertEquals("1101", viewer.last(LiveConstants.ALIVC_MESSAGE_TYPE_ALLOWSENDMSG).getString("user_id"));
        // the viewer's line offers muting again
        LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "主播好").performClick();
        LiveJobs.waitFor("将该用户禁言 offered", () -> LiveJobs.onScreen("将该用户禁言") != null);
    }

    /**
     * The host sends a viewer who asks a link to one of the room's goods: the viewer alone is sent
     * the goods and who sent it.
     */
    @Test
    public void sendABuyLink() {
        LiveRoomPushActivity push = onAir();
        Phone viewer = Phone.viewer("ali-7003", "1101");
        NormalMessage line = new NormalMessage();
        line.setUser_id("1101");
        line.setNickName("观众小张");
        line.setContent("红茶怎么买");
        viewer.say(line);
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the line", () -> LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "红茶怎么买") != null);
        LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "红茶怎么买").performClick();
        LiveJobs.tap("发送购物链接");
        LiveJobs.rowOf("红茶").findViewById(R.id.live_host_choose_goods).performClick();
        tapInWindows(R.id.live_host_send_link);
        tapInWindows(R.id.live_room_buy_sure);

        LiveJobs.waitFor("the viewer's link", () -> viewer.last(LiveConstants.SEND_BUY_MESSAGE) != null);
        JSONObject link = viewer.last(LiveConstants.SEND_BUY_MESSAGE);
        assertEquals("5003", link.getString("goodsId"));
        assertEquals("1101", link.getString("user_id"));
        assertEquals("1102", link.getString("toUserId"));
    }

    /**
     * Before the show the host adds a goods found by name to the room (its list then shows
     * it), then in edit mode selects all and deletes them: the room has no goods left.
     */
    @Test
    public void preShowGoods() {
        LiveRoomPushActivity push = preview();
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        push.findViewById(R.id.live_pre_room_goods_list).performClick();
        ViewActivity list = LiveJobs.open(push);
        LiveJobs.rowOf("红茶");
        list.findViewById(R.id.live_pre_to_add_goods).performClick();
        ViewActivity add = LiveJobs.open(list);
        ((android.widget.EditText) add.findViewById(R.id.ptr_live_pre_room_add_goods_search)).setText("龙井");
        add.findViewById(R.id.ptr_live_pre_room_add_goods_submit).performClick();
        LiveJobs.rowOf("西湖龙井绿茶").findViewById(R.id.btn_live_room_add).performClick();
        LiveJobs.waitFor("added", () -> room.getJSONArray("goodsIds").contains("5006"));
        LiveJobs.waitFor("the row gone", () -> LiveJobs.findContaining(add.getWindow().getDecorView(), "西湖龙井绿茶") == null);
        add.findViewById(R.id.title_bar_left_text_button).performClick();
        assertTrue(add.isFinishing());
        new android.app.Instrumentation().callActivityOnDestroy(add);
        LiveJobs.rowOf("西湖龙井绿茶");

        shadowOf(list).clickMenuItem(R.id.edit_menu);
        list.findViewById(R.id.live_pre_goods_delete).performClick();
        LiveJobs.waitForToast("请选择一个商品");
        list.findViewById(R.id.live_pre_select_all_goods).performClick();
        LiveJobs.waitFor("both selected", () -> "删除(2件商品)".equals(LiveJobs.text(list.getWindow().getDecorView(), R.id.live_pre_goods_delete)));
        list.findViewById(R.id.live_pre_goods_delete).performClick();
        LiveJobs.waitFor("deleted", () -> room.getJSONArray("goodsIds").isEmpty());
        LiveJobs.waitFor("the list empty", () -> LiveJobs.findContaining(list.getWindow().getDecorView(), "红茶") == null);
    }

    /**
     * On air the host deletes a goods from the room (after confirming) and adds another found
     * by name; the room's goods change at the server and the viewers are told each time.
     */
    @Test
    public void goodsWhileLive() {
        LiveRoomPushActivity push = onAir();
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        Phone viewer = Phone.viewer("ali-7003", "1101");
        push.findViewById(R.id.layout_shopping_info).performClick();
        LiveJobs.rowOf("红茶").findViewById(R.id.live_host_goods_delete).performClick();
        LiveJobs.inDialog("确定要删除该商品");
        LiveJobs.tap("确定");
        LiveJobs.waitFor("deleted", () -> room.getJSONArray("goodsIds").isEmpty());
        LiveJobs.waitFor("the viewer told", () -> viewer.last(9) != null);

        viewer.chat.clear();
        tapInWindows(R.id.live_host_add_goods);
        LiveJobs.waitFor("the add window", () -> shownView(R.id.et_live_host_search) != null);
        ((android.widget.EditText) shownView(R.id.et_live_host_search)).setText("龙井");
        tapInWindows(R.id.live_host_search);
        LiveJobs.rowOf("西湖龙井绿茶").findViewById(R.id.btn_live_room_shopping).performClick();
        LiveJobs.waitFor("added", () -> room.getJSONArray("goodsIds").contains("5006"));
        LiveJobs.waitFor("the viewer told", () -> viewer.last(9) != null);
    }

    /**
     * On air the host switches the camera, turns the flash on, mutes the microphone and
     * raises the exposure on its seek bar; the pusher follows each.
     */
    @Test
    public void hostControls() {
        LiveRoomPushActivity push = onAir();
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        Object pusher = LiveJobs.field(host, "alivcILiveRoom");
        push.findViewById(R.id.live_host_switch_camera).performClick();
        assertEquals(false, LiveJobs.field(pusher, "frontCamera"));
        push.findViewById(R.id.applive_control_flash).performClick();
        assertEquals(true, LiveJobs.field(pusher, "flash"));
        push.findViewById(R.id.applive_control_mute).performClick();
        assertEquals(true, LiveJobs.field(pusher, "mute"));
        push.findViewById(R.id.applive_control_mute).performClick();
        assertEquals(false, LiveJobs.field(pusher, "mute"));
        push.findViewById(R.id.applive_control_exposure).performClick();
        LiveJobs.waitFor("the exposure bar", () -> shownView(R.id.live_exposure_seek_bar) != null);
        android.widget.SeekBar bar = (android.widget.SeekBar) shownView(R.id.live_exposure_seek_bar);
        assertEquals(10, bar.getMax());
        bar.setProgress(7);
        assertEquals(7, LiveJobs.field(pusher, "exposure"));
    }

    /**
     * A viewer pays for the goods the host sent: the room shows who bought and the host is
     * shown the buyer, goods and price; a viewer's failed payment is shown to the host too.
     */
    @Test
    public void paymentNotices() {
        LiveRoomPushActivity push = onAir();
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        Phone viewer = Phone.viewer("ali-7003", "1101");
        info.zalvevan.fbsp.live.usermessage.PaySuccessMessage paid = new info.zalvevan.fbsp.live.usermessage.PaySuccessMessage();
        paid.setContent("成功");
        paid.setGoodsId("5003");
        paid.setNickName("观众小张");
        paid.setGoodsPrice("880000");
        paid.setToUserId("1102");
        paid.setUser_id("1101");
        viewer.say(paid);
        LiveJobs.waitFor("the buy banner", () -> LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "观众小张 购买了商品") != null);
        LiveJobs.waitFor("the host told", () -> LiveJobs.inDialogOrNull("我知道了") != null);
        assertEquals("用户观众小张已付款购买商品红茶,价格¥88",
                LiveJobs.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tip_message));
        LiveJobs.tap("我知道了");

        info.zalvevan.fbsp.live.usermessage.PayFailureMessage failed = new info.zalvevan.fbsp.live.usermessage.PayFailureMessage();
        failed.setContent("取消");
        failed.setGoodsId("5003");
        failed.setNickName("观众小张");
        failed.setGoodsPrice("880000");
        failed.setToUserId("1102");
        failed.setUser_id("1101");
        viewer.say(failed);
        LiveJobs.waitFor("the host told", () -> LiveJobs.inDialogOrNull("我知道了") != null);
        assertTrue(LiveJobs.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tip_message)
                .startsWith("用户观众小张取消支付，商品红茶"));
    }

    /**
     * A viewer shares the room on air; the host's message statistics list the share under
     * 全部 and 分享, not under 交易.
     */
    @Test
    public void messageStatistics() {
        LiveRoomPushActivity push = onAir();
        String playId = StubServer.state().find("liveRooms", "id", "7003").getString("historyPlayId");
        Phone viewer = Phone.viewer("ali-7003", "1101").login("viewer01", "view1234");
        JSONObject share = new JSONObject();
        share.put("playId", playId);
        share.put("userName", "观众小张");
        share.put("userId", "1101");
        share.put("type", 2);
        viewer.call("live/userLive/saveMessage", share);

        push.findViewById(R.id.layout_new_message_info).performClick();
        LiveJobs.rowOf("用户观众小张分享了直播间");
        LiveJobs.tap("交易");
        LiveJobs.waitFor("no trade", () -> LiveJobs.onScreen("用户观众小张分享了直播间") == null);
        LiveJobs.settle(300);
        assertTrue(LiveJobs.onScreen("用户观众小张分享了直播间") == null);
        LiveJobs.tap("分享");
        LiveJobs.rowOf("用户观众小张分享了直播间");
    }

    /**
     * A gift order: the host writes a gift for the viewer who asked, with a price of at least
     * 50 and a picture from the gallery; the picture is uploaded, the gift kept at the server and
     * the viewer alone sent its link.
     */
    @Test
    public void sendAGift() throws Exception {
        info.zalvevan.fbsp.mine.minemessage.Jobs.devicePictures(android.graphics.Color.RED);
        LiveRoomPushActivity push = onAir();
        Phone viewer = Phone.viewer("ali-7003", "1101");
        orderWindow(push, viewer, "想送朋友礼物", "礼品订单");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_name)).setText("新春礼盒");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_price)).setText("30");
        tapInWindows(R.id.live_fast_link_send);
        LiveJobs.waitForToast("商品价格不能小于50");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_price)).setText("88");

        pickPicture(push);
        tapInWindows(R.id.live_fast_link_send);
        LiveJobs.tap("发送");

        LiveJobs.waitFor("the viewer's link", () -> viewer.last(LiveConstants.SEND_GIFT_LINK) != null);
        JSONObject link = viewer.last(LiveConstants.SEND_GIFT_LINK);
        assertEquals("1101", link.getString("user_id"));
        JSONObject gift = StubServer.state().find("liveGoods", "id", link.getString("goodsId"));
        assertEquals("新春礼盒", gift.getString("goodsName"));
        assertEquals(880000, gift.getLongValue("salePrice"));
        assertEquals("gift", gift.getString("kind"));
        assertTrue(stubserver.QiniuApi.stored(StubServer.state(), gift.getString("image")) != null);
    }

    /**
     * A goods order: the host writes goods for the viewer who asked, with a picture; the price
     * with the fees shows; the goods is kept for that viewer and the viewer alone sent its quick link.
     */
    @Test
    public void sendAGoodsOrder() throws Exception {
        info.zalvevan.fbsp.mine.minemessage.Jobs.devicePictures(android.graphics.Color.BLUE);
        LiveRoomPushActivity push = onAir();
        Phone viewer = Phone.viewer("ali-7003", "1101");
        orderWindow(push, viewer, "有大红袍吗", "商品订单");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_name)).setText("大红袍");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_price)).setText("100");
        LiveJobs.waitFor("the total", () -> ((android.widget.TextView) shownView(R.id.live_fast_link_total_price_txt)).getText().toString().matches("￥[0-9.]+元"));
        pickPicture(push);
        tapInWindows(R.id.live_fast_link_send);
        LiveJobs.tap("发送");

        LiveJobs.waitFor("the viewer's link", () -> viewer.last(LiveConstants.QUICK_BUY_MESSAGE) != null);
        JSONObject link = viewer.last(LiveConstants.QUICK_BUY_MESSAGE);
        assertEquals("1101", link.getString("user_id"));
        JSONObject goods = StubServer.state().find("liveGoods", "id", link.getString("goodsId"));
        assertEquals("大红袍", goods.getString("goodsName"));
        assertEquals(1000000, goods.getLongValue("salePrice"));
        assertEquals("1101", goods.getString("toAppUid"));
        assertEquals(link.getIntValue("payType"), goods.getIntValue("buyType"));
    }

    /**
     * Quick goods: on air the host creates a goods with a picture from its goods list; it
     * is kept in the room's bag and the list shows it next time.
     */
    @Test
    public void createQuickGoods() throws Exception {
        LiveRoomPushActivity push = makeQuickGoods("明前龙井", "120");
        JSONObject made = StubServer.state().find("liveGoods", "goodsName", "明前龙井");
        assertEquals(1200000, made.getLongValue("salePrice"));
        assertEquals(null, made.getString("toAppUid"));
        assertEquals(1, made.getIntValue("isSaveToBag"));

        LiveJobs.settle(1100); // the goods button takes one tap a second
        push.findViewById(R.id.layout_shopping_info).performClick();
        LiveJobs.rowOf("明前龙井");
    }

    /** On air, the host makes a quick goods with a picture from its goods list; the server takes it. */
    private LiveRoomPushActivity makeQuickGoods(String name, String price) throws Exception {
        info.zalvevan.fbsp.mine.minemessage.Jobs.devicePictures(android.graphics.Color.GREEN);
        LiveRoomPushActivity push = onAir();
        push.findViewById(R.id.layout_shopping_info).performClick();
        LiveJobs.rowOf("红茶");
        tapInWindows(R.id.live_host_create_goods);
        LiveJobs.waitFor("the goods window", () -> shownView(R.id.live_fast_link_goods_name) != null);
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_name)).setText(name);
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_price)).setText(price);
        pickPicture(push);
        tapInWindows(R.id.live_fast_link_send);
        LiveJobs.tap("发送");
        LiveJobs.waitForToast("商品创建成功");
        return push;
    }

    /** The price box takes decimals: a quick goods at 12.5 yuan is made at that price. */
    @Test
    public void createQuickGoodsAtADecimalPrice() throws Exception {
        makeQuickGoods("碧螺春", "12.5");
        assertEquals(125000, StubServer.state().find("liveGoods", "goodsName", "碧螺春").getLongValue("salePrice"));
    }

    /**
     * A custom order, for a room allowed them: the host writes it for the viewer who asked
     * (its price is the total); it is kept as a custom order and the viewer is sent its link.
     */
    @Test
    public void sendACustomOrder() throws Exception {
        info.zalvevan.fbsp.mine.minemessage.Jobs.devicePictures(android.graphics.Color.YELLOW);
        LiveRoomPushActivity push = preview();
        StubServer.state().find("liveRooms", "id", "7003").put("hasCustomOrderPermission", 1);
        onAir(push);
        Phone viewer = Phone.viewer("ali-7003", "1101");
        orderWindow(push, viewer, "能定制茶礼吗", "定制订单");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_name)).setText("定制茶礼");
        ((android.widget.EditText) shownView(R.id.live_fast_link_goods_price)).setText("200");
        LiveJobs.waitFor("the total", () -> "￥200元".equals(((android.widget.TextView) shownView(R.id.live_fast_link_total_price_txt)).getText().toString()));
        pickPicture(push);
        tapInWindows(R.id.live_fast_link_send);
        LiveJobs.tap("发送");

        LiveJobs.waitFor("the viewer's link", () -> viewer.notices.stream().anyMatch(n -> n.getIntValue("msgType") == 5));
        JSONObject link = viewer.notices.stream().filter(n -> n.getIntValue("msgType") == 5).findFirst().get();
        assertEquals("1101", link.getString("userId"));
        JSONObject custom = StubServer.state().find("liveGoods", "id", link.getString("goodsId"));
        assertEquals("定制茶礼", custom.getString("goodsName"));
        assertEquals("custom", custom.getString("kind"));
        assertEquals(2000000, custom.getLongValue("salePrice"));
    }

    /** The host taps the viewer's chat line (the viewer says it) and chooses the order type: its window. */
    private static void orderWindow(LiveRoomPushActivity push, Phone viewer, String says, String type) {
        NormalMessage line = new NormalMessage();
        line.setUser_id(viewer.userId);
        line.setNickName("观众小张");
        line.setContent(says);
        viewer.say(line);
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the line", () -> LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), says) != null);
        LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), says).performClick();
        LiveJobs.tap(type);
        LiveJobs.waitFor("the order window", () -> shownView(R.id.live_fast_link_goods_name) != null);
    }

    /** In the order window the host adds the device's first picture from the gallery. */
    private static void pickPicture(LiveRoomPushActivity push) {
        tapInWindows(R.id.live_room_add_goods_image);
        LiveJobs.frame();
        android.support.v4.app.Fragment dialog = push.getSupportFragmentManager().findFragmentByTag("chooseImage");
        io.cess.core.gallery.PhotoSelectFragment picker = (io.cess.core.gallery.PhotoSelectFragment)
                dialog.getChildFragmentManager().findFragmentByTag("mListFragment");
        LiveJobs.firstOf(picker.getView(), android.widget.GridView.class).performItemClick(null, 0, 0);
        dialog.getView().findViewById(R.id.live_choose_image_save).performClick();
    }

    /** Taps the view with the id in the newest window that shows one. */
    private static void tapInWindows(int id) {
        LiveJobs.waitFor("a window with the button", () -> shownView(id) != null);
        shownView(id).performClick();
    }

    /** The list row holding the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView))
            view = (View) view.getParent();
        return view;
    }

    private static View shownView(int id) {
        List<View> windows = LiveJobs.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null && found.isShown())
                return found;
        }
        return null;
    }

    /**
     * Before the show the host writes the room's introduction and notice, each kept by the server;
     * on air the room shows them.
     */
    @Test
    public void introductionAndNotice() {
        LiveRoomPushActivity push = preview();
        push.findViewById(R.id.live_pre_room_jieshao).performClick();
        ViewActivity introduction = LiveJobs.open(push);
        android.widget.EditText text = introduction.findViewById(R.id.live_host_desc);
        assertEquals("", text.getText().toString());
        text.setText("艺师带你品鉴好茶");
        text.getText().insert(0, "茶");
        assertEquals("9/150", LiveJobs.text(introduction.getWindow().getDecorView(), R.id.et_pre_live_jieshao_count));
        introduction.findViewById(R.id.save_desc).performClick();
        LiveJobs.waitForToast("保存成功");
        assertTrue(introduction.isFinishing());
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        assertEquals("茶艺师带你品鉴好茶", room.getString("describe"));

        push.findViewById(R.id.live_pre_room_gonggao).performClick();
        ViewActivity notice = LiveJobs.open(push);
        ((android.widget.EditText) notice.findViewById(R.id.live_host_notice)).setText("今晚新茶上架");
        notice.findViewById(R.id.save_notice).performClick();
        LiveJobs.waitFor("the notice kept", () -> "今晚新茶上架".equals(room.getString("notification")) && notice.isFinishing());

        push.findViewById(R.id.startLivebt).performClick();
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the room's page", () -> host.alivcRoomInfoView != null);
        // the room's pages: the introduction and notice page (the host can edit them there)
        LiveJobs.waitFor("the introduction and notice", () -> "茶艺师带你品鉴好茶".equals(((android.widget.TextView) LiveJobs.field(host.alivcRoomInfoView, "mEtJieShao")).getText().toString())
                && "今晚新茶上架".equals(((android.widget.TextView) LiveJobs.field(host.alivcRoomInfoView, "mEtNotice")).getText().toString()));
    }

    /** anchor02 starts from the 直播 tab and goes on air in room 7003. */
    private static LiveRoomPushActivity onAir() {
        return onAir(preview());
    }

    /** The host goes on air from the room page before the show. */
    private static LiveRoomPushActivity onAir(LiveRoomPushActivity push) {
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        push.findViewById(R.id.startLivebt).performClick();
        LiveJobs.waitFor("on air", () -> room.getIntValue("roomStatus") == 1);
        // the room page on air shows the room as the server has it
        LiveJobs.waitFor("the room on air", () -> LiveJobs.onScreen("ID:7003") != null);
        return push;
    }

    /** anchor02 starts from the 直播 tab: room 7003 before the show (its name and goods). */
    private static LiveRoomPushActivity preview() {
        LiveJobs.login("anchor02", "anchor1234");
        // the host allowed the camera, microphone and storage before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.permissionManifestLive);
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveJobs.liveTab(main).getView().findViewById(R.id.mLive_main_start).performClick();
        LiveRoomPushActivity push = LiveJobs.opened(main, LiveRoomPushActivity.class);
        LiveJobs.waitFor("the room before the show", () -> LiveJobs.onScreen("房间名称：好茶品鉴") != null);
        LiveJobs.waitFor("its goods counted", () -> StartFlow.visibleTexts(push.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("未开播", "共1件商品")));
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        assertEquals(0, room.getIntValue("roomStatus"));
        return push;
    }
}
