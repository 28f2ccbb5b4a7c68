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
     * @param userId
     */
    void buyLink(String userId, View anchorView);

    /**
     * payType is the pay type chosen in SendFastGoodsWindow, linkType the type the window was
     * opened with (-1, 2 or 3), and saveToBag the save-to-bag flag.
     */
    void fastBuyLink(NormalMessage message, LiveRoomGoods goods, int payType, int linkType, int saveToBag, SendFastGoodsWindow mSendFastGoodsWindow);
}
