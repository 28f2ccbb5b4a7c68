package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the user's own account data.
 * The user entry (State "users") holds the profile as GetUserDetailed names it (nickName,
 * headPortrait, userSex, userBornDate, userAddress, isBanNiceName), the bank card (cardholder,
 * bankCard, bank, subBank, bankCardBindStatus) and the ID card (idCardUrl, conIdCardUrl,
 * idCardStatus); a status is 0 none, 1 under review, 2 refused, 3 bound, and a submission puts it
 * under review. Stores: State "stores" {id, userId, storeName, storePhone, storeTelephone, weixin,
 * storeArea, storeAddress, city, storeHeaderUrl, storeImgs ("a,b"), storeVideos,
 * storeVideoFristImg}. Delivery addresses: State "addresses" {id, userId, recUserName, recPhone,
 * recArea, recAddress, defaultAddress}; a user has at most one default.
 */
public class AccountApi implements StubApi {
    @Override
    public void register() {
        // UpdateUserInfoPackage: sets the fields given (an empty or missing one stays as it is).
        StubServer.route("/auth/updateUserInfo", req -> {
            JSONObject user = req.requireUser();
            String nickName = req.param("nickName");
            if (!Account.empty(nickName)) {
                if (nickName.trim().length() < 2 || nickName.trim().length() > 12)
                    throw new ApiError(-140003, "昵称须为2-12位字符");
                if ("1".equals(user.getString("isBanNiceName")))
                    throw new ApiError(-140004, "昵称不可修改");
                user.put("nickName", nickName.trim());
            }
            if (!Account.empty(req.param("headUrl"))) {
                Account.uploaded(req, req.param("headUrl"), "头像");
                user.put("headPortrait", req.param("headUrl"));
            }
            if (!Account.empty(req.param("sex"))) {
                if (!Arrays.asList("男", "女").contains(req.param("sex")))
                    throw new ApiError(-140005, "性别只能是男或女");
                user.put("userSex", req.param("sex"));
            }
            if (!Account.empty(req.param("bornDate")))
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    format.setLenient(false);
                    long born = format.parse(req.param("bornDate")).getTime();
                    if (born > System.currentTimeMillis())
                        throw new ApiError(-140006, "出生日期不正确");
                    user.put("userBornDate", born);
                } catch (ParseException e) {
                    throw new ApiError(-140006, "出生日期不正确");
                }
            if (!Account.empty(req.param("userAddress")))
                user.put("userAddress", req.param("userAddress"));
            return null;
        });

        // GetBankInfoPackage / BindBankPackage: the card, and a card submitted for review.
        StubServer.route("/auth/getBankInfo", req -> {
            JSONObject user = req.requireUser();
            JSONObject card = new JSONObject(true);
            for (String field : new String[]{"cardholder", "bankCard", "bank", "subBank"})
                card.put(field, user.getString(field));
            card.put("bankCardBindStatus", user.getIntValue("bankCardBindStatus"));
            return card;
        });
        StubServer.route("/auth/bindBankCard", req -> {
            JSONObject user = req.requireUser();
            int status = user.getIntValue("bankCardBindStatus");
            if (status == 1 || status == 3)
                throw new ApiError(-140007, status == 1 ? "银行卡审核中" : "银行卡已绑定");
            String cardholder = Account.required(req, "cardholder", "持卡人");
            String bankCard = Account.required(req, "bankCard", "卡号");
            if (!bankCard.matches("\\d{12,19}"))
                throw new ApiError(-140008, "卡号不正确");
            user.put("cardholder", cardholder);
            user.put("bankCard", bankCard);
            user.put("bank", Account.required(req, "bank", "开户行"));
            user.put("subBank", Account.required(req, "subBank", "开户支行"));
            user.put("bankCardBindStatus", 1);
            return null;
        });

        // GetIdCardPackage / BindIdCardPackage: the photos of both sides, submitted for review.
        StubServer.route("/auth/getIdCard", req -> idCard(req.requireUser()));
        StubServer.route("/auth/bindIdCard", req -> {
            JSONObject user = req.requireUser();
            int status = user.getIntValue("idCardStatus");
            if (status == 1 || status == 3)
                throw new ApiError(-140009, status == 1 ? "身份证审核中" : "身份证已认证");
            String front = Account.required(req, "idCardUrl", "身份证正面照片");
            String back = Account.required(req, "conIdCardUrl", "身份证反面照片");
            Account.uploaded(req, front, "身份证正面照片");
            Account.uploaded(req, back, "身份证反面照片");
            user.put("idCardUrl", front);
            user.put("conIdCardUrl", back);
            user.put("idCardStatus", 1);
            return idCard(user);
        });

