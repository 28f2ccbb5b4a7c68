/*
 * Supplies the chat-list layout and its view lookups to ChatListView and creates a
 * LiveChatListRecyclerViewAdapter, keeping it in mAdapter so host-side settings can be forwarded
 * to it. The setters silently do nothing while mAdapter is null, so they only take effect once
 * createAdapter has run.
 */
package info.zalvevan.fbsp.live.chatlist.ailp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.live.room.constants.AlivcLiveRole;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.chatlist.BaseChatListRecyclerViewAdapter;
import info.zalvevan.fbsp.live.chatlist.ChatListView;
import info.zalvevan.fbsp.live.listener.IHandleUserListener;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.model.LiveRoomInfo;

/**
 * 互动聊天列表
 */
public class LiveChatListView extends ChatListView<LiveMessage> {

    /**
     * Assigned only in createAdapter; the forwarding setters depend on it.
     */
    private LiveChatListRecyclerViewAdapter mAdapter;

    public LiveChatListView(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public LiveChatListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandleUserListener(IHandleUserListener handleUserListener) {
        if (mAdapter != null) {
            this.mAdapter.setHandleUserListener(handleUserListener);
        }
    }

    /**
     * Role and parent view are forwarded together because the adapter needs both before a host can
     * tap a comment.
     */
    public void setParentView(View parentView, AlivcLiveRole role) {
        if (mAdapter != null) {
            this.mAdapter.setParentView(parentView);
            this.mAdapter.setRole(role);
        }
    }

    public void setLiveRoomInfo(LiveRoomInfo liveRoomInfo) {
        if (mAdapter != null) {
            this.mAdapter.setLiveRoomInfo(liveRoomInfo);
        }
    }

    @Override
    protected View inflateLayout(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.ailp_chat_list, this);
    }

    @Override
    protected RecyclerView getChatRecyclerView() {
        return findViewById(R.id.portrait_chat_recyclerview);
    }

    @Override
    protected View getNewMessageTips() {
        return findViewById(R.id.portrait_chat_newmsg_tip);
    }

    @Override
    protected TextView getNewMessageTextView() {
        return findViewById(R.id.portrait_newmsg_tip_text);
    }


    @Override
    protected BaseChatListRecyclerViewAdapter createAdapter(Context context) {
        // Stored before being returned so later setter calls reach the same adapter the list uses.
        mAdapter = new LiveChatListRecyclerViewAdapter(context);
        return mAdapter;
    }

    @Override
    protected RelativeLayout getEnterOrLeaveLayout() {
        return findViewById(R.id.live_enter_layout);
    }

    @Override
    protected RelativeLayout getBuyGoodsLayout() {
        return findViewById(R.id.live_buy_and_enter_layout);
    }

    /**
     * Dereferences mAdapter without a check, so it needs createAdapter to have run.
     */
    public void updateChatData(String user_id, boolean isForbid) {
        mAdapter.updateUserData(user_id, isForbid);
    }
}
