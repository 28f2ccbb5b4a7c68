/*
 * Carries one goods entry for a goods list, as plain fields with a getter and a setter each. The
 * prices and the category id are boxed Long, so they are null when unset, and unboxing a null into
 * a long throws a NullPointerException. The int fields originalityId and activityStatus default to
 * 0, which matches none of their documented codes.
 */
package info.zalvevan.fbsp.model;

public class MyGoodsPage {

    private String id;
    private String goodsName;
    /**
     * All three prices are boxed Long values that stay null until they are set.
     */
    private Long salePrice;
    private Long buyoffPrice;
    private Long commissionPrice;
    private String image;
    private String goodsTags;
    private String video;
    private String videoImg;
    private Long goodsCategoryId;               //商品分类id
    private String goodsFlag;                   //商品标现
    private String goodsSerial;                 //货号
    /**
     * An unset value reads 0, which is neither 1 nor 2.
     */
    private int originalityId;                  //是否是原创商品（1：是，2：否）

    /**
     * 1.未开始
     * 2.进行中
     * 3.已结束
     * 4.剩余N小时开始
     */
    private int activityStatus;

    public int getOriginalityId() {
        return originalityId;
    }

    public void setOriginalityId(int originalityId) {
        this.originalityId = originalityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the boxed value as it is. Compare two prices with equals, not ==, because == on two
     * Long objects compares identity once values leave the small cached range.
     */
    public Long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }

    public Long getBuyoffPrice() {
        return buyoffPrice;
    }

    public void setBuyoffPrice(Long buyoffPrice) {
        this.buyoffPrice = buyoffPrice;
    }

    public Long getCommissionPrice() {
        return commissionPrice;
    }

    public void setCommissionPrice(Long commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsTags() {
        return goodsTags;
    }

    public void setGoodsTags(String goodsTags) {
        this.goodsTags = goodsTags;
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

    /**
     * Returns the raw code. Status 4 speaks of N hours, but no field in this class holds that hour
     * count.
     */
    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * A boxed Long, so it is null until set and must be checked before unboxing.
     */
    public Long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(Long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsFlag() {
        return goodsFlag;
    }

    public void setGoodsFlag(String goodsFlag) {
        this.goodsFlag = goodsFlag;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }
}
