package info.zalvevan.fbsp.live.listener;

import android.view.View;

import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.view.LiveGoods.SendFastGoodsWindow;
import info.zalvevan.fbsp.model.LiveRoomGoods;

/**
 * Mute and unmute both take a NormalMessage, so the target user is identified from the chat
 * message.
 */
public interface IHandleUserListener {
    /**
     * 处理禁言
     *
     * @param message
     */
    void onJinYan(NormalMessage message);

    /**
     * 处理解除禁言
     *
     * @param userBlock
     */
    void onCancelJinYan(NormalMessage userBlock);

    /**
     * 处理购买链接
     *
     * @param linkId
     */
    void buyLink(String linkId, View view);

    /**
     * Quantity, per-purchase limit and stock travel together so buyNum can be checked against
     * oneMaxBuyNum and stokeNum in one place.
     */
    void fastBuyLink(NormalMessage message, LiveRoomGoods goods, int buyNum, int oneMaxBuyNum, int stokeNum, SendFastGoodsWindow mSendFastGoodsWindow);
}
