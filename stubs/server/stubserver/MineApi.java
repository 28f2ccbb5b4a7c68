package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): what the Mine tab lists and
 * counts besides the orders (OrderApi): the collection ("collections" {id, userId, goodsId,
 * createAt}, as the goods pages keep it), the followed live rooms ("follows" {userId, roomId,
 * createAt}; LiveApi follows and unfollows) and the partner classroom ("courses" {id, courseTitle, courseCover, courseDetails,
 * courseIntro, professorName, professorHeadPic, professorIntro, startTime, endTime, roomId},
 * "courseSubscriptions" {userId, courseId}), and the hub's counters of goods, consignments,
 * partners and customers.
 */
public class MineApi implements StubApi {
    static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register() {
        // CollectionCountPack: the number of the user's collected goods.
        StubServer.route("/goods/collection/count", req -> String.valueOf(mine(req.state(), "collections", req.requireUser()).size()));
        // GetCollectionListPack: the user's collected goods, newest first; weekOrMonth "week" /
        // "month" keeps those collected in the last 7 / 30 days, isBuy "1" those the user has
        // bought (a paid order holds them), "0" the others.
        StubServer.route("/goods/collection/getCollectionList", req -> {
            JSONObject user = req.requireUser();
            long now = System.currentTimeMillis();
            String period = req.param("weekOrMonth");
            long since = "week".equals(period) ? now - 7 * DAY : "month".equals(period) ? now - 30 * DAY : Long.MIN_VALUE;
            String isBuy = req.param("isBuy");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject collection : mine(req.state(), "collections", user)) {
                if (collection.getLongValue("createAt") < since)
                    continue;
                boolean bought = bought(req.state(), user, collection.getString("goodsId"));
                if ("1".equals(isBuy) && !bought || "0".equals(isBuy) && bought)
                    continue;
                JSONObject goods = req.state().find("goods", "id", collection.getString("goodsId"));
                if (goods == null)
                    continue;
                JSONObject view = new JSONObject(true);
                view.putAll(goods);
                JSONArray images = goods.getJSONArray("imageList");
                view.put("goodsCover", images != null && !images.isEmpty() ? images.getString(0) : goods.getString("image"));
                view.put("activityStatus", goods.getIntValue("stock") > 0 ? 0 : 1);
                view.put("collection", true);
                view.put("goodsCollectionId", collection.getString("id"));
                list.add(0, view);
            }
            return Shop.page(list, req);
        });
        // CollectionAddCartPack: the collected goods moves to the cart (one more when it is there).
        StubServer.route("/goods/cart/removeGoodsByCollectionAddCart", req -> {
            JSONObject user = req.requireUser();
            JSONObject collection = req.state().find("collections", "id", req.param("goodsCollectionId"));
            if (collection == null || !user.getString("userId").equals(collection.getString("userId"))
                    || !collection.getString("goodsId").equals(req.param("goodsId")))
                throw new ApiError(-3801, "收藏不存在");
            JSONObject goods = OrderApi.goods(req.state(), collection.getString("goodsId"));
            if (goods.getIntValue("stock") <= 0)
                throw new ApiError(-3201, "商品已售罄");
            JSONObject line = null;
            for (JSONObject cart : mine(req.state(), "cart", user))
                if (cart.getString("goodsId").equals(goods.getString("id")))
                    line = cart;
            if (line == null) {
                line = new JSONObject(true);
                line.put("userId", user.getString("userId"));
                line.put("goodsId", goods.getString("id"));
                line.put("checked", false);
                req.state().list("cart").add(line);
            }
            line.put("count", line.getIntValue("count") + 1);
            req.state().list("collections").remove(collection);
            JSONObject added = new JSONObject(true);
            added.put("goodsIdList", goods.getString("id"));
            return added;
        });

