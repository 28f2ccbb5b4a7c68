/*
 * Adapter for the main live list: position 0 is a header with a banner carousel and the user's
 * subscriptions, and every later position shows one live room as a large card or small tile. Item
 * count and binding are shifted by one for the header, so adapter position p shows data item p-1.
 * Header content comes from setMainIndexContent, while room data lives in the base adapter. The
 * big/small and animation flags apply to every room, and changing them by toggle or stopAnimation
 * rebinds the whole list.
 */
package info.zalvevan.fbsp.live.mian.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.mine.mysubscription.MySubFragment;
import info.zalvevan.fbsp.model.BannerVosBean;
import info.zalvevan.fbsp.model.LiveMainIndexContent;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideImageLoaderForBanner;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.web.WebFragment;

import io.cess.core.Nav;

import java.util.List;

public class LiveMainLiveAdapter extends MixBaseAdapter<LiveRoomInfo> {
    //true是显示大图片，false代表显示小图片
    private boolean isBigOrSmall=true;
    //false是代表显示有动画
    private boolean animationStopped=false;
    private static final int ITEM_BIG_VIEW = 2; // 大图视图
    private static final int ITEM_SMALL_VIEW = 3; // 小图视图
    /**
     * View type of the header row at position 0.
     */
    public static final int TAG_HEAD_TYPE = 1;
    private final int mPixel_5;
    private final int mPixel_2;
    /**
     * Header content; while it is unset or empty, header binding returns early and the header
     * views keep what they showed before.
     */
    private LiveMainIndexContent mMainIndexContent;
    /**
     * Created on the first header bind with more than three subscriptions and reused afterwards,
     * so its click listener survives header rebinds.
     */
    private MyTakeAdapter mMyTakeAdapter;

    public LiveMainLiveAdapter(Context context) {
        super(context);
        mPixel_5 = Util.toPixel(context, 5.0);
        mPixel_2 = Util.toPixel(context, 2.0);
    }

    /**
     * Does not notify; the header picks up the new content on its next bind.
     */
    public void setMainIndexContent(LiveMainIndexContent mainIndexContent) {
        mMainIndexContent = mainIndexContent;
    }

