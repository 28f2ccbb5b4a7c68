/*
 * Adapts SelectNationBean items to RecyclerView rows through data binding; item storage, the
 * inflater and getItemAt are inherited from MixBaseAdapter.
 */
package info.zalvevan.fbsp.login;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.ItemSelectNationBinding;
import info.zalvevan.fbsp.model.SelectNationBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class SelectNationAdapter extends MixBaseAdapter<SelectNationBean> {

    public SelectNationAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ItemViewHolder(ItemSelectNationBinding.inflate(mInflater,parent,false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateDataItemViewHolder here only ever creates ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.mBinding.setModel(getItemAt(position));
    }

    /**
     * Keeps the binding, so a recycled row is refilled just by setting a new model.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
        private ItemSelectNationBinding mBinding;

        public ItemViewHolder(ItemSelectNationBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

        }
    }

}
