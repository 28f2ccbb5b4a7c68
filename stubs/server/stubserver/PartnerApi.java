package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): partners and customers, both
 * users (State "users"). A partner has the role PARTNER and belongs to a store (storeId); one that
 * a partner opened names it (partnerRecommendId). A store owner's partners are its store's, a
 * partner's are those it opened. Partner fields: backUserName (the name the store keeps; the app's
 * PartnerUserBySearch shows it as username, and its backUserName is the upline's name), weixin,
 * userAddress, remarks, the bank card and ID card fields (as AccountApi keeps them), createTime,
 * loginCount. A customer is a user whose referrer (recommendId) is the store owner or partner;
 * it has backUserName, weixin, createTime, lastLoginDate. Installs by referral: State "devices"
 * {referralCode, time} (StartApi).
 */
public class PartnerApi implements StubApi {
    static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register() {
        // PartnerUserBySearchPackage (a store's) / FindPartnerByPartnerAndSearchPack (a partner's)
        // / SwitchPartnerPackage: my partners matching the search, newest first.
        StubServer.route("/auth/partnerUserBySearch", req -> Shop.page(views(req, myPartners(req)), req));
        StubServer.route("/auth/findPartnerByPartnerAndSearch", req -> Shop.page(views(req, myPartners(req)), req));
        StubServer.route("/auth/switchPartner", req -> Shop.page(views(req, myPartners(req)), req));
        // AddPartnerPackage / PartnerAddPartnerPackage: opens a partner (a user of that mobile, new
        // or existing) for the asker's store.
        StubServer.route("/auth/addPartner", req -> {
            openPartner(req, null);
            return null;
        });
        StubServer.route("/auth/partnerAddPartner", req -> {
            JSONObject user = req.requireUser();
            if (!roles(user).contains("PARTNER"))
                throw new ApiError(-190001, "您不是合伙人");
            openPartner(req, user.getString("userId"));
            return null;
        });
        // UpdatePartnerPackage: one of my partners' details (userId is the partner).
        StubServer.route("/auth/updatePartner", req -> {
            JSONObject partner = myPartner(req, req.param("userId"));
            partner.put("backUserName", Account.required(req, "backUserName", "姓名"));
            for (String field : new String[]{"weixin", "userAddress", "remarks"})
                partner.put(field, req.param(field));
            cardAndIdCard(req, partner);
            return null;
        });
        // DeleteByPartnerIdPackage: the user is my partner no more.
        StubServer.route("/auth/deleteByPartnerId", req -> {
            JSONObject partner = myPartner(req, req.param("partnerId"));
            roles(partner).remove("PARTNER");
            partner.remove("storeId");
            partner.remove("partnerRecommendId");
            return null;
        });

        // FindByCustomersPackage: my customers matching the search; FindCustomersByPartnerPack:
        // one of my partners' customers.
        StubServer.route("/auth/findByCustomers", req ->
                Shop.page(customerViews(req, search(req, customers(req, req.requireUser().getString("userId")))), req));
        StubServer.route("/auth/findCustomersByPartner", req ->
                Shop.page(customerViews(req, customers(req, myPartner(req, req.param("partnerId")).getString("userId"))), req));
        // GetMyCustomersLoginLogsPack: counters of the customers (and installs) of the referrer
        // (me, or one of my partners).
        StubServer.route("/auth/getCustomersLogs", req -> {
            String referrer = req.requireUser().getString("userId");
            if (!Account.empty(req.param("recommendId")))
                referrer = myPartner(req, req.param("recommendId")).getString("userId");
            long today = startOfToday();
            JSONObject logs = new JSONObject(true);
            int install = 0, todayInstall = 0, reg = 0, todayReg = 0, yesterday = 0, month = 0;
            for (JSONObject device : Account.where(req.state(), "devices", "referralCode", referrer)) {
                install++;
                if (device.getLongValue("time") >= today)
                    todayInstall++;
            }
            for (JSONObject customer : customers(req, referrer)) {
                reg++;
                if (customer.getLongValue("createTime") >= today)
                    todayReg++;
                long login = customer.getLongValue("lastLoginDate");
                if (login >= today - DAY && login < today)
                    yesterday++;
                if (login >= today - 30 * DAY)
                    month++;
            }
            logs.put("todayInstallNum", todayInstall);
            logs.put("todayRegNum", todayReg);
            logs.put("yesterdayActNum", yesterday);
            logs.put("installNum", install);
            logs.put("regNum", reg);
            logs.put("monthdayActNum", month);
            return logs;
        });
        // DeleteByCustomersIdPackage: the customer is mine no more.
        StubServer.route("/auth/deleteByCustomersId", req -> {
            myCustomer(req, req.param("customersId")).remove("recommendId");
            return null;
        });
        // EditCustomerInfoPackage: the name and WeChat I keep for a customer.
        StubServer.route("/auth/editCustomerInfo", req -> {
            JSONObject customer = myCustomer(req, req.param("id"));
            customer.put("backUserName", Account.required(req, "backUserName", "姓名"));
            customer.put("weixin", req.param("weixin"));
            return null;
        });
    }

    static JSONArray roles(JSONObject user) {
        JSONArray roles = user.getJSONArray("roles");
        if (roles == null) {
            roles = new JSONArray();
            user.put("roles", roles);
        }
        return roles;
    }

