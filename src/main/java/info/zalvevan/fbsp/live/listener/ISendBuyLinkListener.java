/*
 * Callback that passes a LiveRoomGoods item to its implementer's sendLink.
 */
package info.zalvevan.fbsp.live.listener;

import info.zalvevan.fbsp.model.LiveRoomGoods;

public interface ISendBuyLinkListener {
    /**
     * 发送链接
     * @param mShopDetail
     */
    void sendLink(LiveRoomGoods mShopDetail);
}
