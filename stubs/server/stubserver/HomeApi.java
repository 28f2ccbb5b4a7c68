package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the home page (banners, home
 * categories, title and goods from the seed's "banners", "homeCategories", object "home" and
 * "goods"), hot live rooms ("liveRooms"), the recommended goods and the stores by area ("stores"
 * {id, storeName, storeArea, storeAddress, storeShortAddress, userId, longitude, latitude}).
 */
public class HomeApi implements StubApi {
    @Override
    public void register() {
        // GetHomeContentPack: page pageNo of the goods, newest first; page 0 carries the rest.
        StubServer.route("/goods/goods/getHomeContent", req -> {
            List<JSONObject> goods = Shop.views(req.state(), Shop.allGoods(req.state()), Shop.userId(req));
            Shop.sort(goods, "create_time,desc");
            JSONObject content = new JSONObject(true);
            content.put("bannerVos", req.state().list("banners"));
            content.put("configList", req.state().list("homeCategories"));
            content.put("title", req.state().object("home").getString("title"));
            content.put("goods", Shop.page(goods, req));
            return content;
        });
        // GetHomeHotLivePack: the rooms, live ones first, then by play count.
        StubServer.route("/live/userLive/getHomeHotLive", req -> {
            List<JSONObject> rooms = new ArrayList<>();
            for (Object room : req.state().list("liveRooms"))
                rooms.add((JSONObject) room);
            rooms.sort(Comparator.<JSONObject>comparingInt(r -> r.getIntValue("roomStatus"))
                    .thenComparingInt(r -> r.getIntValue("playTimes")).reversed());
            return Shop.page(rooms, req);
        });
        // GetRoomsByAnchorIdsPack: the rooms of that anchor (a store's user).
        StubServer.route("/live/ownerLive/getRoomsByAnchorIds", req -> {
            List<Object> rooms = new ArrayList<>();
            for (Object room : req.state().list("liveRooms"))
                if (((JSONObject) room).getString("anchorId").equals(req.param("anchorIds")))
                    rooms.add(room);
            return rooms;
        });
        // GetLikeGoodsListPack: goods in stock, most liked first.
        StubServer.route("/goods/goods/getLikeGoodsList", req -> {
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject view : Shop.views(req.state(), Shop.allGoods(req.state()), Shop.userId(req)))
                if (view.getIntValue("activityStatus") == 0)
                    goods.add(view);
            Shop.sort(goods, "good_reception,desc");
            return Shop.page(goods, req);
        });
        // FindByStoreAreaPack: the stores of the area asked for; else of the area of the store
        // nearest to the coordinates; else of the first store's area. "areas" lists every area.
        StubServer.route("/auth/findByStoreArea", req -> {
            List<JSONObject> stores = new ArrayList<>();
            Set<String> areas = new LinkedHashSet<>();
            for (Object store : req.state().list("stores")) {
                stores.add((JSONObject) store);
                areas.add(((JSONObject) store).getString("storeArea"));
            }
            String area = req.param("storeArea");
            if (area == null && req.param("longitude") != null && req.param("latitude") != null) {
                double lon = req.params().getDoubleValue("longitude"), lat = req.params().getDoubleValue("latitude");
                stores.sort(Comparator.comparingDouble(s -> s.get("longitude") == null ? Double.MAX_VALUE
                        : Math.hypot(s.getDoubleValue("longitude") - lon, s.getDoubleValue("latitude") - lat)));
            }
            if (area == null && !stores.isEmpty())
                area = stores.get(0).getString("storeArea");
            List<JSONObject> inArea = new ArrayList<>();
            for (JSONObject store : stores)
                if (store.getString("storeArea").equals(area))
                    inArea.add(store);
            JSONObject result = new JSONObject(true);
            result.put("currentArea", area);
            result.put("areas", String.join(",", areas));
            result.put("storeListVoList", inArea);
            return result;
        });
    }
}
