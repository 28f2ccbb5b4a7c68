/*
 * Displays order records as RecyclerView rows and reports row taps to one registered listener.
 * setAdapter replaces the whole list for a first page, addAdapter merges later pages, and both
 * redraw every row. onBindViewHolder fills each row from the record at its position: the
 * data-binding model, the formatted creation time, a status label chosen from the numeric order
 * state, and the first image of the first goods item. A tap passes the position and a 0 or 1
 * delivery flag to the listener, which can read the record back with getItemAt.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.OrderFromPartnerViewBinding;
import info.zalvevan.fbsp.model.GetOrderListByCustomer;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;

import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class OrderFromPartnerAdapter extends RecyclerView.Adapter<OrderFromPartnerAdapter.OrderFromPartnerViewHolder> {
    private OrderFromPartnerAdapter.OnItemClickListener listener;
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setAdapter stores the
     * caller's list object itself.
     */
    private List<GetOrderListByCustomer> orderListByPartner;
    /**
     * Set on each tap just before the listener call: 0 when the tapped order's distribution type
     * is 0, and 1 for any other value.
     */
    private int type;

    public OrderFromPartnerAdapter(Context context) {
        this.context = context;
        orderListByPartner = new ArrayList<>();
    }

    public void setAdapter(List<GetOrderListByCustomer> list) {
        this.orderListByPartner = list;
        notifyDataSetChanged();
    }

    public void addAdapter(List<GetOrderListByCustomer> list) {
        // Merges the new page into the current list, passing a comparator that treats two orders
        // as the same when their ids are equal.
        ListUtil.add(orderListByPartner, list, (order1, order2) -> order1.getId() == order2.getId());
        notifyDataSetChanged();
    }


    public GetOrderListByCustomer getItemAt(int position) {
        // Returns null instead of throwing for an empty list or a position outside 0..size-1, so
        // the click handler can test the result.
        if (!DataTypeUtils.isEmpty(orderListByPartner) && position >= 0 && position < orderListByPartner.size()) {
            return orderListByPartner.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public OrderFromPartnerAdapter.OrderFromPartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderFromPartnerViewBinding binding = OrderFromPartnerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderFromPartnerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderFromPartnerViewHolder holder, int position) {
        holder.binding.setData(orderListByPartner.get(position));
        // Formats the creation time as year-month-day hour:minute and appends it to the order-time
        // label.
        String orderTime = TimeUtil.convertTime("yyyy-MM-dd HH:mm", orderListByPartner.get(position).getCreateAt());
        holder.binding.tvTime.setText(context.getResources().getString(R.string.string_order_time) + orderTime);
        int orderState = orderListByPartner.get(position).getOrderState();
        // Several codes share a label: 1 and 10 show awaiting payment, 20 and 21 awaiting
        // shipment, 30, 31 and 34 awaiting receipt, 32 and 33 received, and 80 and 81 cancelled.
        // Any code not listed shows only the label prefix.
        switch (orderState) {
            case 1: {
                holder.binding.tvState.setText("订单状态：待付款");
                break;
            }
            case 10: {
                holder.binding.tvState.setText("订单状态：待付款");
                break;
            }
            case 20: {
                holder.binding.tvState.setText("订单状态：待发货");
                break;
            }
            case 21: {
                holder.binding.tvState.setText("订单状态：待发货");
                break;
            }
            case 30:
            case 31:
            case 34: {
                holder.binding.tvState.setText("订单状态：待收货");
                break;
            }
            case 32:
            case 33: {
                holder.binding.tvState.setText("订单状态：已收货");
                break;
            }
            case 80:
            case 81: {
                holder.binding.tvState.setText("订单状态：已取消");
                break;
            }
            case 88: {
                holder.binding.tvState.setText("订单状态：已删除");
                break;
            }
            case 100: {
                holder.binding.tvState.setText("订单状态：已完成");
                break;
            }
            case 89: {
                holder.binding.tvState.setText("订单状态：部分退货");
                break;
            }
            case 90: {
                holder.binding.tvState.setText("订单状态：全部退货");
                break;
            }
            default: {
                holder.binding.tvState.setText("订单状态：");
                break;
            }
        }
        // An empty url clears the image and cancels a load still running for the row's earlier order.
        Images.setImage(holder.binding.ivOrderImage, null);
        // Only the first goods item's image is used, and only when that list is non-empty and its
        // image string is neither null nor empty. The string may hold several comma-separated
        // urls, and only the first is shown.
        if (orderListByPartner.get(position).getOrderGoodsVos() != null && orderListByPartner.get(position).getOrderGoodsVos().size() > 0
                && orderListByPartner.get(position).getOrderGoodsVos().get(0).getGoodsImage() != null
                && !orderListByPartner.get(position).getOrderGoodsVos().get(0).getGoodsImage().equals("")) {
            String[] split = orderListByPartner.get(position).getOrderGoodsVos().get(0).getGoodsImage().split(",");
            // A string made only of commas, such as ",", splits into an empty array, so this check
            // keeps split[0] from throwing.
            if (split.length > 0) {
                Images.setImage(holder.binding.ivOrderImage, split[0]);
            }
        }
        // The listener registered through setOnItemClickListener receives the position this row
        // was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListByPartner.get(position).getDistributionType() == 0) {
                    type = 0;
                } else {
                    type = 1;
                }
                listener.onItemClick(position, type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderListByPartner.size();
    }

    public void setOnItemClickListener(OrderFromPartnerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(int pos, int type);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views and data variable
     * directly.
     */
    public class OrderFromPartnerViewHolder extends RecyclerView.ViewHolder {
        OrderFromPartnerViewBinding binding;

        public OrderFromPartnerViewHolder(OrderFromPartnerViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
