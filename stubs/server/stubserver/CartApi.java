package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the cart (State list "cart"
 * {userId, goodsId, count, checked}, as StartApi counts it), moving cart lines to the collection
 * and the prices of an order being confirmed.
 */
public class CartApi implements StubApi {
    @Override
    public void register() {
        // AddCartPackage: a line for the goods (one more of it when the line is there already).
        StubServer.route("/goods/cart/addCart", req -> {
            String userId = req.requireUser().getString("userId");
            JSONObject goods = Shop.goods(req.state(), req.param("goodsId"));
            if (goods.getIntValue("stock") <= 0)
                throw new ApiError(-3201, "商品已售罄");
            JSONObject line = Shop.line(req.state(), "cart", userId, goods.getString("id"));
            if (line == null) {
                line = GoodsApi.entry(userId, goods.getString("id"));
                line.put("checked", false);
                req.state().list("cart").add(line);
            }
            line.put("count", line.getIntValue("count") + 1);
            JSONObject added = new JSONObject(true);
            added.put("goodsIdList", goods.getString("id"));
            return added;
        });
        // GetShoppingCarGoodsPackage: the user's lines, newest first, with their goods and prices.
        StubServer.route("/goods/cart/getCart", req -> {
            String userId = req.requireUser().getString("userId");
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject line : Shop.mine(req.state(), "cart", userId)) {
                JSONObject goods = Shop.view(req.state(), Shop.goods(req.state(), line.getString("goodsId")), userId);
                JSONObject view = new JSONObject(true);
                view.put("goods", goods);
                view.put("goodsChecked", line.getBooleanValue("checked"));
                view.put("ownPrice", goods.getLongValue("ownPrice"));
                view.put("salePrice", goods.getLongValue("salePrice"));
                lines.add(0, view);
            }
            return Shop.page(lines, req);
        });
        // UpdateGoodsCartPackage: marks the lines of goodsIdList checked (isChecked 1) or not.
        StubServer.route("/goods/cart/updateGoodsCartChecked", req -> {
            String userId = req.requireUser().getString("userId");
            for (String goodsId : Shop.strings(req, "goodsIdList")) {
                JSONObject line = Shop.line(req.state(), "cart", userId, goodsId);
                if (line != null)
                    line.put("checked", req.params().getIntValue("isChecked") == 1);
            }
            return new JSONObject();
        });
        // DeleteBatchCartPackage: removes the lines of goodsIdList.
        StubServer.route("/goods/cart/deleteBatchCart", req -> {
            String userId = req.requireUser().getString("userId");
            for (String goodsId : Shop.strings(req, "goodsIdList"))
                req.state().list("cart").remove(Shop.line(req.state(), "cart", userId, goodsId));
            return new JSONObject();
        });
        // CartGoodsToCollectionPack: the goods of goodsId go from the cart to the collection.
        StubServer.route("/goods/collection/cartGoodsToCollection", req -> {
            String userId = req.requireUser().getString("userId");
            for (String goodsId : Shop.strings(req, "goodsId")) {
                GoodsApi.collect(req.state(), userId, Shop.goods(req.state(), goodsId).getString("id"));
                req.state().list("cart").remove(Shop.line(req.state(), "cart", userId, goodsId));
            }
            return null;
        });
        // CalculateInvoicePack: the goods' total (own price where there is one, else sale price);
        // no invoice is chosen yet, so it costs nothing.
        StubServer.route("/order/order/calculateInvoice", req -> {
            req.requireUser();
            long total = 0;
            for (String goodsId : Shop.strings(req, "ids")) {
                JSONObject goods = Shop.goods(req.state(), goodsId);
                total += goods.getLongValue("ownPrice") > 0 ? goods.getLongValue("ownPrice") : goods.getLongValue("salePrice");
            }
            JSONObject price = new JSONObject(true);
            price.put("goodsPrice", total);
            price.put("invoicePrice", 0);
            price.put("orderRealePrice", total);
            return price;
        });
    }
}
