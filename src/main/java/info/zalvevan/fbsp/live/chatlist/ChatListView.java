package info.zalvevan.fbsp.live.chatlist;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A live room's chat: the messages in a list that follows the newest one while the user is at its
 * end; messages arriving while the user reads further up are counted in a "N条新消息" tip that
 * brings the list to its end. Two banners show for a few seconds who entered the room and who
 * bought a goods. The add methods may be called from any thread.
 */
public abstract class ChatListView<T> extends RelativeLayout {
    private static final long BANNER_TIME = 3000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private BaseChatListRecyclerViewAdapter<T, ?> adapter;
    private View newMessageTips;
    private TextView newMessageTextView;
    private RelativeLayout enterOrLeaveLayout;
    private RelativeLayout buyGoodsLayout;
    private int newMessageCount;

    private final Runnable hideEnterOrLeave = () -> enterOrLeaveLayout.setVisibility(GONE);
    private final Runnable hideBuyGoods = () -> buyGoodsLayout.setVisibility(GONE);

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        recyclerView = getChatRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = createAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    hideNewMessageTips();
                }
            }
        });
        newMessageTips = getNewMessageTips();
        newMessageTextView = getNewMessageTextView();
        newMessageTips.setOnClickListener(v -> scrollToEnd());
        newMessageTips.setVisibility(GONE);
        enterOrLeaveLayout = getEnterOrLeaveLayout();
        enterOrLeaveLayout.setVisibility(GONE);
        buyGoodsLayout = getBuyGoodsLayout();
        buyGoodsLayout.setVisibility(GONE);
    }

    protected abstract View inflateLayout(Context context);

    protected abstract RecyclerView getChatRecyclerView();

    protected abstract View getNewMessageTips();

    protected abstract TextView getNewMessageTextView();

    protected abstract BaseChatListRecyclerViewAdapter<T, ?> createAdapter(Context context);

    protected abstract RelativeLayout getEnterOrLeaveLayout();

    protected abstract RelativeLayout getBuyGoodsLayout();

    /**
     * A message from the room: the list follows it only if the user is at the end.
     */
    public void addMessage(T message) {
        mainHandler.post(() -> {
            boolean atEnd = !recyclerView.canScrollVertically(1);
            append(message);
            if (atEnd) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            } else {
                newMessageCount++;
                newMessageTextView.setText(newMessageCount + "条新消息");
                newMessageTips.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * A message of this device (a notice, a reconnect): the list goes to it.
     */
    public void addMessageLocal(T message) {
        mainHandler.post(() -> {
            append(message);
            scrollToEnd();
        });
    }

    public void addBuyMessage(String nickName) {
        mainHandler.post(() -> showBanner(buyGoodsLayout, nickName + " 购买了商品", hideBuyGoods));
    }

    public void addMessageUserEnterOrLeaveRoom(String nickName) {
        mainHandler.post(() -> showBanner(enterOrLeaveLayout, nickName + " 进入直播间", hideEnterOrLeave));
    }

    private void append(T message) {
        adapter.getLiveCommentItem().add(message);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        hideNewMessageTips();
    }

    private void hideNewMessageTips() {
        newMessageCount = 0;
        newMessageTips.setVisibility(GONE);
    }

    private void showBanner(RelativeLayout layout, String text, Runnable hide) {
        bannerTextView(layout).setText(text);
        layout.setVisibility(VISIBLE);
        mainHandler.removeCallbacks(hide);
        mainHandler.postDelayed(hide, BANNER_TIME);
    }

    /**
     * The banner's text view: the first one in it, or a new one.
     */
    private TextView bannerTextView(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                return (TextView) layout.getChildAt(i);
            }
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        layout.addView(textView, params);
        return textView;
    }
}
