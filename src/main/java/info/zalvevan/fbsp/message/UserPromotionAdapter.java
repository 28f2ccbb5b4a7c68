/*
 * RecyclerView adapter for the message lists opened from the promotion, logistics and notice
 * entries. setAdapter replaces the list and sets the type, which picks the placeholder image.
 * addAdapter merges later pages by id. Each row shows the first picture from a comma-separated
 * field, the title, the content, the send date and a detail link. The click listener is set on its
 * own through setClickListener.
 */
package info.zalvevan.fbsp.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.UserPromotionViewBinding;
import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.utils.TimeUtil;

import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

class UserPromotionAdapter extends RecyclerView.Adapter<UserPromotionAdapter.UserPromotionViewHolder> {
    private List<GetMySendedMsgList> list;
    /**
     * Holds only the current row's split; it is rewritten at the start of every onBindViewHolder.
     */
    private String[] msgPic;
    private final Context context;
    private OnDetailClickListener clickListener;
    /**
     * Types 0, 2 and 3 each have their own placeholder drawable; type 1 and any other value set no
     * image.
     */
    private int type;

    public UserPromotionAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void setAdapter(List<GetMySendedMsgList> list, int type) {
        // Stores the caller's list object, so later addAdapter merges go into that same list the
        // caller holds.
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addAdapter(List<GetMySendedMsgList> list) {
        ListUtil.add(this.list, list, (p1, p2) -> {
            return p1.getId() == p2.getId();
        });
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserPromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserPromotionViewBinding viewBinding = UserPromotionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserPromotionViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserPromotionViewHolder holder, int position) {
        // "a.jpg,b.jpg" splits into two entries and only "a.jpg" is shown. A null or empty field
        // gives a one-element array holding null, so msgPic[0] can always be read.
        if (list.get(position).getMsgPic() != null && !list.get(position).getMsgPic().equals("")){
            msgPic = list.get(position).getMsgPic().split(",");
        } else {
            msgPic = new String[1];
        }

        switch (type) {
            case 0:
                Images.setImage(holder.binding.ivUserPic, msgPic[0],R.drawable.xitongtongzhi);
                break;
            case 1:
                break;
            case 2:
                Images.setImage(holder.binding.ivUserPic, msgPic[0],R.drawable.yonghutuiguang);
                break;
            case 3:
                Images.setImage(holder.binding.ivUserPic, msgPic[0],R.drawable.jiaoyiwuliu);
                break;
            default:
                break;
        }

        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.binding.tvDesc.setText(list.get(position).getContent());
        String times = TimeUtil.convertTime("yyyy-MM-dd", list.get(position).getSendTime());
        holder.binding.tvTime.setText(times);
        // clickListener is read at click time, so it comes from setClickListener whenever that was
        // called.
        holder.binding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.detailClickListener();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class UserPromotionViewHolder extends RecyclerView.ViewHolder {
        UserPromotionViewBinding binding;

        public UserPromotionViewHolder(UserPromotionViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setClickListener(OnDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    interface OnDetailClickListener{
        void detailClickListener();
    }
}
