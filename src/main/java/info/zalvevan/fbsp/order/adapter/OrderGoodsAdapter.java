/*
 * Shows the goods of one order in a list. When the order holds exactly one item, every row uses a
 * detailed layout with cover, factory price and the buyer's price; otherwise every row is a cover
 * thumbnail only. getItemViewType picks the layout from the list size, onCreateDataItemViewHolder
 * inflates the matching holder, and onBindDataItemViewHolder tells the holders apart by class. In
 * the detailed row the price depends on the item's own price and, when that is not positive, on
 * the roles of the current login.
 */
package info.zalvevan.fbsp.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemOrderGoodsOneBinding;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.Images;

/**
 * @ClassName: OrderGoodsAdapter
 * @Description: 订单内的产品图片列表
 */
public class OrderGoodsAdapter extends MixBaseAdapter<GoodsSaleDetail> {

    /**
     * Type 1 is the detailed single-item row and type 2 is the thumbnail row; getItemViewType
     * returns one of them.
     */
    public static final int TAG_ONE_VIEW_TYPE = 1;
    public static final int TAG_TWO_VIEW_TYPE = 2;

    public OrderGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TAG_ONE_VIEW_TYPE falls through to the thumbnail layout.
        if (viewType == TAG_ONE_VIEW_TYPE) {
            ItemOrderGoodsOneBinding inflate = ItemOrderGoodsOneBinding.inflate(mInflater, parent, false);
            return new ViewHolderOne(inflate);
        } else {
            View itemView = mInflater.inflate(R.layout.item_order_goods, parent, false);
            return new ViewHolderImg(itemView);
        }
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne mViewHolderOne = (ViewHolderOne) holder;
            GoodsSaleDetail goodsSaleDetail = getItemAt(position);
            mViewHolderOne.mBinding.setGoods(goodsSaleDetail);
            Images.setImage(mViewHolderOne.mOrder_pic, goodsSaleDetail.getGoodsCover());
            // An own price above zero wins over every role: the factory line shows the sale price
            // and the main line shows the own price.
            if (goodsSaleDetail.getOwnPriceLong() > 0) {
                mViewHolderOne.mOrder_factory_price.setVisibility(View.VISIBLE);
                mViewHolderOne.mOrder_factory_price.setText("出厂价：￥" + goodsSaleDetail.getSalePrice());
                mViewHolderOne.mOrder_price.setText(goodsSaleDetail.getOwnPrice());
            } else {
                // With no own price, the price follows the login's roles, with PARTNER checked
                // first, so a login that is both partner and store gets the partner price.
                // Example: own price 0 with only the NET_NAPA_STORE role gives the factory line
                // plus the proxy seller price.
                OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
                if (auth.hasRole("PARTNER")) {
                    mViewHolderOne.mOrder_factory_price.setVisibility(View.VISIBLE);
                    mViewHolderOne.mOrder_factory_price.setText("出厂价：￥" + goodsSaleDetail.getSalePrice());
                    mViewHolderOne.mOrder_price.setText(goodsSaleDetail.getPartnerPrice());
                } else if (auth.hasRole("ENTITY_NAPA_STORE") || auth.hasRole("NET_NAPA_STORE") || auth.hasRole("ABS_NET_NAPA_STORE") || auth.hasRole("MONEY_NET_NAPA_STORE")) {
                    mViewHolderOne.mOrder_factory_price.setVisibility(View.VISIBLE);
                    mViewHolderOne.mOrder_factory_price.setText("出厂价：￥" + goodsSaleDetail.getSalePrice());
                    mViewHolderOne.mOrder_price.setText(goodsSaleDetail.getProxySellerPrice());
                } else {
                    // Every branch sets the factory line's visibility, because holders are
                    // recycled and would otherwise keep the state left by an earlier row.
                    mViewHolderOne.mOrder_factory_price.setVisibility(View.GONE);
                    mViewHolderOne.mOrder_price.setText(goodsSaleDetail.getSalePrice());
                }
            }
        } else {
            ViewHolderImg imgHolder = (ViewHolderImg) holder;
            Images.setImage(imgHolder.mOrder_item_pic, getItemAt(position).getGoodsCover(), R.drawable.icon_placeholder_200x200);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so the whole list shares one type: 1 for a single-item list, 2 for
        // two or more items or for none.
        if (getData().size() == 1) {
            return TAG_ONE_VIEW_TYPE;
        } else {
            return TAG_TWO_VIEW_TYPE;
        }
    }

    static class ViewHolderImg extends RecyclerView.ViewHolder {
        private RoundedImageView mOrder_item_pic;//产品图片

        public ViewHolderImg(View itemView) {
            super(itemView);
            mOrder_item_pic = (RoundedImageView) itemView.findViewById(R.id.mOrder_item_pic);

        }
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder {
        private ItemOrderGoodsOneBinding mBinding;
        private RoundedImageView mOrder_pic;//产品图片
        private TextView mOrder_factory_price;//出厂价
        private TextView mOrder_price;//经销商价格/合伙人分时

        public ViewHolderOne(ItemOrderGoodsOneBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The binding's root becomes itemView, so these lookups search the inflated
            // data-binding layout.
            mOrder_pic = (RoundedImageView) itemView.findViewById(R.id.mOrder_pic);
            mOrder_factory_price = (TextView) itemView.findViewById(R.id.mOrder_factory_price);
            mOrder_price = (TextView) itemView.findViewById(R.id.mOrder_price);
        }
    }
}
