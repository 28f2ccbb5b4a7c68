/*
 * Callback that passes a clicked LiveRoomGoods item to its implementer.
 */
package info.zalvevan.fbsp.live.listener;

import info.zalvevan.fbsp.model.LiveRoomGoods;

public interface IClientGoodsListListener {
    /**
     * 点击商品
     * @param mShopDetail
     */
    void onItemClick(LiveRoomGoods mShopDetail);
}
