/*
 * Holds one product's detail as a mutable bean: identifiers, names, category ids, media links,
 * tags, option beans, cart and collection state, and six price amounts stored as long values. Each
 * price field is read back as a String through Util.priceJudge. salePrice, buyoffPrice,
 * partnerPrice and ownPrice also have a ...Long getter that returns the raw amount for arithmetic.
 * A few getters derive their result instead of returning a field: the name falls back to "", the
 * serial-prefixed name is assembled, and the cover comes from the image list. Each setter writes
 * only its own field, so setters can be called in any order.
 */
package info.zalvevan.fbsp.model;

import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;

import java.util.List;

public class GoodsSaleDetail {

    private String id;
    private String goodsSerial;
    private String goodsName;
    private int reception;
    private long salePrice;
    /**
     * Typed as Object, so it keeps whatever value is set, and callers must check its runtime type
     * before using it.
     */
    private Object isInCart;
    private long buyoffPrice;
    private long proxySellerPrice;
    private List<String> imageList;
    private List<String> goodsTags;
    private int activityStatus;
    private int goodsCategoryId;
    private int parentCategoryId;
    private List<GoodsOptionsBean> options;
    private long markedPrice;
    private String goodsFlag;
    private String goodsCover;
    private int priceType;
    /**
     * Separate from the int reception field; isReception() and setIsReception read and write this
     * boolean only.
     */
    private boolean isReception;
    private int goodsCartCount;//购物车数量
    private boolean collection;
    private String video;
    private String videoImg;

    private String goodsCollectionId;
    private long ownPrice;
    private long partnerPrice;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getGoodsName() {
        // A null name reads as "", so callers that concatenate or measure the name never get null;
        // getGoodsNameSerial relies on this.
        if(goodsName==null){
            return "";
        }
        return goodsName;
    }
    /**
     * Builds 【serial】name; for example, serial "A12" and name "Tea" give "【A12】Tea". A null serial
     * appears as the text null through string concatenation, while a null name becomes "" through
     * getGoodsName.
     */
    public String getGoodsNameSerial() {
        return "【"+goodsSerial+"】"+getGoodsName();
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Display form of markedPrice, formatted by Util.priceJudge like the other String price
     * getters; both setMarkedPrice overloads feed it.
     */
    public String getMarkedPrice() {
        return Util.priceJudge(markedPrice);
    }

    /**
     * Both setMarkedPrice overloads store into markedPrice. This one widens an int.
     */
    public void setMarkedPrice(int markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getSalePrice() {
        return Util.priceJudge(salePrice);
    }
    /**
     * Reads the same stored salePrice as getSalePrice but passes it through Util.priceProcess
     * rather than priceJudge.
     */
    public String getMSalePrice(){
        return Util.priceProcess(salePrice);
    }

    /**
     * Raw stored amount, unformatted, for callers that compute or compare prices.
     */
    public long getSalePriceLong() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getReception() {
        return reception;
    }

    public void setReception(int reception) {
        this.reception = reception;
    }


    public String getBuyoffPrice() {
        return Util.priceJudge(buyoffPrice);
    }
    public long getBuyoffPriceLong() {
        return buyoffPrice;
    }

    public void setBuyoffPrice(long buyoffPrice) {
        this.buyoffPrice = buyoffPrice;
    }

    public void setMarkedPrice(long markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getPartnerPrice() {
        return Util.priceJudge(partnerPrice);
    }

    public long getPartnerPriceLong() {
        return partnerPrice;
    }

    public void setPartnerPrice(long partnerPrice) {
        this.partnerPrice = partnerPrice;
    }

    public String getGoodsCollectionId() {
        return goodsCollectionId;
    }

    public void setGoodsCollectionId(String goodsCollectionId) {
        this.goodsCollectionId = goodsCollectionId;
    }

    /**
     * proxySellerPrice has only this formatted getter; there is no raw long accessor for it.
     */
    public String getProxySellerPrice() {
        return Util.priceJudge(proxySellerPrice);
    }

    public void setProxySellerPrice(long proxySellerPrice) {
        this.proxySellerPrice = proxySellerPrice;
    }

    public long getOwnPriceLong(){
        return ownPrice;
    }
    public String getOwnPrice() {
        return Util.priceJudge(ownPrice);
    }

    public void setOwnPrice(long ownPrice) {
        this.ownPrice = ownPrice;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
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
    public int getGoodsCartCount() {
        return goodsCartCount;
    }

    public void setGoodsCartCount(int goodsCartCount) {
        this.goodsCartCount = goodsCartCount;
    }
    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public List<String> getGoodsTags() {
        return goodsTags;
    }

    public void setGoodsTags(List<String> goodsTags) {
        this.goodsTags = goodsTags;
    }

    public List<GoodsOptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<GoodsOptionsBean> options) {
        this.options = options;
    }


    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }
    public String getGoodsCover() {
        // Returns the first entry of imageList only when DataTypeUtils.isEmpty reports the list
        // non-empty and it has at least one element; otherwise returns "". The result depends only
        // on imageList, whatever setGoodsCover has stored.
        if(!DataTypeUtils.isEmpty(imageList)&&imageList.size()>0){
            return imageList.get(0);
        }else {
            return "";
        }
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public Object getIsInCart() {
        return isInCart;
    }

    public void setIsInCart(Object isInCart) {
        this.isInCart = isInCart;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getGoodsFlag() {
        return goodsFlag;
    }

    public void setGoodsFlag(String goodsFlag) {
        this.goodsFlag = goodsFlag;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public boolean isReception() {
        return isReception;
    }

    /**
     * Named setIsReception; it writes the boolean isReception, not the int reception.
     */
    public void setIsReception(boolean isReception) {
        this.isReception = isReception;
    }

}
