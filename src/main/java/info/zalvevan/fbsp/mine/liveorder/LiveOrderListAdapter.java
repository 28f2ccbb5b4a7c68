/*
 * Renders live-stream orders as RecyclerView rows. Each row shows the buyer, a goods-count and
 * price summary, a nested OrderGoodsAdapter list of the order's goods, and a status label chosen
 * from the numeric order state. Tapping any nested goods item opens LiveOrderDetailsFragment with
 * the order number as the navigation argument. The row's action button is shown only for states 1,
 * 10 and 20, and its text at tap time decides which OnClickListener method gets the row position
 * and order number. Taps reach a listener only after setClickListener has been called.
 */
package info.zalvevan.fbsp.mine.liveorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemLiveOrderListBinding;
import info.zalvevan.fbsp.mine.myorder.OrderGoodsAdapter;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Nav;

/**
 * 直播订单列表Adapter
 */
public class LiveOrderListAdapter extends MixBaseAdapter<OrderDetail> {
    /**
     * Receiver of row actions; while it is null, button taps are ignored.
     */
    protected OnClickListener listener;

    public LiveOrderListAdapter(Context context) {
        super(context);
    }

    /**
     * Each row inflates its own ItemLiveOrderListBinding, and its holder caches the views found in
     * the row's root.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent,
                                                                 int viewType) {
        return new ItemViewHolder(ItemLiveOrderListBinding.inflate(mInflater,
                parent, false));
    }

    /**
     * Binds one order to a row. The order is exposed to the binding layout as "goods", the text
     * views are filled by hand, and the nested goods list and click listeners are rebuilt on each
     * call.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder,
                                            final int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final OrderDetail item = getItemAt(position);
        viewHolder.mBinding.setGoods(item);
        viewHolder.mOrder_list_name.setText("购买用户："+item.getUserName());
        // Fills the summary string resource with the goods count and the "¥"-prefixed real price.
        // An empty goods list counts as 0. For example, 3 goods and a real price of 59.0 give 3
        // and "¥59.0".
        viewHolder.mOrder_list_goods.setText(Html.fromHtml(mContext.getString(R.string.string_status_goods,
                DataTypeUtils.isEmpty(item.getOrderGoodsVos()) ? 0 : item.getOrderGoodsVos().size(),
                "¥" + item.getOrderRealePrice())));
        // A new layout manager and OrderGoodsAdapter are created on every bind, so a recycled row
        // never keeps the previous order's goods.
        viewHolder.mOrder_list_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext, true);
        viewHolder.mOrder_list_RecyclerView.setAdapter(adapter);
        adapter.setData(item.getOrderGoodsVos());
        // Every goods item in the row opens the same order detail, and the result callback does
        // nothing. mContext is cast to Activity here, so the adapter needs an Activity context.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                Nav.push((Activity) mContext, LiveOrderDetailsFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {

                    }
                }, item.getOrdersNo());
            }
        });
        // Recycled holders keep their old view state. Each bind therefore first hides the action,
        // delete and information views and restores the green default button style, and the switch
        // below turns back on only what this order needs.
        viewHolder.mStatus_live_Add.setVisibility(View.GONE);
        viewHolder.mOrder_list_delete.setVisibility(View.GONE);
        viewHolder.mOrder_list_information.setVisibility(View.GONE);
        viewHolder.mStatus_live_Add.setBackgroundResource(R.drawable.bg_checked_sel);
        viewHolder.mStatus_live_Add.setTextColor(mContext.getResources().getColor(R.color.color_06823E));
        // Only the label and the action button change here. States 11, 40, 41 and 42 have no case,
        // so they fall to the default and show an empty label, unlike setOrderState in the detail
        // screen.
        switch (item.getOrderState()) {
            case 1:
            case 10:
                viewHolder.mOrder_list_state.setText("待付款");
                viewHolder.mStatus_live_Add.setVisibility(View.VISIBLE);
                // A positive payment alert counter shows the grey "已提醒" style; otherwise the text
                // "提醒付款" is what the click handler below matches.
                if (item.getPaymentAlert() > 0) {
                    viewHolder.mStatus_live_Add.setBackgroundResource(R.drawable.bg_checked_order_no);
                    viewHolder.mStatus_live_Add.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.mStatus_live_Add.setText("已提醒");
                } else {
                    viewHolder.mStatus_live_Add.setText("提醒付款");
                }
                break;
            case 20:
                viewHolder.mOrder_list_state.setText("待发货");
                if (item.getWriteAlert() > 0) {
                    viewHolder.mStatus_live_Add.setBackgroundResource(R.drawable.bg_checked_order_no);
                    viewHolder.mStatus_live_Add.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.mStatus_live_Add.setText("已提醒");
                } else {
                    viewHolder.mStatus_live_Add.setText("提醒补填信息");
                }
                // State 20 also shows the information view next to the button.
                viewHolder.mStatus_live_Add.setVisibility(View.VISIBLE);
                viewHolder.mOrder_list_information.setVisibility(View.VISIBLE);
                break;
            case 21:
                viewHolder.mOrder_list_state.setText("待发货");
                break;
            case 30:
            case 31:
            case 34:
                viewHolder.mOrder_list_state.setText("待收货");
                break;
            case 32:
            case 33:
                viewHolder.mOrder_list_state.setText("已收货");
                break;
            case 80:
            case 81:
                viewHolder.mOrder_list_state.setText("已取消");
                break;
            case 88:
                viewHolder.mOrder_list_state.setText("已删除");
                break;
            case 89:
                viewHolder.mOrder_list_state.setText("部分退货");
                break;
            case 90:
                viewHolder.mOrder_list_state.setText("全部退货");
                break;
            case 100:
                viewHolder.mOrder_list_state.setText("已完成");
                break;
            default:
                viewHolder.mOrder_list_state.setText("");
                break;
        }
        // Reads the button text at tap time: "提醒付款" reports onRemindPayClick, "提醒补填信息" reports
        // onRemindReceipt, and any other text, including "已提醒", reports nothing. The position
        // passed is the one captured at bind time.
        viewHolder.mStatus_live_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (viewHolder.mStatus_live_Add.getText().toString().equals("提醒付款")) {
                        listener.onRemindPayClick(position, item.getOrdersNo());
                    } else if (viewHolder.mStatus_live_Add.getText().toString().equals("提醒补填信息")) {
                        listener.onRemindReceipt(position, item.getOrdersNo());
                    }
                }
            }
        });
        // Reports onOrderDelete with the bound position and order number, if a listener is set.
        viewHolder.mOrder_list_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOrderDelete(position, item.getOrdersNo());
                }
            }
        });
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row binding and the views found by id from its root, so a bind does not repeat the
     * lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemLiveOrderListBinding mBinding;
        private RecyclerView mOrder_list_RecyclerView;
        private TextView mOrder_list_state;
        private TextView mOrder_list_goods;
        private ImageView mOrder_list_delete;
        private TextView mStatus_live_Add;
        private TextView mOrder_list_information;
        private TextView mOrder_list_name;
        public ItemViewHolder(ItemLiveOrderListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mOrder_list_RecyclerView = binding.getRoot().findViewById(R.id.mOrder_list_RecyclerView);
            mOrder_list_state = binding.getRoot().findViewById(R.id.mOrder_list_state);
            mOrder_list_delete = binding.getRoot().findViewById(R.id.mOrder_list_delete);
            mOrder_list_goods = binding.getRoot().findViewById(R.id.mOrder_list_goods);
            mStatus_live_Add = binding.getRoot().findViewById(R.id.mStatus_live_Add);
            mOrder_list_information = binding.getRoot().findViewById(R.id.mOrder_list_information);
            mOrder_list_name = binding.getRoot().findViewById(R.id.mOrder_list_name);
        }
    }

    /**
     * Callbacks for row actions; in each one, key is the order number from
     * OrderDetail.getOrdersNo().
     */
    public interface OnClickListener {
        void onRemindPayClick(int position, String key);

        void onRemindReceipt(int position, String key);

        void onOrderDelete(int position, String key);
    }

}
