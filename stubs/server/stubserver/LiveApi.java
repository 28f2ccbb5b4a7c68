package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alivc.live.room.interactive.impl.AlivcRoomService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the live rooms (/live/**) and
 * the live-room orders the room pages place. What happens in a room reaches its members through
 * the live room service stand-in (AlivcRoomService), as the real service pushes it. State:
 * - "liveRooms" {id, anchorId, aliRoomId, title, roomStatus, goodsIds, sectionId, slogan, tag,
 *   describe, notification, sysBroadcast, playTimes, playTimesReal, likeCount, isVipRoom, roomPwd,
 *   liveAssistant, isThirdSaler, canInputPremiumFee, premiumRatio, hasCustomOrderPermission,
 *   videoPullUrl, historyPlayId}; missing fields come from "liveRoomExtra"[id], then
 *   "liveRoomDefaults";
 * - "liveSections" {id, name}, "liveBanners" {bannerUrl, resourceId};
 * - "follows" {userId, roomId, createAt} (as the Mine tab keeps them);
 * - "liveGoods" the goods a host makes in the room {id, roomId, goodsName, image, salePrice,
 *   premiumFee, buyType, kind (order, gift, custom), toAppUid, isSaveToBag, commissionCalculation};
 * - "livePlays" {playId, roomId, startAt, viewers, mostPerson}; "liveMessages" {id, playCountId,
 *   userId, userName, type, price, time}; "liveMutes" {id, roomId, userId, nickname};
 *   "liveRelay" the chat relayed by sendMqttMessage {roomId, deviceId, msg, time};
 * - live orders go into "orders" (the shape OrderApi keeps) with isLiveOrder 1 and liveId; a
 *   paid one that still lacks an address is in state 20.
 */
public class LiveApi implements StubApi {
    static final int MAX_ROOM_GOODS = 20;

    @Override
    public void register() {
        // ---- browsing ----
        // GetLiveMainTablebarDataPackage: the sections, in order (a tab's index is its id).
        StubServer.route("/live/userLive/getIndexSectionInfo", req -> req.state().list("liveSections"));
        // LiveMainIndexContentPackage: banners, the followed rooms on air and a page of rooms.
        StubServer.route("/live/userLive/getIndexContent", req -> {
            JSONObject content = new JSONObject(true);
            List<String> banners = new ArrayList<>();
            for (Object banner : req.state().list("liveBanners"))
                banners.add(((JSONObject) banner).getString("bannerUrl"));
            content.put("banners", banners);
            content.put("newBanners", req.state().list("liveBanners"));
            List<JSONObject> subscribe = new ArrayList<>();
            JSONObject user = req.user();
            if (user != null)
                for (Object item : req.state().list("follows")) {
                    JSONObject follow = (JSONObject) item;
                    JSONObject room = room(req.state(), follow.getString("roomId"));
                    if (user.getString("userId").equals(follow.getString("userId")) && room != null
                            && room.getIntValue("roomStatus") == 1)
                        subscribe.add(view(req.state(), room, user));
                }
            content.put("subscribe", subscribe);
            content.put("living", Shop.page(rooms(req, null), req).get("list"));
            return content;
        });
        // LiveMainListPackage: a page of the section's rooms.
        StubServer.route("/live/userLive/getSectionRooms", req -> Shop.page(rooms(req, r ->
                java.util.Objects.equals(req.param("sectionId"), r.getString("sectionId"))), req));
        // SearchRoomByConditionPackage: rooms whose id, title, slogan or tag holds the words.
        StubServer.route("/live/userLive/searchRoomByCondition", req -> {
            String words = req.param("condition") == null ? "" : req.param("condition").trim();
            return Shop.page(rooms(req, r -> !words.isEmpty() && (r.getString("id").equals(words)
                    || contains(r, "title", words) || contains(r, "slogan", words) || contains(r, "tag", words))), req);
        });

        // ---- one room ----
        // LiveClientGetRoomInfoPackage / LiveGetCurrentRoomInfoPackage: the room as the asker sees it.
        StubServer.route("/live/userLive/findRoomInfoById", req -> view(req.state(), room(req, "roomId"), req.user()));
        StubServer.route("/live/userLive/getRoomInfoInTime", req -> view(req.state(), room(req, "roomId"), req.user()));
        // GetLiveHostRoomInfoPackage: the room of the asking anchor (or assistant).
        StubServer.route("/live/ownerLive/getMyRoomInfo", req -> {
            JSONObject user = req.requireUser();
            return view(req.state(), hostRoom(req.state(), user), user);
        });
        // LiveRoomTokenPackage: credentials for the live room service, valid for an hour.
        StubServer.route("/live/ownerLive/assumeRole", req -> {
            if (Shop.empty(req.param("userId")))
                throw new ApiError(-4001, "缺少用户");
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            JSONObject token = new JSONObject(true);
            token.put("accessKeyId", "STS." + req.state().nextId());
            token.put("accessKeySecret", Long.toHexString(System.nanoTime()));
            token.put("securityToken", req.param("userId") + "." + req.state().nextId());
            token.put("expiration", utc.format(new Date(System.currentTimeMillis() + 3600 * 1000)));
            return token;
        });
        // LiveJoinRoomPackage: a viewer comes in (action 1) or leaves (0); the room is told.
        StubServer.route("/live/userLive/joinRoom", req -> {
            JSONObject room = room(req, "roomId");
            boolean in = req.params().getIntValue("action") == 1;
            JSONObject play = currentPlay(req.state(), room);
            if (in) {
                room.put("playTimes", room.getIntValue("playTimes") + 1);
                room.put("playTimesReal", room.getIntValue("playTimesReal") + 1);
            }
            if (play != null) {
                play.put("viewers", Math.max(0, play.getIntValue("viewers") + (in ? 1 : -1)));
                play.put("mostPerson", Math.max(play.getIntValue("mostPerson"), play.getIntValue("viewers")));
            }
            JSONObject notice = new JSONObject(true);
            notice.put("msgType", 4);
            notice.put("action", in ? "1" : "0");
            notice.put("userName", req.param("userName"));
            AlivcRoomService.notifyCustomMessage(room.getString("aliRoomId"), notice.toJSONString());
            return null;
        });
        // LiveAttentionPackage: the user follows the room.
        StubServer.route("/live/userLive/followRoomAndAnchor", req -> {
            JSONObject user = req.requireUser();
            JSONObject room = room(req, "roomId");
            if (follow(req.state(), user, room) != null)
                throw new ApiError(-4101, "已关注该直播间");
            JSONObject follow = new JSONObject(true);
            follow.put("userId", user.getString("userId"));
            follow.put("roomId", room.getString("id"));
            follow.put("createAt", System.currentTimeMillis());
            req.state().list("follows").add(follow);
            return "关注成功";
        });
        // LiveCancelAttentionPackage, CancleFollowRoomPackage (MySubFragment): the user no longer follows the room.
        StubServer.route("/live/userLive/cancleFollowRoom", req -> {
            JSONObject follow = follow(req.state(), req.requireUser(), room(req, "roomId"));
            if (follow == null)
                throw new ApiError(-3802, "未关注该直播间");
            req.state().list("follows").remove(follow);
            return "取消关注成功";
        });
        // MqttMessagePackage: the chat message relayed for the clients outside the live room service.
        StubServer.route("/live/userLive/sendMqttMessage", req -> {
            JSONObject relay = new JSONObject(true);
            relay.put("roomId", req.param("roomId"));
            relay.put("deviceId", req.param("deviceId"));
            relay.put("msg", req.param("msg"));
            relay.put("time", System.currentTimeMillis());
            req.state().list("liveRelay").add(relay);
            return null;
        });
        // LiveSaveLikeCountPackage: the host keeps the room's like total.
        StubServer.route("/live/ownerLive/saveLikeCount", req -> {
            JSONObject room = ownRoom(req, "roomId");
            room.put("likeCount", Math.max(room.getLongValue("likeCount"), req.params().getLongValue("praiseNum")));
            return null;
        });
        // LiveHostEditIntroducePackage / LiveHostEditNoticePackage: the host's texts of the room.
        StubServer.route("/live/ownerLive/editIntroduce", req -> {
            ownRoom(req, "roomId").put("describe", req.param("roomDescribe"));
            return null;
        });
        StubServer.route("/live/ownerLive/editNotice", req -> {
            ownRoom(req, "roomId").put("notification", req.param("notification"));
            return null;
        });

        // ---- the room's goods ----
        // LiveClientGoodsListPackage / LiveHostGoodsListPackage: a page of the room's goods.
        StubServer.route("/live/userLive/getRoomGoodsList", req -> Shop.page(roomGoods(req.state(), room(req, "roomId")), req));
        StubServer.route("/live/ownerLive/getRoomGoodsList", req -> Shop.page(roomGoods(req.state(), ownRoom(req, "roomId")), req));
        // LiveGoodsCountPackage: how many goods the room shows.
        StubServer.route("/live/ownerLive/getLiveGoodsNum", req -> roomGoods(req.state(), room(req, "roomId")).size());
        // LiveGetGoodsByIdPackage: one goods as a room shows it.
        StubServer.route("/live/userLive/getGoodsDetailBygoodsId", req -> goodsView(req.state(), goods(req.state(), req.param("goodsId"))));
        // LiveHostRoomSearchPackage: the platform's goods not yet in the room whose name holds param.
        StubServer.route("/live/ownerLive/searchGoodsInTheRoom", req -> {
            JSONObject room = ownRoom(req, "roomId");
            String words = req.param("param") == null ? "" : req.param("param").trim();
            List<JSONObject> found = new ArrayList<>();
            for (Object item : req.state().list("goods")) {
                JSONObject goods = (JSONObject) item;
                if (!room.getJSONArray("goodsIds").contains(goods.getString("id")) && contains(goods, "goodsName", words)) {
                    JSONObject view = goodsView(req.state(), goods);
                    view.put("isAddToRoom", "0");
                    found.add(view);
                }
            }
            return found;
        });
        // LiveHostAddGoodsPackage: a platform goods goes into the host's room (20 at most).
        StubServer.route("/live/ownerLive/addProducts", req -> {
            JSONObject room = hostRoom(req.state(), req.requireUser());
            JSONObject goods = req.state().find("goods", "id", req.param("goodsId"));
            if (goods == null)
                throw new ApiError(-4201, "商品不存在");
            JSONArray ids = room.getJSONArray("goodsIds");
            if (ids.contains(goods.getString("id")))
                throw new ApiError(-4202, "商品已在直播间");
            if (roomGoods(req.state(), room).size() >= MAX_ROOM_GOODS)
                throw new ApiError(-4203, "直播间最多添加" + MAX_ROOM_GOODS + "件商品");
            ids.add(goods.getString("id"));
            return "添加成功";
        });
        // LiveHostDeleteGoodsPackage / LiveHostDeleteMultGoodsPackage: goods leave the room.
        StubServer.route("/live/ownerLive/deleteGoods", req -> {
            removeGoods(req.state(), ownRoom(req, "roomId"), req.param("goodsId"));
            return null;
        });
        StubServer.route("/live/ownerLive/deleteProducts", req -> {
            JSONObject room = hostRoom(req.state(), req.requireUser());
            List<String> ids = Shop.strings(req, "goodsIds");
            if (ids.isEmpty())
                throw new ApiError(-4204, "请选择一个商品");
            for (String id : ids)
                removeGoods(req.state(), room, id);
            return null;
        });
        // LiveSaveGoodsPackage, LiveSaveGiftPackage, CustomOrderPack: the host makes a goods in
        // the room (an order, a gift, a custom order); one made for a viewer (toAppUid) is
        // pushed to the room as that viewer's link (msgType 3, 2, 5).
        StubServer.route("/live/ownerLive/sendNewOrderNotification", req -> makeGoods(req, "order", 3));
        StubServer.route("/live/ownerLive/sendNewGiftNotification", req -> makeGoods(req, "gift", 2));
        StubServer.route("/live/ownerLive/sendNewCustomOrderNotification", req -> makeGoods(req, "custom", 5));
        // LiveHostSendFastBuyLinkPackage: a quick goods put in the host's room for everyone.
        StubServer.route("/live/ownerLive/sendFastBuyLink", req -> {
            req.params().put("buyType", 1);
            req.params().put("isSaveToBag", 1);
            req.params().put("commissionCalculation", 1);
            return makeGoods(req, "order", 0);
        });

        // ---- the show ----
        // LiveHostStartLivePackage: the host goes on air; the answer is the show's id.
        StubServer.route("/live/ownerLive/startLive", req -> {
            JSONObject room = ownRoom(req, "roomId");
            JSONObject play = new JSONObject(true);
            int playId = Integer.parseInt(req.state().nextId());
            play.put("playId", playId);
            play.put("roomId", room.getString("id"));
            play.put("startAt", System.currentTimeMillis());
            play.put("viewers", 0);
            play.put("mostPerson", 0);
            req.state().list("livePlays").add(play);
            room.put("roomStatus", 1);
            room.put("videoPullUrl", req.param("pullUrl"));
            room.put("historyPlayId", String.valueOf(playId));
            return playId;
        });
        // The live room service tells of a host who left the room: the show is off air.
        AlivcRoomService.showEnded = aliRoomId -> {
            JSONObject room = StubServer.state().find("liveRooms", "aliRoomId", aliRoomId);
            if (room != null)
                room.put("roomStatus", 0);
        };
        // LiveStatisticsPackage: the show's figures, as JSON text (timeCount in ms).
        StubServer.route("/live/ownerLive/getLiveCountInfo", req -> {
            JSONObject play = play(req);
            JSONObject count = new JSONObject(true);
            count.put("mostPerson", play.getIntValue("mostPerson"));
            count.put("timeCount", System.currentTimeMillis() - play.getLongValue("startAt"));
            count.put("saledGoodsNum", paidOrders(req.state(), play).size());
            return count.toJSONString();
        });
        // LiveSaveMessagePackage: a record of the show (2 a share).
        StubServer.route("/live/userLive/saveMessage", req -> {
            JSONObject play = req.state().find("livePlays", "playId", req.param("playId"));
            if (play == null)
                throw new ApiError(-4301, "直播场次不存在");
            JSONObject record = new JSONObject(true);
            record.put("id", req.state().nextId());
            record.put("playCountId", play.getIntValue("playId"));
            record.put("userId", req.param("userId"));
            record.put("userName", req.param("userName"));
            record.put("type", req.params().getIntValue("type"));
            record.put("price", req.params().getLongValue("price"));
            record.put("time", System.currentTimeMillis());
            req.state().list("liveMessages").add(record);
            return null;
        });
        // LiveMessageStatisticsPackage: the show's records of a type (all when none), newest
        // first; the purchases (5) are the show's paid orders.
        StubServer.route("/live/ownerLive/getMessageStatistics", req -> {
            JSONObject play = play(req);
            hostRoom(req.state(), req.requireUser());
            Integer type = req.params().getInteger("type");
            List<JSONObject> records = new ArrayList<>();
            for (Object item : req.state().list("liveMessages")) {
                JSONObject record = (JSONObject) item;
                if (record.getIntValue("playCountId") == play.getIntValue("playId"))
                    records.add(record);
            }
            for (JSONObject order : paidOrders(req.state(), play)) {
                JSONObject buyer = req.state().user(order.getString("userId"));
                JSONObject record = new JSONObject(true);
                record.put("id", order.getString("ordersNo"));
                record.put("playCountId", play.getIntValue("playId"));
                record.put("userId", order.getString("userId"));
                record.put("userName", buyer == null ? "" : buyer.getString("nickName"));
                record.put("type", 5);
                record.put("price", yuan(order.getLongValue("orderRealePrice")));
                record.put("time", order.getLongValue("createAt"));
                records.add(record);
            }
            records.removeIf(r -> type != null && r.getIntValue("type") != type);
            records.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed());
            return Shop.page(records, req);
        });

        // ---- muting ----
        // LiveJinYanPackage: the host mutes a viewer of the room; the room service refuses their chat.
        StubServer.route("/live/ownerLive/forbidUserSay", req -> {
            JSONObject room = hostRoom(req.state(), req.requireUser());
            if (Shop.empty(req.param("userId")))
                throw new ApiError(-4401, "缺少用户");
            if (mute(req.state(), room, req.param("userId")) == null) {
                JSONObject mute = new JSONObject(true);
                mute.put("id", req.state().nextId());
                mute.put("roomId", room.getString("id"));
                mute.put("userId", req.param("userId"));
                mute.put("nickname", req.param("nickname"));
                req.state().list("liveMutes").add(mute);
            }
            AlivcRoomService.forbidChat(room.getString("aliRoomId"), req.param("userId"), 0);
            return "禁言成功";
        });
        // LiveHostCancelJinYanPackage: the viewer may speak again.
        StubServer.route("/live/ownerLive/allowUserSay", req -> {
            JSONObject room = hostRoom(req.state(), req.requireUser());
            JSONObject mute = mute(req.state(), room, req.param("userId"));
            if (mute == null)
                throw new ApiError(-4402, "该用户未被禁言");
            req.state().list("liveMutes").remove(mute);
            AlivcRoomService.allowChat(room.getString("aliRoomId"), req.param("userId"));
            return "解除禁言成功";
        });
        // LiveHeiMingDanListPackage: a page of the muted viewers of the host's room, newest first.
        StubServer.route("/live/ownerLive/getForbidUserList", req -> {
            JSONObject room = hostRoom(req.state(), req.requireUser());
            List<JSONObject> mutes = new ArrayList<>();
            for (Object item : req.state().list("liveMutes"))
                if (room.getString("id").equals(((JSONObject) item).getString("roomId")))
                    mutes.add(0, (JSONObject) item);
            return Shop.page(mutes, req);
        });

        // ---- live orders ----
        // The orders a room's goods link makes: LiveFastPayOrderPackage (pay at once),
        // LiveNormalOrderPackage (address first), LiveGiftOrderPackage, AddCustomizationOrderPack.
        StubServer.route("/order/order/addLiveQuickOrderNew", req -> liveOrder(req, "quick"));
        StubServer.route("/order/order/addCustomOrderNew", req -> liveOrder(req, "normal"));
        StubServer.route("/order/order/addCustomGiftOrder", req -> liveOrder(req, "gift"));
        StubServer.route("/order/order/addCustomizationOrder", req -> liveOrder(req, "customization"));
        // LiveDaiGouFeiPackage: the least service fee of the room for the price (the room's
        // premium ratio), the fee asked for when it is not less, and the total.
        StubServer.route("/order/order/calculateLiveOrderPrice", req -> {
            JSONObject room = room(req, "liveId");
            long goodsPrice = req.params().getLongValue("goodsPrice");
            if (goodsPrice <= 0)
                throw new ApiError(-4501, "请输入商品价格");
            long ratioPrice = BigDecimal.valueOf(goodsPrice).multiply(BigDecimal.valueOf(room.getDoubleValue("premiumRatio")))
                    .setScale(0, RoundingMode.HALF_UP).longValue();
            long fee = req.params().getLongValue("serviceFee");
            long servicePrice = fee >= ratioPrice ? fee : 0;
            JSONObject price = new JSONObject(true);
            price.put("ratioPrice", ratioPrice);
            price.put("goodsPrice", goodsPrice);
            price.put("servicePrice", servicePrice);
            price.put("allPrice", goodsPrice + Math.max(fee, ratioPrice));
            return price;
        });
        // LiveDefinedCompletionPackage: the buyer gives the address of an unpaid live order.
        StubServer.route("/order/order/liveDefinedCompletion", req -> {
            JSONObject order = ownLiveOrder(req);
            int s = state(order);
            if (s != 1 && s != 10)
                throw new ApiError(-3405, "订单不是待付款状态");
            address(req, order);
            JSONObject content = new JSONObject(true);
            for (String field : new String[]{"ordersNo", "createAt", "expireAt", "orderRealePrice"})
                content.put(field, order.get(field));
            List<String> goodsIds = new ArrayList<>();
            for (Object line : order.getJSONArray("orderGoodsVos"))
                goodsIds.add(((JSONObject) line).getString("goodsSerial"));
            content.put("goodsIds", goodsIds);
            return content;
        });
        // LiveOrderCompletionPackage: the buyer gives the address of a paid live order, which
        // then waits for shipment.
        StubServer.route("/order/order/liveOrderCompletion", req -> {
            JSONObject order = ownLiveOrder(req);
            if (state(order) != 20)
                throw new ApiError(-3702, "订单不需要补填收货信息");
            address(req, order);
            setState(order, 21, "收货信息已完善，等待发货");
            return order.getString("ordersNo");
        });
        // LiveOrderCountPackage: the asker's paid orders of the live room still lacking an address.
        StubServer.route("/order/order/getOrderCountsByUserAndLiveId", req -> {
            JSONObject user = req.user();
            if (user == null)
                return 0;
            JSONObject room = room(req, "liveId");
            int count = 0;
            for (Object item : req.state().list("orders")) {
                JSONObject order = (JSONObject) item;
                if (user.getString("userId").equals(order.getString("userId")) && inRoom(req.state(), order, room)
                        && state(order) == 20)
                    count++;
            }
            return count;
        });
        // GetLiveCommentPack: a page of the evaluations of the room's orders, newest first.
        StubServer.route("/order/comment/getLiveComment", req -> {
            JSONObject room = room(req, "liveId");
            List<JSONObject> comments = new ArrayList<>();
            for (Object item : req.state().list("comments")) {
                JSONObject comment = (JSONObject) item;
                JSONObject order = req.state().find("orders", "ordersNo", comment.getString("ordersNo"));
                if (order != null && inRoom(req.state(), order, room)) {
                    JSONObject view = new JSONObject(true);
                    view.putAll(comment);
                    JSONObject goods = findGoods(req.state(), comment.getString("goodsId"));
                    if (goods != null) {
                        view.put("goodsName", goods.getString("goodsName"));
                        view.put("goodsCover", goods.getString("image"));
                    }
                    comments.add(0, view);
                }
            }
            return Shop.page(comments, req);
        });
    }

    // ---- rooms ----

    /** The room whose id, live room id or anchor is the key (the app names a room all three ways), or null. */
    static JSONObject room(State state, String key) {
        if (key == null)
            return null;
        for (String field : new String[]{"id", "aliRoomId", "anchorId"}) {
            JSONObject room = state.find("liveRooms", field, key);
            if (room != null)
                return filled(state, room);
        }
        return null;
    }

    private static JSONObject room(Request req, String param) {
        JSONObject room = room(req.state(), req.param(param));
        if (room == null)
            throw new ApiError(-4000, "直播间不存在");
        return room;
    }

    /** The room of the request, which the asker must host. */
    private static JSONObject ownRoom(Request req, String param) {
        JSONObject user = req.requireUser();
        JSONObject room = room(req, param);
        if (!hosts(room, user))
            throw new ApiError(-4003, "不是您的直播间");
        return room;
    }

    /** The room the user hosts as anchor or assistant. */
    static JSONObject hostRoom(State state, JSONObject user) {
        for (Object item : state.list("liveRooms")) {
            JSONObject room = filled(state, (JSONObject) item);
            if (hosts(room, user))
                return room;
        }
        throw new ApiError(-4004, "您还没有直播间");
    }

    private static boolean hosts(JSONObject room, JSONObject user) {
        String userId = user.getString("userId");
        if (userId.equals(room.getString("anchorId")))
            return true;
        for (String assistant : room.getString("liveAssistant").split(","))
            if (userId.equals(assistant.trim()))
                return true;
        return false;
    }

    /** The room with its missing fields filled from liveRoomExtra and liveRoomDefaults. */
    private static JSONObject filled(State state, JSONObject room) {
        JSONObject extra = state.object("liveRoomExtra").getJSONObject(room.getString("id"));
        if (extra != null)
            for (String key : extra.keySet())
                room.putIfAbsent(key, extra.get(key));
        JSONObject defaults = state.object("liveRoomDefaults");
        for (String key : defaults.keySet())
            room.putIfAbsent(key, defaults.get(key));
        room.putIfAbsent("goodsIds", new JSONArray());
        if (room.get("sectionId") != null && room.get("sectionName") == null) {
            JSONObject section = state.find("liveSections", "id", room.getString("sectionId"));
            if (section != null)
                room.put("sectionName", section.getString("name"));
        }
        return room;
    }

    /** The room as the user (null for a guest) sees it: whether they follow it, whether they are muted. */
    static JSONObject view(State state, JSONObject room, JSONObject user) {
        JSONObject view = new JSONObject(true);
        view.putAll(room);
        view.remove("goodsIds");
        view.remove("likeCount");
        view.put("isFollow", user != null && follow(state, user, room) != null ? 1 : 0);
        view.put("forbidSay", user != null && mute(state, room, user.getString("userId")) != null);
        view.put("orderNum", roomGoods(state, room).size());
        return view;
    }

    /** The rooms that pass the filter, on air first, then the most watched. */
    private static List<JSONObject> rooms(Request req, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> rooms = new ArrayList<>();
        for (Object item : req.state().list("liveRooms")) {
            JSONObject room = filled(req.state(), (JSONObject) item);
            if (filter == null || filter.test(room))
                rooms.add(view(req.state(), room, req.user()));
        }
        rooms.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("roomStatus"))
                .thenComparingInt(r -> r.getIntValue("playTimes")).reversed());
        return rooms;
    }

    private static JSONObject follow(State state, JSONObject user, JSONObject room) {
        for (Object item : state.list("follows")) {
            JSONObject follow = (JSONObject) item;
            if (user.getString("userId").equals(follow.getString("userId")) && room.getString("id").equals(follow.getString("roomId")))
                return follow;
        }
        return null;
    }

    private static JSONObject mute(State state, JSONObject room, String userId) {
        for (Object item : state.list("liveMutes")) {
            JSONObject mute = (JSONObject) item;
            if (room.getString("id").equals(mute.getString("roomId")) && mute.getString("userId").equals(userId))
                return mute;
        }
        return null;
    }

    // ---- goods ----

    /** A platform goods or a goods made in a room, by id, or null. */
    private static JSONObject findGoods(State state, String id) {
        JSONObject goods = state.find("liveGoods", "id", id);
        return goods != null ? goods : state.find("goods", "id", id);
    }

    private static JSONObject goods(State state, String id) {
        JSONObject goods = findGoods(state, id);
        if (goods == null)
            throw new ApiError(-4201, "商品不存在");
        return goods;
    }

    /** The goods made in the room that were kept in its bag, newest first, then its platform goods. */
    static List<JSONObject> roomGoods(State state, JSONObject room) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : state.list("liveGoods")) {
            JSONObject goods = (JSONObject) item;
            if (room.getString("id").equals(goods.getString("roomId")) && goods.getIntValue("isSaveToBag") == 1)
                list.add(0, goodsView(state, goods));
        }
        for (Object id : room.getJSONArray("goodsIds")) {
            JSONObject goods = state.find("goods", "id", id);
            if (goods != null)
                list.add(goodsView(state, goods));
        }
        return list;
    }

    /** A goods as a room lists it (LiveRoomGoods). */
    static JSONObject goodsView(State state, JSONObject goods) {
        JSONObject view = new JSONObject(true);
        boolean made = state.find("liveGoods", "id", goods.getString("id")) == goods;
        view.put("id", goods.getString("id"));
        view.put("goodsSerial", made ? goods.getString("id") : goods.getString("goodsSerial"));
        view.put("goodsName", goods.getString("goodsName"));
        view.put("image", goods.getString("image"));
        view.put("salePrice", goods.getLongValue("salePrice"));
        view.put("markedPrice", made ? goods.getLongValue("salePrice") : goods.getLongValue("markedPrice"));
        view.put("goodsPrice", goods.getLongValue("salePrice"));
        view.put("num", made ? 1 : goods.getIntValue("stock"));
        view.put("activityStatus", goods.getIntValue("activityStatus"));
        view.put("isLiveQuickBuyProd", made ? 1 : 0);
        view.put("buyType", goods.getIntValue("buyType"));
        view.put("commissionCalculation", goods.getIntValue("commissionCalculation") == 1);
        view.put("premiumFee", goods.getLongValue("premiumFee"));
        return view;
    }

    private static void removeGoods(State state, JSONObject room, String goodsId) {
        if (room.getJSONArray("goodsIds").remove(goodsId))
            return;
        JSONObject made = state.find("liveGoods", "id", goodsId);
        if (made == null || !room.getString("id").equals(made.getString("roomId")) || made.getIntValue("isSaveToBag") != 1)
            throw new ApiError(-4205, "直播间没有该商品");
        made.put("isSaveToBag", 0);
    }

    /** A goods the host makes in the room; pushed as a link to toAppUid with msgType (0: none). */
    private static Object makeGoods(Request req, String kind, int msgType) {
        JSONObject room = hostRoom(req.state(), req.requireUser());
        if ("custom".equals(kind) && room.getIntValue("hasCustomOrderPermission") != 1)
            throw new ApiError(-4206, "没有定制订单权限");
        if (Shop.empty(req.param("describ")))
            throw new ApiError(-4207, "商品描述不能为空");
        long price = req.params().getLongValue("price");
        if (price <= 0)
            throw new ApiError(-4208, "商品价格不能为0");
        JSONObject goods = new JSONObject(true);
        goods.put("id", "Q" + req.state().nextId());
        goods.put("roomId", room.getString("id"));
        goods.put("kind", kind);
        goods.put("goodsName", req.param("describ"));
        goods.put("image", req.param("images") == null ? "" : req.param("images"));
        goods.put("salePrice", price);
        goods.put("premiumFee", Shop.empty(req.param("premiumFee")) ? 0 : req.params().getLongValue("premiumFee"));
        goods.put("buyType", req.params().getIntValue("buyType"));
        goods.put("isSaveToBag", req.params().getIntValue("isSaveToBag"));
        goods.put("commissionCalculation", req.params().getIntValue("commissionCalculation"));
        goods.put("toAppUid", req.param("toAppUid"));
        goods.put("createAt", System.currentTimeMillis());
        req.state().list("liveGoods").add(goods);
        if (msgType != 0 && !Shop.empty(req.param("toAppUid"))) {
            JSONObject link = new JSONObject(true);
            link.put("msgType", msgType);
            link.put("userId", req.param("toAppUid"));
            link.put("goodsId", goods.getString("id"));
            link.put("buyType", goods.getIntValue("buyType"));
            link.put("anchorId", room.getString("anchorId"));
            AlivcRoomService.notifyCustomMessage(room.getString("aliRoomId"), link.toJSONString());
        }
        return goodsView(req.state(), goods);
    }

    // ---- shows ----

    private static JSONObject currentPlay(State state, JSONObject room) {
        JSONObject current = null;
        for (Object item : state.list("livePlays"))
            if (room.getString("id").equals(((JSONObject) item).getString("roomId")))
                current = (JSONObject) item;
        return current;
    }

    private static JSONObject play(Request req) {
        JSONObject play = req.state().find("livePlays", "playId", req.param("playId"));
        if (play == null)
            throw new ApiError(-4301, "直播场次不存在");
        return play;
    }

    /** The live orders of the show's room placed during the show and paid. */
    private static List<JSONObject> paidOrders(State state, JSONObject play) {
        JSONObject room = room(state, play.getString("roomId"));
        List<JSONObject> paid = new ArrayList<>();
        for (Object item : state.list("orders")) {
            JSONObject order = (JSONObject) item;
            int s = state(order);
            if (inRoom(state, order, room) && order.getLongValue("createAt") >= play.getLongValue("startAt")
                    && s != 1 && s != 10 && s != 80 && s != 81 && s != 88)
                paid.add(order);
        }
        return paid;
    }

    // ---- orders ----

    private static boolean inRoom(State state, JSONObject order, JSONObject room) {
        if (order.getIntValue("isLiveOrder") != 1 || room == null)
            return false;
        JSONObject orderRoom = room(state, order.getString("liveId"));
        return orderRoom != null && orderRoom.getString("id").equals(room.getString("id"));
    }

    /** An unpaid live order of the link's goods for the asker. */
    private static Object liveOrder(Request req, String type) {
        JSONObject user = req.requireUser();
        State state = req.state();
        JSONObject room = room(req, "liveId");
        JSONObject goods = goods(state, req.param("goodsId"));
        JSONObject made = state.find("liveGoods", "id", goods.getString("id"));
        if (made != null && !Shop.empty(made.getString("toAppUid")) && !user.getString("userId").equals(made.getString("toAppUid")))
            throw new ApiError(-4502, "该链接不是发给您的");
        if (made == null && goods.getIntValue("stock") <= 0)
            throw new ApiError(-3201, goods.getString("goodsName") + "已售罄");
        if (made == null)
            goods.put("stock", goods.getIntValue("stock") - 1);
        long now = System.currentTimeMillis();
        String ordersNo = "L" + state.nextId();
        long price = goods.getLongValue("salePrice");
        long fee = made == null ? 0 : made.getLongValue("premiumFee");
        JSONObject line = new JSONObject(true);
        line.put("goodsSerial", goods.getString("id"));
        line.put("goodsName", goods.getString("goodsName"));
        String image = goods.getString("image") == null ? "" : goods.getString("image").split(",")[0];
        line.put("goodsImage", image);
        line.put("goodsCover", image);
        line.put("goodsSalePrice", price);
        line.put("goodsRealePrice", price);
        line.put("orderGoodsPrice", price);
        line.put("ordersNo", ordersNo);
        line.put("orderNo", ordersNo);
        line.put("thFlag", 0);
        JSONArray lines = new JSONArray();
        lines.add(line);
        JSONObject order = new JSONObject(true);
        order.put("ordersNo", ordersNo);
        order.put("id", Integer.parseInt(state.nextId()));
        order.put("userId", user.getString("userId"));
        order.put("createAt", now);
        long payMinutes = state.object("orderRules").getLongValue("payMinutes");
        order.put("expireAt", now + (payMinutes > 0 ? payMinutes : 30) * 60 * 1000);
        order.put("liveOrderType", type);
        order.put("paymentType", 0);
        order.put("distributionType", 0);
        order.put("ordersInvoiceType", 0);
        order.put("goodsPrice", price);
        order.put("deliveryFee", 0);
        order.put("premiumFee", fee);
        order.put("invoicePrice", 0);
        order.put("orderRealePrice", price + fee);
        order.put("ordersMoney", price + fee);
        order.put("isLiveOrder", 1);
        order.put("liveId", req.param("liveId"));
        order.put("roomId", room.getString("id"));
        order.put("isPlatformOrder", 0);
        order.put("commentComplete", 0);
        order.put("tracesVos", new JSONArray());
        order.put("orderGoodsVos", lines);
        setState(order, 10, "订单已提交，等待付款");
        state.list("orders").add(order);
        JSONObject fast = new JSONObject(true);
        fast.put("ordersNo", ordersNo);
        fast.put("price", yuan(price + fee));
        fast.put("orderRealePrice", price + fee);
        return fast;
    }

    private static JSONObject ownLiveOrder(Request req) {
        JSONObject user = req.requireUser();
        JSONObject order = req.state().find("orders", "ordersNo", req.param("orderNo"));
        if (order == null || order.getIntValue("isLiveOrder") != 1 || !user.getString("userId").equals(order.getString("userId")))
            throw new ApiError(-3400, "订单不存在");
        return order;
    }

    private static void address(Request req, JSONObject order) {
        if (Shop.empty(req.param("addressUserName")) || Shop.empty(req.param("addressPhone")) || Shop.empty(req.param("address")))
            throw new ApiError(-3301, "请输入有效的收货信息");
        order.put("ordersPerson", req.param("addressUserName"));
        order.put("ordersPhone", req.param("addressPhone"));
        order.put("ordersAddress", req.param("address"));
    }

    /** The order's state; an unpaid one past its expireAt is closed (81). */
    private static int state(JSONObject order) {
        int s = order.getIntValue("orderState");
        if ((s == 1 || s == 10) && order.getLongValue("expireAt") > 0 && order.getLongValue("expireAt") <= System.currentTimeMillis()) {
            setState(order, 81, "订单超时未支付，已关闭");
            s = 81;
        }
        return s;
    }

    private static void setState(JSONObject order, int state, String step) {
        order.put("orderState", state);
        JSONObject trace = new JSONObject(true);
        trace.put("acceptStation", step);
        trace.put("acceptTime", System.currentTimeMillis());
        if (order.getJSONArray("tracesVos") == null)
            order.put("tracesVos", new JSONArray());
        order.getJSONArray("tracesVos").add(0, trace);
    }

    // ---- shared ----

    private static String yuan(long amount) {
        return new BigDecimal(amount).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean contains(JSONObject object, String field, String words) {
        return object.getString(field) != null && object.getString(field).contains(words);
    }
}
