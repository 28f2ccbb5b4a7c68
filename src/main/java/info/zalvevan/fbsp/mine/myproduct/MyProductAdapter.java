/*
 * Renders a list of MyGoodsPage items as product rows in a RecyclerView, in one of two modes
 * chosen by type: 0 for the delisted tab and 1 for the on-sale tab. The owner replaces the list
 * with setAdapter for page 0, appends later pages with addAdapter, and drops rows with removeAt
 * after a shelf change. onBindViewHolder fills each row from the item at its position. It sends
 * button taps to OnClickActionListener with an action string and whole-row taps to
 * OnItemClickActionListener, so both listeners must be set before any row is tapped.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyProductViewBinding;
import info.zalvevan.fbsp.model.MyGoodsPage;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class MyProductAdapter extends RecyclerView.Adapter<MyProductAdapter.MyProductViewHolder> {
    private final Context mContext;
    /**
     * After setAdapter this is the caller's own list, so removeAt also changes that list; it must
     * be non-null because getItemCount reads its size.
     */
    private List<MyGoodsPage> list;
    private OnClickActionListener listener;
    private OnItemClickActionListener itemListener;
    /**
     * Row mode read by onBindViewHolder; only 0 and 1 have a branch there, and it changes only
     * through setAdapter.
     */
    private int type;

    class MyProductViewHolder extends RecyclerView.ViewHolder {
        MyProductViewBinding binding;

        public MyProductViewHolder(MyProductViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MyProductAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    public void setAdapter(List<MyGoodsPage> data, int type) {
        this.list = data;
        this.type = type;

        notifyDataSetChanged();
    }

    public List<MyGoodsPage> getList() {
        return list;
    }

    public void addAdapter(List<MyGoodsPage> data) {
        // Items count as the same when their ids are equal by TextUtils.equals, which also treats
        // two null ids as equal; the whole list is then redrawn.
        ListUtil.add(this.list, data, (oldItem, newItem) -> TextUtils.equals(oldItem.getId(), newItem.getId()));
        notifyDataSetChanged();
    }

    public MyGoodsPage getItemAt(int position) {
        // Returns null for an empty list or an index outside 0..size-1, so a caller holding a
        // stale position gets null instead of an exception.
        if (DataTypeUtils.isEmpty(list)) return null;
        if (position < 0 || position >= list.size()) return null;
        return list.get(position);
    }

    public void removeAt(int position) {
        if (DataTypeUtils.isEmpty(list)) return;
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
        }
        // Rows after the removed one are rebound so their click handlers, which capture the bound
        // position, get the new index. Example: removing row 2 of 5 leaves 4, so rows 2 and 3 are
        // refreshed; removing the last row makes position equal size and skips this step.
        if (position != list.size()) {
            notifyItemRangeChanged(position, list.size()-position);
        }
    }

    @NonNull
    @Override
    public MyProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyProductViewBinding myProductViewBinding = MyProductViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new MyProductViewHolder(myProductViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProductViewHolder myProductViewHolder, final int position) {
        myProductViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; removeAt rebinds later rows to keep it
                // current.
                itemListener.onItemClickAction(position,list.get(position).getId());
            }
        });
        // A null price clears the text so a reused row does not keep the previous item's price.
        if (list.get(position).getBuyoffPrice() != null) {
            String priceJudge = Util.priceJudge(list.get(position).getBuyoffPrice());
            myProductViewHolder.binding.tvProCutdownPrice.setText("\u00A5"+priceJudge);
        } else {
            myProductViewHolder.binding.tvProCutdownPrice.setText("");
        }
        if (list.get(position).getSalePrice() != null) {
            String priceJudge = Util.priceJudge(list.get(position).getSalePrice());
            myProductViewHolder.binding.tvProPrice.setText(priceJudge);
        } else {
            myProductViewHolder.binding.tvProPrice.setText("");
        }

        // Optional views are hidden on every bind, and the switch shows only the ones its mode
        // needs, because holders are reused across items.
        myProductViewHolder.binding.tvProState.setVisibility(View.GONE);
        myProductViewHolder.binding.tvXihuo.setVisibility(View.GONE);
        myProductViewHolder.binding.tvXihuoPrice.setVisibility(View.GONE);

        myProductViewHolder.binding.tvProTitle.setText(list.get(position).getGoodsName());
        if (list.get(position).getImage() != null) {
            // The image field holds comma-separated entries and only the first is shown; a value
            // made only of commas splits to an empty array, hence the length check.
            String[] strings = list.get(position).getImage().split(",");
            if (strings.length > 0)
            Images.setImage(myProductViewHolder.binding.myProPic,strings[0]);
        }
        myProductViewHolder.binding.viewLineHeng.setVisibility(View.VISIBLE);
        switch (type) {
            case 0://下架
                myProductViewHolder.binding.tvProState.setVisibility(View.VISIBLE);
                myProductViewHolder.binding.tvXihuoPrice.setVisibility(View.VISIBLE);
                // Status 0 or -1 counts as delisted and offers the 上架 button, which matches the -1
                // the presenter sends when delisting; any other status hides both buttons and
                // shows the commission price when there is one.
                if (list.get(position).getActivityStatus() == 0 || list.get(position).getActivityStatus() == -1) {
                    myProductViewHolder.binding.tvProState.setText("已下架");
                    myProductViewHolder.binding.tvProState.setBackground(mContext.getResources().getDrawable(R.drawable.golden_bg));
                    myProductViewHolder.binding.tvXihuoPrice.setVisibility(View.GONE);
                    myProductViewHolder.binding.tvUnShow.setVisibility(View.GONE);
                    myProductViewHolder.binding.tvPublishIdea.setVisibility(View.VISIBLE);
                    myProductViewHolder.binding.tvPublishIdea.setText("上架");
                    myProductViewHolder.binding.tvPublishIdea.setOnClickListener(view -> listener.onClickAction("上架", position, list.get(position).getOriginalityId()));
                } else {
                    myProductViewHolder.binding.viewLineHeng.setVisibility(View.GONE);
                    myProductViewHolder.binding.tvUnShow.setVisibility(View.GONE);
                    myProductViewHolder.binding.tvPublishIdea.setVisibility(View.GONE);
                    if (list.get(position).getCommissionPrice() != null) {
                        String priceJudge = Util.priceJudge(list.get(position).getCommissionPrice());
                        myProductViewHolder.binding.tvXihuoPrice.setText("\u00A5"+priceJudge);
                    }
                }
                break;
            case 1://在售
                myProductViewHolder.binding.tvProState.setVisibility(View.GONE);
                // On-sale rows show both buttons: tvUnShow sends 下架 and tvPublishIdea sends 创意列表,
                // each with the item's originalityId.
                myProductViewHolder.binding.tvUnShow.setVisibility(View.VISIBLE);
                myProductViewHolder.binding.tvPublishIdea.setVisibility(View.VISIBLE);
                myProductViewHolder.binding.tvPublishIdea.setText("创意列表");
                myProductViewHolder.binding.tvUnShow.setOnClickListener(view -> listener.onClickAction("下架", position, list.get(position).getOriginalityId()));
                myProductViewHolder.binding.tvPublishIdea.setOnClickListener(view -> listener.onClickAction("创意列表", position, list.get(position).getOriginalityId()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnClickActionListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickActionListener(OnItemClickActionListener listener) {
        this.itemListener = listener;
    }

    interface OnClickActionListener {
        /**
         * action is one of the literals 上架, 下架 or 创意列表, which the fragment switches on.
         */
        void onClickAction(String action, int position, int originalityId);
    }

    interface OnItemClickActionListener {
        void onItemClickAction(int position,String id);
    }
}
