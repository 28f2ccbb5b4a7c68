/*
 * Shows customer rows in a RecyclerView, each bound through a data-binding layout with an avatar,
 * a phone number, the registration time and the last-login time. setAdapter replaces the list,
 * addAdapter merges into it and removeAt shrinks it. The edit, check and delete buttons report to
 * one listener with the action, position, id and item. Tapping the phone number passes it to a
 * second listener. Both listeners must be set before rows are tapped, since the click handlers
 * call them directly.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyCustomerBottomViewBinding;
import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class MyCustomerBottomAdapter extends RecyclerView.Adapter<MyCustomerBottomAdapter.MyCustomerBottomViewHolder> {
    private List<FindByCustomers> customersList;
    private final Context context;
    /**
     * Compared in onBindViewHolder; the value "所属客户" hides the edit and delete buttons.
     */
    private final String customerType;
    private OnClickActionListener onClickActionListener;
    private OnMakeCallListener callListener;

    public MyCustomerBottomAdapter(Context context, String customerType) {
        this.context = context;
        customersList = new ArrayList<>();
        this.customerType = customerType;
    }

    /**
     * Keeps the caller's list object as the backing list and redraws every row.
     */
    public void setAdapter(List<FindByCustomers> customersList) {
        this.customersList = customersList;
        notifyDataSetChanged();
    }

    public void addAdapter(List<FindByCustomers> customersList) {
        // Merges the new items through ListUtil.add with an id-equality comparator, then redraws
        // every row.
        ListUtil.add(this.customersList, customersList, (a, b) -> a.getId() == b.getId());
        notifyDataSetChanged();
    }

    /**
     * Returns null for an empty list or an index outside 0..size-1 instead of throwing.
     */
    public FindByCustomers getItemAt(int pos) {
        if (DataTypeUtils.isEmpty(customersList)) {
            return null;
        }
        if (pos >= 0 && pos < customersList.size()) {
            return customersList.get(pos);
        }
        return null;
    }


    public void removeAt(int pos) {
        if (DataTypeUtils.isEmpty(customersList)) {
            return;
        }
        if (pos >= 0 && pos < customersList.size()) {
            customersList.remove(pos);
            notifyItemRemoved(pos);
        }
        // Rows after the removed one move up by one, so they are rebound to refresh the positions
        // their click handlers captured. For example, removing position 2 of 5 leaves 4 rows and
        // rebinds rows 2 and 3.
        if (pos != customersList.size()) {
            notifyItemRangeChanged(pos, customersList.size() - pos);
        }
    }

    @NonNull
    @Override
    public MyCustomerBottomAdapter.MyCustomerBottomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyCustomerBottomViewBinding binding = MyCustomerBottomViewBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyCustomerBottomAdapter.MyCustomerBottomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCustomerBottomAdapter.MyCustomerBottomViewHolder myCustomerBottomViewHolder, int i) {
        // Only rows shown under this label lose their edit and delete buttons.
        if (customerType.equals("所属客户")) {
            myCustomerBottomViewHolder.binding.tvEditOrder.setVisibility(View.GONE);
            myCustomerBottomViewHolder.binding.tvDeleteCustomer.setVisibility(View.GONE);
        }

        //设置用户头像
        myCustomerBottomViewHolder.binding.setFindByCustomers(customersList.get(i));
        GlideUtils.getInstance()
                .loadImageView(context, myCustomerBottomViewHolder.binding.ivUserHeader, customersList.get(i).getHeadPortrait(), R.drawable.morentouxiang);
        String phone = customersList.get(i).getMobile();
        // The "+86" prefix is removed only for display. The call listener still receives the
        // unmodified mobile value.
        if(!TextUtils.isEmpty(phone)&&phone.contains("+86")){
            phone = phone.replace("+86","");
        }
        // Rows without a number hide the phone field, so those rows offer nothing to tap for a
        // call.
        if(TextUtils.isEmpty(phone)){
            myCustomerBottomViewHolder.binding.tvPhoneNum.setVisibility(View.GONE);
        } else {
            myCustomerBottomViewHolder.binding.tvPhoneNum.setVisibility(View.VISIBLE);
        }

        myCustomerBottomViewHolder.binding.tvPhoneNum.setText(phone);
        //注册时间：
        String regist = TimeUtil.convertTime("yyyy-MM-dd", customersList.get(i).getCreate());
        myCustomerBottomViewHolder.binding.tvRegistTime.setText("注册时间："+regist);
        //上次登录
        String loginTime = TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss", customersList.get(i).getLastLoginDate());
        myCustomerBottomViewHolder.binding.tvLoginTime.setText("上次登录："+loginTime);
        // Each handler uses the index i captured at bind time. That is why removeAt rebinds the
        // rows after a removed one.
        myCustomerBottomViewHolder.binding.tvEditOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickActionListener.onItemClickAction("edit",i,customersList.get(i).getId(),customersList.get(i));
            }
        });
        myCustomerBottomViewHolder.binding.tvCheckCustomerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickActionListener.onItemClickAction("check",i,customersList.get(i).getId(),customersList.get(i));
            }
        });
        myCustomerBottomViewHolder.binding.tvDeleteCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickActionListener.onItemClickAction("delete",i,customersList.get(i).getId(),customersList.get(i));
            }
        });
        myCustomerBottomViewHolder.binding.tvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callListener.onMakeCall(customersList.get(i).getMobile());
            }
        });
    }

    @Override
    public int getItemCount() {
        return customersList.size();
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views.
     */
    public class MyCustomerBottomViewHolder extends RecyclerView.ViewHolder {
        private MyCustomerBottomViewBinding binding;

        public MyCustomerBottomViewHolder(MyCustomerBottomViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * action is "edit", "check" or "delete". position is the adapter index at the time the row was
     * bound.
     */
    public interface OnClickActionListener{
        void onItemClickAction(String action,int position, int customersId,FindByCustomers findByCustomers);
    }

    public void setOnClickActionListener(OnClickActionListener onClickActionListener) {
        this.onClickActionListener = onClickActionListener;
    }

    public interface OnMakeCallListener{
        void onMakeCall(String phoneNumber);
    }

    public void setOnMakeCallListener(OnMakeCallListener callListener) {
        this.callListener = callListener;
    }
}
