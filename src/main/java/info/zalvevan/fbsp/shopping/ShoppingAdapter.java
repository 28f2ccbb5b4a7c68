/*
 * Binds shopping-cart goods to RecyclerView rows and keeps each goods' checked state in two
 * places: on the item and in mHashMapIds, keyed by goods id, so selections carry over when setData
 * loads a fresh list. isEnable picks between two modes: while true, goods with a non-zero activity
 * status cannot be checked; while false, all goods can. Checkbox clicks, setOwnState and setData
 * write the item flag and the map together, removeData clears both, and getSelectedIds reads the
 * item flags.
 */
package info.zalvevan.fbsp.shopping;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.ShoppingCarBuyGoods;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车适配器
 */

public class ShoppingAdapter extends MixBaseAdapter<ShoppingCarBuyGoods> {
    /**
     * Only setEnable changes this flag; onBindDataItemViewHolder, the click listener and
     * setOwnState all branch on it.
     */
    private boolean isEnable = true;
    private CheckInterface checkInterface;
    /**
     * The map outlives each setData call and loses entries only through removeData.
     */
    private HashMap<String, Boolean> mHashMapIds = new HashMap<>();

    public ShoppingAdapter(Context context) {
        super(context);
    }

    /**
     * Flips the mode rather than setting it; the full refresh rebinds every row so checkbox
     * enabling and drawables follow the new mode.
     */
    public void setEnable() {
        isEnable = !isEnable;
        notifyDataSetChanged();
    }

    /**
     * Returns the map itself, not a copy, so changes made by the caller reach the adapter's state.
     */
    public HashMap<String, Boolean> getHashMapIds() {
        return mHashMapIds;
    }

