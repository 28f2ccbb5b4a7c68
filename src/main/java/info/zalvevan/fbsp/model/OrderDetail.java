/*
 * Holds one order's detail as mutable fields, and turns some of them into display values. Several
 * getters map stored codes to Chinese labels, format amounts through Util.priceProcess, format the
 * creation time through TimeUtil.convertToTime, or strip a leading +86 from phone numbers. Raw
 * values stay reachable through paired getters such as getCreateAtLong, getOrderRealePriceLong and
 * getInvoiceType. getCountDown measures expireAt against TimeUtil's current time. The goods and
 * trace lists are stored and returned as the same references.
 */
package info.zalvevan.fbsp.model;

import android.text.TextUtils;

import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.Util;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail {
    private String ordersNo;      //订单号
    private String ordersAddress;//收货地址
    private String ordersPerson;//收货人
    private String ordersPhone;//收货手机号
    private long createAt;        //创建时间
    private int orderState;       // 状态
    private int hasReturnGoods;
    private int paymentType; //     支付方式    0  在线支付 1  订金支付   2  货到付款
    private int distributionType; //     配送方式    0  快递平邮 1  门店自取      2  门店送货上门
    private String storeName; //          门店名称
    private String storeAddress; //         门店地址

    private String ordersInvoiceUnitName; //发票-发票抬头(公司名称)
    private String ordersInvoicePersonName; //发票-收票人姓名
    private String ordersInvoiceTaxIdeNum; //发票-识别号
    private int ordersInvoiceType; //发票-发票类型：0 无需发票 1 单位增值税普票  2 个人增值税普票
    /**
     * An int, while ordersMoney and orderRealePrice are long; all three go through
     * Util.priceProcess when read.
     */
    private int invoicePrice;     //支付价格
    private int paymentAlert;
    private int writeAlert;
    private String userName;
    private String userPhone;
    private int commentComplete;
    private List<TracesVosBean> tracesVos; // 供应商物流
    private List<OrderGoodsVosBean> orderGoodsVos; // 供应商商品
    private List<OrderGoodsVosBean> orderGoods; //非打包商品（旧方式）与打包商品（售后列表）1.分销条款：payType=2 2、重购商品：payType=2；3、赠送商品：payType=2；4、下单赠送：payType=1

    private int id;              // 提供给消费端，跳转评论
    private int isLiveOrder;     //1:是直播间订单   0:不是直播间订单
    private long ordersMoney;    //支付价格
    private int isActivity; //1：促销订单 ，其他不是
    private String orderPartnerName;//推广人(直播名称)
    private String orderPartnerPhone;//推广人电话(直播ID)
    /**
     * The explicit 0 is the same as the int default, so an order that never sets this field reads
     * as not a live-room order.
     */
    private int isPlatformOrder = 0;//直播间订单 1是  0否
    private List<OrderGoodsVosBean> returnGoodsVo;//退货直购商品，与促销 搭售算同一类商品
    /**
     * This is the only input to getCountDown besides the current time.
     */
    private long expireAt;        //过期时间
    private int discountPrice;

    public String getOrdersAddress() {
        return ordersAddress;
    }

    public void setOrdersAddress(String ordersAddress) {
        this.ordersAddress = ordersAddress;
    }

    public String getOrdersPerson() {
        return ordersPerson;
    }

    public void setOrdersPerson(String ordersPerson) {
        this.ordersPerson = ordersPerson;
    }

    public String getOrdersPhone() {
        return ordersPhone;
    }

    public void setOrdersPhone(String ordersPhone) {
        this.ordersPhone = ordersPhone;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    /**
     * Gives the raw stored value, because getCreateAt returns a formatted string instead.
     */
    public long getCreateAtLong() {
        return this.createAt;
    }

    public long getCountDown() {
        // Subtracts the current time from expireAt, then divides the long result by 1000, which
        // truncates toward zero. For example, expireAt 90000 and a current time of 30500 give
        // 59500 / 1000 = 59. A current time 500 past expireAt still gives 0, and the result only
        // turns negative once it is 1000 or more past.
        return (getExpireAt() - TimeUtil.getCurrentTime()) / 1000;
    }

    public String getCreateAt() {
        // The getter returns a String while the setter takes a long, so reading and writing this
        // field do not use the same type.
        return TimeUtil.convertToTime(createAt);
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    //  0 代付款   1已付款   6待发货   7已发货  8已收货  9交易完成   400已退款  410客户退款 444 后台手动取消 1002微信支付失败 1003线程挂了尚未支付的订单，-1支付错误回调
    public int getOrderState() {
        // Returns the raw code from the list above; no label mapping is done here.
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getHasReturnGoods() {
        return hasReturnGoods;
    }

    public void setHasReturnGoods(int hasReturnGoods) {
        this.hasReturnGoods = hasReturnGoods;
    }

    public String getPaymentType() {
        // The label starts as "", so any code outside 0 to 2 (for example 5) returns an empty
        // string. The raw int has no getter.
        String type = "";
        switch (paymentType) {
            case 0:
                type = "在线支付";
                break;
            case 1:
                type = "订金订购";
                break;
            case 2:
                type = "货到付款";
                break;
        }
        return type;

    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getDistributionType() {
        String type = "";
        // Same pattern as getPaymentType: codes 0 to 2 map to labels, and any other code, such as
        // 3, gives "".
        switch (distributionType) {
            case 0:
                type = "快递平邮";
                break;
            case 1:
                type = "门店自取";
                break;
            case 2:
                type = "门店送货上门";
                break;
        }
        return type;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * Codes 0 to 2 map to labels and anything else gives "". Use getInvoiceType when the numeric
     * code is needed.
     */
    public String getOrdersInvoiceType() {
        String type = "";
        switch (ordersInvoiceType) {
            case 0:
                type = "无需发票";
                break;
            case 1:
                type = "单位增值税普票";
                break;
            case 2:
                type = "个人增值税普票";
                break;
        }
        return type;
    }

    public void setOrdersInvoiceType(int ordersInvoiceType) {
        this.ordersInvoiceType = ordersInvoiceType;
    }

    /**
     * Returns the raw invoice code that getOrdersInvoiceType turns into a label, for comparisons
     * such as checking for 0.
     */
    public int getInvoiceType() {
        return ordersInvoiceType;
    }

    public String getOrdersInvoiceUnitName() {
        return ordersInvoiceUnitName;
    }

    public void setOrdersInvoiceUnitName(String ordersInvoiceUnitName) {
        this.ordersInvoiceUnitName = ordersInvoiceUnitName;
    }

    public String getOrdersInvoicePersonName() {
        return ordersInvoicePersonName;
    }

    public void setOrdersInvoicePersonName(String ordersInvoicePersonName) {
        this.ordersInvoicePersonName = ordersInvoicePersonName;
    }

    public String getOrdersInvoiceTaxIdeNum() {
        return ordersInvoiceTaxIdeNum;
    }

    public void setOrdersInvoiceTaxIdeNum(String ordersInvoiceTaxIdeNum) {
        this.ordersInvoiceTaxIdeNum = ordersInvoiceTaxIdeNum;
    }

    /**
     * Formats through Util.priceProcess; getOrderRealePriceLong returns the unformatted amount.
     * The backing field is declared just after the setter below.
     */
    public String getOrderRealePrice() {
        return Util.priceProcess(orderRealePrice);
    }

    public long getOrderRealePriceLong() {
        return orderRealePrice;
    }

    public void setOrderRealePrice(long orderRealePrice) {
        this.orderRealePrice = orderRealePrice;
    }

    //支付价格
    private long orderRealePrice;

    public String getInvoicePrice() {
        // The int value widens as it is passed to Util.priceProcess.
        return Util.priceProcess(invoicePrice);
    }

    public void setInvoicePrice(int invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public int getPaymentAlert() {
        return paymentAlert;
    }

    public void setPaymentAlert(int paymentAlert) {
        this.paymentAlert = paymentAlert;
    }

    public int getWriteAlert() {
        return writeAlert;
    }

    public void setWriteAlert(int writeAlert) {
        this.writeAlert = writeAlert;
    }

    public String getUserName() {
        // Null becomes "", so callers never get null here.
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        // A non-empty number that starts with "+86" loses those three characters, so "+86123"
        // becomes "123". Any other number comes back unchanged, and null becomes "".
        if (!TextUtils.isEmpty(userPhone)) {
            if (userPhone.startsWith("+86")) {
                // Guards the exact value "+86", which is returned as is instead of being cut to
                // "".
                if (userPhone.length() > 3) {
                    return userPhone.substring(3, userPhone.length());
                }
            }
        }
        return userPhone == null ? "" : userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getCommentComplete() {
        return commentComplete;
    }

    public void setCommentComplete(int commentComplete) {
        this.commentComplete = commentComplete;
    }

    public List<TracesVosBean> getTracesVos() {
        return tracesVos;
    }

    public void setTracesVos(List<TracesVosBean> tracesVos) {
        this.tracesVos = tracesVos;
    }

    public List<OrderGoodsVosBean> getOrderGoodsVos() {
        return orderGoodsVos;
    }

    public void setOrderGoodsVos(List<OrderGoodsVosBean> orderGoodsVos) {
        this.orderGoodsVos = orderGoodsVos;
    }

    public List<OrderGoodsVosBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<OrderGoodsVosBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsLiveOrder() {
        return isLiveOrder;
    }

    public void setIsLiveOrder(int isLiveOrder) {
        this.isLiveOrder = isLiveOrder;
    }

    /**
     * Formatted only; this class has no getter for the raw amount.
     */
    public String getOrdersMoney() {
        return Util.priceProcess(ordersMoney);
    }

    public void setOrdersMoney(long ordersMoney) {
        this.ordersMoney = ordersMoney;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public String getOrderPartnerName() {
        // Null and an empty string both come back as "".
        return TextUtils.isEmpty(orderPartnerName) ? "" : orderPartnerName;
    }

    public void setOrderPartnerName(String orderPartnerName) {
        this.orderPartnerName = orderPartnerName;
    }

    public String getOrderPartnerPhone() {

        // Same prefix stripping as getUserPhone: "+86123" gives "123", exactly "+86" stays
        // unchanged, and null gives "".
        if (!TextUtils.isEmpty(orderPartnerPhone)) {
            if (orderPartnerPhone.startsWith("+86")) {
                if (orderPartnerPhone.length() > 3) {
                    return orderPartnerPhone.substring(3, orderPartnerPhone.length());
                }
            }
        }
        return orderPartnerPhone == null ? "" : orderPartnerPhone;
    }

    public void setOrderPartnerPhone(String orderPartnerPhone) {
        this.orderPartnerPhone = orderPartnerPhone;
    }

    public int getIsPlatformOrder() {
        return isPlatformOrder;
    }

    public void setIsPlatformOrder(int isPlatformOrder) {
        this.isPlatformOrder = isPlatformOrder;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * Returned as a raw int, unlike the other amounts, which go through Util.priceProcess.
     */
    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Returns the stored list reference itself, which may be null.
     */
    public List<OrderGoodsVosBean> getReturnGoodsVo() {
        return returnGoodsVo;
    }

    public void setReturnGoodsVo(List<OrderGoodsVosBean> returnGoodsVo) {
        this.returnGoodsVo = returnGoodsVo;
    }
}
