/*
 * Holds one product as listed for a live room, in a mutable bean. Prices are stored as long
 * amounts, tags and images as comma-separated strings, and a local checked flag tracks selection.
 * Plain getters return the raw fields, while a few helpers derive display values. getPrice formats
 * salePrice through Util.priceJudge, and getPrice1 divides it by 10000 with BigDecimal.
 * getGoodsDes prefixes the name with the bracketed id, and getImagesList and getTagList split
 * their strings into lists. The two splitting helpers treat empty input differently, and callers
 * must handle each case.
 */
package info.zalvevan.fbsp.model;

import android.text.TextUtils;

import info.zalvevan.fbsp.utils.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomGoods {

    private int activityStatus;
    private long buyoffPrice;
    private String createTime;
    private String goodsFlag;
    private String goodsName;
    private long goodsPrice;
    /**
     * Stored as raw JSON text; this class does not parse it.
     */
    private String goodsPropertiesJson;
    private String goodsSerial;
    private String goodsTags;
    private String id;
    private String image;
    private String isAddToRoom;
    private long markedPrice;
    private int num;
    private boolean originAbsorbsGoods;
    private String originalityId;
    private long partnerPrice;
    private long proxySellerPrice;
    /**
     * Held as a String here, unlike the int reception in GoodsSaleDetail.
     */
    private String reception;
    private long salePrice;
    private String video;
    private String videoImg;
    private int isLiveQuickBuyProd;
    private int buyType;
    private boolean commissionCalculation;
    private  long premiumFee;

    /**
     * Starts false on each new instance and changes only through setChecked; no server field feeds
     * it.
     */
    private boolean checked = false;


    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public long getBuyoffPrice() {
        return buyoffPrice;
    }

    public void setBuyoffPrice(long buyoffPrice) {
        this.buyoffPrice = buyoffPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsFlag() {
        return goodsFlag;
    }

    public void setGoodsFlag(String goodsFlag) {
        this.goodsFlag = goodsFlag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPropertiesJson() {
        return goodsPropertiesJson;
    }

    public void setGoodsPropertiesJson(String goodsPropertiesJson) {
        this.goodsPropertiesJson = goodsPropertiesJson;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }

    public String getGoodsTags() {
        return goodsTags;
    }

    public void setGoodsTags(String goodsTags) {
        this.goodsTags = goodsTags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsAddToRoom() {
        return isAddToRoom;
    }

    public void setIsAddToRoom(String isAddToRoom) {
        this.isAddToRoom = isAddToRoom;
    }

    public long getMarkedPrice() {
        return markedPrice;
    }

    public void setMarkedPrice(long markedPrice) {
        this.markedPrice = markedPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isOriginAbsorbsGoods() {
        return originAbsorbsGoods;
    }

    public void setOriginAbsorbsGoods(boolean originAbsorbsGoods) {
        this.originAbsorbsGoods = originAbsorbsGoods;
    }

    public String getOriginalityId() {
        return originalityId;
    }

    public void setOriginalityId(String originalityId) {
        this.originalityId = originalityId;
    }

    public long getPartnerPrice() {
        return partnerPrice;
    }

    public void setPartnerPrice(long partnerPrice) {
        this.partnerPrice = partnerPrice;
    }

    public long getProxySellerPrice() {
        return proxySellerPrice;
    }

    public void setProxySellerPrice(long proxySellerPrice) {
        this.proxySellerPrice = proxySellerPrice;
    }

    public String getReception() {
        return reception;
    }

    public void setReception(String reception) {
        this.reception = reception;
    }

    public long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public int getIsLiveQuickBuyProd() {
        return isLiveQuickBuyProd;
    }

    public void setIsLiveQuickBuyProd(int isLiveQuickBuyProd) {
        this.isLiveQuickBuyProd = isLiveQuickBuyProd;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public boolean isCommissionCalculation() {
        return commissionCalculation;
    }

    public void setCommissionCalculation(boolean commissionCalculation) {
        this.commissionCalculation = commissionCalculation;
    }

    public long getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(long premiumFee) {
        this.premiumFee = premiumFee;
    }

    public String getPrice(){
        return Util.priceJudge(salePrice);
    }
    public String getPrice1(){
        return formatMoney(salePrice);
    }
    private String formatMoney(long amount){
        // new BigDecimal(long) has scale 0, and dividing by 10000 always gives a terminating
        // decimal, so divide without a MathContext cannot throw. For example, 25000 gives "2.5",
        // 10000 gives "1", 0 gives "0" and -5000 gives "-0.5".
        BigDecimal value = new BigDecimal(amount);
        BigDecimal divisor = new BigDecimal(10000);
        return value.divide(divisor).toString();
    }
    /**
     * Brackets the id, not goodsSerial; for example, id "7" and name "Tea" give "【7】Tea". A null
     * name appears as the text null.
     */
    public String getGoodsDes(){
        return "【"+id+"】"+goodsName;
    }


    public List<String> getImagesList(){
        // Never returns null, because getList turns an empty or null image string into a single ""
        // entry.
        return getList(image);
    }
    public List<String> getTagList(){
        List<String> descriptionList = new ArrayList<>();
        // Unlike getList, null or empty tags (as TextUtils.isEmpty judges them) make this method
        // return null rather than a list, so callers must check for null.
        if(!TextUtils.isEmpty(goodsTags)){
            if(goodsTags.contains(",")){
                // String.split drops trailing empty pieces, so "a,b," yields [a, b], while "a,,b"
                // keeps the middle "" and ",a" keeps a leading "".
                String[] ss=goodsTags.split(",");
                for (int i = 0; i < ss.length; i++) {
                    // Each iteration splits goodsTags again and takes the i-th piece, so the items
                    // match ss in order.
                    descriptionList.add(goodsTags.split(",")[i]);
                }
            }else {
                descriptionList.add(goodsTags);
            }
        }else{
            descriptionList=null;
        }
        return descriptionList;
    }
    private List<String> getList(String s){
        List<String> descriptionList = new ArrayList<>();
        if(!TextUtils.isEmpty(s)){
            // A string without commas becomes a one-item list. Otherwise each piece becomes an
            // item, but a string of only commas, such as ",", splits to nothing and gives an empty
            // list.
            if(s.contains(",")){
                String[] ss=s.split(",");
                for (int i = 0; i < ss.length; i++) {
                    descriptionList.add(s.split(",")[i]);
                }
            }else {
                descriptionList.add(s);
            }
        }else{
            // Empty or null input yields [""], a one-element list rather than an empty one, so
            // getImagesList has at least one entry unless the input holds only commas.
            descriptionList.add("");
        }
        return descriptionList;
    }

}
