/*
 * RecyclerView adapter for the selected-goods message list. addAdapter merges each page into the
 * stored list and keeps the detail click listener. Each row shows the title, the content, the send
 * date formatted as yyyy-MM-dd and a detail link that calls the listener.
 */
package info.zalvevan.fbsp.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.SystemMessageViewBinding;
import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.utils.TimeUtil;

import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.SystemMessageViewHolder> {
    /**
     * Starts empty and only grows through addAdapter; the list object itself is never replaced.
     */
    private List<GetMySendedMsgList> list;
    private final Context context;
    private OnDetailClickListener clickListener;

    public SystemMessageAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addAdapter(List<GetMySendedMsgList> list, OnDetailClickListener clickListener) {
        // Replaced on every call; because rows read this field at click time, every row uses the
        // latest listener.
        this.clickListener = clickListener;
        // ListUtil.add receives an id-equality check, so a page that repeats messages already in
        // the list is merged by id.
        ListUtil.add(this.list, list, (p1, p2) -> {
            return p1.getId() == p2.getId();
        });
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SystemMessageViewBinding viewBinding = SystemMessageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SystemMessageViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemMessageViewHolder holder, int position) {
        holder.binding.tvMessageTitle.setText(list.get(position).getTitle());
        holder.binding.tvMessageDesc.setText(list.get(position).getContent());
        String times = TimeUtil.convertTime("yyyy-MM-dd", list.get(position).getSendTime());
        holder.binding.tvMessageTime.setText(times);
        // A new click listener is set on each bind because holders are recycled across positions.
        // The listener is not told which row was clicked.
        holder.binding.tvMessageDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.detailClickListener();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        SystemMessageViewBinding binding;

        public SystemMessageViewHolder(SystemMessageViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * No-argument callback: every detail link fires it in the same way, with no message attached.
     */
    interface OnDetailClickListener{
        void detailClickListener();
    }
}
