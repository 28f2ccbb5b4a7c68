/*
 * Shows a pageable list of commission records in a RecyclerView, one card per
 * FindByCommissionType. Callers feed pages through setData, which clears the list on page 0 and
 * otherwise merges the new page into the same list through ListUtil, then redraws everything.
 * onBindViewHolder fills each card from the record at its position: the goods id, a
 * partner/customer block chosen by commission type, the formatted date, the amount with a leading
 * plus sign, and a state badge.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyCommisionViewBinding;
import info.zalvevan.fbsp.model.FindByCommissionType;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.Util;

import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCommisionAdapter extends RecyclerView.Adapter<MyCommisionAdapter.MyCommisionViewHolder> {

    private final Context context;
    /**
     * Holds only the record bound most recently and is overwritten on every bind, so it never
     * tracks a particular row.
     */
    private FindByCommissionType model;
    private List<FindByCommissionType> mData;

    public MyCommisionAdapter(Context mContext) {
        this.context = mContext;
        mData = new ArrayList<>();
    }

    /**
     * Page 0 means a fresh load, so earlier rows are dropped before the merge; any other page
     * number adds to what is already shown, for example page 1 joins the rows of page 0.
     */
    public void setData(List<FindByCommissionType> list, int page) {
        if (page == 0) {
            mData.clear();
        }
        // Records are matched by order number, so o1.getOrdersNo() must not be null or the
        // comparison throws.
        ListUtil.add(mData, list, new ListUtil.Equals<FindByCommissionType>() {
            @Override
            public boolean isEquals(FindByCommissionType o1, FindByCommissionType o2) {
                return o1.getOrdersNo().equals(o2.getOrdersNo());
            }
        });
        // A full-data notification is used, so every visible row is rebound after each page.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyCommisionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyCommisionViewBinding binding = MyCommisionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyCommisionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCommisionViewHolder holder, int position) {
        model = mData.get(position);
        holder.binding.tvOrderNo.setText("商品编号：" + model.getGoodsId());
        // Type 3 rows show both a partner line and a customer line; every other type hides tvUser
        // and puts the customer name into the partner view.
        if (model.getCommissionType() == 3) {
            holder.binding.tvUser.setVisibility(View.VISIBLE);
            // A null or empty name still writes the bare label, so a recycled holder never keeps
            // the previous row's name.
            if (model.getCommissionPartnerName() != null && !model.getCommissionPartnerName().equals("")) {
                holder.binding.tvCommissionPartner.setText("合伙人：" + model.getCommissionPartnerName());
            } else {
                holder.binding.tvCommissionPartner.setText("合伙人：");
            }
            if (model.getUserName() != null && !model.getUserName().equals("")) {
                holder.binding.tvUser.setText("客户：" + model.getUserName());
            } else {
                holder.binding.tvUser.setText("客户：");
            }
        } else {
            holder.binding.tvUser.setVisibility(View.GONE);
            if (model.getUserName() != null && !model.getUserName().equals("")) {
                holder.binding.tvCommissionPartner.setText("客户：" + model.getUserName());
            } else {
                holder.binding.tvCommissionPartner.setText("客户：");
            }
        }

        String time = TimeUtil.convertTime("yyyy-MM-dd HH:mm", model.getCommissionDate());
        holder.binding.tvTime.setText(time);
        String money = Util.priceJudge1(model.getCommissionMoney());
        holder.binding.tvZengjiaMoney.setText("+" + money);
        // States 1 to 5 each set the badge text, text color and background together; any other
        // state leaves all three as the last row bound to this holder set them.
        switch (model.getCommissionState()) {
            case 1:
                holder.binding.tvStateMoney.setText("收益");
                holder.binding.tvStateMoney.setTextColor(context.getResources().getColor(R.color.color_06823E));
                holder.binding.tvStateMoney.setBackground(context.getResources().getDrawable(R.drawable.money_state_yongjin_bg_green));
                break;
            case 2:
                holder.binding.tvStateMoney.setText("可提");
                holder.binding.tvStateMoney.setTextColor(context.getResources().getColor(R.color.mine_yellow_D7A553));
                holder.binding.tvStateMoney.setBackground(context.getResources().getDrawable(R.drawable.money_state_yongjin_bg_yellow));
                break;
            case 3:
                holder.binding.tvStateMoney.setText("已提");
                holder.binding.tvStateMoney.setTextColor(context.getResources().getColor(R.color.mine_yellow_D7A553));
                holder.binding.tvStateMoney.setBackground(context.getResources().getDrawable(R.drawable.money_state_yongjin_bg_yellow));
                break;
            case 4:
                holder.binding.tvStateMoney.setText("流失");
                holder.binding.tvStateMoney.setTextColor(context.getResources().getColor(R.color.live_text_color2));
                holder.binding.tvStateMoney.setBackground(context.getResources().getDrawable(R.drawable.money_state_yongjin_bg_gray));
                break;
            case 5:
                holder.binding.tvStateMoney.setText("正在提现");
                holder.binding.tvStateMoney.setTextColor(context.getResources().getColor(R.color.mine_red_D03402));
                holder.binding.tvStateMoney.setBackground(context.getResources().getDrawable(R.drawable.money_state_yongjin_bg_red));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Keeps the binding so onBindViewHolder can reach the row's views directly.
     */
    public class MyCommisionViewHolder extends RecyclerView.ViewHolder {

        MyCommisionViewBinding binding;

        public MyCommisionViewHolder(MyCommisionViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
