/*
 * Binds each OrderGoodsVosBean to a row showing its cover image, a state text chosen by thFlag, a
 * fixed details button and a refill button that appears only in some states. Both buttons pass the
 * row position and the item's identifiers to the OnClickListener set with setClickListener.
 * getItemAt, mInflater and mContext come from MixBaseAdapter.
 */
package info.zalvevan.fbsp.mine.returnorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemReturnGoodsListBinding;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

/**
 * Describe:订单列表
 */
public class ReturnGoodsListAdapter extends MixBaseAdapter<OrderGoodsVosBean> {

    /**
     * While this is null, both row buttons ignore clicks.
     */
    protected OnClickListener mListener;

    public ReturnGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemReturnGoodsListBinding.inflate(mInflater, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder mHolder = (ItemViewHolder) holder;
        final OrderGoodsVosBean order = getItemAt(position);
        mHolder.mBinding.setGoods(order);  // 父View绑定数据
        // Requests the cover at the image view's current width and height.
        GlideUtils.getInstance().loadImageView(mContext, mHolder.mOrder_pic, order.getGoodsCover(), mHolder.mOrder_pic.getWidth(), mHolder.mOrder_pic.getHeight());
        // Flag 2 shows the refill button only while the item has no return tracking number. Flags
        // 3 and 4 hide it. Each of these branches sets the visibility explicitly, because recycled
        // rows keep the previous item's state.
        switch (order.getThFlag()) {
            case 2:
                mHolder.mReturn_State.setText("退货中");
                if (TextUtils.isEmpty(order.getSendThNumber())) {
                    mHolder.mStatus_cancel.setVisibility(View.VISIBLE);
                    mHolder.mStatus_cancel.setSelected(true);
                    mHolder.mStatus_cancel.setText("补填退货信息");
                } else {
                    mHolder.mStatus_cancel.setVisibility(View.GONE);
                }
                break;
            case 3:
                mHolder.mReturn_State.setText("退货完成");
                mHolder.mStatus_cancel.setVisibility(View.GONE);
                break;
            case 4:
                // The failure reason is appended straight to the state label.
                mHolder.mReturn_State.setText("退货失败:" + order.getReturnErrorReason());
                mHolder.mStatus_cancel.setVisibility(View.GONE);
                break;

        }
        mHolder.mStatus_pay.setSelected(true);
        mHolder.mStatus_pay.setText("查看详情");
        // New listeners are created on each bind. They capture the position and item current at
        // that bind.
        mHolder.mStatus_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onDetailsClick(position, order.getOrderNo(), order.getGoodsSerial());
            }
        });
        mHolder.mStatus_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the return reason as well, so the refill form can be prefilled without
                // another request.
                if (mListener != null) mListener.onCancelClick(position, order.getOrderNo(), order.getGoodsSerial(), order.getReturnGoodsReason());
            }
        });
    }

    public void setClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the four views once from the binding root and keeps them for reuse on every bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private ItemReturnGoodsListBinding mBinding;
        private RoundedImageView mOrder_pic;
        private TextView mReturn_State;
        private TextView mStatus_cancel;
        private TextView mStatus_pay;

        public ItemViewHolder(ItemReturnGoodsListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mOrder_pic = binding.getRoot().findViewById(R.id.mOrder_pic);
            mReturn_State = binding.getRoot().findViewById(R.id.mReturn_State);
            mStatus_cancel = binding.getRoot().findViewById(R.id.mStatus_cancel);
            mStatus_pay = binding.getRoot().findViewById(R.id.mStatus_pay);
        }
    }

    /**
     * Callbacks for the two row buttons; each receives the bound position and the item's order
     * number and goods serial.
     */
    public interface OnClickListener {
        void onCancelClick(int position, String orderNo, String goodsSerial, String returnGoodsReason);

        void onDetailsClick(int position, String orderNo, String goodsSerial);
    }

}
