/*
 * Renders the idea list, one row per GetOriginalityPageForStore, each with a date, a nested
 * horizontal image strip, the goods name and a status label. The caller loads a first page with
 * setData or appends with addAdapter, passing a type that picks the button texts per status. Row
 * taps reach the caller through three listener interfaces as positions, which it turns back into
 * items with getItemAt. removeAt deletes locally and rebinds the rows after it so their captured
 * positions stay current.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.MyIdeasViewBinding;
import info.zalvevan.fbsp.model.GetOriginalityPageForStore;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.view.CustomLinearLayoutManager;

import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class MyIdeasAdapter extends RecyclerView.Adapter<MyIdeasAdapter.MyIdeasViewHolder> {
    private final Context mContext;
    private OnPublicAgainClick againClick;
    private OnDeleteClickListener deleteClick;
    private OnImageClickListener iamgeClick;
    /**
     * Starts empty so getItemCount is 0 before any data; setData later swaps in the caller's list
     * object itself.
     */
    private List<GetOriginalityPageForStore> list = new ArrayList<>();
    /**
     * 0 or 1, chosen by the fragment for its store-wide or per-goods list; it applies to every
     * row, not per item.
     */
    private int type;

    public MyIdeasAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GetOriginalityPageForStore> list, int type) {
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addAdapter(List<GetOriginalityPageForStore> list, int type) {
        this.type = type;
        // The matcher handed to ListUtil.add treats two items as the same when their getId()
        // values are equal under ==.
        ListUtil.add(this.list, list, (store, store1) -> store.getId() == store1.getId());
        notifyDataSetChanged();
    }

    /**
     * 删除列表项
     */
    public void removeAt(int pos) {
        if (DataTypeUtils.isEmpty(list))
            return;

        if (pos >= 0 && pos < list.size()) {
            list.remove(pos);
            notifyItemRemoved(pos);
        }
        // Rows after pos captured their old position in click lambdas, so they are rebound.
        // Example: size 5, remove pos 1, size becomes 4, so rows 1 to 3 are refreshed; removing
        // the last row leaves pos equal to size and skips this.
        if (pos != list.size()) {
            //刷新该位置元素及其后面的所有元素
            notifyItemRangeChanged(pos, list.size() - pos);
        }
    }

    /**
     * 获取列表项
     */
    public GetOriginalityPageForStore getItemAt(int pos) {
        if (DataTypeUtils.isEmpty(list))
            return null;

        if (pos < 0 || pos >= list.size())
            return null;

        return list.get(pos);
    }

    @NonNull
    @Override
    public MyIdeasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyIdeasViewBinding binding = MyIdeasViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MyIdeasViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyIdeasViewHolder holder, final int position) {
        // The add time is formatted as year-month-day only, dropping the time of day.
        String date = TimeUtil.convertTime("yyyy-MM-dd", list.get(position).getAddTime());
        holder.binding.tvIdeasTime.setText(date);
        // Images arrive as one comma-separated string; split keeps surrounding spaces, which
        // ImageAdapter strips. Example: "a.jpg, b.jpg" gives two entries.
        String[] image = list.get(position).getImages().split(",");
        if (!DataTypeUtils.isEmpty(image)) {
            // A new layout manager and ImageAdapter are built on each bind, so a recycled holder's
            // strip shows this row's images rather than the previous item's.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
            customLinearLayoutManager.setScrollEnabled(true);
            customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ImageAdapter adapter = new ImageAdapter(mContext);
            holder.binding.rcvImageViewer.setAdapter(adapter);
            holder.binding.rcvImageViewer.setLayoutManager(customLinearLayoutManager);
            adapter.setAdapter(image, new ImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int pos) {
                    // Passes the outer row position and the inner image index; iamgeClick must be
                    // set before any tap.
                    iamgeClick.onImageClick(position, pos);
                }
            });
        }
        holder.binding.tvIdeasWenan.setText(list.get(position).getGoodsName());
        // recycled holders may still have these hidden from a pending item
        holder.binding.viewLine3.setVisibility(View.VISIBLE);
        holder.binding.tvPublishAgain.setVisibility(View.VISIBLE);
        // Types 0 and 1 share the status 0 handling, which hides the separator, delete and
        // publish-again views; they differ only in the button text for statuses 1 and 2.
        switch (type) {
            case 0:
                switch (list.get(position).getStatus()) {
                    case 0:
                        holder.binding.tvIdeasState.setText("待审核");
                        holder.binding.viewLine3.setVisibility(View.GONE);
                        holder.binding.tvDeleteIdea.setVisibility(View.GONE);
                        holder.binding.tvPublishAgain.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.binding.tvIdeasState.setText("审核通过");
                        holder.binding.tvPublishAgain.setText("快速发布");
                        break;
                    case 2:
                        holder.binding.tvIdeasState.setText("审核未通过");
                        holder.binding.tvPublishAgain.setText("重新编写");
                        break;
                }
                break;
            case 1:
                switch (list.get(position).getStatus()) {
                    case 0:
                        holder.binding.tvIdeasState.setText("待审核");
                        holder.binding.viewLine3.setVisibility(View.GONE);
                        holder.binding.tvDeleteIdea.setVisibility(View.GONE);
                        holder.binding.tvPublishAgain.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.binding.tvIdeasState.setText("审核通过");
                        holder.binding.tvPublishAgain.setText("再次编写");
                        break;
                    case 2:
                        holder.binding.tvIdeasState.setText("审核未通过");
                        holder.binding.tvPublishAgain.setText("再次编写");

                        break;
                }
                break;
        }
        // This runs after the switch, so the delete view ends hidden for every row whatever the
        // type or status.
        holder.binding.tvDeleteIdea.setVisibility(View.GONE);
        holder.binding.tvDeleteIdea.setOnClickListener(v -> deleteClick.onDeleteClick(position));
        // The button's current text is sent along, so the listener can tell which of the labels
        // set above was shown.
        holder.binding.tvPublishAgain.setOnClickListener(v -> againClick.onPublicAgain(position, holder.binding.tvPublishAgain.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyIdeasViewHolder extends RecyclerView.ViewHolder {
        MyIdeasViewBinding binding;

        public MyIdeasViewHolder(MyIdeasViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    interface OnPublicAgainClick {
        void onPublicAgain(int position, String s);
    }

    interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    interface OnImageClickListener {
        void onImageClick(int position, int pos);
    }

    public void setOnPublicAgainClick(OnPublicAgainClick onPublicAgainClick) {
        this.againClick = onPublicAgainClick;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteClick = onDeleteClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.iamgeClick = onImageClickListener;
    }
}
