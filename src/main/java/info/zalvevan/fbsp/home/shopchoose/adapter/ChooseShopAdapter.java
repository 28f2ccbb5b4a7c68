/*
 * Shows StoreListVoListBean items as three-text rows with area, store name and address, so each
 * row also shows which area its store belongs to.
 */
package info.zalvevan.fbsp.home.shopchoose.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class ChooseShopAdapter extends MixBaseAdapter<StoreListVoListBean> {

    public ChooseShopAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, and RecyclerView adds the view itself.
        return new ItemViewHolder(mInflater.inflate(R.layout.item_choose_shop, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        StoreListVoListBean bean = getItemAt(position);
        // The area goes into the view with id mLocate_city, the name into mLocate_store and the
        // address into mLocate_storeAddress. Each bind overwrites all three, so a recycled row
        // keeps no text from its previous item.
        h.mLocate_city.setText(bean.getStoreArea());
        h.mLocate_store.setText(bean.getStoreName());
        h.mLocate_storeAddress.setText(bean.getStoreAddress());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mLocate_city;
        TextView mLocate_store;
        TextView mLocate_storeAddress;

        public ItemViewHolder(View view) {
            super(view);
            mLocate_city = (TextView) view.findViewById(R.id.mLocate_city);
            mLocate_store = (TextView) view.findViewById(R.id.mLocate_store);
            mLocate_storeAddress = (TextView) view.findViewById(R.id.mLocate_storeAddress);
        }
    }
}
