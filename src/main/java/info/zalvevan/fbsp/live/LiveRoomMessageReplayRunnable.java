/*
 * Replays stored live-room messages into the comment list from the last list element to the first,
 * pausing 400 ms after each, on whatever thread runs it; every element must be a LiveMessage or
 * the cast fails.
 */
package info.zalvevan.fbsp.live;

import com.alivc.live.room.constants.AlivcLiveRole;

import info.zalvevan.fbsp.live.usermessage.LiveMessage;

import java.util.List;

/**
 * 历史记录线程类
 */
class LiveRoomMessageReplayRunnable implements Runnable {

    final LiveRoomView liveRoomView;
    final List messageInfoList;

    LiveRoomMessageReplayRunnable(LiveRoomView liveRoomView, List messageInfoList) {
        this.liveRoomView = liveRoomView;
        this.messageInfoList = messageInfoList;
    }

    @Override
    public void run() {
        //  发送历史消息到互动消息列表中
        for (int i=messageInfoList.size()-1; i >= 0;i--) {
            try {
                liveRoomView.commentListView.addMessageLocal((LiveMessage) messageInfoList.get(i));
                // Index 0 is added last, so an audience viewer's room notice refreshes only once
                // the whole replay has been added.
                if (i == 0 && liveRoomView.alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) liveRoomView.updateRoomNotice();
                // An interrupt during this sleep is only printed, and the loop goes on to the next
                // message.
                Thread.sleep(400L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
