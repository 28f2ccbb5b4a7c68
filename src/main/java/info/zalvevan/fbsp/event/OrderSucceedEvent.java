/*
 * Wraps a list of goods id strings. The constructor and the setter store the caller's list
 * reference, so later changes to that list show through getGoodsIds.
 */
package info.zalvevan.fbsp.event;

import java.util.List;

public class OrderSucceedEvent {

    private List<String> mGoodsIds;

    public List<String> getGoodsIds() {
        return mGoodsIds;
    }

    public void setGoodsIds(List<String> mGoodsIds) {
        this.mGoodsIds = mGoodsIds;
    }

    public OrderSucceedEvent(List<String> goodsIds) {
        mGoodsIds = goodsIds;
    }

}
