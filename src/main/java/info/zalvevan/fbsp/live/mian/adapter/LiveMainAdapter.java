/*
 * Adapter for a plain list of live rooms that shows every item either as a large card or as a
 * small tile, switched together for the whole list. The layout choice and the animation flag are
 * adapter-wide fields; changing them through the no-argument setBigOrSmall or stopAnimation
 * triggers a full rebind. When the list uses a grid, a span lookup makes large cards wider than
 * small tiles.
 */
package info.zalvevan.fbsp.live.mian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class LiveMainAdapter extends MixBaseAdapter<LiveRoomInfo> {

    private static final int ITEM_BIG_VIEW = 1; // 大图视图
    private static final int ITEM_SMALL_VIEW = 2; // 小图视图
    //true是代表显示大图
    private boolean isBigOrSmall= true;
    //false是代表显示有动画
    private boolean animationStopped=false;
    /**
     * Computed once from 5.0 and 2.0 through Util.toPixel and passed to every holder for status
     * label padding.
     */
    private final int mPixel_5;
    private final int mPixel_2;

    public LiveMainAdapter(Context context) {
        super(context);
        mPixel_5 = Util.toPixel(context, 5.0);
        mPixel_2 = Util.toPixel(context, 2.0);
    }


    public void setBigOrSmall(){
        isBigOrSmall=!isBigOrSmall;
        notifyDataSetChanged();
    }

    public void stopAnimation(boolean is){
        animationStopped=is;
        notifyDataSetChanged();
    }

    public boolean isAnimationStopped() {
        return animationStopped;
    }

    public boolean isBigOrSmall() {
        return isBigOrSmall;
    }

    /**
     * Unlike the toggle, this setter does not notify, so the caller must refresh the list for the
     * change to show.
     */
    public void setBigOrSmall(boolean bigOrSmall) {
        isBigOrSmall = bigOrSmall;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // The holder type follows the current flag rather than viewType; the two agree because
        // getItemViewType reads the same flag.
        if (isBigOrSmall) {
            return new BigViewHolder(mInflater.inflate(R.layout.item_big_live, parent, false));
        } else {
            return new SmallViewHolder(mInflater.inflate(R.layout.item_small_live, parent, false));
        }
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveRoomInfo liveRoomInfo = getItemAt(position);
        if (holder instanceof BigViewHolder) {
            ((BigViewHolder) holder).onBindView(mContext,liveRoomInfo,position, mPixel_5, mPixel_2,animationStopped);
        } else {
            ((SmallViewHolder) holder).onBindView(mContext,liveRoomInfo,position, mPixel_5, mPixel_2,animationStopped);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isBigOrSmall) {
            return ITEM_BIG_VIEW;
        } else {
            return ITEM_SMALL_VIEW;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Span sizes are set only for a GridLayoutManager; other layout managers are left as they
        // are.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Large cards take 2 spans and small tiles 1; in a 2-span grid that is one
                    // card or two tiles per row.
                    switch (getItemViewType(position)) {
                        case ITEM_BIG_VIEW:
                            return 2;
                        case ITEM_SMALL_VIEW:
                            return 1;
                        default:
                            return 0;
                    }
                }
            });

        }
    }
}
