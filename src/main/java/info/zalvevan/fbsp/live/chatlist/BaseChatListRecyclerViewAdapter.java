package info.zalvevan.fbsp.live.chatlist;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat list, oldest first; ChatListView adds to them.
 */
public abstract class BaseChatListRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> liveCommentItem = new ArrayList<>();

    public List<T> getLiveCommentItem() {
        return liveCommentItem;
    }

    @Override
    public int getItemCount() {
        return liveCommentItem.size();
    }
}