    public void setBigOrSmall(){
        isBigOrSmall =!isBigOrSmall;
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

    public void setBigOrSmall(boolean bigOrSmall) {
        isBigOrSmall = bigOrSmall;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when there is no room data.
        if (position==0){
            return TAG_HEAD_TYPE;
        }
        if (isBigOrSmall){
            return ITEM_BIG_VIEW;
        }else {
            return ITEM_SMALL_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header slot: with a base count of 10 there are 11 positions, 0 for the header
        // and 1 to 10 for rooms.
        return super.getItemCount() + 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // The header is chosen by viewType, while room holders follow the current big/small flag.
        if (viewType == TAG_HEAD_TYPE){
            return new HeadViewHolder(mInflater.inflate(R.layout.item_live_main_head,parent,false));
        }else {
            if (isBigOrSmall){
                return new BigViewHolder(mInflater.inflate(R.layout.item_big_live, parent, false));
            }else {
                return new  SmallViewHolder(mInflater.inflate(R.layout.item_small_live, parent, false));
            }
        }

    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            if (DataTypeUtils.isEmpty(mMainIndexContent)) {
                return;
            } else {
                // Banner images come from getBanners, while a click looks up the entry at the same
                // index in getNewBanners and opens the web page only if that entry exists and has
                // a positive resource id.
                headViewHolder.mLive_banner.setImageLoader(new GlideImageLoaderForBanner())
                        .setImages(mMainIndexContent.getBanners())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                List<BannerVosBean> newBanners=mMainIndexContent.getNewBanners();
                                if (!DataTypeUtils.isEmpty(newBanners) && !DataTypeUtils.isEmpty(newBanners.get(position))
                                        && newBanners.get(position).getResourceId()>0){
                                    Nav.push((Activity) mContext,WebFragment.class,null,4,mMainIndexContent.getNewBanners().get(position).getResourceId());
                                }
                            }
                        })
                        .start();

                    // All subscription views are hidden when the auth reports isClient or when
                    // there are no subscriptions.
                    if (FbspApplication.getInstance().getAuth().isClient() || DataTypeUtils.isEmpty(mMainIndexContent.getSubscribe())) {
                        headViewHolder.mLive_sub.setVisibility(View.GONE);
                        headViewHolder.mLive_take.setVisibility(View.GONE);
                        headViewHolder.mLive__my_token.setVisibility(View.GONE);
                    } else {
                        List<LiveRoomInfo> subscribe = mMainIndexContent.getSubscribe();
                        // Up to three subscriptions show only a count line that opens
                        // MySubFragment, e.g. 2 gives 2个直播间正在直播 (two rooms are live); four or more
                        // show the horizontal list instead.
                        if (subscribe.size() <= 3) {
                            headViewHolder.mLive_sub.setVisibility(View.VISIBLE);
                            headViewHolder.mLive_take.setVisibility(View.GONE);
                            headViewHolder.mLive__my_token.setVisibility(View.GONE);
                            headViewHolder.mLive_sub_num.setText(subscribe.size() + "个直播间正在直播");
                            //进去我的追星
                            headViewHolder.mLive_sub_num.setOnClickListener(v -> Nav.push((Activity) mContext, MySubFragment.class, null));
                        } else {
                            headViewHolder.mLive_sub.setVisibility(View.GONE);
                            headViewHolder.mLive_take.setVisibility(View.VISIBLE);
                            headViewHolder.mLive__my_token.setVisibility(View.VISIBLE);
                            if (mMyTakeAdapter == null) {
                                mMyTakeAdapter = new MyTakeAdapter(mContext);
                                mMyTakeAdapter.setItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        EnterLiveRoomUtil.getInstance().enterRoom(mContext, mMyTakeAdapter.getItemAt(position));
                                    }
                                });
                            }
                            // Gives the list its layout manager and the adapter only when it has
                            // no adapter yet; a rebound header that already holds it only receives
                            // new data.
                            if (headViewHolder.mLive_take.getAdapter() == null){
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                headViewHolder.mLive_take.setLayoutManager(linearLayoutManager);
                                headViewHolder.mLive_take.setAdapter(mMyTakeAdapter);
                            }
                            // Data is set on every header bind, so the strip follows the latest
                            // subscriptions.
                            mMyTakeAdapter.setData(subscribe);

                        }
                    }
            }
        } else {
            // Steps back past the header: adapter position 1 reads data item 0, though holders
            // still receive the adapter position.
            LiveRoomInfo liveRoomInfo = getItemAt(position-1);
            if (DataTypeUtils.isEmpty(liveRoomInfo)) return;
            if (holder instanceof BigViewHolder) {
                ((BigViewHolder) holder).onBindView(mContext,liveRoomInfo,position, mPixel_5, mPixel_2,animationStopped);
            } else {
                ((SmallViewHolder) holder).onBindView(mContext,liveRoomInfo,position, mPixel_5, mPixel_2,animationStopped);
            }
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // The header and large cards take 2 spans and small tiles 1; any other type
                    // also takes 2.
                    switch (getItemViewType(position)) {
                        case ITEM_BIG_VIEW:
                            return 2;
                        case TAG_HEAD_TYPE:
                            return 2;
                        case ITEM_SMALL_VIEW:
                            return 1;
                        default:
                            return 2;
                    }
                }
            });

        }

    }

    /**
     * Looks up the header's views once; the fields are package-visible so the enclosing adapter
     * binds them directly.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        //首页顶部广告位
        Banner mLive_banner;
        //首页追星
        RelativeLayout mLive_sub;
        //首页追星正在直播数
        TextView mLive_sub_num;
        //首页我的追星布局
        RelativeLayout mLive__my_token;
        //首页追星更多
        ImageView mLive_sub_more;
        //首页我的追星
        RecyclerView mLive_take;
        public HeadViewHolder(View headView) {
            super(headView);
            mLive_banner = (Banner)headView.findViewById(R.id.live_main_banner);
            mLive_sub = (RelativeLayout) headView.findViewById(R.id.rl_my_sub);
            mLive_sub_num= (TextView) headView.findViewById(R.id.tv_my_sub_num);
            mLive__my_token= (RelativeLayout) headView.findViewById(R.id.rl_live_main_mytoken);
            mLive_sub_more= (ImageView) headView.findViewById(R.id.iv_mysub_more);
            mLive_take = (RecyclerView)headView.findViewById(R.id.rcv_live_main_mytake);
        }
    }
}
