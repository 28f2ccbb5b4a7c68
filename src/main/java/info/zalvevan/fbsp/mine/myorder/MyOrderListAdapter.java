/*
 * Binds each order into a list card: a summary line, a nested goods list, a live tag, a status
 * label and a row of action buttons whose visibility and labels depend on the order's state code.
 * The click handlers pick which callback to fire by comparing each button's current label, so the
 * labels set during binding also route the clicks. Most callbacks go to the one OnClickListener
 * stored by setClickListener. Goods-row taps go to that listener or to the inherited item
 * listener, depending on the order type given to the constructor.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemOrderSearchBinding;
import info.zalvevan.fbsp.mine.myorder.dialog.MoreOperationsPopWin;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import java.util.List;

public class MyOrderListAdapter extends MixBaseAdapter<OrderDetail> {

    /**
     * May be null until setClickListener is called; every handler that uses it checks for null
     * first, so those clicks do nothing without a listener.
     */
    protected OnClickListener mListener;
    /**
     * Only the value 5 is tested: with 5, a tap on a goods row calls onReturnDeleteClick; any
     * other value forwards the card position to the inherited item listener.
     */
    private int mOrderType;

    public MyOrderListAdapter(Context context, int orderType){
        super(context);
        mOrderType = orderType;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemOrderSearchBinding binding = ItemOrderSearchBinding.inflate(mInflater, parent, false);

        return new ItemViewHolder(binding);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateDataItemViewHolder only ever returns ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        OrderDetail item = getItemAt(position);
        //数据绑定
        itemHolder.mBinding.setGoods(item);
        //数据绑定(解决绑定时空指针异常处理)
        itemHolder.mOrder_list_goods.setText(Html.fromHtml(mContext.getString(
                R.string.string_status_goods,
                DataTypeUtils.isEmpty(item.getOrderGoodsVos()) ? 0 : item.getOrderGoodsVos().size(),
                "¥"+item.getOrderRealePrice())));

        //商品列表
        if (!DataTypeUtils.isEmpty(item.getOrderGoodsVos()) && item.getOrderGoodsVos().size() == 1) {
            // Exactly one goods entry gives a vertical list; zero, null or several entries give a
            // horizontal strip, so 1 item is vertical while 0 or 3 are horizontal.
            itemHolder.mOrder_list_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemHolder.mOrder_list_RecyclerView.setLayoutManager(manager);
        }
        // A fresh goods adapter is built on every bind, so no goods state carries over between
        // recycled cards.
        OrderGoodsAdapter mAdapter = new OrderGoodsAdapter(mContext,true);
        itemHolder.mOrder_list_RecyclerView.setAdapter(mAdapter);
        mAdapter.setData(item.getOrderGoodsVos());

        //直播标签显示隐藏
        if (item.getIsLiveOrder() == 0){
            itemHolder.mOrder_list_live.setVisibility(View.GONE);
        }else {
            itemHolder.mOrder_list_live.setVisibility(View.VISIBLE);
        }

        // The handler captures position and item from this bind, so a click reports the position
        // the card had when it was last bound.
        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int goodsPosition) {
                //售后跳转
                if (mOrderType == 5){
                    if (mListener != null){
                        // goodsPosition indexes the nested goods adapter, not the order list, and
                        // the goods serial is read back from that adapter.
                        mListener.onReturnDeleteClick(goodsPosition,item.getOrdersNo(),mAdapter.getItemAt(goodsPosition).getGoodsSerial());
                    }
                }else {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            }
        });


        //订单状态
        itemHolder.mOrder_status_lin.setVisibility(View.VISIBLE);
        // Holders are recycled, so every button's visibility and label is reset here before the
        // switch turns on only what the state needs; without this, a card would keep buttons or
        // labels such as "取消订单" from the order it showed before.
        itemHolder.mStatus_more_delete.setVisibility(View.GONE);
        itemHolder.mStatus_more_delete.setText("更多操作");
        itemHolder.mStatus_Logistics.setText("查看物流");
        itemHolder.mStatus_Evaluation.setText("立即评价");
        itemHolder.mStatus_Customer.setText("联系客服");

        //按钮默认隐藏
        itemHolder.mStatus_Logistics.setVisibility(View.GONE);
        itemHolder.mStatus_Customer.setVisibility(View.GONE);
        itemHolder.mStatus_Evaluation.setVisibility(View.GONE);
        itemHolder.mStatus_Address.setVisibility(View.GONE);

        itemHolder.mStatus_Address.setSelected(true);
        //订单状态
        switch (item.getOrderState()) {
            // States 1 and 10 reuse the logistics button as cancel and the evaluation button as
            // pay; the handlers below route them by these labels.
            case 1:
            case 10:
                itemHolder.mOrder_list_state.setText("待付款");
                itemHolder.mStatus_Logistics.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Logistics.setText("取消订单");
                itemHolder.mStatus_Evaluation.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Evaluation.setText("去支付");
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            // Labelling the more button "删除订单" makes its click delete at once instead of opening
            // the popup.
            case 80:
            case 81:
                itemHolder.mOrder_list_state.setText("已取消");
                itemHolder.mStatus_more_delete.setText("删除订单");
                itemHolder.mStatus_more_delete.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            // States 20 and 21 show the same label, but only 20 offers the fill-in-address button.
            case 20:
                itemHolder.mOrder_list_state.setText("待发货");
                itemHolder.mStatus_Address.setText("填写收货信息");
                itemHolder.mStatus_Address.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 21:
                itemHolder.mOrder_list_state.setText("待发货");
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            // The logistics button keeps its reset label "查看物流" here, so its click calls
            // onLogisticsClick.
            case 30:
            case 31:
            case 34:
                itemHolder.mOrder_list_state.setText("待收货");
                itemHolder.mStatus_Logistics.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Evaluation.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Evaluation.setText("确认收货");
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            // The more button keeps "更多操作", so its click opens the popup. The evaluation button
            // keeps "立即评价" and shows only when getCommentComplete is 0, and the more button is
            // hidden again when getHasReturnGoods is 1.
            case 32:
            case 33:
                itemHolder.mOrder_list_state.setText("已收货");
                itemHolder.mStatus_more_delete.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Logistics.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                if (item.getCommentComplete() == 0) {//是否评论完成
                    itemHolder.mStatus_Evaluation.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.mStatus_Evaluation.setVisibility(View.GONE);
                }
                //是否所有商品都完成售后
                if (item.getHasReturnGoods()==1){//完成售后 --隐藏删除订单按钮
                    itemHolder.mStatus_more_delete.setVisibility(View.GONE);
                }
                break;
            case 90:
                itemHolder.mOrder_list_state.setText("全部退货");
                itemHolder.mStatus_more_delete.setText("删除订单");
                itemHolder.mStatus_more_delete.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            // Deleted orders hide the whole button row.
            case 88:
                itemHolder.mOrder_list_state.setText("已删除");
                itemHolder.mOrder_status_lin.setVisibility(View.GONE);
                break;
            case 89:
                itemHolder.mOrder_list_state.setText("部分退货");
                itemHolder.mStatus_more_delete.setVisibility(View.GONE);
                itemHolder.mStatus_Logistics.setVisibility(View.VISIBLE);
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 100:
                itemHolder.mOrder_list_state.setText("已完成");
                itemHolder.mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            // Unknown state codes get a blank label and no buttons.
            default:
                itemHolder.mOrder_list_state.setText("");
                itemHolder.mOrder_status_lin.setVisibility(View.GONE);
                break;
        }

        //查看物流
        itemHolder.mStatus_Logistics.setOnClickListener(v -> {
            if (mListener != null) {
                // Only the labels "取消订单" and "查看物流" fire a callback; any other label is ignored,
                // so renaming a label above without changing it here silences the button.
                if (itemHolder.mStatus_Logistics.getText().equals("取消订单")){
                    mListener.onCancelClick(position,item.getOrdersNo());
                }else if (itemHolder.mStatus_Logistics.getText().equals("查看物流")){
                    mListener.onLogisticsClick(position,item.getOrdersNo());
                }
            }
        });

        //联系客服
        itemHolder.mStatus_Customer.setOnClickListener(v -> {
            // Runs even without a listener; it passes the order and the status label text shown on
            // the card.
            SobotUtils.setSobotGoods(mContext,item,itemHolder.mOrder_list_state.getText().toString());
        });
        //评价
        itemHolder.mStatus_Evaluation.setOnClickListener(v -> {
            if (mListener != null) {
                // The three labels map to pay, confirm receipt and evaluate; the evaluation
                // callback gets the order's full goods list.
                if (itemHolder.mStatus_Evaluation.getText().equals("去支付")){
                    mListener.onPayClick(position,item);
                }else if (itemHolder.mStatus_Evaluation.getText().equals("确认收货")){
                    mListener.onDefiniteClick(position,item.getOrdersNo());
                }else if (itemHolder.mStatus_Evaluation.getText().equals("立即评价")){
                    mListener.onEvaluationClick(position,item.getOrderGoodsVos());
                }
            }
        });
        //更多操作
        itemHolder.mStatus_more_delete.setOnClickListener(view -> {
            // "删除订单" deletes directly. Any other label opens MoreOperationsPopWin anchored to this
            // button, which casts mContext to Activity, so the adapter must be built with an
            // Activity context.
            if (itemHolder.mStatus_more_delete.getText().equals("删除订单")){
                if (mListener != null) {
                    mListener.onOrderDeleteClick(position, item.getOrdersNo());
                }
            }else {
                new MoreOperationsPopWin((Activity) (mContext), itemHolder.mStatus_more_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the mMore_Delete item is handled, and it fires the same delete
                        // callback as the direct path.
                        switch (v.getId()) {
                            case R.id.mMore_Delete: //删除订单
                                if (mListener != null) {
                                    mListener.onOrderDeleteClick(position, item.getOrdersNo());
                                }
                                break;
                        }
                    }
                });
            }
        });
        //填写收货信息
        itemHolder.mStatus_Address.setOnClickListener(v -> {
            // Fires for state 20 only, the one case where this button is made visible.
            if (mListener != null) {
                mListener.onAddReceiptClick(position,item);
            }
        });

    }

    /**
     * Replaces any previous listener; passing null turns the guarded callbacks off.
     */
    public void setClickListener(MyOrderListAdapter.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The serial argument of each method receives the order number from getOrdersNo, and position
     * is the card position in this adapter.
     */
    public interface OnClickListener {

        void onCancelClick(int position, String serial);//取消订单

        void onEvaluationClick(int position, List<OrderGoodsVosBean> list);//立即评价

        void onLogisticsClick(int position, String serial);//查看物流

        void onDefiniteClick(int position, String serial);//确认收货

        void onOrderDeleteClick(int position, String serial);//订单删除

        /**
         * Here position is the index inside the nested goods list, and goodSerial is that entry's
         * goods serial.
         */
        void onReturnDeleteClick(int position, String serial,String goodSerial);//订售后

        void onAddReceiptClick(int position, OrderDetail item);//填写收货信息

        void onPayClick(int position, OrderDetail item);//去支付


    }

    /**
     * Holds the data binding plus views looked up once by id, so each bind reuses them instead of
     * searching the row again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemOrderSearchBinding mBinding;

        private RecyclerView mOrder_list_RecyclerView;
        private TextView mOrder_list_live, mOrder_list_state, mOrder_list_goods;
        private TextView mStatus_more_delete, mStatus_Logistics, mStatus_Evaluation, mStatus_Address, mStatus_Customer;//更多操作,查看物流,立即评价,填写收货信息,联系客服
        private LinearLayout mOrder_status_lin;

        public ItemViewHolder(ItemOrderSearchBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mOrder_list_RecyclerView = binding.getRoot().findViewById(R.id.mOrder_list_RecyclerView);
            mOrder_list_live = binding.getRoot().findViewById(R.id.mOrder_list_live);
            mOrder_list_state = binding.getRoot().findViewById(R.id.mOrder_list_state);
            mOrder_list_goods = binding.getRoot().findViewById(R.id.mOrder_list_goods);

            mStatus_more_delete = binding.getRoot().findViewById(R.id.mStatus_more_delete);
            mStatus_Logistics = binding.getRoot().findViewById(R.id.mStatus_Logistics);
            mStatus_Customer = binding.getRoot().findViewById(R.id.mStatus_Customer);
            mStatus_Evaluation = binding.getRoot().findViewById(R.id.mStatus_Evaluation);
            mStatus_Address = binding.getRoot().findViewById(R.id.mStatus_Address);
            // The button row field reads the view whose id is mOrder_status.
            mOrder_status_lin = binding.getRoot().findViewById(R.id.mOrder_status);
        }
    }
}
