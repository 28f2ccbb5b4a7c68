/*
 * Holds a goodsId string and a collection flag, both given to the constructor. Setters let either
 * be changed after the object is built, and goodsId is never checked for null.
 */
package info.zalvevan.fbsp.event;

public class GoodsCollectEvent {

    private String goodsId;
    private boolean collection;

    public GoodsCollectEvent(String goodsId, boolean collection) {
        this.goodsId = goodsId;
        this.collection = collection;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
