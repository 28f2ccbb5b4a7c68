package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): goods search and hot words
 * (State list "hotWords" {name, count, flag}; a search for a hot word counts for it).
 */
public class SearchApi implements StubApi {
    @Override
    public void register() {
        // SearchHotWordPack: the ten most searched hot words.
        StubServer.route("/goods/goods/searchHotWord", req -> {
            List<JSONObject> words = new ArrayList<>();
            for (Object word : req.state().list("hotWords"))
                words.add((JSONObject) word);
            words.sort(Comparator.<JSONObject>comparingInt(w -> w.getIntValue("count")).reversed());
            return words.subList(0, Math.min(10, words.size()));
        });
        // SearchGoodsPack: goods whose name or serial holds the text (any case), a page of them.
        StubServer.route("/goods/goods/searchGoods", req -> {
            String text = req.param("param") == null ? "" : req.param("param").trim().toLowerCase();
            if (text.isEmpty())
                throw new ApiError(-3101, "请先输入搜索内容");
            JSONObject hot = req.state().find("hotWords", "name", text);
            if (hot != null && req.params().getIntValue("pageNo") == 0)
                hot.put("count", hot.getIntValue("count") + 1);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject goods : Shop.views(req.state(), Shop.allGoods(req.state()), Shop.userId(req)))
                if (goods.getString("goodsName").toLowerCase().contains(text) || goods.getString("goodsSerial").toLowerCase().contains(text))
                    found.add(goods);
            return Shop.page(found, req);
        });
    }
}
