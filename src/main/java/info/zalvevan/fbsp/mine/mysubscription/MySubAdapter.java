/*
 * Holds the followed live rooms shown in the subscription list and binds each one to a row with
 * its cover, status badge and viewer count. setData replaces the list for page 0 and appends for
 * later pages. removeAt drops one row. Both send the RecyclerView notification that matches the
 * change. Row taps and the dialog's unfollow choice go to the listener set through setListener,
 * which gets the row position and room id so the caller can remove the row once the server
 * answers.
 */
package info.zalvevan.fbsp.mine.mysubscription;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.MySubBottomViewBinding;
import info.zalvevan.fbsp.databinding.MySubViewBinding;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;

import io.cess.core.Images;

import java.util.ArrayList;
import java.util.List;

class MySubAdapter extends RecyclerView.Adapter {
    public int currentType = 0;
    /**
     * Backing list for every row; only setData and removeAt change it, and each follows the change
     * with the matching notify call.
     */
    private final List<LiveRoomInfo> liveBean;
    private final Context context;

    public MySubAdapter(Context context) {
        this.context = context;
        liveBean = new ArrayList<>();
    }

    /**
     * Page 0 clears and refills the list with one full refresh; any other page appends, so with 50
     * rows held and 20 arriving the insert is reported as notifyItemRangeInserted(50, 20). An
     * empty or null later page changes nothing.
     */
    public void setData(List<LiveRoomInfo> data, int pageNo) {
        if (pageNo == 0) {
            if (!liveBean.isEmpty())
                liveBean.clear();
            liveBean.addAll(data);
            notifyDataSetChanged();
        } else {
            if (!DataTypeUtils.isEmpty(data)) {
                int total = liveBean.size();
                liveBean.addAll(data);
                notifyItemRangeInserted(total, data.size());
            }
        }
    }

    public void removeAt(int position) {
        if (!DataTypeUtils.isEmpty(liveBean)) {
            // An out-of-range position removes nothing.
            if (position >= 0 && position < liveBean.size()) {
                liveBean.remove(position);
                notifyItemRemoved(position);
            }
            // Rows after the removed one shift up and are rebound so their stored positions match
            // again; with 5 rows and position 1 removed, rows 1 to 3 of the 4 left are changed.
            if (position != liveBean.size()) { // 如果移除的是最后一个，忽略
                notifyItemRangeChanged(position, liveBean.size() - position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is.
        MySubViewBinding binding = MySubViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MySubViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MySubViewHolder) holder).binding.setLiveBean(liveBean.get(position));
        Images.setImage(((MySubViewHolder) holder).binding.ivSubIco, liveBean.get(position).getLiveRoomCover());
        // Padding is 5 horizontally and 2 vertically, passed through Util.toPixel, in the resting
        // state; the live state takes back the layout's padding.
        int paddingH = Util.toPixel(context, 5.0);
        int paddingV = Util.toPixel(context, 2.0);
        // Status 0 is the resting state; any other value counts as live and shows the play count.
        if (liveBean.get(position).getRoomStatus() == 0) {
            ((MySubViewHolder) holder).binding.tvLive.setText("休息中");
            ((MySubViewHolder) holder).binding.tvNum.setVisibility(View.GONE);
            ((MySubViewHolder) holder).binding.tvLive.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_unlive));
            ((MySubViewHolder) holder).binding.tvLive.setCompoundDrawables(null, null, null, null);
            ((MySubViewHolder) holder).binding.tvLive.setPadding(paddingH, paddingV, paddingH, paddingV);
        } else {
            ((MySubViewHolder) holder).binding.tvLive.setText("直播中");
            ((MySubViewHolder) holder).binding.tvNum.setVisibility(View.VISIBLE);
            ((MySubViewHolder) holder).binding.tvLive.setBackground(context.getResources().getDrawable(R.drawable.bg_home_live_tv));
            int[] livePadding = ((MySubViewHolder) holder).mLivePadding;
            ((MySubViewHolder) holder).binding.tvLive.setPadding(livePadding[0], livePadding[1], livePadding[2], livePadding[3]);
            ((MySubViewHolder) holder).binding.tvNum.setText(liveBean.get(position).getPlayTimes() + "观看");
        }
        // The listeners below keep the bind-time position, which is why removeAt rebinds the rows
        // that follow.
        ((MySubViewHolder) holder).binding.ivSubMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-item action sheet; choosing it hands the row position and the room id as a
                // string to the listener, and the adapter does not remove the row itself.
                new ActionSheetDialog(context).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("取消关注", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 往回调方法里传值
                                        listener.onClickActionListener(position, liveBean.get(position).getId() + "");
                                    }
                                }).show();
            }
        });
        ((MySubViewHolder) holder).binding.mySubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a room passes the whole LiveRoomInfo at the bound position.
                listener.onItemClick(liveBean.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveBean.size();
    }

    public class MySubViewHolder extends RecyclerView.ViewHolder {
        private MySubViewBinding binding;
        /**
         * Padding read from the freshly inflated layout in left, top, right, bottom order, before
         * any bind changes it, so a recycled holder that showed the resting padding can get the
         * live padding back.
         */
        private int[] mLivePadding;

        public MySubViewHolder(MySubViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mLivePadding = new int[]{binding.tvLive.getPaddingLeft(), binding.tvLive.getPaddingTop(),
                    binding.tvLive.getPaddingRight(), binding.tvLive.getPaddingBottom()};
        }
    }

    public class MySubBottomHolder extends RecyclerView.ViewHolder {
        private MySubBottomViewBinding viewBinding;

        public MySubBottomHolder(MySubBottomViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    private OnClickActionListener listener;

    /**
     * Callbacks the adapter raises; setListener has to be called before the user taps a row.
     */
    interface OnClickActionListener {
        void onClickActionListener(int position, String id);

        void onItemClick(LiveRoomInfo infoBean);
    }

    public void setListener(OnClickActionListener listener) {
        this.listener = listener;
    }
}
