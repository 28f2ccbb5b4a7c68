/*
 * Bundles a LiveRoomGoods, two int codes and a LiveFastOrder so they can be passed together. Every
 * field is set only by the constructor and there are no setters, so an instance keeps its values.
 */
package info.zalvevan.fbsp.model;

public class BuyGoodsData {

    private LiveRoomGoods model;
    private int type;
    private int payType;
    private LiveFastOrder order;

    public BuyGoodsData(LiveRoomGoods model, int type, int payType, LiveFastOrder order) {
        this.model = model;
        this.type = type;
        this.payType = payType;
        this.order = order;
    }

    public LiveRoomGoods getModel() {
        return model;
    }

    public int getType() {
        return type;
    }

    public int getPayType() {
        return payType;
    }

    public LiveFastOrder getOrder() {
        return order;
    }
}
