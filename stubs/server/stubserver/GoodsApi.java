package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's REST server (see StubServer): goods detail, likes,
 * collections (State list "collections" {id, userId, goodsId}), comments ("comments" {goodsId,
 * nickName, userImg, content, goodGrade, createAt, imageList}), categories, a category's filter
 * options (computed from its goods' options), the filtered and sorted goods list and short links
 * ("shortUrls" {code, url}).
 */
public class GoodsApi implements StubApi {
    @Override
    public void register() {
        // GetGoodsSaleDetailPack: one goods by id.
        StubServer.route("/goods/goodsSale/getGoodsSaleDetail",
                req -> Shop.view(req.state(), Shop.goods(req.state(), req.param("goodsId")), Shop.userId(req)));
        // GoodsSaleReceptionPack: the user likes the goods, once.
        StubServer.route("/goods/goodsSale/updateGoodsSaleReception", req -> {
            String userId = req.requireUser().getString("userId");
            String goodsId = Shop.goods(req.state(), req.param("goodsId")).getString("id");
            if (Shop.line(req.state(), "receptions", userId, goodsId) != null)
                throw new ApiError(-3002, "已经点过赞");
            req.state().list("receptions").add(entry(userId, goodsId));
            return null;
        });
        // AddConllectionPack: collects the goods (collecting again changes nothing).
        StubServer.route("/goods/collection/addConllection", req -> {
            String userId = req.requireUser().getString("userId");
            collect(req.state(), userId, Shop.goods(req.state(), req.param("goodsId")).getString("id"));
            return null;
        });
        // DeleteGoodsCollectionPack: drops the goods from the user's collection.
        StubServer.route("/goods/collection/deleteGoodsCollection", req -> {
            String userId = req.requireUser().getString("userId");
            req.state().list("collections").remove(Shop.line(req.state(), "collections", userId, req.param("goodsId")));
            return null;
        });
        // GetShareOrderListPack: comments of the goods (or, without one, of the top-level
        // category); commentType 1 only those with text, 2 only those with pictures.
        StubServer.route("/order/comment/getShareOrderList", req -> {
            String goodsId = req.param("goodsId");
            int type = req.params().getIntValue("commentType");
            List<JSONObject> comments = new ArrayList<>();
            for (Object item : req.state().list("comments")) {
                JSONObject comment = (JSONObject) item;
                JSONObject goods = Shop.goods(req.state(), comment.getString("goodsId"));
                boolean ofGoods = goodsId != null && !goodsId.isEmpty() ? goodsId.equals(goods.getString("id"))
                        : Shop.parentCategory(req.state(), goods.getIntValue("goodsCategoryId")) == req.params().getIntValue("category");
                String content = comment.getString("content");
                JSONArray images = comment.getJSONArray("imageList");
                if (!ofGoods || type == 1 && (content == null || content.isEmpty()) || type == 2 && (images == null || images.isEmpty()))
                    continue;
                JSONObject view = new JSONObject(true);
                view.putAll(comment);
                view.put("goodsName", goods.getString("goodsName"));
                view.put("goodsCover", Shop.view(req.state(), goods, null).getJSONArray("imageList").get(0));
                comments.add(0, view);
            }
            return Shop.page(comments, req);
        });
        // GetCategoryPack: the top-level categories, each with its children.
        StubServer.route("/goods/goodsCategory/getAllGoodsCategory", req -> {
            List<JSONObject> top = new ArrayList<>();
            for (Object item : req.state().list("categories")) {
                JSONObject category = (JSONObject) item;
                if (category.getIntValue("parentId") != 0)
                    continue;
                JSONObject view = category(category);
                List<JSONObject> children = new ArrayList<>();
                for (Object child : req.state().list("categories"))
                    if (((JSONObject) child).getIntValue("parentId") == category.getIntValue("id"))
                        children.add(category((JSONObject) child));
                view.put("childList", children);
                top.add(view);
            }
            return top;
        });
        // GetGoodsSpecPack: the tags and the option values of the category's goods.
        StubServer.route("/goods/goodsSpec/getGoodsSpec", req -> {
            int categoryId = req.params().getIntValue("goodsCategoryId");
            Set<String> tags = new LinkedHashSet<>();
            Map<String, Set<String>> options = new LinkedHashMap<>();
            for (JSONObject goods : Shop.allGoods(req.state())) {
                if (!Shop.inCategory(req.state(), goods, categoryId))
                    continue;
                if (goods.getJSONArray("goodsTags") != null)
                    tags.addAll(goods.getJSONArray("goodsTags").toJavaList(String.class));
                if (goods.getJSONArray("options") != null)
                    for (Object option : goods.getJSONArray("options"))
                        options.computeIfAbsent(((JSONObject) option).getString("name"), k -> new LinkedHashSet<>())
                                .add(((JSONObject) option).getString("val"));
            }
            List<JSONObject> specOptions = new ArrayList<>();
            for (Map.Entry<String, Set<String>> option : options.entrySet()) {
                JSONObject specOption = new JSONObject(true);
                specOption.put("optionName", option.getKey());
                specOption.put("value", String.join(",", option.getValue()));
                specOptions.add(specOption);
            }
            JSONObject spec = new JSONObject(true);
            spec.put("id", categoryId);
            spec.put("goodsCategoryId", categoryId);
            spec.put("goodsTags", String.join(",", tags));
            spec.put("goodsSpecOptions", specOptions);
            return spec;
        });
        // GetGoodsListPack: the category's goods having any of tagList and every chosen option
        // value of choseJson ([{key, value}]), sorted by sort.
        StubServer.route("/goods/goods/getGoodsList", req -> {
            int categoryId = req.params().getIntValue("categoryId");
            List<String> tags = Shop.strings(req, "tagList");
            JSONArray chosen = req.param("choseJson") == null ? new JSONArray() : JSON.parseArray(req.param("choseJson"));
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject view : Shop.views(req.state(), Shop.allGoods(req.state()), Shop.userId(req)))
                if (Shop.inCategory(req.state(), view, categoryId) && (tags.isEmpty() || hasAny(view.getJSONArray("goodsTags"), tags))
                        && hasOptions(view.getJSONArray("options"), chosen))
                    goods.add(view);
            Shop.sort(goods, req.param("sort"));
            return Shop.page(goods, req);
        });
        // ShorturlCreatePackage: a short link on this server for the long one.
        StubServer.route("/shorturl/create", req -> {
            if (req.param("url") == null)
                throw new ApiError(-3003, "链接不能为空");
            JSONObject link = req.state().find("shortUrls", "url", req.param("url"));
            if (link == null) {
                link = new JSONObject(true);
                link.put("code", Long.toString(Long.parseLong(req.state().nextId()), 36));
                link.put("url", req.param("url"));
                req.state().list("shortUrls").add(link);
            }
            JSONObject shortUrl = new JSONObject(true);
            shortUrl.put("shortUrl", "http://" + req.header("host") + "/s/" + link.getString("code"));
            return shortUrl;
        });
    }

    static JSONObject entry(String userId, String goodsId) {
        JSONObject entry = new JSONObject(true);
        entry.put("userId", userId);
        entry.put("goodsId", goodsId);
        return entry;
    }

    /** Adds the goods to the user's collection unless it is there. */
    static void collect(State state, String userId, String goodsId) {
        if (Shop.line(state, "collections", userId, goodsId) != null)
            return;
        JSONObject collection = entry(userId, goodsId);
        collection.put("id", state.nextId());
        collection.put("createAt", System.currentTimeMillis());
        state.list("collections").add(collection);
    }

    private static JSONObject category(JSONObject category) {
        JSONObject view = new JSONObject(true);
        view.put("id", category.getIntValue("id"));
        view.put("categoryName", category.getString("name"));
        view.put("icon", category.getString("icon"));
        return view;
    }

    private static boolean hasAny(JSONArray values, List<String> wanted) {
        if (values != null)
            for (String value : wanted)
                if (values.contains(value))
                    return true;
        return false;
    }

    private static boolean hasOptions(JSONArray options, JSONArray chosen) {
        for (Object item : chosen) {
            JSONObject choice = (JSONObject) item;
            boolean found = false;
            if (options != null)
                for (Object option : options)
                    found |= choice.getString("key").equals(((JSONObject) option).getString("name"))
                            && choice.getString("value").equals(((JSONObject) option).getString("val"));
            if (!found)
                return false;
        }
        return true;
    }
}
