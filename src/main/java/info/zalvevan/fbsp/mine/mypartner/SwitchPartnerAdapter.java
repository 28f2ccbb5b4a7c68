/*
 * Shows a list of SwitchPartner items through data binding, one row per item, and reports taps on
 * a row's phone field to a call listener. The adapter stores the caller's list reference itself.
 * Its row count and contents are whatever that list holds when the RecyclerView asks.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.SwitchPartnerViewBinding;
import info.zalvevan.fbsp.model.SwitchPartner;

import java.util.List;

class SwitchPartnerAdapter extends RecyclerView.Adapter<SwitchPartnerAdapter.SwitchPartnerViewHolder> {
    private final List<SwitchPartner> partnerList;
    private final Context context;
    private MyPartnerAdapter.OnMakeCallListener callListener;

    public SwitchPartnerAdapter(Context context, List<SwitchPartner> partners) {
        partnerList = partners;
        this.context = context;
    }

    @NonNull
    @Override
    public SwitchPartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SwitchPartnerViewBinding viewBinding = SwitchPartnerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SwitchPartnerViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SwitchPartnerViewHolder holder, final int position) {
        // The whole item is handed to the row layout's binding, which fills the row's fields from
        // it.
        holder.binding.setPartnerList(partnerList.get(position));

        holder.binding.tvPartnerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time and calls callListener directly, so
                // setOnMakeCallListener must run before any phone is tapped.
                callListener.onMakeCall(partnerList.get(position).getMobile());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return partnerList.size();
    }

    public void setOnMakeCallListener(MyPartnerAdapter.OnMakeCallListener listener) {
        this.callListener = listener;
    }

    /**
     * 拨打电话接口
     */
    public interface OnMakeCallListener {
        void onMakeCall(String mobile);
    }

    class SwitchPartnerViewHolder extends RecyclerView.ViewHolder {
        SwitchPartnerViewBinding binding;

        public SwitchPartnerViewHolder(SwitchPartnerViewBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }
}
