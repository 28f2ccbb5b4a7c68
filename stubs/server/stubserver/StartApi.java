package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the app's REST server (see StubServer): what the app's start asks for.
 * Device registration, the cart count of the main tabs' badge (the State list "cart" holds the
 * cart lines {userId, goodsId, count, ...}), the login count and the update check (the State
 * object "appVersion" holds the latest version).
 */
public class StartApi implements StubApi {
    @Override
    public void register() {
        // AddDeviceInfo: one entry a device (the request header "uuid"), with the referral and
        // channel it came by; a device seen again has its entry updated.
        StubServer.route("/sys/device/addDeviceInfo", req -> {
            String uuid = req.header("uuid");
            JSONObject device = uuid == null ? null : req.state().find("devices", "uuid", uuid);
            if (device == null) {
                device = new JSONObject(true);
                device.put("id", req.state().nextId());
                device.put("uuid", uuid);
                req.state().list("devices").add(device);
            }
            device.put("os", req.header("os"));
            device.put("referralCode", req.param("referralCode"));
            device.put("channelCode", req.param("channelCode"));
            device.put("dataJson", req.param("dataJson"));
            JSONObject user = req.user();
            device.put("userId", user == null ? null : user.getString("userId"));
            device.put("time", System.currentTimeMillis());
            return null;
        });
        // GetCartCountPackage: the number of the user's cart lines.
        StubServer.route("/goods/cart/getCartCount", req -> {
            String userId = req.requireUser().getString("userId");
            int count = 0;
            for (Object line : req.state().list("cart"))
                if (userId.equals(((JSONObject) line).getString("userId")))
                    count++;
            return count;
        });
        // LoginNumPackage: counts the user's logins.
        StubServer.route("/auth/updateUserLoginCount", req -> {
            JSONObject user = req.requireUser();
            user.put("loginCount", user.getIntValue("loginCount") + 1);
            return null;
        });
        // UpdateService (Constants.UPDATE_VERSION_URL): the latest version as plain JSON.
        StubServer.route("/app/version", req -> new StubServer.RawJson(req.state().object("appVersion")));
    }
}