    /** The asker's partners: its store's for a store owner, those it opened for a partner. */
    static List<JSONObject> myPartners(Request req) {
        JSONObject me = req.requireUser();
        JSONObject store = req.state().find("stores", "userId", me.getString("userId"));
        List<JSONObject> partners = new ArrayList<>();
        for (Object item : req.state().list("users")) {
            JSONObject user = (JSONObject) item;
            if (!roles(user).contains("PARTNER") || user == me)
                continue;
            boolean mine = roles(me).contains("PARTNER") ? me.getString("userId").equals(user.getString("partnerRecommendId"))
                    : store != null && store.getString("id").equals(user.getString("storeId"));
            if (mine)
                partners.add(user);
        }
        partners.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return search(req, partners);
    }

    static JSONObject myPartner(Request req, String id) {
        for (JSONObject partner : myPartners(req))
            if (partner.getString("userId").equals(id))
                return partner;
        throw new ApiError(-190002, "合伙人不存在");
    }

    private static List<JSONObject> search(Request req, List<JSONObject> users) {
        String search = req.param("search");
        if (Account.empty(search))
            return users;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : users)
            for (String field : new String[]{"backUserName", "nickName", "mobile", "userName"})
                if (user.getString(field) != null && user.getString(field).contains(search)) {
                    found.add(user);
                    break;
                }
        return found;
    }

    private static List<JSONObject> views(Request req, List<JSONObject> partners) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject partner : partners) {
            JSONObject view = new JSONObject(true);
            view.put("id", partner.getIntValue("userId"));
            // The partner's name as its store keeps it; backUserName is its upline's (推广人).
            view.put("username", partner.getString("backUserName") != null ? partner.getString("backUserName") : partner.getString("userName"));
            view.put("mobile", partner.getString("mobile"));
            view.put("mobileToCall", partner.getString("mobile").replaceFirst("^\\+86", ""));
            for (String field : new String[]{"headPortrait", "weixin", "userAddress", "remarks", "partnerRecommendId"})
                view.put(field, partner.getString(field));
            JSONObject upline = req.state().user(partner.getString("partnerRecommendId"));
            view.put("backUserName", upline == null ? null : upline.getString("backUserName"));
            view.put("customerCount", customers(req, partner.getString("userId")).size());
            view.put("lognNumber", partner.getIntValue("loginCount"));
            view.put("create", partner.getLongValue("createTime"));
            views.add(view);
        }
        return views;
    }

    private static void openPartner(Request req, String openedBy) {
        JSONObject me = req.requireUser();
        String storeId = me.getString("storeId");
        if (openedBy == null) {
            JSONObject store = req.state().find("stores", "userId", me.getString("userId"));
            if (store == null)
                throw new ApiError(-180001, "店铺不存在");
            storeId = store.getString("id");
        }
        String name = Account.required(req, "backUserName", "姓名");
        String mobile = Account.required(req, "mobile", "手机号码");
        JSONObject partner = req.state().find("users", "mobile", mobile);
        if (partner != null && roles(partner).contains("PARTNER"))
            throw new ApiError(-190003, "该手机号已是合伙人");
        if (partner == null) {
            partner = new JSONObject(true);
            partner.put("userId", req.state().nextId());
            partner.put("userName", mobile);
            partner.put("mobile", mobile);
            partner.put("isBanNiceName", "0");
            partner.put("authorities", new JSONArray());
            partner.put("createTime", System.currentTimeMillis());
            req.state().list("users").add(partner);
        }
        roles(partner).add("PARTNER");
        partner.put("storeId", storeId);
        partner.put("partnerRecommendId", openedBy);
        partner.put("backUserName", name);
        for (String field : new String[]{"weixin", "userAddress", "remarks"})
            partner.put(field, req.param(field));
        cardAndIdCard(req, partner);
    }

    /** The bank card and ID card photos given with a partner go for review. */
    private static void cardAndIdCard(Request req, JSONObject partner) {
        if (!Account.empty(req.param("bankCard"))) {
            for (String field : new String[]{"cardholder", "bankCard", "bank", "subBank"})
                partner.put(field, req.param(field));
            partner.put("bankCardBindStatus", 1);
        }
        if (!Account.empty(req.param("idCardUrl")) && !Account.empty(req.param("conIdCardUrl"))) {
            Account.uploaded(req, req.param("idCardUrl"), "身份证正面照片");
            Account.uploaded(req, req.param("conIdCardUrl"), "身份证反面照片");
            partner.put("idCardUrl", req.param("idCardUrl"));
            partner.put("conIdCardUrl", req.param("conIdCardUrl"));
            partner.put("idCardStatus", 1);
        }
    }

    /** The users whose referrer is that user, newest first. */
    static List<JSONObject> customers(Request req, String referrer) {
        List<JSONObject> customers = Account.where(req.state(), "users", "recommendId", referrer);
        customers.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return customers;
    }

    private static JSONObject myCustomer(Request req, String id) {
        JSONObject customer = req.state().user(id);
        if (customer == null || !req.requireUser().getString("userId").equals(customer.getString("recommendId")))
            throw new ApiError(-190004, "客户不存在");
        return customer;
    }

    private static List<JSONObject> customerViews(Request req, List<JSONObject> customers) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject customer : customers) {
            JSONObject view = new JSONObject(true);
            view.put("id", customer.getIntValue("userId"));
            for (String field : new String[]{"backUserName", "nickName", "headPortrait", "mobile", "weixin"})
                view.put(field, customer.getString(field));
            view.put("create", customer.getLongValue("createTime"));
            view.put("lastLoginDate", customer.getLongValue("lastLoginDate"));
            view.put("lognNumber", customer.getIntValue("loginCount"));
            JSONObject referrer = req.state().user(customer.getString("recommendId"));
            view.put("recommendUserName", referrer == null ? null
                    : referrer.getString("backUserName") != null ? referrer.getString("backUserName") : referrer.getString("nickName"));
            views.add(view);
        }
        return views;
    }

    private static long startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }
}
