/*
 * Shows a merchant's or partner's orders as list rows, each with its own nested goods list. The
 * order type is fixed in the constructor and the tab position can be changed later; the bind step
 * reads both each time a row is bound. They choose which name line, goods source, state label and
 * details button a row shows. Clicks on the details button and on returned goods in the nested
 * list both go to the one OnClickListener registered through setClickListener.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.PartnerOrderViewBinding;
import info.zalvevan.fbsp.mine.myorder.OrderGoodsAdapter;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class PartnerOrderAdapter extends MixBaseAdapter<OrderDetail> {
    /**
     * Fixed at construction; types 2, 3, 4 and 5 each change the bind step: 2 shows the upper
     * partner, 3 and 4 skip the name line, and 5 ignores details clicks.
     */
    private int mOrderType;
    protected OnClickListener mListener;
    /**
     * Read on every bind and passed to each nested OrderGoodsAdapter, so a change only reaches
     * rows bound after it; tab 4 switches rows to returned goods.
     */
    private int mTabPosition;

    public PartnerOrderAdapter(Context context, int orderType) {
        super(context);
        this.mOrderType = orderType;
    }

    public void setTabPosition(int tabPosition) {
        mTabPosition = tabPosition;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new PartnerOrderViewHolder(PartnerOrderViewBinding.inflate(mInflater, parent, false));
    }

    /**
     * Each bind builds a fresh nested adapter, so the click handlers capture this row's position
     * and OrderDetail rather than those of a recycled row.
     */
    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PartnerOrderViewHolder holder = (PartnerOrderViewHolder) viewHolder;
        final OrderDetail item = getItemAt(position);
        // Types 3 and 4 do not set the name line at all; type 2 shows the upper-level partner's
        // name and phone, and any other type shows the buying user's.
        if (mOrderType != 3 && mOrderType != 4) {
            if (mOrderType == 2) {
                holder.mOrder_list_name.setText("上级合伙人：" + item.getOrderPartnerName() + " " + item.getOrderPartnerPhone());
            } else {
                holder.mOrder_list_name.setText("购买用户：" + item.getUserName() + " " + item.getUserPhone());
            }
        }

        // Goods run horizontally when the list is null, empty or has several items, and vertically
        // only for exactly one; for example, three goods scroll sideways and a single item stacks.
        if (DataTypeUtils.isEmpty(item.getOrderGoods()) || item.getOrderGoods().size() != 1) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mOrder_list_RecyclerView.setLayoutManager(manager);
        } else {
            holder.mOrder_list_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        holder.mOrder_list_createAt.setText(item.getCreateAt());
        // The boolean and tab position tell the nested adapter how to draw its goods; the nested
        // adapter is replaced on every bind.
        OrderGoodsAdapter mAdapter = new OrderGoodsAdapter(mContext, true, mTabPosition);
        holder.mOrder_list_RecyclerView.setAdapter(mAdapter);
        // On tab 4 the nested list and the count come from the returned goods, not the ordered
        // goods; a null or empty list counts as 0, and the price always comes from the order's
        // real price.
        if (mTabPosition == 4) {
            mAdapter.setData(item.getReturnGoodsVo());
            // The string resource is formatted with the goods count and the price prefixed with ¥,
            // then parsed as HTML so markup in the resource is rendered.
            holder.mOrder_list_goods.setText(Html
                    .fromHtml(mContext
                            .getString(R.string.string_status_goods, DataTypeUtils.isEmpty(item.getReturnGoodsVo()) ? 0
                                    : item.getReturnGoodsVo().size(), "¥" + item.getOrderRealePrice())));
            // Only tab 4 rows handle taps inside the goods list; the handler reports this row's
            // position, the order number and the tapped goods' serial.
            mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int goodsPosition) {
                    if (mListener != null) {
                        // goodsPosition indexes the inner adapter.
                        mListener.onReturnDeleteClick(position, item.getOrdersNo(),
                                mAdapter.getItemAt(goodsPosition).getGoodsSerial());
                    }
                }
            });
        } else {
            mAdapter.setData(item.getOrderGoods());
            holder.mOrder_list_goods.setText(Html
                    .fromHtml(mContext
                            .getString(R.string.string_status_goods, DataTypeUtils.isEmpty(item.getOrderGoods()) ? 0
                                    : item.getOrderGoods().size(), "¥" + item.getOrderRealePrice())));
        }

        // Any nonzero live flag shows the live marker; only 0 hides it.
        if (item.getIsLiveOrder() == 0) {
            holder.mOrder_list_live.setVisibility(View.GONE);
        } else {
            holder.mOrder_list_live.setVisibility(View.VISIBLE);
        }

        // Paired codes share a label: 1 and 10 mean awaiting payment, 20/21 awaiting shipment,
        // 30/31 awaiting receipt, 32/33 received, 80/81 cancelled. The default clears the text so
        // a recycled row never keeps an earlier state.
        switch (item.getOrderState()) {
            case 1:
            case 10:
                holder.mOrder_list_state.setText("待付款");
                break;
            case 20:
            case 21:
                holder.mOrder_list_state.setText("待发货");
                break;
            case 30:
            case 31:
                holder.mOrder_list_state.setText("待收货");
                break;
            case 32:
            case 33:
                holder.mOrder_list_state.setText("已收货");
                break;
            case 40:
                holder.mOrder_list_state.setText("退货中");
                break;
            case 42:
                holder.mOrder_list_state.setText("退货失败");
                break;
            case 41:
                holder.mOrder_list_state.setText("退货完成");
                break;
            case 80:
            case 81:
                holder.mOrder_list_state.setText("已取消");
                break;
            case 100:
                holder.mOrder_list_state.setText("已完成");
                break;
            case 88:
                holder.mOrder_list_state.setText("已删除");
                break;
            case 89:
                holder.mOrder_list_state.setText("部分退货");
                break;
            case 90:
                holder.mOrder_list_state.setText("全部退货");
                break;
            default:
                holder.mOrder_list_state.setText("");
                break;
        }
        // The details button is hidden on tab 4, and for order type 2 when the signed-in user has
        // the PARTNER role; otherwise it is shown, and a tap sends the row position unless the
        // order type is 5.
        if (mTabPosition == 4
                || (mOrderType == 2 && FbspApplication.getInstance().getAuth()
                .hasAnyRole("PARTNER"))) {
            holder.mStatus_examine_Details.setVisibility(View.GONE);
        } else {
            holder.mStatus_examine_Details.setVisibility(View.VISIBLE);
            holder.mStatus_examine_Details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOrderType != 5 && mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Finds each view by id on the binding's root view; the binding is stored but its generated
     * fields are not used.
     */
    public class PartnerOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView mOrder_list_state;
        private TextView mOrder_list_goods;
        private RecyclerView mOrder_list_RecyclerView;
        private TextView mOrder_list_live;
        private TextView mStatus_examine_Details;
        private TextView mOrder_list_name;
        private TextView mOrder_list_createAt;
        private PartnerOrderViewBinding viewBinding;

        public PartnerOrderViewHolder(PartnerOrderViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            this.mOrder_list_state = (TextView) viewBinding.getRoot().findViewById(R.id.mOrder_list_state);
            this.mOrder_list_goods = (TextView) viewBinding.getRoot().findViewById(R.id.mOrder_list_goods);
            this.mStatus_examine_Details = (TextView) viewBinding.getRoot().findViewById(R.id.mStatus_examine_Details);
            this.mOrder_list_createAt = (TextView) viewBinding.getRoot().findViewById(R.id.mOrder_list_createAt);
            this.mOrder_list_live = (TextView) viewBinding.getRoot().findViewById(R.id.mOrder_list_live);
            this.mOrder_list_name = (TextView) viewBinding.getRoot().findViewById(R.id.mOrder_list_name);
            this.mOrder_list_RecyclerView = (RecyclerView) viewBinding.getRoot().findViewById(R.id.mOrder_list_RecyclerView);
        }
    }

    /**
     * Only one listener is held; a new one replaces the old, and with null both kinds of click are
     * ignored.
     */
    public void setClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onItemClick(int position);

        /**
         * Called only from tab 4 rows, with the outer row position and the serial of the tapped
         * returned goods.
         */
        void onReturnDeleteClick(int position, String orderNo, String goodSerial);
    }
}
