/*
 * Holds one goods line of an order, including its return request and logistics trace, and turns
 * stored raw values into display strings. Prices and timestamps are kept as longs. The String
 * getters pass them through Util.priceJudge, Util.priceProcess or TimeUtil.convertToTime, and only
 * the sale price and real price also have getters for the raw value. Image URLs arrive as one
 * comma-separated string that getImageList splits and getGoodsCover reads. The two order-number
 * fields back each other up, so either getter works whichever one was filled.
 */
package info.zalvevan.fbsp.model;

import android.text.TextUtils;

import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsVosBean {
    private String goodsImage;
    private String goodsName;
    //商品流水号
    private String goodsSerial;
    /**
     * Read raw by getGoodsRealePrice and formatted through Util.priceJudge by both getGoodsPrice
     * and getPrice2, so those two return the same text.
     */
    private long goodsRealePrice;
    private long goodsPlatformPrice;
    private long goodsSalePrice;
    //应付款
    private long orderGoodsPrice;
    private String ordersNo;
    private long createAt;
    private String orderNo;
    /**
     * Starts at 0 when the incoming data does not set it.
     */
    private int isBalance = 0;
    //退货时间
    private long returnDate;
    private String returnErrorReason;
    //提交申请的订单金额
    private long returnPrice;
    private String returnGoodsReason;
    private String sendThNumber;
    private String returnGoodsAddress;
    private String returnGoodsPerson;
    private String returnGoodsPhone;
    //物流信息列表
    private List<TracesVosBean> tracesVos;
    private String goodsNameSerial;
    private int thFlag;

    public String getCreateAt() {
        return TimeUtil.convertToTime(createAt);
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    /**
     * Falls back to orderNo when ordersNo is null or empty: with ordersNo null and orderNo "A1",
     * both this and getOrderNo return "A1". If both are empty, orderNo is returned as it is, so
     * the result can still be null.
     */
    public String getOrdersNo() {
        return TextUtils.isEmpty(ordersNo) ? orderNo : ordersNo;
    }

    /**
     * Mirror of getOrdersNo with the preference reversed: orderNo wins whenever it is non-empty.
     */
    public String getOrderNo() {
        return TextUtils.isEmpty(orderNo) ? ordersNo : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    /**
     * Null or empty names become "", so callers such as getGoodsNameSerial never get null from
     * here.
     */
    public String getGoodsName() {
        return TextUtils.isEmpty(goodsName) ? "" : goodsName;
    }

    public String getGoodsNameSerial() {
        // Built on each call from goodsSerial and getGoodsName rather than read from the
        // goodsNameSerial field: serial "S01" with name "Tea" gives "【S01】Tea". A null serial is
        // concatenated as the text "null".
        return "【" + goodsSerial + "】" + getGoodsName();
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Boxes the primitive field into a Long. The setter below unboxes its argument, so passing
     * null to it throws NullPointerException.
     */
    public Long getGoodsRealePrice() {
        return goodsRealePrice;
    }

    public void setGoodsRealePrice(Long goodsRealePrice) {
        this.goodsRealePrice = goodsRealePrice;
    }


    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }

    public String getGoodsPrice() {
        return Util.priceJudge(goodsRealePrice);
    }

    /**
     * Raw value for arithmetic, alongside the formatted getGoodsSalePrice.
     */
    public long getGoodsSalePriceLong() {
        return goodsSalePrice;
    }

    public String getGoodsSalePrice() {
        return Util.priceJudge(goodsSalePrice);
    }

    public void setGoodsSalePrice(long goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        // Null or empty goodsImage yields an empty list and never null, which getGoodsCover relies
        // on.
        if (!TextUtils.isEmpty(goodsImage)) {
            //判断传过来的照片是不是多张
            if (goodsImage.contains(",")) {
                // String.split drops trailing empty pieces but keeps inner ones, so "a.jpg,b.jpg,"
                // gives two entries and "a.jpg,,b.jpg" gives three with an empty middle one.
                String[] parts = goodsImage.split(",");
                int len = parts.length;
                for (int i = 0; i < len; i++) {
                    // Each piece is appended in the order it appeared in goodsImage.
                    list.add(goodsImage.split(",")[i]);
                }
            } else {
                // A value without a comma is treated as a single URL.
                list.add(goodsImage);
            }
        }
        return list;
    }

    public String getGoodsCover() {
        // Returns the first split URL, or "" when goodsImage is empty: for "a.jpg,b.jpg" the cover
        // is "a.jpg".
        List<String> images = getImageList();
        if (!DataTypeUtils.isEmpty(images))
            if (images.size() > 0) {
                return images.get(0);
            }
        return "";
    }

    public String getOrderGoodsPrice() {
        // Uses Util.priceProcess, the same formatter as getReturnPrice, not the Util.priceJudge
        // used for the goods prices.
        return Util.priceProcess(orderGoodsPrice);
    }

    public void setOrderGoodsPrice(long orderGoodsPrice) {
        this.orderGoodsPrice = orderGoodsPrice;
    }

    /**
     * Formats the raw returnDate through TimeUtil.convertToTime, and no getter exposes the raw
     * long.
     */
    public String getReturnDate() {
        return TimeUtil.convertToTime(returnDate);
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnErrorReason() {
        return returnErrorReason;
    }

    public void setReturnErrorReason(String returnErrorReason) {
        this.returnErrorReason = returnErrorReason;
    }

    public String getReturnGoodsReason() {
        return returnGoodsReason;
    }

    public void setReturnGoodsReason(String returnGoodsReason) {
        this.returnGoodsReason = returnGoodsReason;
    }

    public String getReturnPrice() {
        return Util.priceProcess(returnPrice);
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public void setReturnPrice(int returnPrice) {
        this.returnPrice = returnPrice;
    }

    public int getThFlag() {
        return thFlag;
    }

    public void setThFlag(int thFlag) {
        this.thFlag = thFlag;
    }

    public int getIsBalance() {
        return isBalance;
    }

    public void setIsBalance(int isBalance) {
        this.isBalance = isBalance;
    }

    public void setGoodsNameSerial(String goodsNameSerial) {
        this.goodsNameSerial = goodsNameSerial;
    }

    public String getReturnGoodsAddress() {
        return returnGoodsAddress;
    }

    public void setReturnGoodsAddress(String returnGoodsAddress) {
        this.returnGoodsAddress = returnGoodsAddress;
    }

    public String getSendThNumber() {
        return sendThNumber;
    }

    public void setSendThNumber(String sendThNumber) {
        this.sendThNumber = sendThNumber;
    }

    public String getReturnGoodsPerson() {
        return returnGoodsPerson;
    }

    public void setReturnGoodsPerson(String returnGoodsPerson) {
        this.returnGoodsPerson = returnGoodsPerson;
    }

    public String getReturnGoodsPhone() {
        return returnGoodsPhone;
    }

    public void setReturnGoodsPhone(String returnGoodsPhone) {
        this.returnGoodsPhone = returnGoodsPhone;
    }

    public List<TracesVosBean> getTracesVos() {
        // Returns the stored list reference itself, which is null if it was never set.
        return tracesVos;
    }

    public void setTracesVos(List<TracesVosBean> tracesVos) {
        this.tracesVos = tracesVos;
    }

    public String getPrice2() {
        return Util.priceJudge(goodsRealePrice);
    }
}
