/*
 * Binds each GoodsSaleDetail to one row of the consignment list. The row's binding gets the model,
 * and the price text and cover image are set. The item's activity status then picks which one of
 * three labels is visible and which text colours apply. Row taps go to the listener set through
 * setOnMyItemClick, with the bound position and the goods id. The view holder looks up its child
 * views once when it is created, so binding only updates them.
 */
package info.zalvevan.fbsp.mine.myconsign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyConsignViewBinding;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Images;

public class MyConsignAdapter extends MixBaseAdapter<GoodsSaleDetail> {

    private OnMyItemClickListener onMyItemClick;

    public MyConsignAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup mParent, int mViewType) {
        // The parent is passed only for layout parameters, with attachToParent false, because
        // RecyclerView attaches the row itself.
        return new MyConsingnViewHolder(MyConsignViewBinding.inflate(mInflater,mParent,false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder mHolder, int mPosition) {
        MyConsingnViewHolder consignHolder = (MyConsingnViewHolder) mHolder;
        // A null item skips the whole bind, so a recycled holder keeps its previous row's contents
        // and click listener.
        final GoodsSaleDetail model = getItemAt(mPosition);
        if (model != null){
            consignHolder.mBinding.setGoods(model);
            consignHolder.mCollection_Item_price.setText(model.getSalePrice());
            Images.setImage(consignHolder.iv_collection_image,model.getGoodsCover(), R.drawable.icon_placeholder_224x240);

            /**
             * 出售中商品状态 activityStatus = 0
             * 已售商品状态 activityStatus = -6
             */
            if(model.getActivityStatus() == -6){
                // Status -6 shows only the sold label and greys the description and both price
                // texts.
                consignHolder.mCollection_Item_conform.setVisibility(View.GONE);
                consignHolder.mCollection_Item_shopping.setVisibility(View.GONE);
                // Each branch sets all three visibilities and all three colours, because holders
                // are recycled and would otherwise keep another row's state.
                consignHolder.mCollection_Item__soled.setVisibility(View.VISIBLE);

                consignHolder.tv_collection_describe.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
                consignHolder.mCollection_Item_price.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
                consignHolder.mCollection_Item_price_1.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
            }else if(model.getActivityStatus() == 0){
                // Status 0 shows only the shopping label, with normal description colour and red
                // prices.
                consignHolder.mCollection_Item_conform.setVisibility(View.GONE);
                consignHolder.mCollection_Item_shopping.setVisibility(View.VISIBLE);
                consignHolder.mCollection_Item__soled.setVisibility(View.GONE);

                consignHolder.tv_collection_describe.setTextColor(mContext.getResources().getColor(R.color.live_text_color));
                consignHolder.mCollection_Item_price.setTextColor(mContext.getResources().getColor(R.color.color_e8323f));
                consignHolder.mCollection_Item_price_1.setTextColor(mContext.getResources().getColor(R.color.color_e8323f));
            }else {
                // Any other status, for example 3 or -1, shows only the conform label, with the
                // same grey colours as a sold item.
                consignHolder.mCollection_Item_conform.setVisibility(View.VISIBLE);
                consignHolder.mCollection_Item_shopping.setVisibility(View.GONE);
                consignHolder.mCollection_Item__soled.setVisibility(View.GONE);

                consignHolder.tv_collection_describe.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
                consignHolder.mCollection_Item_price.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
                consignHolder.mCollection_Item_price_1.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
            }

            // A fresh listener is made on every bind and captures the position and model from this
            // bind. The click is dropped when no listener has been set.
            consignHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onMyItemClick != null) onMyItemClick.onMyItemClick(mPosition, model.getId());
                }
            });
        }
    }

    /**
     * Holds the binding and the views the bind step changes, found by id in the binding's root.
     */
    public class MyConsingnViewHolder extends RecyclerView.ViewHolder {
        private MyConsignViewBinding mBinding;
        private ImageView mCollection_Item__cbx;    //是否选中
        private TextView mCollection_Item_price; //商品价格
        private TextView mCollection_Item_conform, mCollection_Item__soled;

        private TextView tv_collection_describe,mCollection_Item_price_1; //描述
        private RoundedImageView iv_collection_image; //商品图片
        private TextView mCollection_Item_shopping;
        public MyConsingnViewHolder(MyConsignViewBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

            mCollection_Item__cbx = (ImageView) mBinding.getRoot().findViewById(R.id.mCollection_Item__cbx);
            iv_collection_image = (RoundedImageView) mBinding.getRoot().findViewById(R.id.iv_collection_image);

            mCollection_Item_conform = (TextView) mBinding.getRoot().findViewById(R.id.mCollection_Item_conform);
            mCollection_Item_shopping = (TextView) mBinding.getRoot().findViewById(R.id.mCollection_Item_shopping);
            mCollection_Item__soled = (TextView) mBinding.getRoot().findViewById(R.id.mCollection_Item__soled);
            mCollection_Item_price = (TextView) mBinding.getRoot().findViewById(R.id.mCollection_Item_price);
            tv_collection_describe = (TextView) mBinding.getRoot().findViewById(R.id.tv_collection_describe);
            mCollection_Item_price_1 = (TextView) mBinding.getRoot().findViewById(R.id.mCollection_Item_price_1);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns row taps into no-ops.
     */
    public void setOnMyItemClick(OnMyItemClickListener onMyItemClick){
        this.onMyItemClick = onMyItemClick;
    }
    public interface OnMyItemClickListener{
        /**
         * goodsId is the bound model's getId() value.
         */
        void onMyItemClick(int position, String goodsId);
    }
}
