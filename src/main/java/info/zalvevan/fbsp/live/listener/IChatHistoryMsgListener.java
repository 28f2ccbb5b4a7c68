/*
 * Single-method callback that hands an implementer a list of NormalMessage chat history entries.
 */
package info.zalvevan.fbsp.live.listener;

import info.zalvevan.fbsp.live.usermessage.NormalMessage;

import java.util.List;

public interface IChatHistoryMsgListener {
    /**
     * @Description:获取聊天历史纪录
     */
    void success(List<NormalMessage> mChatBackInfo);
}
