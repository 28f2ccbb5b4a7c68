/*
 * Binds order goods to RecyclerView rows in one of two layouts: a full data-bound row with image,
 * price, optional factory price and a return-status button, or an image-only thumbnail. The row
 * type comes from onOrMulti and the item count, while orderState, isBSide and mTabPosition, set
 * through constructors and setters, steer what the full row shows. When the return button is
 * offered, tapping it passes the goods serial to the registered OnClickListener.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemOrderGoodsListBinding;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.Images;

public class OrderGoodsAdapter extends MixBaseAdapter<OrderGoodsVosBean> {
    private static final int TAG_ONE_VIEW_TYPE = 0x01;//一条
    private static final int TAG_TWO_VIEW_TYPE = 0x02;//多条
    /**
     * When false every row uses the full layout and the return button is evaluated; when true the
     * layout depends on the item count and the return button stays hidden.
     */
    private boolean onOrMulti;
    private int orderState;
    private boolean isBSide;//是否是B端

    public OrderGoodsAdapter(Context context, boolean onOrMulti) {
        super(context);
        this.onOrMulti = onOrMulti;
    }

    /**
     * Rebinds every row so the return-button rules in onBindDataItemViewHolder see the new state.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows; the new value is used from the next bind on.
     */
    public void setBSide(boolean isBSide) {
        this.isBSide = isBSide;
    }

    /**
     * Always uses multi mode, so the return button is hidden; position is kept only to choose
     * between return price and goods price.
     */
    public OrderGoodsAdapter(Context context, boolean isBSide, int position) {
        super(context);
        this.isBSide = isBSide;
        mTabPosition = position;
        this.onOrMulti = true;
    }

    /**
     * Stays 0 when the first constructor is used; only the value 4 changes which price is shown.
     */
    private int mTabPosition;

    /**
     * The full layout uses data binding and the thumbnail layout a plain inflated view; any view
     * type other than TAG_ONE_VIEW_TYPE gets the thumbnail.
     */
    @Override protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TAG_ONE_VIEW_TYPE) {
            return new ItemViewHolder(ItemOrderGoodsListBinding.inflate(mInflater, parent, false));
        } else {
            View view = mInflater.inflate(R.layout.item_order_goods, parent, false);
            return new ViewHolderImg(view);
        }
    }

    @SuppressLint("SetTextI18n") @Override protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderGoodsVosBean goodsVosBean = getItemAt(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mBinding.setGoods(goodsVosBean);
            //商品图片
            GlideUtils.getInstance()
                    .loadImageView(mContext, itemViewHolder.mOrder_pic, goodsVosBean.getGoodsCover(), R.drawable.icon_placeholder_224x240, itemViewHolder.mOrder_pic.getWidth(),
                            itemViewHolder.mOrder_pic.getHeight());

            //根据退货状态显示退款信息
            if (!onOrMulti) {
                // Made visible first because a recycled holder may have been hidden by an earlier
                // bind; each branch below either hides it again or sets text, color and
                // background, since all of these carry over between items.
                itemViewHolder.mOrder_Return_request.setVisibility(View.VISIBLE);
                // thFlag 0 offers a return only to non-B-side users, in order states 32, 33 or 89,
                // for goods whose isBalance is 0; 2, 3 and 4 show a fixed status label, and any
                // other value hides the button.
                switch (goodsVosBean.getThFlag()) {
                    case 0:
                        if (!isBSide) {
                            if (orderState == 32 || orderState == 33 || orderState == 89) {
                                if (goodsVosBean.getIsBalance() == 0) {
                                    itemViewHolder.mOrder_Return_request.setText("申请退货");
                                    // Restores the text colors captured from the layout in the
                                    // holder, which a status label from a previous item may have
                                    // overridden.
                                    itemViewHolder.mOrder_Return_request.setTextColor(itemViewHolder.mReturnDefaultColors);
                                    itemViewHolder.mOrder_Return_request.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_selector_order_list_tv));
                                } else {
                                    itemViewHolder.mOrder_Return_request.setVisibility(View.GONE);
                                }
                            } else {
                                itemViewHolder.mOrder_Return_request.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.mOrder_Return_request.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        itemViewHolder.mOrder_Return_request.setText("退货中");
                        itemViewHolder.mOrder_Return_request.setTextColor(ContextCompat.getColor(mContext, R.color.live_room_goods_price));
                        itemViewHolder.mOrder_Return_request.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ffffff));
                        break;
                    case 3:
                        itemViewHolder.mOrder_Return_request.setText("退货完成");
                        itemViewHolder.mOrder_Return_request.setTextColor(ContextCompat.getColor(mContext, R.color.live_room_goods_price));
                        itemViewHolder.mOrder_Return_request.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ffffff));
                        break;
                    case 4:
                        itemViewHolder.mOrder_Return_request.setText("退货失败");
                        itemViewHolder.mOrder_Return_request.setTextColor(ContextCompat.getColor(mContext, R.color.live_room_goods_price));
                        itemViewHolder.mOrder_Return_request.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ffffff));
                        break;
                    default:
                        itemViewHolder.mOrder_Return_request.setVisibility(View.GONE);
                }

            } else {
                itemViewHolder.mOrder_Return_request.setVisibility(View.GONE);
            }

            if (isBSide) {
                itemViewHolder.mOrder_factory_price.setVisibility(View.GONE);
            } else {
                OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
                // The factory price needs a nonzero long sale price and at least one of the five
                // roles; for example a PARTNER viewing goods with sale price 0 sees no factory
                // price.
                if (goodsVosBean.getGoodsSalePriceLong() != 0 && (auth.hasRole("PARTNER") || auth.hasRole("ENTITY_NAPA_STORE")
                        || auth.hasRole("NET_NAPA_STORE") || auth.hasRole("ABS_NET_NAPA_STORE")
                        || auth.hasRole("MONEY_NET_NAPA_STORE"))) {

                    itemViewHolder.mOrder_factory_price.setText("出厂价: ￥" + goodsVosBean.getGoodsSalePrice());
                    itemViewHolder.mOrder_factory_price.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.mOrder_factory_price.setVisibility(View.GONE);
                }
            }

            // Tab position 4 shows the return price in place of the goods price.
            if (mTabPosition == 4) {
                itemViewHolder.mOrder_salePrice.setText(goodsVosBean.getReturnPrice());
            } else {
                itemViewHolder.mOrder_salePrice.setText(goodsVosBean.getGoodsPrice());
            }

            // Reads the label back instead of repeating the conditions, so only rows that took the
            // offering branch of thFlag 0 get a click handler.
            if (itemViewHolder.mOrder_Return_request.getText().equals("申请退货")) {
                itemViewHolder.mOrder_Return_request.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onReturnRequest(goodsVosBean.getGoodsSerial());

                        }

                    }
                });
            } else {
                // setOnClickListener makes a view clickable even when given null, so
                // setClickable(false) must come after it to stop a recycled view taking taps.
                itemViewHolder.mOrder_Return_request.setOnClickListener(null);
                itemViewHolder.mOrder_Return_request.setClickable(false);
            }

        } else {
            // Thumbnail rows show only the cover image.
            Images.setImage(((ViewHolderImg) holder).mOrder_item_pic, goodsVosBean.getGoodsCover(), R.drawable.icon_placeholder_200x200);
        }
    }


    /**
     * Example: in multi mode a single item gets the full row, while three items each get a
     * thumbnail; outside multi mode every item gets the full row.
     */
    @Override public int getItemViewType(int position) {
        if (onOrMulti) {
            if (getData().size() == 1) {
                return TAG_ONE_VIEW_TYPE;
            } else {
                return TAG_TWO_VIEW_TYPE;
            }

        } else {
            return TAG_ONE_VIEW_TYPE;
        }

    }

    /**
     * Looks up the row's views once; mReturnDefaultColors keeps the return button's text colors as
     * inflated, before any bind changes them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mOrder_salePrice;
        TextView mOrder_goodsName;
        RoundedImageView mOrder_pic;
        TextView mOrder_Return_request;
        TextView mOrder_factory_price;
        ColorStateList mReturnDefaultColors;
        private ItemOrderGoodsListBinding mBinding;

        public ItemViewHolder(ItemOrderGoodsListBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            mOrder_salePrice = itemView.getRoot().findViewById(R.id.mOrder_salePrice);
            mOrder_goodsName = itemView.getRoot().findViewById(R.id.mOrder_goodsName);
            mOrder_pic = itemView.getRoot().findViewById(R.id.mOrder_pic);
            mOrder_Return_request = itemView.getRoot().findViewById(R.id.mOrder_Return_request);
            mReturnDefaultColors = mOrder_Return_request.getTextColors();
            mOrder_factory_price = itemView.getRoot().findViewById(R.id.mOrder_factory_price);
        }
    }

    static class ViewHolderImg extends RecyclerView.ViewHolder {
        private RoundedImageView mOrder_item_pic;

        public ViewHolderImg(View view) {
            super(view);
            mOrder_item_pic = view.findViewById(R.id.mOrder_item_pic);
        }
    }

    /**
     * Null until setClickListener is called; without it, taps on the return button do nothing.
     */
    protected OnClickListener mListener;

    public void setClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the serial of the goods whose return button was tapped.
     */
    public interface OnClickListener {
        /**
         * @param serial 商品serial
         */
        public void onReturnRequest(String serial);
    }
}
