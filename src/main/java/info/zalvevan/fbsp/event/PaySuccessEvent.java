package info.zalvevan.fbsp.event;

import java.util.List;

/**
 * Posted after an order is paid, with the ids of the goods bought, so goods lists can drop or
 * refresh them.
 */
public class PaySuccessEvent {

    private List<String> goodsIds;

    public PaySuccessEvent(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }
}
