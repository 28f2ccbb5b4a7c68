package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): what the shop endpoints
 * (HomeApi, GoodsApi, SearchApi, CartApi, ActionApi) share. State lists they use, one entry a
 * line: "goods" {id, goodsSerial, goodsName, goodsCategoryId, salePrice, markedPrice, stock,
 * imageList or image, goodsTags, options [{name, val}], reception, createTime, ...},
 * "categories" {id, name, parentId, icon}, "cart" {userId, goodsId, count, checked},
 * "collections" {id, userId, goodsId}, "receptions" {userId, goodsId} (likes).
 */
final class Shop {
    private Shop() {
    }

    static String userId(Request req) {
        JSONObject user = req.user();
        return user == null ? null : user.getString("userId");
    }

    static JSONObject goods(State state, Object id) {
        JSONObject goods = state.find("goods", "id", id);
        if (goods == null)
            throw new ApiError(-3001, "商品不存在");
        return goods;
    }

    /** The entries of the list that belong to the user (none for a guest). */
    static List<JSONObject> mine(State state, String list, String userId) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object item : state.list(list))
            if (userId != null && userId.equals(((JSONObject) item).getString("userId")))
                mine.add((JSONObject) item);
        return mine;
    }

    /** The user's entry of the list for that goods, or null. */
    static JSONObject line(State state, String list, String userId, String goodsId) {
        for (JSONObject line : mine(state, list, userId))
            if (line.getString("goodsId").equals(goodsId))
                return line;
        return null;
    }

    /** The top-level category of a category (itself when it has no parent). */
    static int parentCategory(State state, int categoryId) {
        JSONObject category = state.find("categories", "id", categoryId);
        int parent = category == null ? 0 : category.getIntValue("parentId");
        return parent == 0 ? categoryId : parent;
    }

    /** Category 0 holds all goods; a top-level category holds its children's goods. */
    static boolean inCategory(State state, JSONObject goods, int categoryId) {
        int own = goods.getIntValue("goodsCategoryId");
        return categoryId == 0 || own == categoryId || parentCategory(state, own) == categoryId;
    }

    /** The goods as the app's GoodsSaleDetail, with the asking user's likes, collection and cart. */
    static JSONObject view(State state, JSONObject goods, String userId) {
        String id = goods.getString("id");
        JSONObject view = new JSONObject(true);
        view.putAll(goods);
        if (goods.get("imageList") == null && goods.get("image") != null)
            view.put("imageList", new JSONArray(java.util.Collections.singletonList(goods.get("image"))));
        view.put("parentCategoryId", parentCategory(state, goods.getIntValue("goodsCategoryId")));
        view.put("activityStatus", goods.getIntValue("stock") > 0 ? 0 : 1); // 1: sold out
        int likes = 0;
        for (Object like : state.list("receptions"))
            if (id.equals(((JSONObject) like).getString("goodsId")))
                likes++;
        view.put("reception", goods.getIntValue("reception") + likes);
        view.put("isReception", line(state, "receptions", userId, id) != null);
        JSONObject collection = line(state, "collections", userId, id);
        view.put("collection", collection != null);
        view.put("goodsCollectionId", collection == null ? null : collection.getString("id"));
        view.put("isInCart", line(state, "cart", userId, id) != null);
        view.put("goodsCartCount", mine(state, "cart", userId).size());
        return view;
    }

    static List<JSONObject> views(State state, List<JSONObject> goods, String userId) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject g : goods)
            views.add(view(state, g, userId));
        return views;
    }

    static List<JSONObject> allGoods(State state) {
        List<JSONObject> all = new ArrayList<>();
        for (Object goods : state.list("goods"))
            all.add((JSONObject) goods);
        return all;
    }

    /**
     * Sorts goods views by the app's sort text "column,asc|desc": create_time, good_reception
     * (likes) or sale_price; anything else keeps the order.
     */
    static void sort(List<JSONObject> views, String sort) {
        if (sort == null || !sort.contains(","))
            return;
        String[] parts = sort.split(",");
        String field = parts[0].equals("create_time") ? "createTime" : parts[0].equals("good_reception") ? "reception"
                : parts[0].equals("sale_price") ? "salePrice" : null;
        if (field == null)
            return;
        Comparator<JSONObject> order = Comparator.comparingLong(v -> v.getLongValue(field));
        views.sort("desc".equals(parts[1]) ? order.reversed() : order);
    }

    /** One page {list, total} of the items by the request's pageNo (from 0) and pageSize. */
    static JSONObject page(List<?> items, Request req) {
        int pageNo = Math.max(0, req.params().getIntValue("pageNo"));
        int pageSize = req.params().getIntValue("pageSize") > 0 ? req.params().getIntValue("pageSize") : 20;
        int from = Math.min(items.size(), pageNo * pageSize);
        JSONObject page = new JSONObject(true);
        page.put("list", new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize))));
        page.put("total", items.size());
        return page;
    }

    /** No text, or only blanks. */
    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The request parameter as a list of strings (a JSON array, or one value). */
    static List<String> strings(Request req, String name) {
        List<String> strings = new ArrayList<>();
        Object value = req.params().get(name);
        if (value instanceof List)
            for (Object item : (List<?>) value)
                strings.add(String.valueOf(item));
        else if (value != null)
            strings.add(value.toString());
        return strings;
    }
}
