package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the orders a store owner or a
 * partner sees of others (State "orders", as OrderApi keeps them): its customers', its partners',
 * its partners' customers', and those its store delivers or hands over. Customers and partners are
 * as PartnerApi has them.
 */
public class PartnerOrderApi implements StubApi {
    @Override
    public void register() {
        // CustomerOrderPack / PartnerOrderPack / PartnerCustomerOrderPack / DispatchOrderPack /
        // PickUpOrderPack: a page of those orders in the tab (orderState) asked, newest first.
        StubServer.route("/order/order/customerOrder", req ->
                tab(req, order -> referredBy(req, order, req.requireUser().getString("userId"))));
        StubServer.route("/order/order/partnerOrder", req -> {
            List<String> partners = ids(PartnerApi.myPartners(req));
            return tab(req, order -> partners.contains(order.getString("userId")));
        });
        StubServer.route("/order/order/partnerCustomerOrder", req -> {
            List<String> partners = ids(PartnerApi.myPartners(req));
            return tab(req, order -> partnersCustomer(req, partners, order));
        });
        StubServer.route("/order/order/dispatchOrder", req -> tab(req, order -> ofMyStore(req, order, 2)));
        StubServer.route("/order/order/pickUpOrder", req -> tab(req, order -> ofMyStore(req, order, 1)));
        // FranchiseeOrderDetailPack: one order of any of those lists, as they show it.
        StubServer.route("/order/order/franchiseeOrderDetail", req -> {
            JSONObject order = req.state().find("orders", "ordersNo", req.param("orderNo"));
            List<String> partners = ids(PartnerApi.myPartners(req));
            if (order == null || OrderApi.state(order) == 88 || !(referredBy(req, order, req.requireUser().getString("userId"))
                    || partners.contains(order.getString("userId")) || partnersCustomer(req, partners, order)
                    || ofMyStore(req, order, 1) || ofMyStore(req, order, 2)))
                throw new ApiError(-3400, "订单不存在");
            return view(req, order);
        });

        // GetOrderListByCustomerPack: one of my customers' orders; GetParnerOrderListByPartnerPack
        // / GetOrderListByCustomerOrPartnerPack: one of my partners' orders (a partner's / a
        // store's). A page of them, newest first, as a plain list.
        StubServer.route("/order/order/getOrderListByCustomer", req -> {
            JSONObject customer = req.state().user(req.param("customerId"));
            if (customer == null || !referredBy(req, customer, req.requireUser().getString("userId")))
                throw new ApiError(-190004, "客户不存在");
            return list(req, customer.getString("userId"));
        });
        StubServer.route("/order/order/getParnerOrderListByPartner", req ->
                list(req, PartnerApi.myPartner(req, req.param("parId")).getString("userId")));
        StubServer.route("/order/order/getOrderListByCustomerOrPartner", req ->
                list(req, PartnerApi.myPartner(req, req.param("custId")).getString("userId")));
    }

    /** The order's buyer (or the user) was referred by that user. */
    private static boolean referredBy(Request req, JSONObject orderOrUser, String referrer) {
        JSONObject buyer = orderOrUser.containsKey("ordersNo") ? req.state().user(orderOrUser.getString("userId")) : orderOrUser;
        return buyer != null && referrer.equals(buyer.getString("recommendId"));
    }

    /** The order's buyer was referred by one of those partners. */
    private static boolean partnersCustomer(Request req, List<String> partners, JSONObject order) {
        JSONObject buyer = req.state().user(order.getString("userId"));
        return buyer != null && partners.contains(buyer.getString("recommendId"));
    }

    /** The order goes through the asker's store with that distribution type (1 pick-up, 2 delivery). */
    private static boolean ofMyStore(Request req, JSONObject order, int distribution) {
        JSONObject store = req.state().find("stores", "userId", req.requireUser().getString("userId"));
        return store != null && store.getString("id").equals(order.getString("storeId"))
                && order.getIntValue("distributionType") == distribution;
    }

    private static List<String> ids(List<JSONObject> users) {
        List<String> ids = new ArrayList<>();
        for (JSONObject user : users)
            ids.add(user.getString("userId"));
        return ids;
    }

    /**
     * The orders that pass, in the tab: 0 all, 1 unpaid, 2 paid or on their way, 3 received, 4
     * with goods returned; deleted ones never.
     */
    private static JSONObject tab(Request req, Predicate<JSONObject> mine) {
        int tab = req.params().getIntValue("orderState");
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject order : newestFirst(req)) {
            int s = OrderApi.state(order);
            if (s == 88 || !mine.test(order))
                continue;
            boolean in = tab == 0 || (tab == 1 && OrderApi.unpaid(s)) || (tab == 2 && (OrderApi.inTab(s, 2) || OrderApi.inTab(s, 3)))
                    || (tab == 3 && OrderApi.inTab(s, 4)) || (tab == 4 && !returned(order).isEmpty());
            if (in)
                views.add(view(req, order));
        }
        return Shop.page(views, req);
    }

    private static List<JSONObject> list(Request req, String buyer) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject order : newestFirst(req))
            if (buyer.equals(order.getString("userId")) && OrderApi.state(order) != 88)
                views.add(view(req, order));
        return Shop.page(views, req).getJSONArray("list").toJavaList(JSONObject.class);
    }

    private static List<JSONObject> newestFirst(Request req) {
        List<JSONObject> orders = req.state().list("orders").toJavaList(JSONObject.class);
        orders.sort((a, b) -> Long.compare(b.getLongValue("createAt"), a.getLongValue("createAt")));
        return orders;
    }

    private static List<Object> returned(JSONObject order) {
        List<Object> returned = new ArrayList<>();
        JSONArray goods = order.getJSONArray("orderGoodsVos");
        if (goods != null)
            for (Object line : goods)
                if (((JSONObject) line).getIntValue("thFlag") != 0)
                    returned.add(line);
        return returned;
    }

    /** The order as the lists show it: its buyer, the buyer's referrer, its goods and returns. */
    private static JSONObject view(Request req, JSONObject order) {
        JSONObject view = new JSONObject(true);
        view.putAll(order);
        view.put("orderState", OrderApi.state(order));
        JSONObject buyer = req.state().user(order.getString("userId"));
        if (buyer != null) {
            view.put("userName", buyer.getString("backUserName") != null ? buyer.getString("backUserName") : buyer.getString("nickName"));
            view.put("userPhone", buyer.getString("mobile"));
            JSONObject referrer = req.state().user(buyer.getString("recommendId"));
            if (referrer != null) {
                view.put("orderPartnerName", referrer.getString("backUserName") != null ? referrer.getString("backUserName") : referrer.getString("nickName"));
                view.put("orderPartnerPhone", referrer.getString("mobile"));
            }
        }
        view.put("orderGoods", order.get("orderGoodsVos"));
        view.put("returnGoodsVo", returned(order));
        return view;
    }
}
