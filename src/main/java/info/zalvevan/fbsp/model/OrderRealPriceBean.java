/*
 * Carries three order amounts (goods, invoice and real order price) as raw longs and exposes each
 * only as a String produced by Util.priceProcess. The setters take raw longs, and no getter
 * returns the unformatted value.
 */
package info.zalvevan.fbsp.model;

import info.zalvevan.fbsp.utils.Util;

public class OrderRealPriceBean {
    private long goodsPrice;
    private long invoicePrice;
    private long orderRealePrice;

    public String getGoodsPrice() {
        return Util.priceProcess(goodsPrice);
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getInvoicePrice() {
        return Util.priceProcess(invoicePrice);
    }

    public void setInvoicePrice(long invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getOrderRealePrice() {
        return Util.priceProcess(orderRealePrice);
    }

    public void setOrderRealePrice(long orderRealePrice) {
        this.orderRealePrice = orderRealePrice;
    }
}
