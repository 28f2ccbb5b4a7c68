/*
 * Lists stores for self pickup, one selectable row each, bound through data binding. A row click
 * and a change of the row's check button both report the row position to the base adapter's
 * listener, and a row click also sets the button checked.
 */
package info.zalvevan.fbsp.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import info.zalvevan.fbsp.databinding.ItemStoreItselfBinding;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;

/**
 * 选择自提
 */
public class StoreItselfAdapter extends MixBaseAdapter<StoreListVoListBean> {
    public StoreItselfAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        ItemStoreItselfBinding binding = ItemStoreItselfBinding.inflate(mInflater, parent, false);
        return new itemViewHolder(binding);
    }

    @Override
    protected void onBindDataItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        itemViewHolder mHolder = (itemViewHolder) holder;
        StoreListVoListBean store = getItemAt(position);
        mHolder.mBinding.setResult(store);

        // Replaced at every bind so a recycled row reports its new position. isChecked is ignored,
        // so unchecking the button also calls onItemClick.
        mHolder.mBinding.mItemAddressSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // The position is captured at bind time. If the button was unchecked, setChecked(true)
        // fires the listener above, so onItemClick runs a second time for the same position. With
        // no listener set, a click does not check the button.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                    ((itemViewHolder) holder).mBinding.mItemAddressSingle.setChecked(true);
                }
            }
        });

    }

    static class itemViewHolder extends RecyclerView.ViewHolder {
        private ItemStoreItselfBinding mBinding;

        public itemViewHolder(ItemStoreItselfBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
