/*
 * Renders one row per entry in titleList, pairing each title with a price text and a bar view. The
 * FindCommissionByCommissionStatus given at construction is the only data source: each bind copies
 * its four commission amounts into fields and passes them to Util.priceJudge. The price text and
 * bar height are the same fixed values on every row.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.MyCommisionMainViewBinding;
import info.zalvevan.fbsp.model.FindCommissionByCommissionStatus;
import info.zalvevan.fbsp.utils.Util;

import java.util.List;

public class MyCommisionMainAdapter extends RecyclerView.Adapter<MyCommisionMainAdapter.MyCommisionMainViewHolder>{

    private final Context mContext;
    private final List<String> titleList;
    private long commissionCustomerMoney;
    private long commissionPartnerMoney;
    private long commissionCustomerAndPartnerMoney;
    private long commmissionLiveMoney;
    private final FindCommissionByCommissionStatus commissionStatus;

    /**
     * The list and the status object are kept by reference; commissionStatus must be non-null
     * because every bind reads from it.
     */
    public MyCommisionMainAdapter(Context mContext, List<String> titleList, FindCommissionByCommissionStatus commissionStatus) {
        this.mContext = mContext;
        this.titleList = titleList;
        this.commissionStatus = commissionStatus;
    }

    @NonNull
    @Override
    public MyCommisionMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyCommisionMainViewBinding mCommisionMainViewBinding = MyCommisionMainViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyCommisionMainViewHolder(mCommisionMainViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCommisionMainViewHolder holder, int position) {

        holder.binding.tvOrderCommision.setText(titleList.get(position));
        // These four fields are rewritten on each bind from the same status object, so every row
        // reads identical amounts.
        commissionCustomerMoney = commissionStatus.getCommissionCustomerMoney();
        commissionPartnerMoney = commissionStatus.getCommissionPartnerMoney();
        commissionCustomerAndPartnerMoney = commissionStatus.getCommissionCustomerAndPartnerMoney();
        commmissionLiveMoney = commissionStatus.getCommmissionLiveMoney();
        Util.priceJudge(commissionCustomerMoney);
        Util.priceJudge(commissionPartnerMoney);
        Util.priceJudge(commissionCustomerAndPartnerMoney);
        Util.priceJudge(commmissionLiveMoney);
        //测试数据
        holder.binding.tvCommisionPrice.setText("¥1000.0");
        // Every row gets the same bar height: 100 converted through Util.toPixel with this
        // adapter's context.
        holder.binding.tvCommisionBar.setHeight(Util.toPixel(mContext,100));
    }

    @Override
    public int getItemCount() {
        // Row count follows titleList alone, so an empty list shows no rows whatever the status
        // holds.
        return titleList.size();
    }


    class MyCommisionMainViewHolder extends RecyclerView.ViewHolder{

         MyCommisionMainViewBinding binding;

        public MyCommisionMainViewHolder(MyCommisionMainViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