        // GetShopInfoPackage: the store of that id, as GetShopInfo.
        StubServer.route("/auth/getStoreByUserId", req -> {
            req.requireUser();
            return storeInfo(store(req));
        });
        // UpdateStoreImgAndVideoPack: the owner's edits; an empty head image or video stays as it is.
        StubServer.route("/auth/updateStoreImgAndVideo", req -> {
            JSONObject user = req.requireUser();
            JSONObject store = store(req);
            if (!user.getString("userId").equals(store.getString("userId")))
                throw new ApiError(-140011, "不是您的店铺");
            String imgs = req.param("imgs");
            if (Account.empty(imgs) && Account.empty(req.param("videos")) && Account.empty(store.getString("storeVideos")))
                throw new ApiError(-140012, "请选择店铺图片");
            store.put("storeName", Account.required(req, "storeName", "店铺名称"));
            for (String field : new String[]{"storePhone", "storeTelephone", "weixin", "storeArea", "storeAddress", "city"})
                store.put(field, req.param(field));
            store.put("storeImgs", imgs);
            for (String field : new String[]{"storeHeaderUrl", "storeVideoFristImg"})
                if (!Account.empty(req.param(field)))
                    store.put(field, req.param(field));
            if (!Account.empty(req.param("videos")))
                store.put("storeVideos", req.param("videos"));
            return null;
        });

        // AddAddressPackage (-> the new id), UpdataAddressPackage, DeleteAddressPackage.
        StubServer.route("/auth/addUserAddress", req -> {
            JSONObject user = req.requireUser();
            JSONObject address = new JSONObject(true);
            address.put("id", Integer.parseInt(req.state().nextId()));
            address.put("userId", user.getString("userId"));
            fillAddress(req, address);
            req.state().list("addresses").add(address);
            return address.getIntValue("id");
        });
        StubServer.route("/auth/updateUserAddress", req -> {
            fillAddress(req, address(req));
            return null;
        });
        StubServer.route("/auth/deleteUserAddress", req -> {
            req.state().list("addresses").remove(address(req));
            return null;
        });
    }

    private static JSONObject idCard(JSONObject user) {
        JSONObject card = new JSONObject(true);
        card.put("idCardUrl", user.getString("idCardUrl"));
        card.put("conIdCardUrl", user.getString("conIdCardUrl"));
        card.put("idCardStatus", user.getIntValue("idCardStatus"));
        return card;
    }

    private static JSONObject store(Request req) {
        JSONObject store = req.state().find("stores", "id", req.param("storeId"));
        if (store == null)
            throw new ApiError(-140010, "店铺不存在");
        return store;
    }

    private static JSONObject storeInfo(JSONObject store) {
        JSONObject info = new JSONObject(true);
        info.put("id", store.getIntValue("id"));
        for (String field : new String[]{"storeName", "storePhone", "storeTelephone", "weixin", "storeArea", "storeAddress", "storeHeaderUrl"})
            info.put(field, store.getString(field));
        String imgs = store.getString("storeImgs");
        List<String> images = Account.empty(imgs) ? Collections.<String>emptyList() : Arrays.asList(imgs.split(","));
        info.put("storeImageList", images);
        info.put("storeVideos", store.getString("storeVideos"));
        return info;
    }

    /** The asking user's address of the request's id. */
    private static JSONObject address(Request req) {
        JSONObject address = req.state().find("addresses", "id", req.param("id"));
        if (address == null || !req.requireUser().getString("userId").equals(address.getString("userId")))
            throw new ApiError(-140013, "收货地址不存在");
        return address;
    }

    private static void fillAddress(Request req, JSONObject address) {
        address.put("recUserName", Account.required(req, "recUserName", "收货人"));
        String phone = Account.required(req, "recPhone", "手机号码");
        if (!phone.matches("1\\d{10}"))
            throw new ApiError(-140014, "手机号码格式错误");
        address.put("recPhone", phone);
        address.put("recArea", Account.required(req, "recArea", "所在区"));
        address.put("recAddress", Account.required(req, "recAddress", "详细地址"));
        boolean isDefault = req.params().getBooleanValue("defaultAddress");
        if (isDefault)
            for (JSONObject other : Account.where(req.state(), "addresses", "userId", address.getString("userId")))
                other.put("defaultAddress", false);
        address.put("defaultAddress", isDefault);
    }
}
