package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): what a store owner and a
 * promoter keep besides the shop's goods pages. State lists: "goods" (as the shop keeps them; a
 * store's goods have its storeId, "offShelf" true once taken down, "originalityId" the goods'
 * original flag, 0 none); "originalities" (ideas) {id, storeId, goodsId, goodsName (the text),
 * images ("a,b"), video, videoImage, addTime, status 0 waiting for review, 1 passed, 2 refused};
 * "consignments" {userId, goodsId, activityStatus 0 on sale, -6 sold}; "goodsAds" (ad templates)
 * {id, image (an upload key), locationX, locationY, locationW, locationH (pixels where the QR code
 * goes)}.
 */
public class MyGoodsApi implements StubApi {
    @Override
    public void register() {
        // GetGoodsAdPagePackage: the ad templates, their images where Qiniu serves them.
        StubServer.route("/goods/goodsAd/getGoodsAdPage", req -> {
            List<JSONObject> ads = new ArrayList<>();
            for (Object item : req.state().list("goodsAds")) {
                JSONObject ad = new JSONObject(true);
                ad.putAll((JSONObject) item);
                ad.put("imageUrl", QiniuApi.url(ad.getString("image")));
                ads.add(ad);
            }
            return Shop.page(ads, req);
        });

        // MyGoodsPagePackage / MyGoodsSoldPagePackage: the user's store's goods on sale / taken down.
        StubServer.route("/goods/goods/myGoodsPage", req -> Shop.page(storeGoods(req, false), req));
        StubServer.route("/goods/goods/myGoodsSoldPage", req -> Shop.page(storeGoods(req, true), req));
        // GoodsDownShelversPackage / GoodsUpShelversPackage: takes one of them down / puts it up.
        StubServer.route("/goods/goods/goodsDownShelvers", req -> {
            JSONObject goods = ownGoods(req, req.param("goodsId"));
            if (goods.getBooleanValue("offShelf"))
                throw new ApiError(-180003, "商品已下架");
            goods.put("offShelf", true);
            return null;
        });
        StubServer.route("/goods/goods/goodsUpShelvers", req -> {
            JSONObject goods = ownGoods(req, req.param("goodsId"));
            if (!goods.getBooleanValue("offShelf"))
                throw new ApiError(-180004, "商品已上架");
            goods.put("offShelf", false);
            return null;
        });

        // GetOriginalityByGoodsIdPack / GetOriginalityPageForStorePack: ideas of one goods / of the
        // store, newest first.
        StubServer.route("/goods/originality/getOriginalityByGoodsId", req -> {
            JSONObject goods = ownGoods(req, req.param("goodsId"));
            return newestFirst(Account.where(req.state(), "originalities", "goodsId", goods.getString("id")));
        });
        StubServer.route("/goods/originality/getOriginalityPageForStore", req ->
                Shop.page(newestFirst(Account.where(req.state(), "originalities", "storeId", store(req).getString("id"))), req));
        // AddOriginalityPackage: a new idea for a goods of the store, waiting for review; its
        // images and video are uploads.
        StubServer.route("/goods/originality/addOriginality", req -> {
            JSONObject goods = ownGoods(req, req.param("goodsId"));
            String text = Account.required(req, "goodsName", "创意文案");
            String images = req.param("images") == null ? "" : req.param("images");
            List<String> keys = new ArrayList<>();
            for (String key : images.split(","))
                if (!key.isEmpty()) {
                    Account.uploaded(req, key, "图片");
                    keys.add(key);
                }
            if (keys.isEmpty() && Account.empty(req.param("video")))
                throw new ApiError(-180005, "请选择商品图片");
            JSONObject idea = new JSONObject(true);
            idea.put("id", req.state().nextId());
            idea.put("storeId", goods.getString("storeId"));
            idea.put("goodsId", goods.getString("id"));
            idea.put("goodsName", text);
            idea.put("images", String.join(",", keys));
            idea.put("video", req.param("video"));
            idea.put("addTime", System.currentTimeMillis());
            idea.put("status", 0);
            req.state().list("originalities").add(idea);
            return null;
        });

        // MyConsignPackage: the user's consigned goods, as GoodsSaleDetail with the consignment's status.
        StubServer.route("/goods/consignment/myConsign", req -> {
            String userId = req.requireUser().getString("userId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject consignment : Account.where(req.state(), "consignments", "userId", userId)) {
                JSONObject goods = req.state().find("goods", "id", consignment.getString("goodsId"));
                if (goods == null)
                    continue;
                JSONObject row = new JSONObject(true);
                row.putAll(goods);
                row.put("goodsCover", cover(goods));
                row.put("activityStatus", consignment.getIntValue("activityStatus"));
                rows.add(row);
            }
            return Shop.page(rows, req);
        });
    }

    /** The asking user's store; else the error "店铺不存在". */
    private static JSONObject store(Request req) {
        JSONObject store = req.state().find("stores", "userId", req.requireUser().getString("userId"));
        if (store == null)
            throw new ApiError(-180001, "店铺不存在");
        return store;
    }

    private static JSONObject ownGoods(Request req, String goodsId) {
        JSONObject goods = req.state().find("goods", "id", goodsId);
        if (goods == null || !store(req).getString("id").equals(goods.getString("storeId")))
            throw new ApiError(-180002, "商品不存在");
        return goods;
    }

    /** The store's goods on sale (or taken down), as MyGoodsPage. */
    private static List<JSONObject> storeGoods(Request req, boolean offShelf) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject goods : Account.where(req.state(), "goods", "storeId", store(req).getString("id"))) {
            if (goods.getBooleanValue("offShelf") != offShelf)
                continue;
            JSONObject row = new JSONObject(true);
            for (String field : new String[]{"id", "goodsName", "salePrice", "buyoffPrice", "commissionPrice", "video",
                    "videoImg", "goodsCategoryId", "goodsFlag", "goodsSerial"})
                row.put(field, goods.get(field));
            row.put("image", images(goods));
            Object tags = goods.get("goodsTags");
            row.put("goodsTags", tags instanceof JSONArray ? String.join(",", ((JSONArray) tags).toJavaList(String.class)) : tags);
            row.put("originalityId", goods.getIntValue("originalityId"));
            row.put("activityStatus", offShelf ? -1 : 1);
            rows.add(row);
        }
        return rows;
    }

    private static String images(JSONObject goods) {
        JSONArray list = goods.getJSONArray("imageList");
        return list != null ? String.join(",", list.toJavaList(String.class)) : goods.getString("image");
    }

    private static String cover(JSONObject goods) {
        String images = images(goods);
        return images == null ? null : images.split(",")[0];
    }

    private static List<JSONObject> newestFirst(List<JSONObject> items) {
        items.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("addTime")).reversed());
        return items;
    }
}
