/*
 * Shows six fixed customer statistics, each row pairing a label with a count taken from one
 * GetMyCustomersLoginLogs snapshot. The snapshot is passed in at construction and never replaced,
 * so showing new figures takes a new adapter. When the snapshot is null, every row keeps its label
 * but shows a dash as the count. Otherwise the row's position picks the matching getter, and its
 * value is written as text.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MyCustomerTopViewBinding;
import info.zalvevan.fbsp.model.GetMyCustomersLoginLogs;

class MyCustomerTopAdapter extends RecyclerView.Adapter<MyCustomerTopAdapter.MyCustomerViewHolder> {

    private final Context context;
    /**
     * May be null; it decides which branch onBindViewHolder takes for all six rows.
     */
    private final GetMyCustomersLoginLogs customersLoginLogs;

    public MyCustomerTopAdapter(Context context, GetMyCustomersLoginLogs customersLoginLogs) {
        this.context = context;
        this.customersLoginLogs = customersLoginLogs;
    }

    @NonNull
    @Override
    public MyCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the list itself, and
        // a view that already has a parent cannot be added again.
        MyCustomerTopViewBinding binding = MyCustomerTopViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyCustomerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCustomerViewHolder holder, int position) {
        // Positions only run from 0 to 5 because getItemCount returns 6, so each position matches
        // exactly one of the checks below.
        if (customersLoginLogs == null) {
            if (position == 0) {
                holder.viewBinding.tvDescribe.setText("今日安装用户");
                holder.viewBinding.tvNum.setText("-");
            }
            if (position == 1) {
                holder.viewBinding.tvDescribe.setText("今日注册用户");
                holder.viewBinding.tvNum.setText("-");
            }
            if (position == 2) {
                holder.viewBinding.tvDescribe.setText("昨日活跃用户");
                holder.viewBinding.tvNum.setText("-");
            }
            if (position == 3) {
                holder.viewBinding.tvDescribe.setText("安装用户总数");
                holder.viewBinding.tvNum.setText("-");
            }
            if (position == 4) {
                holder.viewBinding.tvDescribe.setText("注册用户总数");
                holder.viewBinding.tvNum.setText("-");
            }
            if (position == 5) {
                holder.viewBinding.tvDescribe.setText("近一个月活跃用户");
                holder.viewBinding.tvNum.setText("-");
            }
        } else {
            if (position == 0) {
                holder.viewBinding.tvDescribe.setText("今日安装用户");
                // Appending an empty string turns the count into its String form, so setText shows
                // it as text. Passing a bare int would make setText read it as a string resource
                // id instead.
                holder.viewBinding.tvNum.setText(customersLoginLogs.getTodayInstallNum() + "");
            }
            if (position == 1) {
                holder.viewBinding.tvDescribe.setText("今日注册用户");
                holder.viewBinding.tvNum.setText(customersLoginLogs.getTodayRegNum() + "");
            }
            if (position == 2) {
                holder.viewBinding.tvDescribe.setText("昨日活跃用户");
                holder.viewBinding.tvNum.setText(customersLoginLogs.getYesterdayActNum() + "");
            }
            if (position == 3) {
                holder.viewBinding.tvDescribe.setText("安装用户总数");
                holder.viewBinding.tvNum.setText(customersLoginLogs.getInstallNum() + "");
            }
            if (position == 4) {
                holder.viewBinding.tvDescribe.setText("注册用户总数");
                holder.viewBinding.tvNum.setText(customersLoginLogs.getRegNum() + "");
            }
            if (position == 5) {
                holder.viewBinding.tvDescribe.setText("近一个月活跃用户");
                holder.viewBinding.tvNum.setText(customersLoginLogs.getMonthdayActNum() + "");
            }
        }
    }

    @Override
    public int getItemCount() {
        // This must match the six positions handled in onBindViewHolder; a higher count would bind
        // rows that no branch sets.
        return 6;
    }

    /**
     * Keeps the binding so onBindViewHolder can write tvDescribe and tvNum directly.
     */
    public class MyCustomerViewHolder extends RecyclerView.ViewHolder {
        private MyCustomerTopViewBinding viewBinding;
        private TextView tv_num;

        public MyCustomerViewHolder(MyCustomerTopViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            tv_num = viewBinding.getRoot().findViewById(R.id.tv_num);
        }
    }
}
