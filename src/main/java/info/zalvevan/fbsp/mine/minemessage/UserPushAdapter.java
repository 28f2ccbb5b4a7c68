/*
 * Shows the user's sent messages in a RecyclerView, binding each item through a generated
 * data-binding class and adding its formatted send time and a review-status label. setList
 * replaces the rows and addList appends a page, and each sends its own change notification.
 * getList returns the backing list itself, so the owner can remove or clear rows and then notify
 * by itself. A tap on a row's delete icon goes to the listener set through
 * setOnClickActionListener, with the row position and the message id.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.UserPushViewBinding;
import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

class UserPushAdapter extends RecyclerView.Adapter<UserPushAdapter.UserPushViewHolder> {
    /**
     * Backing list: it is never reassigned, only cleared and refilled, so the reference returned
     * by getList stays valid.
     */
    private List<GetMySendedMsgList> list = new ArrayList<>();
    private final Context mContext;

    public UserPushAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<GetMySendedMsgList> list) {
        // Clearing before addAll makes this a replacement; the emptiness check only skips clearing
        // a list that is already empty.
        if (!DataTypeUtils.isEmpty(this.list)) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<GetMySendedMsgList> getList() {
        return list;
    }

    public void addList(List<GetMySendedMsgList> list) {
        this.list.addAll(list);
        // The start index is the old size: appending 5 rows to 20 gives size 25, so the inserted
        // range starts at 20 with count 5.
        this.notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @NonNull
    @Override
    public UserPushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserPushViewBinding binding = UserPushViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserPushViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserPushViewHolder holder, final int position) {
        holder.binding.setData(list.get(position));
        // The send time is formatted as year-month-day hour:minute before display.
        String time = TimeUtil.convertTime("yyyy-MM-dd HH:mm", list.get(position).getSendTime());
        holder.binding.tvSendTime.setText(time);
        // Statuses 0 to 3 each set a fixed label; any other value sets no text here.
        switch (list.get(position).getStatus()) {
            case 0:
                holder.binding.tvState.setText("待审核");
                break;
            case 1:
                holder.binding.tvState.setText("审核中");
                break;
            case 2:
                holder.binding.tvState.setText("审核通过");
                break;
            case 3:
                holder.binding.tvState.setText("审核未通过");
                break;
        }
        holder.binding.ivPushDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound, while the id is read
                // from the list at tap time.
                listener.onClickAction(position, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class UserPushViewHolder extends RecyclerView.ViewHolder {
        UserPushViewBinding binding;

        public UserPushViewHolder(UserPushViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private OnClickActionListener listener;

    interface OnClickActionListener {
        void onClickAction(int position, int id);
    }


    public void setOnClickActionListener(OnClickActionListener listener) {
        this.listener = listener;
    }
}
