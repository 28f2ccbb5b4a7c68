/*
 * Feeds a RecyclerView home page whose first row is a header and whose other rows are goods items
 * from the inherited list. Position 0 always maps to the header, so item counts, view types,
 * insert notifications and bindings all shift goods indexes by one. The header is filled from the
 * home content and live-room list set beforehand: a banner, a four-column category grid and, when
 * rooms exist, a two-column live grid. One live adapter is created on the first header bind that
 * has rooms and is kept afterwards, so stopAnimation and the live click listener act on the
 * adapter being shown.
 */
package info.zalvevan.fbsp.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.category.CategoryFragment;
import info.zalvevan.fbsp.goods.commodity.CommodityListFragment;
import info.zalvevan.fbsp.home.likeview.HomeLikeViewHolder;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.model.BannerVosBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.HomeContent;
import info.zalvevan.fbsp.model.HomeGoodsCategory;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.glide.GlideImageLoaderForBanner;
import info.zalvevan.fbsp.view.GridDecoration;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.web.WebFragment;

import io.cess.core.Nav;

import java.util.ArrayList;
import java.util.List;

public class HomeMainAdapter extends MixBaseAdapter<GoodsSaleDetail> {

    /**
     * View type returned for position 0; it is also compared against the live adapter's view types
     * inside the item decoration.
     */
    public static final int TAG_HEAD_TYPE = 1;
    /**
     * Header data, read only when the header binds, so it must be set before the header is bound
     * or rebound to take effect.
     */
    private HomeContent mHomeContent;
    private List<LiveRoomInfo> mLiveRoomInfo;
    /**
     * Created lazily during a header bind and reused afterwards, so its click listener and grid
     * decoration are attached only once.
     */
    private HomeLiveAdapter mLiveAdapter;

    public HomeMainAdapter(Context mContext) {
        super(mContext);
    }

    public void setHomeContent(HomeContent homeContent) {
        this.mHomeContent = homeContent;
    }