    /**
     * 根据良品id 移除数据
     */
    public void removeData(List<String> data) {
        // When either list is empty, nothing changes and no refresh happens.
        if (!DataTypeUtils.isEmpty(mData) && !DataTypeUtils.isEmpty(data)) {
            // Removing through the iterator avoids a ConcurrentModificationException; dropping the
            // id from the map as well stops a later setData from restoring its old flag.
            Iterator<ShoppingCarBuyGoods> dataIt = mData.iterator();
            while (dataIt.hasNext()) {
                ShoppingCarBuyGoods goods = dataIt.next();
                if (data.contains(goods.getGoods().getId())) {
                    dataIt.remove();
                    mHashMapIds.remove(goods.getGoods().getId());
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<ShoppingCarBuyGoods> data) {
        super.setData(data);
        // data must not be null, because this loop would throw on it.
        for (ShoppingCarBuyGoods buyGoods : data) {
            // A saved id wins over the incoming flag, and a new id records its own. Example: with
            // map {A=true}, incoming A unchecked and B checked gives A checked and map {A=true,
            // B=true}. An empty map only changes which branch stores the first id; the result is
            // the same.
            if (mHashMapIds.size() == 0) {
                mHashMapIds.put(buyGoods.getGoods().getId(), buyGoods.isGoodsChecked());
            } else {
                if (mHashMapIds.containsKey(buyGoods.getGoods().getId())) {
                    buyGoods.setGoodsChecked(mHashMapIds.get(buyGoods.getGoods().getId()));
                } else {
                    mHashMapIds.put(buyGoods.getGoods().getId(), buyGoods.isGoodsChecked());
                }
            }
        }
    }

    /***
     * 全选和反选
     */

    public void setOwnState(boolean isChecked) {
        // In enable mode only status-0 goods take isChecked and the rest are forced unchecked, so
        // select-all over statuses 0, 1, 0 checks the first and third. Otherwise every goods takes
        // isChecked.
        if (isEnable) {
            for (ShoppingCarBuyGoods goods : getData()) {
                if (goods.getGoods().getActivityStatus() == 0) {
                    goods.setGoodsChecked(isChecked);
                } else {
                    goods.setGoodsChecked(false);
                }
                // The map records the resulting flag, so blocked goods are stored as false.
                mHashMapIds.put(goods.getGoods().getId(), goods.isGoodsChecked());
            }
        } else {
            for (ShoppingCarBuyGoods goods : getData()) {
                goods.setGoodsChecked(isChecked);
                mHashMapIds.put(goods.getGoods().getId(), isChecked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 已选中商品的id
     */
    public List<String> getSelectedIds() {
        // Reads the items' own flags, so map entries for goods no longer in the list never appear
        // here.
        List<String> ids = new ArrayList<>();
        for (ShoppingCarBuyGoods goods : getData()) {
            if (goods.isGoodsChecked()) {
                ids.add(goods.getGoods().getId());
            }
        }
        return ids;
    }

    /**
     * checkGroup receives the row position and the new checkbox state after each click the adapter
     * accepts.
     */
    public interface CheckInterface {
        /***
         * 复选框状态
         */
        void checkGroup(int position, boolean isChecked);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.shopping_car_buy_view_list, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Rows are recycled, so each branch below resets visibility, colours, clickability and
        // drawable instead of relying on the previous row's values.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final ShoppingCarBuyGoods item = getItemAt(position);
        holder.tv_shopping_car_detail.setText(item.getGoods().getGoodsName());
        holder.tv_price_1.setText(item.getSalePrice());
        // A positive exclusive price becomes the main price and the sale price moves to the
        // factory-price line; that line is hidden otherwise.
        if (item.getLongOwnPrice() > 0) {//专属售价不为0，为专属商品
            holder.tv_chuchang_price.setVisibility(View.VISIBLE);
            holder.tv_chuchang_price.setText("出厂价：" + "¥" + item.getSalePrice());
            holder.tv_price_1.setText(item.getOwnPrice());
        } else {
            //不是专属售价
            holder.tv_chuchang_price.setVisibility(View.GONE);
            holder.tv_price_1.setText(item.getSalePrice());
        }
        // Without images the placeholder is set directly, so a recycled row never keeps another
        // goods' picture.
        if (!DataTypeUtils.isEmpty(item.getGoods().getImageList())) {
            GlideUtils.getInstance().loadImageView(mContext, holder.iv_shopping_car_good, item.getGoods().getGoodsCover(), R.drawable.icon_placeholder_200x200,
                    holder.iv_shopping_car_good.getWidth(), holder.iv_shopping_car_good.getHeight());
        } else {
            holder.iv_shopping_car_good.setImageResource(R.drawable.icon_placeholder_200x200);
        }
        if (item.getGoods().getActivityStatus() != 0) {
            holder.tv_shopping_car_detail.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
            holder.tv_price_1.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
            holder.tv_shopping_car_rmb.setTextColor(mContext.getResources().getColor(R.color.live_text_color2));
            holder.tv_goods_state.setVisibility(View.VISIBLE);
            if (isEnable) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bunengxuan_gouwu);
                holder.ck_chose.setClickable(false);
                holder.ck_chose.setEnabled(false);
                // setCompoundDrawables uses the drawable's bounds as they are, so they are filled
                // from its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.ck_chose.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.cb_shopping_car_good1);
                holder.ck_chose.setClickable(true);
                holder.ck_chose.setEnabled(true);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.ck_chose.setCompoundDrawables(drawable, null, null, null);

            }
        } else {
            holder.tv_shopping_car_detail.setTextColor(mContext.getResources().getColor(R.color.live_text_color));
            holder.tv_price_1.setTextColor(mContext.getResources().getColor(R.color.color_e8323f));
            holder.tv_shopping_car_rmb.setTextColor(mContext.getResources().getColor(R.color.color_e8323f));
            holder.tv_goods_state.setVisibility(View.GONE);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.cb_shopping_car_good);
            holder.ck_chose.setClickable(true);
            holder.ck_chose.setEnabled(true);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.ck_chose.setCompoundDrawables(drawable, null, null, null);
        }
        // The CheckBox has already toggled when onClick runs, so isChecked() gives the new state.
        // The listener is replaced on every bind so that it holds this row's item and position.
        holder.ck_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnable) {
                    // Repeats the status check, so a goods with status other than 0 never becomes
                    // checked in enable mode.
                    if (item.getGoods().getActivityStatus() == 0) {
                        item.setGoodsChecked(((CheckBox) view).isChecked());
                        mHashMapIds.put(item.getGoods().getId(), ((CheckBox) view).isChecked());
                        if (checkInterface != null) {
                            checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
                        }
                    }
                } else {
                    item.setGoodsChecked(((CheckBox) view).isChecked());
                    mHashMapIds.put(item.getGoods().getId(), ((CheckBox) view).isChecked());
                    if (checkInterface != null) {
                        checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
                    }
                }
            }
        });
        // setChecked does not fire the click listener, so binding never writes to the map or calls
        // checkInterface.
        holder.ck_chose.setChecked(item.isGoodsChecked());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_shop_cart_item;
        private CheckBox ck_chose;
        private TextView tv_shopping_car_detail, tv_price_1, tv_shopping_car_rmb, tv_chuchang_price, tv_goods_state;
        private ImageView iv_shopping_car_good;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ck_chose = (CheckBox) itemView.findViewById(R.id.ck_chose);
            tv_shopping_car_detail = (TextView) itemView.findViewById(R.id.tv_shopping_car_detail);
            tv_price_1 = (TextView) itemView.findViewById(R.id.tv_price_1);
            tv_chuchang_price = (TextView) itemView.findViewById(R.id.tv_chuchang_price);
            tv_shopping_car_rmb = (TextView) itemView.findViewById(R.id.tv_shopping_car_rmb);
            tv_goods_state = (TextView) itemView.findViewById(R.id.tv_goods_state);
            iv_shopping_car_good = (ImageView) itemView.findViewById(R.id.iv_shopping_car_good);
            ll_shop_cart_item = (LinearLayout) itemView.findViewById(R.id.ll_shop_cart_item);
        }
    }

    /**
     * When no listener is set, clicks still update the item and the map.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }
}
