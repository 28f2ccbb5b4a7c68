/*
 * Binds PartnerUserBySearch results into rows for choosing a referee, on top of MixBaseAdapter,
 * which supplies the item lookup, inflater and context. Each row shows name, mobile, login count,
 * registration date and head image, and hides the state text. Tapping the row sends a "mobile
 * name" string to OnItemInfoListener. Tapping the mobile passes the raw number to the call
 * listener. The owning screen sets both listeners.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.SelectRefereeViewBinding;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

/**
 * 选择推荐人
 */
public class SelectRefereeAdapter extends MixBaseAdapter<PartnerUserBySearch> {
    private OnItemInfoListener listener ;
    private MyPartnerAdapter.OnMakeCallListener callListener;

    public SelectRefereeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        SelectRefereeViewBinding viewBinding = SelectRefereeViewBinding.inflate(mInflater, parent, false);
        return new SelectRefereeViewHolder(viewBinding);
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectRefereeViewHolder viewHolder = (SelectRefereeViewHolder) holder;
        final PartnerUserBySearch item = getItemAt(position);
        // An empty item gets nothing bound and no click handlers, so the holder keeps whatever it
        // showed before.
        if (DataTypeUtils.isEmpty(item))
            return;
        viewHolder.binding.tvRefereeName.setText(item.getUsername());
        viewHolder.binding.tvRefereeMobile.setText(item.getMobile());
        viewHolder.binding.tvRefereeLoginTimes.setText("登录次数：" + item.getLognNumber());
        // The creation value is formatted with the yyyy-MM-dd pattern, so only year, month and day
        // appear.
        String time = TimeUtil.convertTime("yyyy-MM-dd", item.getCreate());
        viewHolder.binding.tvRefereeRegiestTime.setText("注册时间：" + time);
        //用户头像
        GlideUtils.getInstance().loadImageView(mContext, viewHolder.binding.ivRefereeHead
                , item.getHeadPortrait(), R.drawable.morentouxiang_xiao, viewHolder.binding.ivRefereeHead.getWidth(), viewHolder.binding.ivRefereeHead.getHeight());
        // Read back from the two text views just filled, so mobile "123" and name "ab" give "123
        // ab". This string is what a row click reports.
        final String info = viewHolder.binding.tvRefereeMobile.getText().toString()+" " +viewHolder.binding.tvRefereeName.getText().toString();

        viewHolder.binding.tvRefereeState.setVisibility(View.GONE);

        //点击items里任意地方
        viewHolder.itemView.setOnClickListener((v) -> {
            // A row tap does nothing while no item listener is set.
            if (listener!=null){
                listener.onItemInfo(info);
            }
        });
        //点击拨号
        viewHolder.binding.tvRefereeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callListener is called directly, so setOnMakeCallListener must be called before
                // any mobile is tapped.
                callListener.onMakeCall(item.getMobile());
            }
        });

    }

    public void setOnItemInfoListener (OnItemInfoListener listener){
        this.listener = listener;
    }

    public void setOnMakeCallListener(MyPartnerAdapter.OnMakeCallListener listener) {
        this.callListener = listener;
    }

    /**
     * Receives the "mobile name" string built in onBindDataItemViewHolder.
     */
    interface OnItemInfoListener {
        void onItemInfo(String userInfo);
    }

    /**
     *拨打电话接口
     */
    public interface OnMakeCallListener {
        void onMakeCall(String mobile);
    }
    class SelectRefereeViewHolder extends RecyclerView.ViewHolder {
        SelectRefereeViewBinding binding;

        public SelectRefereeViewHolder(SelectRefereeViewBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }

}
