/*
 * Carries four amounts as long values: ratio, total, goods and service prices, each with a getter
 * and setter. It performs no calculation itself, so any relation between the total and its parts
 * must be kept by whoever fills the object.
 */
package info.zalvevan.fbsp.model;

//计算直播车价格
public class LiveCalculatePrice {
    private long ratioPrice;
    private long allPrice;
    private long goodsPrice;
    private long servicePrice;

    public long getRatioPrice() {
        return ratioPrice;
    }

    public void setRatioPrice(long ratioPrice) {
        this.ratioPrice = ratioPrice;
    }

    public long getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(long allPrice) {
        this.allPrice = allPrice;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(long servicePrice) {
        this.servicePrice = servicePrice;
    }
}
