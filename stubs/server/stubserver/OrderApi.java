package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): the buyer's orders, their
 * payment, returns and evaluations (/order/**). State:
 * - "orders" {ordersNo, id, userId, orderState, createAt, expireAt, ordersPerson, ordersPhone,
 *   ordersAddress, leaveName, distributionType, storeId, storeName, storeAddress,
 *   ordersInvoiceType, ordersInvoiceUnitName, ordersInvoicePersonName, ordersInvoiceTaxIdeNum,
 *   goodsPrice, deliveryFee, invoicePrice, orderRealePrice, isLiveOrder, liveId, isPlatformOrder,
 *   commentComplete, paymentAlert, writeAlert, logisticsComp, logistocsNo,
 *   tracesVos [{acceptStation, acceptTime}] newest first,
 *   orderGoodsVos [{goodsSerial (the goods id), goodsName, goodsImage, goodsSalePrice,
 *   orderGoodsPrice, ordersNo, orderNo, thFlag (0 none, 2 returning, 3 returned, 4 refused),
 *   returnGoodsReason, sendThNumber, returnDate, returnPrice, commented}]}.
 *   States: 10 unpaid, 21 paid (awaiting shipment), 30 shipped, 33 received, 80 cancelled by
 *   the buyer, 81 closed unpaid at expireAt, 88 deleted, 89 partly / 90 fully returned.
 * - "payments" {payNo, ordersNo, paymentType, amount, paid}: one a beginPay; the payment
 *   provider reports a payment to /order/pay/notify, and only then does surePay find it paid.
 * - "comments" {id, goodsId, userId, nickName, userImg, content, goodGrade, expressGrade,
 *   createAt, imageList, ordersNo} (as the goods' comments are kept).
 * - "orderRules" {storeDeliveryFee, payMinutes, returnAddress {returnUserName, returnPhone,
 *   returnAddress}, wechatPay {appid, partnerid}, alipay {appId}, bankAccount {bank,
 *   accountName, account}} from seed-orders.json.
 */
public class OrderApi implements StubApi {
    static final String[] DISTRIBUTION = {"快递平邮", "门店自取", "门店送货上门"};

    @Override
    public void register() {
        // AddOrderPack: an unpaid order of the goods, priced from the goods and the delivery mode.
        StubServer.route("/order/order/addOrder", req -> {
            JSONObject user = req.requireUser();
            State state = req.state();
            JSONObject rules = state.object("orderRules");
            if (Shop.empty(req.param("ordersPerson")) || Shop.empty(req.param("ordersPhone")) || Shop.empty(req.param("ordersAddress")))
                throw new ApiError(-3301, "请输入有效的收货信息");
            List<String> goodsIds = Shop.strings(req, "goodsIds");
            if (goodsIds.isEmpty())
                throw new ApiError(-3306, "请选择商品");
            int distribution = req.params().getIntValue("distributionType");
            if (distribution < 0 || distribution > 2)
                throw new ApiError(-3307, "配送方式错误");
            JSONObject store = null;
            if (distribution != 0) {
                store = state.find("stores", "id", req.param("storeId"));
                if (store == null)
                    throw new ApiError(-3308, "请选择门店");
            }
            int invoiceType = req.params().getIntValue("ordersInvoiceType");
            if (invoiceType == 1 && (Shop.empty(req.param("ordersInvoiceUnitName")) || Shop.empty(req.param("ordersInvoiceTaxIdeNum"))))
                throw new ApiError(-3309, "请填写发票单位名称和识别编码");
            long now = System.currentTimeMillis();
            String ordersNo = "D" + state.nextId();
            JSONArray lines = new JSONArray();
            long goodsPrice = 0;
            for (String goodsId : goodsIds) {
                JSONObject goods = goods(state, goodsId);
                if (goods.getIntValue("stock") <= 0)
                    throw new ApiError(-3201, goods.getString("goodsName") + "已售罄");
            }
            for (String goodsId : goodsIds) {
                JSONObject goods = goods(state, goodsId);
                goods.put("stock", goods.getIntValue("stock") - 1);
                long price = price(goods);
                goodsPrice += price;
                lines.add(line(goods, ordersNo, price));
            }
            long deliveryFee = distribution == 2 ? rules.getLongValue("storeDeliveryFee") : 0;
            JSONObject order = new JSONObject(true);
            order.put("ordersNo", ordersNo);
            order.put("id", Integer.parseInt(state.nextId()));
            order.put("userId", user.getString("userId"));
            order.put("createAt", now);
            order.put("expireAt", now + rules.getLongValue("payMinutes") * 60 * 1000);
            order.put("ordersPerson", req.param("ordersPerson"));
            order.put("ordersPhone", req.param("ordersPhone"));
            order.put("ordersAddress", req.param("ordersAddress"));
            order.put("leaveName", req.param("leaveName"));
            order.put("paymentType", req.params().getIntValue("paymentType"));
            order.put("distributionType", distribution);
            if (store != null) {
                order.put("storeId", store.getString("id"));
                order.put("storeName", store.getString("storeName"));
                order.put("storeAddress", store.getString("storeAddress"));
            }
            order.put("ordersInvoiceType", invoiceType);
            if (invoiceType == 1) {
                order.put("ordersInvoiceUnitName", req.param("ordersInvoiceUnitName"));
                order.put("ordersInvoiceTaxIdeNum", req.param("ordersInvoiceTaxIdeNum"));
            } else if (invoiceType == 2) {
                order.put("ordersInvoicePersonName", req.param("ordersInvoicePersonName"));
            }
            order.put("goodsPrice", goodsPrice);
            order.put("deliveryFee", deliveryFee);
            order.put("invoicePrice", 0);
            order.put("orderRealePrice", goodsPrice + deliveryFee);
            order.put("ordersMoney", goodsPrice + deliveryFee);
            boolean live = "1".equals(req.param("isLiveOrder"));
            order.put("isLiveOrder", live ? 1 : 0);
            order.put("liveId", live ? req.param("liveId") : null);
            order.put("isPlatformOrder", 0);
            order.put("commentComplete", 0);
            order.put("tracesVos", new JSONArray());
            order.put("orderGoodsVos", lines);
            setState(order, 10, "订单已提交，等待付款");
            state.list("orders").add(order);
            // the ordered goods leave the cart
            for (String goodsId : goodsIds)
                state.list("cart").removeIf(line -> user.getString("userId").equals(((JSONObject) line).getString("userId"))
                        && goodsId.equals(((JSONObject) line).getString("goodsId")));
            JSONObject content = new JSONObject(true);
            for (String field : new String[]{"ordersNo", "createAt", "expireAt", "orderRealePrice"})
                content.put(field, order.get(field));
            content.put("goodsIds", goodsIds);
            content.put("recUserName", order.get("ordersPerson"));
            content.put("recPhone", order.get("ordersPhone"));
            content.put("recAddress", order.get("ordersAddress"));
            return content;
        });
        // CustomerOrderListPack: the user's orders of a tab (0 all, 1 unpaid, 2 awaiting
        // shipment, 3 awaiting receipt, 4 received), the latest placed first.
        StubServer.route("/order/order/customerOrderList", req -> {
            JSONObject user = req.requireUser();
            int tab = req.params().getIntValue("orderState");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : mine(req.state(), user)) {
                int s = state(order);
                if (s != 88 && (tab == 0 || inTab(s, tab)))
                    list.add(order);
            }
            list.sort((a, b) -> Long.compare(b.getLongValue("createAt"), a.getLongValue("createAt")));
            return Shop.page(list, req);
        });
        // CustomerOrderDetailPack: one of the user's orders.
        StubServer.route("/order/order/customerOrderDetail", req -> own(req, req.param("orderNo")));
        // GiveUpOrderPack: an unpaid order is cancelled and its goods go back to stock.
        StubServer.route("/order/order/giveUpOrder", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            if (!unpaid(state(order)))
                throw new ApiError(-3401, "订单已支付或已关闭，不能取消");
            restock(req.state(), order);
            setState(order, 80, "订单已取消");
            return null;
        });
        // ReceivingOrderPack: a shipped order is received.
        StubServer.route("/order/order/receivingOrder", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            if (!inTab(state(order), 3))
                throw new ApiError(-3402, "订单未发货，不能确认收货");
            setState(order, 33, "已签收");
            return order.getString("ordersNo");
        });
        // DeleteOrderPack: a closed order (cancelled, received or returned) leaves the lists.
        StubServer.route("/order/order/deleteOrder", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            int s = state(order);
            if (!(s == 80 || s == 81 || s == 32 || s == 33 || s == 90 || s == 100))
                throw new ApiError(-3403, "订单进行中，不能删除");
            for (Object line : order.getJSONArray("orderGoodsVos"))
                if (((JSONObject) line).getIntValue("thFlag") == 2)
                    throw new ApiError(-3404, "订单有退货进行中，不能删除");
            setState(order, 88, "订单已删除");
            return null;
        });
        // AddOrderTrackingPack: the order's waybill and its trace, newest first.
        StubServer.route("/order/order/orderTracking", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            JSONObject tracking = new JSONObject(true);
            tracking.put("orderNo", order.getString("ordersNo"));
            tracking.put("logisticsComp", order.getString("logisticsComp"));
            tracking.put("logistocsNo", order.getString("logistocsNo"));
            tracking.put("tracesVos", order.getJSONArray("tracesVos"));
            return tracking;
        });
        // GetOrderCountPackage: the badges of the Mine tab.
        StubServer.route("/order/order/getOrderCount", req -> {
            JSONObject user = req.requireUser();
            int[] counts = new int[5];
            for (JSONObject order : mine(req.state(), user)) {
                int s = state(order);
                for (int tab = 1; tab <= 3; tab++)
                    if (inTab(s, tab))
                        counts[tab - 1]++;
                if (awaitsComment(order))
                    counts[3]++;
                for (Object line : order.getJSONArray("orderGoodsVos"))
                    if (((JSONObject) line).getIntValue("thFlag") == 2)
                        counts[4]++;
            }
            JSONObject count = new JSONObject(true);
            count.put("notPayOrderCount", counts[0]);
            count.put("notSendOrderCount", counts[1]);
            count.put("notReceiveOrderCount", counts[2]);
            count.put("commentCount", counts[3]);
            count.put("returnGoodCount", counts[4]);
            return count;
        });

        // BeginPayPack: the payload for the payment SDK of paymentType ("ALIPAY_APP" an Alipay
        // order string, "APP" the WeChat PayReq fields as JSON), for an unpaid order.
        StubServer.route("/order/order/beginPay", req -> {
            JSONObject order = own(req, req.param("ordersNo"));
            if (!unpaid(state(order)))
                throw new ApiError(-3405, state(order) == 81 ? "订单已关闭，请重新下单!" : "订单不是待付款状态");
            String type = req.param("paymentType");
            if (!"ALIPAY_APP".equals(type) && !"APP".equals(type))
                throw new ApiError(-3406, "不支持的支付方式");
            JSONObject rules = req.state().object("orderRules");
            JSONObject payment = new JSONObject(true);
            payment.put("payNo", "P" + req.state().nextId());
            payment.put("ordersNo", order.getString("ordersNo"));
            payment.put("paymentType", type);
            payment.put("amount", order.getLongValue("orderRealePrice"));
            payment.put("paid", false);
            req.state().list("payments").add(payment);
            String amount = yuan(payment.getLongValue("amount"));
            if ("ALIPAY_APP".equals(type)) {
                JSONObject biz = new JSONObject(true);
                biz.put("out_trade_no", payment.getString("payNo"));
                biz.put("total_amount", amount);
                biz.put("subject", order.getString("ordersNo"));
                return "app_id=" + rules.getJSONObject("alipay").getString("appId") + "&method=alipay.trade.app.pay&biz_content="
                        + biz.toJSONString() + "&sign=" + Integer.toHexString(biz.toJSONString().hashCode());
            }
            JSONObject wx = rules.getJSONObject("wechatPay");
            JSONObject pay = new JSONObject(true);
            pay.put("appid", wx.getString("appid"));
            pay.put("partnerid", wx.getString("partnerid"));
            pay.put("prepayid", payment.getString("payNo"));
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            pay.put("sign", Integer.toHexString(pay.toJSONString().hashCode()));
            return pay.toJSONString();
        });
        // The payment provider's notice that a payment (payNo, the WeChat prepayid or the Alipay
        // out_trade_no) went through: the order becomes paid.
        StubServer.route("/order/pay/notify", req -> {
            JSONObject payment = req.state().find("payments", "payNo", req.param("payNo"));
            if (payment == null)
                throw new ApiError(-3407, "支付单不存在");
            JSONObject order = req.state().find("orders", "ordersNo", payment.getString("ordersNo"));
            if (!payment.getBooleanValue("paid") && unpaid(state(order))) {
                payment.put("paid", true);
                order.put("paymentMethod", payment.getString("paymentType"));
                // a live order paid at once still needs its address (20), the others wait for shipment
                if (order.getIntValue("isLiveOrder") == 1 && Shop.empty(order.getString("ordersAddress")))
                    setState(order, 20, "订单已付款，待完善收货信息");
                else
                    setState(order, 21, "订单已付款，等待发货");
            }
            return null;
        });
        // OrderSurePayPack: whether the order has been paid; an unpaid one is a fault.
        StubServer.route("/order/order/surePay", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            for (Object item : req.state().list("payments")) {
                JSONObject payment = (JSONObject) item;
                if (payment.getBooleanValue("paid") && order.getString("ordersNo").equals(payment.getString("ordersNo"))) {
                    JSONObject paid = new JSONObject(true);
                    paid.put("orderNo", order.getString("ordersNo"));
                    paid.put("payPrice", yuan(payment.getLongValue("amount")));
                    return paid;
                }
            }
            throw new ApiError(-3408, "订单未支付");
        });

        // SendBankInfoPack: the account to transfer to, sent by SMS to the phone (kept in the
        // State list "sentMessages" {phone, content, userId, time}).
        StubServer.route("/auth/message/sendBankInfo", req -> {
            JSONObject user = req.requireUser();
            String phone = req.param("phone") == null ? "" : req.param("phone").trim();
            if (!phone.matches("(\\+86)?1[3-9]\\d{9}"))
                throw new ApiError(-3409, "手机号码格式错误");
            JSONObject bank = req.state().object("orderRules").getJSONObject("bankAccount");
            JSONObject sms = new JSONObject(true);
            sms.put("phone", phone);
            sms.put("content", "转账账户：" + bank.getString("accountName") + "，" + bank.getString("bank") + "，账号" + bank.getString("account")
                    + "，转账时请备注订单号。");
            sms.put("userId", user.getString("userId"));
            sms.put("time", System.currentTimeMillis());
            req.state().list("sentMessages").add(sms);
            return null;
        });

        // GetReturnAddressPack: where returned goods are sent.
        StubServer.route("/order/returnGoods/getReturnAddress", req -> {
            req.requireUser();
            return req.state().object("orderRules").getJSONObject("returnAddress");
        });
        // AddReturnGoodsMsgPack: a received goods line goes back; the order becomes partly (89)
        // or fully (90) returned.
        StubServer.route("/order/returnGoods/returnGoods", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            int s = state(order);
            if (!(s == 32 || s == 33 || s == 89))
                throw new ApiError(-3501, "订单未收货，不能退货");
            if (Shop.empty(req.param("returnGoodsReason")))
                throw new ApiError(-3502, "请选择退货原因");
            JSONObject line = line(order, req.param("goodsSerial"));
            if (line.getIntValue("thFlag") != 0)
                throw new ApiError(-3503, "该商品已申请退货");
            line.put("thFlag", 2);
            line.put("returnGoodsReason", req.param("returnGoodsReason"));
            line.put("sendThNumber", Shop.empty(req.param("sendThNumber")) ? null : req.param("sendThNumber"));
            line.put("returnDate", System.currentTimeMillis());
            line.put("returnPrice", line.getLongValue("orderGoodsPrice"));
            boolean all = true;
            for (Object item : order.getJSONArray("orderGoodsVos"))
                all &= ((JSONObject) item).getIntValue("thFlag") != 0;
            order.put("hasReturnGoods", all ? 1 : 0);
            setState(order, all ? 90 : 89, "商品" + line.getString("goodsName") + "申请退货");
            return line.getString("goodsSerial");
        });
        // supplementReturnGoodsMsg: the waybill of a return sent without one.
        StubServer.route("/order/returnGoods/supplementReturnGoodsMsg", req -> {
            JSONObject line = line(own(req, req.param("orderNo")), req.param("goodsSerial"));
            if (line.getIntValue("thFlag") != 2)
                throw new ApiError(-3504, "该商品没有进行中的退货");
            if (Shop.empty(req.param("sendThNumber")))
                throw new ApiError(-3505, "请填写退货运单号");
            line.put("sendThNumber", req.param("sendThNumber"));
            return line.getString("goodsSerial");
        });
        // GetReturnListPack: the user's returned goods lines, newest return first.
        StubServer.route("/order/returnGoods/getReturnList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : mine(req.state(), req.requireUser()))
                for (Object item : order.getJSONArray("orderGoodsVos"))
                    if (((JSONObject) item).getIntValue("thFlag") != 0)
                        list.add(returnView(req.state(), order, (JSONObject) item));
            list.sort((a, b) -> Long.compare(b.getLongValue("returnDate"), a.getLongValue("returnDate")));
            return Shop.page(list, req);
        });
        // ReturnGoodsDetailPack: one returned line with the return address and the order's trace.
        StubServer.route("/order/returnGoods/returnGoodsDetail", req -> {
            JSONObject order = own(req, req.param("orderNo"));
            JSONObject line = line(order, req.param("goodsSerial"));
            if (line.getIntValue("thFlag") == 0)
                throw new ApiError(-3506, "该商品没有退货");
            return returnView(req.state(), order, line);
        });

        // CommentListPack: the user's received orders still to be evaluated.
        StubServer.route("/order/comment/commentList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : mine(req.state(), req.requireUser()))
                if (awaitsComment(order))
                    list.add(order);
            list.sort((a, b) -> Long.compare(b.getLongValue("createAt"), a.getLongValue("createAt")));
            return Shop.page(list, req);
        });
        // GetLiveCommentCountPack: the number of the user's evaluations (of one live room's
        // orders when liveId is given).
        StubServer.route("/order/comment/getLiveCommentCount", req -> {
            JSONObject user = req.requireUser();
            int count = 0;
            for (Object item : req.state().list("comments")) {
                JSONObject comment = (JSONObject) item;
                if (!user.getString("userId").equals(comment.getString("userId")))
                    continue;
                JSONObject order = req.state().find("orders", "ordersNo", comment.getString("ordersNo"));
                if (Shop.empty(req.param("liveId")) || order != null && req.param("liveId").equals(order.getString("liveId")))
                    count++;
            }
            return count;
        });
        // CommentCompleteListPack: the user's evaluations, newest first.
        StubServer.route("/order/comment/commentCompleteList", req -> {
            JSONObject user = req.requireUser();
            List<JSONObject> list = new ArrayList<>();
            for (Object item : req.state().list("comments")) {
                JSONObject comment = (JSONObject) item;
                if (user.getString("userId").equals(comment.getString("userId")))
                    list.add(commentView(req.state(), comment));
            }
            list.sort((a, b) -> b.getString("createAt").compareTo(a.getString("createAt")));
            return Shop.page(list, req);
        });
        // AddCommentPack: comments = JSON [{ordersNo, goodsId, img ("a,b"), video, videoImg,
        // content, goodGrade, expressGrade}], one per goods line of a received order; the
        // order's evaluation is complete once every line has one.
        StubServer.route("/order/comment/addComment", req -> {
            JSONObject user = req.requireUser();
            JSONArray comments = JSON.parseArray(req.param("comments"));
            if (comments == null || comments.isEmpty())
                throw new ApiError(-3601, "没有评价内容");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Object item : comments) {
                JSONObject given = (JSONObject) item;
                JSONObject order = own(req, given.getString("ordersNo"));
                if (!awaitsComment(order))
                    throw new ApiError(-3602, "订单不能评价");
                JSONObject line = line(order, given.getString("goodsId"));
                if (line.getBooleanValue("commented"))
                    throw new ApiError(-3603, "该商品已评价");
                int grade = given.getIntValue("goodGrade");
                if (grade < 1 || grade > 5)
                    throw new ApiError(-3604, "请给商品打分");
                line.put("commented", true);
                JSONObject comment = new JSONObject(true);
                comment.put("id", req.state().nextId());
                comment.put("goodsId", line.getString("goodsSerial"));
                comment.put("userId", user.getString("userId"));
                comment.put("nickName", user.getString("nickName"));
                comment.put("userImg", user.getString("headUrl"));
                comment.put("content", given.getString("content") == null ? "" : given.getString("content"));
                comment.put("goodGrade", grade);
                comment.put("expressGrade", given.getIntValue("expressGrade"));
                comment.put("createAt", time);
                JSONArray images = new JSONArray();
                if (!Shop.empty(given.getString("img")))
                    images.addAll(Arrays.asList(given.getString("img").split(",")));
                comment.put("imageList", images);
                comment.put("video", given.getString("video"));
                comment.put("videoImg", given.getString("videoImg"));
                comment.put("ordersNo", order.getString("ordersNo"));
                req.state().list("comments").add(comment);
            }
            for (Object item : comments) {
                JSONObject order = req.state().find("orders", "ordersNo", ((JSONObject) item).getString("ordersNo"));
                boolean all = true;
                for (Object line : order.getJSONArray("orderGoodsVos"))
                    all &= ((JSONObject) line).getBooleanValue("commented");
                order.put("commentComplete", all ? 1 : 0);
            }
            return null;
        });

        // GetCustomerLiveOrderListPack: the orders placed in the asking anchor's live rooms, by
        // the tabs of CustomerOrderListPack, newest first.
        StubServer.route("/order/order/getCustomerLiveOrderList", req -> {
            JSONObject user = req.requireUser();
            int tab = req.params().getIntValue("orderState");
            List<JSONObject> list = new ArrayList<>();
            for (Object item : req.state().list("orders")) {
                JSONObject order = (JSONObject) item;
                int s = state(order);
                if (s != 88 && anchoredBy(req.state(), order, user) && (tab == 0 || inTab(s, tab)))
                    list.add(0, liveView(req.state(), order));
            }
            return Shop.page(list, req);
        });
        // GetLiveOrderDetailPack: one order of the anchor's rooms, with its buyer; the buyer's
        // LiveOrderDetailPackage (completing a live order) asks for their own one the same way.
        StubServer.route("/order/order/getLiveOrderDetail", req -> {
            JSONObject order = req.state().find("orders", "ordersNo", req.param("orderNo"));
            if (order != null && order.getIntValue("isLiveOrder") == 1 && req.requireUser().getString("userId").equals(order.getString("userId")))
                return liveView(req.state(), order);
            return liveView(req.state(), anchored(req));
        });
        // OrderPaymentAlertPack: the anchor reminds the buyer of an unpaid order, once.
        StubServer.route("/order/order/paymentAlert", req -> {
            JSONObject order = anchored(req);
            if (!unpaid(state(order)))
                throw new ApiError(-3701, "订单不是待付款状态");
            remind(order, "paymentAlert");
            return null;
        });
        // OrderWriteAlertPack: the anchor reminds the buyer to fill in the receiving address, once.
        StubServer.route("/order/order/writeAlert", req -> {
            JSONObject order = anchored(req);
            if (state(order) != 20)
                throw new ApiError(-3702, "订单不需要补填收货信息");
            remind(order, "writeAlert");
            return null;
        });
    }

    // ---- the rules the routes share ----

    /** The order's state; an unpaid one past its expireAt is closed (81) and restocked. */
    static int state(JSONObject order) {
        int s = order.getIntValue("orderState");
        if (unpaid(s) && order.getLongValue("expireAt") > 0 && order.getLongValue("expireAt") <= System.currentTimeMillis()) {
            restock(StubServer.state(), order);
            setState(order, 81, "订单超时未支付，已关闭");
            s = 81;
        }
        return s;
    }

    static boolean unpaid(int state) {
        return state == 1 || state == 10;
    }

    static boolean cancelled(int state) {
        return state == 80 || state == 81;
    }

    /** The states of the order tabs 1 unpaid, 2 awaiting shipment, 3 awaiting receipt, 4 received. */
    static boolean inTab(int state, int tab) {
        switch (tab) {
            case 1:
                return unpaid(state);
            case 2:
                return state == 20 || state == 21;
            case 3:
                return state == 30 || state == 31 || state == 34;
            case 4:
                return state == 32 || state == 33;
            default:
                return false;
        }
    }

    static boolean awaitsComment(JSONObject order) {
        int s = state(order);
        return (s == 32 || s == 33) && order.getIntValue("commentComplete") == 0;
    }

    /** Moves the order to the state and records the step in its trace. */
    static void setState(JSONObject order, int state, String step) {
        order.put("orderState", state);
        JSONObject trace = new JSONObject(true);
        trace.put("acceptStation", step);
        trace.put("acceptTime", System.currentTimeMillis());
        if (order.getJSONArray("tracesVos") == null)
            order.put("tracesVos", new JSONArray());
        order.getJSONArray("tracesVos").add(0, trace);
    }

    private static void restock(State state, JSONObject order) {
        for (Object line : order.getJSONArray("orderGoodsVos")) {
            JSONObject goods = state.find("goods", "id", ((JSONObject) line).getString("goodsSerial"));
            if (goods != null)
                goods.put("stock", goods.getIntValue("stock") + 1);
        }
    }

    /** An amount (the app's prices are in 1/10000 yuan) in yuan with two decimals. */
    static String yuan(long amount) {
        return new BigDecimal(amount).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The goods' price: its own price where it has one, else the sale price. */
    static long price(JSONObject goods) {
        return goods.getLongValue("ownPrice") > 0 ? goods.getLongValue("ownPrice") : goods.getLongValue("salePrice");
    }

    /** An order's line of the goods at that price. */
    static JSONObject line(JSONObject goods, String ordersNo, long price) {
        JSONObject line = new JSONObject(true);
        line.put("goodsSerial", goods.getString("id"));
        line.put("goodsName", goods.getString("goodsName"));
        line.put("goodsImage", image(goods));
        line.put("goodsSalePrice", price);
        line.put("goodsRealePrice", price);
        line.put("orderGoodsPrice", price);
        line.put("ordersNo", ordersNo);
        line.put("orderNo", ordersNo);
        line.put("thFlag", 0);
        return line;
    }

    private static String image(JSONObject goods) {
        JSONArray images = goods.getJSONArray("imageList");
        return images != null && !images.isEmpty() ? images.getString(0) : goods.getString("image");
    }

    static JSONObject goods(State state, String id) {
        JSONObject goods = state.find("goods", "id", id);
        if (goods == null)
            throw new ApiError(-3001, "商品不存在");
        return goods;
    }

    /** The user's orders, oldest first. */
    static List<JSONObject> mine(State state, JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object item : state.list("orders"))
            if (user.getString("userId").equals(((JSONObject) item).getString("userId")))
                mine.add((JSONObject) item);
        return mine;
    }

    /** The asking user's order of that number (not a deleted one). */
    private static JSONObject own(Request req, String ordersNo) {
        JSONObject user = req.requireUser();
        JSONObject order = req.state().find("orders", "ordersNo", ordersNo);
        if (order == null || !user.getString("userId").equals(order.getString("userId")) || state(order) == 88)
            throw new ApiError(-3400, "订单不存在");
        return order;
    }

    private static JSONObject line(JSONObject order, String goodsSerial) {
        for (Object item : order.getJSONArray("orderGoodsVos"))
            if (((JSONObject) item).getString("goodsSerial").equals(goodsSerial))
                return (JSONObject) item;
        throw new ApiError(-3410, "订单中没有该商品");
    }

    private static JSONObject returnView(State state, JSONObject order, JSONObject line) {
        JSONObject view = new JSONObject(true);
        view.putAll(line);
        JSONObject address = state.object("orderRules").getJSONObject("returnAddress");
        view.put("returnGoodsPerson", address.getString("returnUserName"));
        view.put("returnGoodsPhone", address.getString("returnPhone"));
        view.put("returnGoodsAddress", address.getString("returnAddress"));
        view.put("createAt", order.getLongValue("createAt"));
        view.put("tracesVos", order.getJSONArray("tracesVos"));
        return view;
    }

    private static JSONObject commentView(State state, JSONObject comment) {
        JSONObject view = new JSONObject(true);
        view.putAll(comment);
        JSONObject goods = state.find("goods", "id", comment.getString("goodsId"));
        if (goods != null) {
            view.put("goodsName", goods.getString("goodsName"));
            view.put("goodsCover", image(goods));
        }
        return view;
    }

    private static boolean anchoredBy(State state, JSONObject order, JSONObject user) {
        if (order.getIntValue("isLiveOrder") != 1)
            return false;
        // the room pages send the anchor's id as liveId, the comment window the room's id
        JSONObject room = LiveApi.room(state, order.getString("liveId"));
        return room != null && user.getString("userId").equals(room.getString("anchorId"));
    }

    /** The order of the request's orderNo placed in one of the asking anchor's rooms. */
    private static JSONObject anchored(Request req) {
        JSONObject user = req.requireUser();
        JSONObject order = req.state().find("orders", "ordersNo", req.param("orderNo"));
        if (order == null || !anchoredBy(req.state(), order, user))
            throw new ApiError(-3400, "订单不存在");
        return order;
    }

    private static JSONObject liveView(State state, JSONObject order) {
        JSONObject view = new JSONObject(true);
        view.putAll(order);
        view.put("orderState", state(order));
        JSONObject buyer = state.user(order.getString("userId"));
        view.put("userName", buyer == null ? null : buyer.getString("nickName"));
        view.put("userPhone", buyer == null ? null : buyer.getString("mobile"));
        return view;
    }

    /** Marks the order reminded; a second reminder is refused. */
    private static void remind(JSONObject order, String flag) {
        if (order.getIntValue(flag) == 1)
            throw new ApiError(-3703, "已提醒");
        order.put(flag, 1);
    }
}
