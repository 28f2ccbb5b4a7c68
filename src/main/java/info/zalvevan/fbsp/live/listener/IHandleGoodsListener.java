/*
 * Goods callbacks: one method refreshes a goods count with no arguments, and the other receives a
 * LiveRoomGoods together with a SendFastGoodsWindow.
 */
package info.zalvevan.fbsp.live.listener;

import info.zalvevan.fbsp.live.view.LiveGoods.SendFastGoodsWindow;
import info.zalvevan.fbsp.model.LiveRoomGoods;

public interface IHandleGoodsListener {
    /**
     * 更新列表的商品数量
     */
    void refreshGoodsCount();

    /**
     * 添加到商品列表
     *
     * @param liveRoomGoods
     */
    void createGoods(LiveRoomGoods liveRoomGoods, SendFastGoodsWindow sendFastGoodsWindow);
}
