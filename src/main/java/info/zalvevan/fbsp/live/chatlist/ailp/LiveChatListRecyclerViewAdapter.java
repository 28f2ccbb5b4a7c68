/*
 * Renders live-room chat messages as styled text rows in a RecyclerView and, for the host, makes
 * ordinary viewer comments open a popup of actions. onBindViewHolder picks a formatter by the
 * message's runtime class. The formatters build SpannableStrings whose span offsets rest on the
 * "nickname, two spaces, content" layout. The popup passes each action on to IHandleUserListener,
 * to SendFastGoodsWindow, or to LiveHttpManager for JinYan and cancelJinYan. A successful JinYan
 * or cancelJinYan call rewrites the forbid flag on that user's messages in the list. parentView,
 * role, liveRoomInfo and the listener come in through setters and must be in place before rows are
 * bound or tapped.
 */
package info.zalvevan.fbsp.live.chatlist.ailp;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.live.room.constants.AlivcLiveRole;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.chatlist.BaseChatListRecyclerViewAdapter;
import info.zalvevan.fbsp.live.listener.IHandleUserListener;
import info.zalvevan.fbsp.live.usermessage.AttentionMessage;
import info.zalvevan.fbsp.live.usermessage.LikeMessage;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LiveUserManager;
import info.zalvevan.fbsp.live.usermessage.LocalMessage;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.usermessage.RoomNoticeMessage;
import info.zalvevan.fbsp.live.usermessage.ShareLiveMessage;
import info.zalvevan.fbsp.live.utils.RoundBackgroundColorSpan;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.live.view.LiveGoods.SendFastGoodsWindow;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.ResultListener;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class LiveChatListRecyclerViewAdapter extends BaseChatListRecyclerViewAdapter<LiveMessage, LiveChatListRecyclerViewAdapter.ChatViewHolder> implements AnimateViewHolder {
    private IHandleUserListener handleUserListener;
    /**
     * Anchors both the popup and the fast-goods window, and is handed to buyLink, so it must be
     * set before any comment can be tapped.
     */
    private View parentView;
    private LiveRoomInfo liveRoomInfo;
    /**
     * Only ROLE_HOST makes comment rows clickable in onBindViewHolder.
     */
    private AlivcLiveRole role;
    private Context mContext;

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void setRole(AlivcLiveRole role) {
        this.role = role;
    }

    public void setLiveRoomInfo(LiveRoomInfo liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    public LiveChatListRecyclerViewAdapter(Context context) {
        // The WeakReference is read once here, so mContext holds the context directly for
        // resources, inflation and toasts.
        mContext = new WeakReference<>(context).get();
    }

    public void setHandleUserListener(IHandleUserListener handleUserListener) {
        this.handleUserListener = handleUserListener;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.alivc_comment_list_item, viewGroup, false);
        return new ChatViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        try {
            // Holds the adapter's monitor while reading the list, so binding does not interleave
            // with other code that synchronizes on this adapter.
            synchronized (this) {
                SpannableString string = null;
                // Holders are reused, so any listener from an earlier binding is dropped first;
                // otherwise a recycled row could open the popup for another message's sender.
                holder.tvComment.setOnClickListener(null);
                LiveMessage liveComment = getLiveCommentItem().get(position);
                if (liveComment instanceof NormalMessage) {
                    NormalMessage normalMessage = (NormalMessage) liveComment;
                    string = normal(normalMessage);
                    // Only the host gets the popup, and only for senders who are neither the
                    // anchor nor the assistant; both this check and normal() read liveRoomInfo,
                    // which must be set before normal messages are bound.
                    if (role == AlivcLiveRole.ROLE_HOST && !normalMessage.getUser_id().equals(liveRoomInfo.getAnchorId()) && !normalMessage.getUser_id().equals(liveRoomInfo.getLiveAssistant())) {
                        holder.tvComment.setOnClickListener(v -> showLiveHandlerWindow(normalMessage));
                    }
                } else if (liveComment instanceof LikeMessage) {
                    LikeMessage likeMessage = (LikeMessage) liveComment;
                    string = getSpanString(likeMessage.getNickName(), "赞了直播间");
                } else if (liveComment instanceof LocalMessage) {
                    // Local messages show their content as-is, with no spans.
                    string = new SpannableString(liveComment.getContent());
                } else if (liveComment instanceof RoomNoticeMessage) {
                    string = roomNotice(liveComment);
                } else if (liveComment instanceof ShareLiveMessage) {
                    ShareLiveMessage shareLiveMessage = (ShareLiveMessage) liveComment;
                    string = getSpanString(shareLiveMessage.getNickName(), "分享了直播间");
                } else if (liveComment instanceof AttentionMessage) {
                    AttentionMessage attentionMessage = (AttentionMessage) liveComment;
                    string = getSpanString(attentionMessage.getNickName(), "关注了直播间");
                }
                // A message of any other class leaves string null, so the row shows empty text.
                holder.tvComment.setText(string);
            }
        } catch (Exception e) {
            // Any exception while formatting, such as a null nickname or an unset liveRoomInfo,
            // empties this row instead of breaking the whole bind.
            holder.tvComment.setText(null);
        }
    }

    /**
     * Comments from the host or the assistant get two colours through the three-argument
     * getSpanString; all others get the notice colour over the nickname and the first space only.
     */
    private SpannableString normal(NormalMessage normalMessage) {
        LiveUserInfo userInfo = LiveUserManager.getUserInfo();
        SpannableString string = new SpannableString(normalMessage.getNickName() + "  " + normalMessage.getContent());
        // && binds tighter than ||, so the assistant comparison runs even when no user info is
        // stored.
        if (!DataTypeUtils.isEmpty(userInfo) && normalMessage.getUser_id().equals(userInfo.getLiveHostId()) || liveRoomInfo.getLiveAssistant().equals(normalMessage.getUser_id())) {
            string = getSpanString(normalMessage, R.color.live_room_goods_shopping, R.color.live_room_blue);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources()
                    .getColor(R.color.live_room_notice));
            // For "Tom  hi" the span covers 0..4, the name plus one space; String.valueOf matches
            // the concatenation above, which writes a null nickname as "null".
            string.setSpan(colorSpan, 0, String.valueOf(normalMessage.getNickName()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    private SpannableString roomNotice(LiveMessage liveComment) {
        RoomNoticeMessage roomNoticeMessage = (RoomNoticeMessage) liveComment;
        // The label is four characters followed by one space, so the content starts at offset 5; a
        // null content throws here and is caught in onBindViewHolder.
        SpannableString string = new SpannableString("房间公告 " + roomNoticeMessage.getContent().toString());
        // A rounded-background span, then a 12 dip size span, cover only the four label
        // characters.
        string.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.live_room_notice1),
                mContext.getResources().getColor(R.color.live_room_hole_white), 45),
                0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new AbsoluteSizeSpan(12, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For content "abc" the colour runs over 5..8, which is exactly the end of the string.
        string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_room_notice)), 5, String.valueOf(roomNoticeMessage.getContent()).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Colours the whole line in one share colour: the end offset nickName + content + 2 equals the
     * full length, e.g. "Tom" with a five-character text gives 0..10.
     */
    private SpannableString getSpanString(String nickName, String content) {
        SpannableString string = new SpannableString(nickName + "  " + content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_room_share));
        string.setSpan(colorSpan, 0, nickName.length() + content.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * nameColorRes and contentColorRes are resource ids, not colour values. The nickname takes
     * nameColorRes and the content takes contentColorRes, and the two separator spaces stay
     * unstyled. For "Tom  hi" that gives 0..3 and 5..7.
     */
    private SpannableString getSpanString(NormalMessage normalMessage, int nameColorRes, int contentColorRes) {
        SpannableString string = new SpannableString(normalMessage.getNickName() + "  " + normalMessage.getContent());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources()
                .getColor(nameColorRes));
        string.setSpan(colorSpan, 0, String.valueOf(normalMessage.getNickName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources()
                .getColor(contentColorRes));
        string.setSpan(colorSpan1, String.valueOf(normalMessage.getNickName()).length() + 2,
                normalMessage.getNickName().length() + normalMessage.getContent().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }


    /**
     * Builds a fresh popup on each tap, with the sender's name as the title and the JinYan label
     * chosen from that message's current forbid flag.
     */
    private void showLiveHandlerWindow(NormalMessage user) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_host_handler_window, null);
        TextView live_host_more_handler_title = view.findViewById(R.id.live_host_more_handler_title);
        TextView live_host_handler_shopping_link = view.findViewById(R.id.live_host_handler_shopping_link);
        TextView live_host_goods_order = view.findViewById(R.id.mLive_goods_order);
        TextView live_host_custom_order = view.findViewById(R.id.mLive_custom_order);
        View live_host_custom_view = view.findViewById(R.id.mLive_custom_view);
        TextView live_host_handler_jinyan = view.findViewById(R.id.live_host_handler_jinyan);
        TextView live_host_present_order = view.findViewById(R.id.mLive_present_order);
        live_host_more_handler_title.setText("用户" + user.getNickName());
        if (user.isForbid()) {
            live_host_handler_jinyan.setText("解除禁言");
        } else {
            live_host_handler_jinyan.setText("将该用户禁言");
        }
        // The custom-order entry and its view appear only when the permission value is exactly 1;
        // a missing liveRoomInfo hides them.
        if (!DataTypeUtils.isEmpty(liveRoomInfo) && liveRoomInfo.getHasCustomOrderPermission() == 1) {
            live_host_custom_order.setVisibility(View.VISIBLE);
            live_host_custom_view.setVisibility(View.VISIBLE);
        } else {
            live_host_custom_order.setVisibility(View.GONE);
            live_host_custom_view.setVisibility(View.GONE);
        }

        // Size 200 by 180 and offsets 60 and 105 from the bottom-right of parentView's window all
        // pass through Util.toPixel.
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(Util.toPixel(mContext, 180));
        popupWindow.setWidth(Util.toPixel(mContext, 200));
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.RIGHT, Util.toPixel(mContext, 60), Util.toPixel(mContext, 105));

        // Each entry dismisses the popup before delegating, so a second window or request never
        // opens on top of it; the type codes -1, 2 and 3 are passed through unchanged.
        live_host_handler_shopping_link.setOnClickListener(v -> {
            popupWindow.dismiss();
            handleUserListener.buyLink(user.getUser_id(), parentView);
        });
        live_host_goods_order.setOnClickListener(v -> {
            popupWindow.dismiss();
            showFastLink(user, -1);
        });
        live_host_handler_jinyan.setOnClickListener(v -> {
            popupWindow.dismiss();
            handlerJinYan(user);
        });
        live_host_present_order.setOnClickListener(v -> {
            popupWindow.dismiss();
            showFastLink(user, 2);
        });
        live_host_custom_order.setOnClickListener(v -> {
            popupWindow.dismiss();
            showFastLink(user, 3);
        });
    }

    private void showFastLink(NormalMessage user, int type) {
        // The callback adds this same type to fastBuyLink, so the listener knows which popup entry
        // opened the window.
        SendFastGoodsWindow fastGoodsWindow = new SendFastGoodsWindow(mContext, user.getNickName(), type, liveRoomInfo, (liveRoomGoods, payType, saveToBag, popupWindow) -> handleUserListener.fastBuyLink(user, liveRoomGoods, payType, type, saveToBag, popupWindow));
        fastGoodsWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    private void handlerJinYan(final NormalMessage user) {
        // The request follows the forbid flag read at tap time: on success the listener is told, a
        // toast shows and the flag is flipped for all that user's messages; on failure only a
        // toast shows and the flag stays, so the next popup offers the same action.
        if (user.isForbid()) {
            LiveHttpManager.getInstance().cancelJinYan(user.getUser_id(), new ResultListener() {
                @Override
                public void result(Object o, List list) {
                    handleUserListener.onCancelJinYan(user);
                    Toast.makeText(mContext, user.getNickName() + "已取消禁言", Toast.LENGTH_SHORT).show();
                    updateUserData(user.getUser_id(), false);
                }

                @Override
                public void fault(io.cess.comm.http.Error error) {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            LiveHttpManager.getInstance().JinYan(user.getUser_id(), user.getNickName(), new ResultListener() {
                @Override
                public void result(Object o, List list) {
                    handleUserListener.onJinYan(user);
                    Toast.makeText(mContext, user.getNickName() + "已被禁言", Toast.LENGTH_SHORT).show();
                    updateUserData(user.getUser_id(), true);
                }

                @Override
                public void fault(io.cess.comm.http.Error error) {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Sets the flag on every NormalMessage from user_id, without notifying the adapter. Bound text
     * does not depend on the flag, which is only read when the popup opens.
     */
    public void updateUserData(String user_id, boolean isForbid) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (getLiveCommentItem().get(i) instanceof NormalMessage) {
                NormalMessage normalMessage = (NormalMessage) getLiveCommentItem().get(i);
                if (normalMessage.getUser_id().equals(user_id)) {
                    normalMessage.setForbid(isForbid);
                }
            }
        }
    }

    /**
     * Looks up tv_comment once per inflated row so binding does no view search.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView tvComment;

        public ChatViewHolder(View itemView) {
            super(itemView);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder inflates the same layout for every type, so the type only keeps
        // recycled holders pooled per message type.
        return getLiveCommentItem().get(position).getMessageType();
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Starts an added row fully transparent at zero offset, ready for animateAddImpl.
        ViewCompat.setTranslationX(holder.itemView, 0);
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
        // Fades the row to full opacity over 500 ms while shifting it by its own width; the passed
        // listener receives the animation's end.
        ViewCompat.animate(holder.itemView)
                .translationX(holder.itemView.getWidth())
                .alpha(1)
                .setDuration(500)
                .setListener(listener)
                .setStartDelay(0)
                .start();
    }

    /**
     * Removal uses no extra preparation or animation; the view is left as it is.
     */
    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {

    }
}
