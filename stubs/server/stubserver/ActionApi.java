package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the promotion. State lists:
 * "activities" {id, activeCode, goodsId, activePrice, days, endDate, limit}; "activeJoins"
 * {activeId, key, endDate}: a user's (or the guests') own window of `days` days, opened by
 * updateActiveDate1; "orders" (as OrderApi keeps them, with activeId, goodsIds, recUserName,
 * recPhone, recAddress); "activeMessages" {code,
 * msg}; and the delivery addresses "addresses" {id, userId, recUserName, recPhone, recArea,
 * recAddress, defaultAddress}.
 */
public class ActionApi implements StubApi {
    static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register() {
        // ActionChristmasPackage: the activities of activeCode with the asker's countdown.
        StubServer.route("/goods/active/admin/activeList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object activity : req.state().list("activities"))
                if (((JSONObject) activity).getString("activeCode").equals(req.param("activeCode")))
                    list.add(view(req, (JSONObject) activity));
            return list;
        });
        // UpdateActiveDatePackage: opens the asker's window of the activity.
        StubServer.route("/goods/active/admin/updateActiveDate1", req -> {
            JSONObject activity = activity(req.state(), req.param("id"));
            if (join(req, activity) == null) {
                JSONObject join = new JSONObject(true);
                join.put("activeId", activity.getString("id"));
                join.put("key", key(req));
                join.put("endDate", Math.min(System.currentTimeMillis() + activity.getIntValue("days") * DAY, activity.getLongValue("endDate")));
                req.state().list("activeJoins").add(join);
            }
            return view(req, activity);
        });
        // GetIsReceivedPackage: "0" may buy; an unpaid activity order's number; "1" limit reached.
        StubServer.route("/order/order/userIsJoinActivity", req -> {
            String userId = req.requireUser().getString("userId");
            int paid = 0;
            for (JSONObject order : Shop.mine(req.state(), "orders", userId))
                if (order.get("activeId") != null && OrderApi.unpaid(OrderApi.state(order)))
                    return order.getString("ordersNo");
                else if (order.get("activeId") != null && !OrderApi.cancelled(OrderApi.state(order)))
                    paid++;
            JSONObject activity = (JSONObject) req.state().list("activities").get(0);
            return paid >= activity.getIntValue("limit") ? "1" : "0";
        });
        // GetRandomDataPackage: who took part lately (activity orders, newest first), then the seed's:
        // code the last four digits of the buyer's phone, msg the goods name.
        StubServer.route("/sys/active/getActiveMessage", req -> {
            List<JSONObject> messages = new ArrayList<>();
            for (Object item : req.state().list("orders")) {
                JSONObject order = (JSONObject) item;
                if (order.get("activeId") == null)
                    continue;
                String phone = order.getString("recPhone");
                JSONObject message = new JSONObject(true);
                message.put("code", phone.substring(Math.max(0, phone.length() - 4)));
                message.put("msg", Shop.goods(req.state(), order.getJSONArray("goodsIds").get(0)).getString("goodsName"));
                messages.add(0, message);
            }
            for (Object message : req.state().list("activeMessages"))
                messages.add((JSONObject) message);
            return messages;
        });
        // GetGoodsActivePack: the activity's goods at the activity price.
        StubServer.route("/goods/active/admin/getGoodsActive", req -> {
            JSONObject activity = activity(req.state(), req.param("id"));
            JSONObject goods = Shop.view(req.state(), Shop.goods(req.state(), activity.getString("goodsId")), Shop.userId(req));
            goods.put("salePrice", activity.getLongValue("activePrice"));
            return goods;
        });
        // AddActivityOrderPack: an unpaid order for the activity's goods at the activity price.
        StubServer.route("/order/order/addActivityOrder", req -> {
            String userId = req.requireUser().getString("userId");
            if (Shop.empty(req.param("ordersPerson")) || Shop.empty(req.param("ordersAddress")) || Shop.empty(req.param("ordersPhone")))
                throw new ApiError(-3301, "请输入有效的收货信息");
            List<String> goodsIds = Shop.strings(req, "goodsIds");
            JSONObject activity = goodsIds.isEmpty() ? null : req.state().find("activities", "goodsId", goodsIds.get(0));
            if (activity == null)
                throw new ApiError(-3302, "不是活动商品");
            if (view(req, activity).getIntValue("countDown") == 0)
                throw new ApiError(-3303, "活动已结束");
            int paid = 0;
            for (JSONObject order : Shop.mine(req.state(), "orders", userId))
                if (activity.getString("id").equals(order.getString("activeId")) && OrderApi.unpaid(OrderApi.state(order)))
                    throw new ApiError(-3304, "您已有未支付的活动订单");
                else if (activity.getString("id").equals(order.getString("activeId")) && !OrderApi.cancelled(OrderApi.state(order)))
                    paid++;
            if (paid >= activity.getIntValue("limit"))
                throw new ApiError(-3305, "您已达到购买上限！");
            JSONObject goods = Shop.goods(req.state(), activity.getString("goodsId"));
            if (goods.getIntValue("stock") <= 0)
                throw new ApiError(-3201, "商品已售罄");
            goods.put("stock", goods.getIntValue("stock") - 1);
            long now = System.currentTimeMillis();
            JSONObject order = new JSONObject(true);
            order.put("ordersNo", "A" + req.state().nextId());
            order.put("id", Integer.parseInt(req.state().nextId()));
            order.put("userId", userId);
            order.put("activeId", activity.getString("id"));
            order.put("isActivity", 1);
            order.put("goodsIds", goodsIds.subList(0, 1));
            order.put("orderGoodsVos", new JSONArray(Collections.singletonList(
                    OrderApi.line(goods, order.getString("ordersNo"), activity.getLongValue("activePrice")))));
            order.put("goodsPrice", activity.getLongValue("activePrice"));
            order.put("invoicePrice", 0);
            order.put("orderRealePrice", activity.getLongValue("activePrice"));
            order.put("ordersMoney", activity.getLongValue("activePrice"));
            order.put("commentComplete", 0);
            order.put("isPlatformOrder", 0);
            OrderApi.setState(order, 10, "订单已提交，等待付款");
            order.put("createAt", now);
            order.put("expireAt", now + 30 * 60 * 1000);
            order.put("recUserName", req.param("ordersPerson"));
            order.put("recPhone", req.param("ordersPhone"));
            order.put("recAddress", req.param("ordersAddress"));
            order.put("ordersPerson", req.param("ordersPerson"));
            order.put("ordersPhone", req.param("ordersPhone"));
            order.put("ordersAddress", req.param("ordersAddress"));
            for (String field : new String[]{"ordersInvoiceType", "paymentType", "distributionType", "isLiveOrder"})
                order.put(field, req.param(field));
            req.state().list("orders").add(order);
            JSONObject content = new JSONObject(true);
            for (String field : new String[]{"ordersNo", "createAt", "expireAt", "orderRealePrice", "goodsIds", "recUserName", "recPhone", "recAddress"})
                content.put(field, order.get(field));
            return content;
        });
        // FindUserAddressListPackage (GET): the user's addresses, the default one first.
        StubServer.route("/auth/findUserAddressList", req -> {
            List<JSONObject> addresses = Shop.mine(req.state(), "addresses", req.requireUser().getString("userId"));
            addresses.sort(Comparator.comparing(a -> !a.getBooleanValue("defaultAddress")));
            return addresses;
        });
    }

    private static JSONObject activity(State state, Object id) {
        JSONObject activity = state.find("activities", "id", id);
        if (activity == null)
            throw new ApiError(-3300, "活动不存在");
        return activity;
    }

    /** Whose window: the user's, or the guests' one. */
    private static String key(Request req) {
        String userId = Shop.userId(req);
        return userId == null ? "guest" : userId;
    }

    private static JSONObject join(Request req, JSONObject activity) {
        for (Object item : req.state().list("activeJoins")) {
            JSONObject join = (JSONObject) item;
            if (join.getString("activeId").equals(activity.getString("id")) && join.getString("key").equals(key(req)))
                return join;
        }
        return null;
    }

    /**
     * {id, countDown, endDate}: countDown 0 once the activity or the asker's window is over, -1
     * while the asker has no window, else the days left of it (at most 7).
     */
    private static JSONObject view(Request req, JSONObject activity) {
        long now = System.currentTimeMillis();
        JSONObject join = join(req, activity);
        long end = join == null ? activity.getLongValue("endDate") : join.getLongValue("endDate");
        JSONObject view = new JSONObject(true);
        view.put("id", activity.getIntValue("id"));
        view.put("endDate", end);
        view.put("countDown", now >= end ? 0 : join == null ? -1 : (int) Math.min(7, (end - now + DAY - 1) / DAY));
        return view;
    }
}
