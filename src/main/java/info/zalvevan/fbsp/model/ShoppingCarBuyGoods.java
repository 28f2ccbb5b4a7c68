/*
 * Pairs a GoodsSaleDetail with a checked flag and two raw long prices for a cart entry. ownPrice
 * can be written through either setLongOwnPrice or setOwnPrice, and both assign the same field.
 * The sale price can be read raw, through Util.priceJudge or through Util.priceProcess.
 */
package info.zalvevan.fbsp.model;

import info.zalvevan.fbsp.utils.Util;

public class ShoppingCarBuyGoods {
    private GoodsSaleDetail goods;
    private boolean goodsChecked;

    public GoodsSaleDetail getGoods() {
        return goods;
    }

    public void setGoods(GoodsSaleDetail goods) {
        this.goods = goods;
    }

    public boolean isGoodsChecked() {
        return goodsChecked;
    }

    public void setGoodsChecked(boolean goodsChecked) {
        this.goodsChecked = goodsChecked;
    }

    private long ownPrice;
    private long salePrice;

    public long getLongOwnPrice() {
        return ownPrice;
    }

    public void setLongOwnPrice(long ownPrice) {
        this.ownPrice = ownPrice;
    }

    public String getOwnPrice() {
        return Util.priceJudge(ownPrice);
    }

    public void setOwnPrice(long ownPrice) {
        this.ownPrice = ownPrice;
    }

    /**
     * getSalePrice and getMSalePrice format the same stored value with different utilities.
     */
    public String getSalePrice() {
        return Util.priceJudge(salePrice);
    }

    public String getMSalePrice() {
        return Util.priceProcess(salePrice);
    }

    public long getSalePriceLong() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }
}
