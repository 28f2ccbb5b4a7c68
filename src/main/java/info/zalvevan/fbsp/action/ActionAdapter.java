/*
 * Supplies the rows of the recipient list, each a fixed sentence built around a recipient's code
 * and message. getItemCount reports Integer.MAX_VALUE once data is set, and binding wraps the
 * position modulo the list size. The short list therefore repeats without end as the
 * AutoPollRecyclerView scrolls.
 */
package info.zalvevan.fbsp.action;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetRandomData;

import java.util.List;

/**
 * @describe：领取人的信息
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {

    private List<GetRandomData> mData;
    private final Context context;

    public ActionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ActionAdapter.ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action, parent, false);
        return new ActionAdapter.ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionAdapter.ActionViewHolder holder, int position) {
        // An empty list leaves the row unbound, which also avoids a modulo by zero.
        if (!mData.isEmpty()) {
            // The position wraps onto the list: with 3 entries, position 7 binds index 1.
            GetRandomData getRandomData = mData.get(position % mData.size());
            holder.tv_item_1.setText("恭喜");
            holder.tv_item_2.setText("尾号" + getRandomData.getCode());
            holder.tv_item_3.setText("的翠友领取");
            holder.tv_item_4.setText(getRandomData.getMsg());
            holder.tv_item_5.setText("一件");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows. setData does not notify the adapter, so data must be set
        // before setAdapter, as ActionActivity does.
        return mData == null ? 0 : Integer.MAX_VALUE;
    }

    public void setData(List<GetRandomData> data) {
        this.mData = data;
    }


    class ActionViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_1;
        private TextView tv_item_2;
        private TextView tv_item_3;
        private TextView tv_item_4;
        private TextView tv_item_5;

        public ActionViewHolder(View itemView) {
            super(itemView);
            tv_item_1 = itemView.findViewById(R.id.tv_item_1);
            tv_item_2 = itemView.findViewById(R.id.tv_item_2);
            tv_item_3 = itemView.findViewById(R.id.tv_item_3);
            tv_item_4 = itemView.findViewById(R.id.tv_item_4);
            tv_item_5 = itemView.findViewById(R.id.tv_item_5);
        }
    }


}