        // MineAttentionLiveRoomCountPackage: the number of rooms the user follows.
        StubServer.route("/live/userLive/getMyFollowRoomsNum", req -> String.valueOf(mine(req.state(), "follows", req.requireUser()).size()));
        // GetMyFollowRoomsPackage: the rooms the user follows, newest follow first.
        StubServer.route("/live/userLive/getMyFollowRooms", req -> {
            List<JSONObject> rooms = new ArrayList<>();
            for (JSONObject follow : mine(req.state(), "follows", req.requireUser())) {
                JSONObject room = req.state().find("liveRooms", "id", follow.getString("roomId"));
                if (room != null) {
                    JSONObject view = new JSONObject(true);
                    view.putAll(room);
                    view.put("isFollow", 1);
                    rooms.add(0, view);
                }
            }
            return Shop.page(rooms, req);
        });
        // The hub's other counters. MyGoodsCountPack: the goods on sale in the user's store (as
        // MyGoodsApi lists them; 0 without a store).
        StubServer.route("/goods/goods/myGoodsCount", req -> {
            JSONObject store = req.state().find("stores", "userId", req.requireUser().getString("userId"));
            int count = 0;
            for (Object item : req.state().list("goods")) {
                JSONObject goods = (JSONObject) item;
                if (store != null && store.getString("id").equals(goods.getString("storeId")) && !goods.getBooleanValue("offShelf"))
                    count++;
            }
            return String.valueOf(count);
        });
        // IsShowTabPack: "true" when the user has consigned goods (MyGoodsApi lists them).
        StubServer.route("/goods/consignment/isShowTab", req ->
                String.valueOf(!mine(req.state(), "consignments", req.requireUser()).isEmpty()));
        // GetCustomerOrPartnerCountPack: the user's partners and customers (as PartnerApi lists
        // them) and the partners the user opened.
        StubServer.route("/auth/getCustomerOrPartnerCount", req -> {
            JSONObject user = req.requireUser();
            JSONObject count = new JSONObject(true);
            count.put("partnerCount", PartnerApi.myPartners(req).size());
            count.put("recommendCount", PartnerApi.customers(req, user.getString("userId")).size());
            count.put("partnerRecommendCount", Account.where(req.state(), "users", "partnerRecommendId", user.getString("userId")).size());
            return count;
        });

        // GetCourseListPack: the classroom's courses by start time, each with its state for the
        // user (extraA 0 ended, 1 on air, 2 not started, 3 subscribed) and its room.
        StubServer.route("/live/partnerSchool/getCourseList", req -> {
            JSONObject user = req.requireUser();
            List<JSONObject> list = new ArrayList<>();
            for (Object item : req.state().list("courses")) {
                JSONObject course = (JSONObject) item;
                JSONObject view = new JSONObject(true);
                view.putAll(course);
                view.put("extraA", courseState(req.state(), course, user));
                view.put("courseRoomVo", req.state().find("liveRooms", "id", course.getString("roomId")));
                list.add(view);
            }
            list.sort((a, b) -> Long.compare(a.getLongValue("startTime"), b.getLongValue("startTime")));
            return Shop.page(list, req);
        });
        // SubscribeCoursePack: the user subscribes to a course that has not started.
        StubServer.route("/live/partnerSchool/subscribeCourse", req -> {
            JSONObject user = req.requireUser();
            JSONObject course = req.state().find("courses", "id", req.param("courseId"));
            if (course == null)
                throw new ApiError(-3901, "课程不存在");
            int state = courseState(req.state(), course, user);
            if (state != 2)
                throw new ApiError(-3902, state == 3 ? "已订阅该课程" : "课程已开始，不能订阅");
            JSONObject subscription = new JSONObject(true);
            subscription.put("userId", user.getString("userId"));
            subscription.put("courseId", course.getString("id"));
            req.state().list("courseSubscriptions").add(subscription);
            return null;
        });
        // GetPartnerCourseStatePack: 1 while a course is on air, else 0 while one is to come, else 2.
        StubServer.route("/live/partnerSchool/getPartnerCourseState", req -> {
            JSONObject user = req.requireUser();
            int result = 2;
            for (Object course : req.state().list("courses")) {
                int state = courseState(req.state(), (JSONObject) course, user);
                if (state == 1)
                    return 1;
                if (state >= 2)
                    result = 0;
            }
            return result;
        });
    }

    private static int courseState(State state, JSONObject course, JSONObject user) {
        long now = System.currentTimeMillis();
        if (course.getLongValue("endTime") <= now)
            return 0;
        if (course.getLongValue("startTime") <= now)
            return 1;
        for (Object item : state.list("courseSubscriptions")) {
            JSONObject subscription = (JSONObject) item;
            if (user.getString("userId").equals(subscription.getString("userId"))
                    && course.getString("id").equals(subscription.getString("courseId")))
                return 3;
        }
        return 2;
    }

    /** Whether one of the user's paid orders (not unpaid, cancelled or closed) holds the goods. */
    private static boolean bought(State state, JSONObject user, String goodsId) {
        for (JSONObject order : OrderApi.mine(state, user)) {
            int s = OrderApi.state(order);
            if (OrderApi.unpaid(s) || OrderApi.cancelled(s))
                continue;
            for (Object line : order.getJSONArray("orderGoodsVos"))
                if (goodsId.equals(((JSONObject) line).getString("goodsSerial")))
                    return true;
        }
        return false;
    }

    private static List<JSONObject> mine(State state, String list, JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object item : state.list(list))
            if (user.getString("userId").equals(((JSONObject) item).getString("userId")))
                mine.add((JSONObject) item);
        return mine;
    }
}
