/*
 * Lists the goods of an order, one row per item, each showing the bound goods, a cover loaded
 * through GlideUtils with a placeholder, and a price. Unlike OrderGoodsAdapter there is a single
 * row layout and no role check. A positive own price shows the factory line with the sale price
 * next to the own price; anything else hides the factory line and shows the sale price.
 */
package info.zalvevan.fbsp.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemGoodsListBinding;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

/**
 * 各个订单显示图片的适配器
 */
public class OrderGoodsListAdapter extends MixBaseAdapter<GoodsSaleDetail> {

    public OrderGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        ItemGoodsListBinding inflate = ItemGoodsListBinding.inflate(mInflater, parent, false);
        return new ViewHolderImg(inflate);
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderImg holderImg = (ViewHolderImg) holder;
        GoodsSaleDetail item = getItemAt(position);
        // An item that DataTypeUtils judges empty returns before any view of the holder is
        // touched.
        if (DataTypeUtils.isEmpty(item)) return;
        holderImg.mBinding.setGoods(getItemAt(position));
        GlideUtils.getInstance().loadImageView(mContext, holderImg.mBinding.mGoodsItemPic, item.getGoodsCover(), R.drawable.icon_placeholder_200x200);
        // Both branches set the factory line's visibility, since a recycled holder keeps the last
        // value set on it.
        if (item.getOwnPriceLong() > 0) {
            holderImg.mOrder_factory_price.setVisibility(View.VISIBLE);
            holderImg.mOrder_factory_price.setText("出厂价：￥" + item.getSalePrice());
            holderImg.mOrder_price.setText(item.getOwnPrice());
        } else {
            holderImg.mOrder_factory_price.setVisibility(View.GONE);
            holderImg.mOrder_price.setText(item.getSalePrice());
        }
    }

    static class ViewHolderImg extends RecyclerView.ViewHolder {
        ItemGoodsListBinding mBinding;
        TextView mOrder_factory_price;//出厂价
        TextView mOrder_price;//经销商价格/合伙人分时

        public ViewHolderImg(ItemGoodsListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The price views are found by id in the binding's root instead of being read as
            // binding fields.
            mOrder_factory_price = (TextView) mBinding.getRoot().findViewById(R.id.mOrder_factory_price);
            mOrder_price = (TextView) mBinding.getRoot().findViewById(R.id.mOrder_price);
        }
    }
}
