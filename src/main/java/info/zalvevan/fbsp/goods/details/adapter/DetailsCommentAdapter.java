/*
 * Lists goods comments, creating one CommentViewHolder per GoodsCommentBean from the
 * ItemGoodsDetailsCommentBinding data binding. Binding is left entirely to
 * CommentViewHolder.onBindView, which receives this adapter's context and casts it to Activity to
 * navigate, so the adapter must be built with an Activity.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.ItemGoodsDetailsCommentBinding;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class DetailsCommentAdapter extends MixBaseAdapter<GoodsCommentBean> {


    public DetailsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(ItemGoodsDetailsCommentBinding.inflate(mInflater, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder itemHolder = (CommentViewHolder) holder;

        // The holder draws the whole row, including its nested photo strip and its click handlers.
        itemHolder.onBindView(mContext, getItemAt(position), position);

    }


}