    public void setLiveRoomInfo(List<LiveRoomInfo> liveRoomInfo) {
        this.mLiveRoomInfo = liveRoomInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is reserved for the header whatever the data holds; every other position
        // defers to the base type.
        if (position == 0) {
            return TAG_HEAD_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * 头部占一行
     */
    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty goods list still yields a count of 1 and the
        // header is still shown.
        return super.getItemCount() + 1;
    }

    @Override
    public void addDatas(List<GoodsSaleDetail> data) {
        // Empty input is ignored and no notification is sent.
        if(!isEmpty(data)){
            int oldSize = mData.size();
            mData.addAll(data);
            // New goods start after the old ones plus the header row; with 6 items held and 4
            // added, 4 rows starting at row 7 are reported as inserted.
            notifyItemRangeInserted(oldSize + 1, data.size());
        }
    }

    /**
     * Forwards to the live adapter; does nothing until a header bind has created it from a
     * non-empty room list.
     */
    public void stopAnimation(boolean on) {
        if (mLiveAdapter != null) {
            mLiveAdapter.stopAnimation(on);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are set only for grid layouts; any other layout manager is left untouched.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header asks for 2 spans and each goods item for 1, so with a span count
                    // of 2 the header fills a full row and goods sit two per row.
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // The header type gets the header layout; every other type gets a goods card holder, which
        // also takes the context.
        if (viewType == TAG_HEAD_TYPE) {
            return new HeadViewHolder(mInflater.inflate(R.layout.item_home_head, parent, false));
        }
        return new HomeLikeViewHolder(mContext, mInflater.inflate(R.layout.home_like_item, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header holder gets the header binding; any other holder is treated as a goods card and
        // bound to the item at position minus one, so row 1 shows index 0.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            // Banner and category grid are rebuilt on every header bind when home content is
            // present; otherwise those views keep whatever they showed before.
            if (!DataTypeUtils.isEmpty(mHomeContent)) {
                List<String> bannerUrls = new ArrayList<>();
                // Banner image URLs are collected in the same order as getBannerVos, so a banner
                // click position indexes straight back into that list.
                for (BannerVosBean bannerVosBean : mHomeContent.getBannerVos()) {
                    bannerUrls.add(bannerVosBean.getBannerUrl());
                }
                headHolder.mHome_banner.setImageLoader(new GlideImageLoaderForBanner()).setImages(bannerUrls).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (mHomeContent.getBannerVos() != null) {
                            int resId = mHomeContent.getBannerVos().get(position).getResourceId();
                            // A resource id of 0 means the banner has no target and the click does
                            // nothing; otherwise WebFragment is pushed with the arguments 4 and
                            // the id.
                            if (resId != 0) {
                                Nav.push((Activity) mContext, WebFragment.class , null, new Object[]{4,resId});
                            }
                        }
                    }
                }).start();
                // Four columns with vertical scrolling turned off, so the category grid does not
                // scroll on its own inside the outer list.
                headHolder.mHome_recycler_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                final HomeCategoryAdapter mCategoryAdapter = new HomeCategoryAdapter(mContext);
                headHolder.mHome_recycler_RecyclerView.setAdapter(mCategoryAdapter);
                mCategoryAdapter.setData(mHomeContent.getConfigList());
                mCategoryAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A null entry ends the click without navigating.
                        HomeGoodsCategory category = mCategoryAdapter.getItemAt(position);
                        if (category == null) {
                            return;
                        }
                        // Type 0 opens the category page with the home title; any other type opens
                        // the commodity list for that category id plus the title.
                        if (category.getType() == 0) {
                            Nav.push((Activity) mContext, CategoryFragment.class , null, new Object[]{mHomeContent.getTitle()});
                        } else {
                            Nav.push((Activity) mContext, CommodityListFragment.class , null,
                                    new Object[]{category.getGoodsCategoryId(),mHomeContent.getTitle()});
                        }
                    }
                });

            }
            // The live section is shown only for a non-empty room list; otherwise both the live
            // grid and its heading row are hidden.
            if (!DataTypeUtils.isEmpty(mLiveRoomInfo)) {
                headHolder.mHome_live_RecyclerView.setVisibility(View.VISIBLE);
                headHolder.mHome_Live_Rel.setVisibility(View.VISIBLE);
                headHolder.mHome_live_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                // The adapter, its click listener and the grid decoration are set up once; later
                // binds only reattach it and push the new room list.
                if (mLiveAdapter == null) {
                    mLiveAdapter = new HomeLiveAdapter(mContext);
                    mLiveAdapter.setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads the room at the clicked position from the live adapter at
                            // click time and hands it to the room-entry helper.
                            EnterLiveRoomUtil.getInstance().enterRoom(mContext, mLiveAdapter.getItemAt(position));
                        }
                    });
                    addItemDecoration(mContext, headHolder.mHome_live_RecyclerView, mLiveAdapter);
                }
                headHolder.mHome_live_RecyclerView.setAdapter(mLiveAdapter);
                mLiveAdapter.setData(mLiveRoomInfo);
                // Reassigned on every bind; the click reaches the more listener only if one has
                // been registered.
                headHolder.mHome_title_more.setOnClickListener(v -> {
                    if(mListener != null ){
                        mListener.onClick();
                    }
                });
            } else {
                headHolder.mHome_live_RecyclerView.setVisibility(View.GONE);
                headHolder.mHome_Live_Rel.setVisibility(View.GONE);
            }
        } else {
            ((HomeLikeViewHolder)holder).onBindView(mContext, getItemAt(position -1) , position);
        }
    }

    private void addItemDecoration(Context context, RecyclerView recyclerView, final HomeLiveAdapter liveAdapter) {
        // Returns early when there is no context or the grid already has a decoration, so repeated
        // calls do not stack offsets.
        if (context == null || recyclerView.getItemDecorationCount() > 0) return;
        int color = ContextCompat.getColor(context, R.color.live_pre_room_background);
        // Built with a size of 5 and the live background colour; which of the four array slots are
        // set decides where each cell gets an offset.
        GridDecoration decoration = new GridDecoration(context, 5, color) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] sidesHaveOffsets = new boolean[]{false, false, false, false};
                // A cell whose live view type equals the header type gets only slot 3 set.
                int veiwType = liveAdapter.getItemViewType(position);
                if (veiwType == TAG_HEAD_TYPE) {
                    sidesHaveOffsets[3] = true;//加下边线
                    return sidesHaveOffsets;
                }
                // Column is the raw position modulo 2. With exactly 4 rooms, position 2 (column 0)
                // sets slots 2 and 3 and position 3 sets 0 and 3; with any other count the
                // column-0 cell sets 0 and 3 and the column-1 cell 2 and 3.
                if (liveAdapter.getData().size() == 4) {
                    int column = (position) % 2;
                    if (column == 0) {//第一列
                        sidesHaveOffsets[2] = true;//加右面线
                        sidesHaveOffsets[3] = true;//加下边线
                    } else if (column == 1) {//第二列
                        sidesHaveOffsets[0] = true;//加左边线
                        sidesHaveOffsets[3] = true;//加下边线
                    }
                } else {
                    int column = (position) % 2;
                    if (column == 0) {//第一列
                        sidesHaveOffsets[0] = true;//加左边线
                        sidesHaveOffsets[3] = true;//加下边线
                    } else if (column == 1) {//第二列
                        sidesHaveOffsets[2] = true;//加右面线
                        sidesHaveOffsets[3] = true;//加下边线
                    }
                }
                return sidesHaveOffsets;
            }
        };
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Receives clicks on the live section's more button; when null, those clicks do nothing.
     */
    protected OnLiveMoreListener mListener;

    public void setOnLiveMoreListener(OnLiveMoreListener listener){
        this.mListener =listener;
    }
    public interface OnLiveMoreListener{
         void onClick();
    }

    /**
     * Caches the header's child views; all five lookups happen once, when the holder is created.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        Banner mHome_banner;
        RecyclerView mHome_recycler_RecyclerView;
        RelativeLayout mHome_Live_Rel;
        TextView mHome_title_more;

        RecyclerView mHome_live_RecyclerView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            mHome_banner = itemView.findViewById(R.id.mHome_banner);
            mHome_recycler_RecyclerView = itemView.findViewById(R.id.mHome_recycler_RecyclerView);
            mHome_Live_Rel = itemView.findViewById(R.id.mHome_Live_Rel);
            mHome_title_more = itemView.findViewById(R.id.mHome_title_more);
            mHome_live_RecyclerView = itemView.findViewById(R.id.mHome_live_RecyclerView);
        }
    }
}
