/*
 * Shows the live rooms for one order value in a two-column grid. The order value comes from the
 * fragment arguments and is handed to LiveMainTagsPresenter. Refresh, retry and the first lazy
 * load go through onRefresh, load-more goes through onLoadMore, and results return through the
 * LiveMainTagsView callbacks. Scrolling to rest starts the first fully visible video player and
 * detached rows stop theirs. setBigOrSmall swaps the adapter mode and the spacing decoration and
 * releases the shared player.
 */
package info.zalvevan.fbsp.live.mian;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.live.mian.adapter.LiveMainAdapter;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.view.BaseLazyFragment;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.GridDecoration;

import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

public class LiveMainTagsFragment extends BaseLazyFragment implements LiveMainTagsView, View.OnClickListener {

    public static final String EXTRA_ORDER_VALUE = "extra_order_value";
    private int mOrderType;
    private LiveMainTagsPresenter liveMainTagsPresenter;
    private PtrRecyclerView rcv_tag_page;
    private BaseRelativeLayout live_tag_RootLayout;
    private LiveMainAdapter mLiveTagAdapter;
    private GridLayoutManager layoutManager;
    private GridDecoration mGridDecoration;

    public static LiveMainTagsFragment newInstance(int orderValue) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_ORDER_VALUE, orderValue);
        LiveMainTagsFragment fragment = new LiveMainTagsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOrderType = arguments.getInt(EXTRA_ORDER_VALUE);
            // The presenter exists only when arguments were set, which newInstance always does;
            // the listeners in initView use it without a null check.
            if (liveMainTagsPresenter == null)
                liveMainTagsPresenter = new LiveMainTagsPresenter(this, mOrderType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts animations that onPause stopped, and only when the adapter reports them
        // stopped.
        if (mLiveTagAdapter != null && mLiveTagAdapter.isAnimationStopped())
            mLiveTagAdapter.stopAnimation(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLiveTagAdapter != null)
            mLiveTagAdapter.stopAnimation(true);
    }

    @Override
    protected void initView(View view) {
        live_tag_RootLayout = view.findViewById(R.id.live_tag_RootLayout);
        rcv_tag_page = view.findViewById(R.id.rcv_tag_page);

        rcv_tag_page.setOnRefreshListener(v -> liveMainTagsPresenter.onRefresh());
        rcv_tag_page.setOnLoadMoreListener(v -> liveMainTagsPresenter.onLoadMore());
        // Retry shows loading and then takes the same onRefresh path as pull-to-refresh, rather
        // than re-requesting a current page as the live tab does.
        live_tag_RootLayout.setErrorRetryListener(() -> {
            live_tag_RootLayout.showLoading();
            liveMainTagsPresenter.onRefresh();
        });

        layoutManager = new GridLayoutManager(getContext(), 2);
        rcv_tag_page.getView().setLayoutManager(layoutManager);
        mLiveTagAdapter = new LiveMainAdapter(getContext());
        rcv_tag_page.getView().setAdapter(mLiveTagAdapter);
        // Positions are used as they are, without the live tab's minus-one shift.
        mLiveTagAdapter.setItemClickListener(position -> {
            if (getContext() == null)
                return;
            LiveRoomInfo roomInfo = mLiveTagAdapter.getItemAt(position);
            if (!DataTypeUtils.isEmpty(roomInfo)) {
                EnterLiveRoomUtil.getInstance().enterRoom(getContext(), roomInfo);
            }
        });
        setAutoPlay();
        // The spacing decoration is only added while isBigOrSmall() is false, matching the rule
        // setBigOrSmall re-applies.
        if (!mLiveTagAdapter.isBigOrSmall())
            addItemDecoration();
    }

    @Override
    protected void initData() {
        // The first lazy load uses the same onRefresh path as pull-to-refresh and retry.
        if (liveMainTagsPresenter != null)
            liveMainTagsPresenter.onRefresh();
    }

    private void addItemDecoration() {
        if (getContext() == null)
            return;
        int color = getContext().getResources().getColor(R.color.live_pre_room_background);
        mGridDecoration = new GridDecoration(getContext(), 15, color) {
            // Position 0 is the first room here, so even positions set flag 0 and odd ones flag 2.
            // This gives each column the same flags as the live tab after its one-position shift.
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] side = new boolean[]{false, false, false, false};
                switch (position % 2) {
                    case 0:
                        side[0] = true;
                        break;
                    case 1:
                        side[2] = true;
                        break;
                }
                return side;
            }
        };
        rcv_tag_page.getView().addItemDecoration(mGridDecoration);
    }

    /**
     * Detached rows stop their player. Once scrolling goes idle, the first fully visible player
     * among the visible children is started.
     */
    private void setAutoPlay() {
        rcv_tag_page.getView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                IjkVideoView ijkVideoView = view.findViewById(R.id.video_player);
                if (ijkVideoView != null) {
                    ijkVideoView.stopPlayback();
                }
            }
        });
        rcv_tag_page.getView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Before any scroll event visibleCount is 0 and the loop checks no child. After a
            // scroll showing positions 2 to 5 it is 4, covering children 0 to 3.
            int visibleCount, firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            private void autoPlayVideo(RecyclerView view) {

                for (int i = 0; i < visibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null) {
                        continue;
                    }
                    // Any row with a video_player view qualifies; unlike the live tab, the holder
                    // type is not checked.
                    IjkVideoView ijkVideoView = view.getChildAt(i).findViewById(R.id.video_player);
                    if (ijkVideoView != null) {
                        Rect rect = new Rect();
                        ijkVideoView.getLocalVisibleRect(rect);
                        int height = ijkVideoView.getHeight();
                        // Starts only a player whose visible rect runs from 0 to its full height,
                        // and stops at the first one started.
                        if (rect.top == 0 && rect.bottom == height) {
                            ijkVideoView.start();
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getLiveList(List<LiveRoomInfo> data, int pageNo) {
        // Only an empty first page shows the empty state; an empty later page still reaches
        // setData and switches the root layout to content. Neither branch ends the refresh
        // indicator; recyclerCompleted does that separately.
        if (pageNo == 0 && DataTypeUtils.isEmpty(data)) {
            live_tag_RootLayout.showEmpty();
        } else {
            live_tag_RootLayout.showContent();
            mLiveTagAdapter.setData(data, pageNo);
        }
    }

    @Override
    public void showErrorIndexContent(String msg, int pageNo) {
        if (rcv_tag_page != null)
            rcv_tag_page.complete();
        if (pageNo == 0) {
            live_tag_RootLayout.showError(msg);
        } else {
            showError(msg);
        }
    }

    @Override
    public void recyclerCompleted() {
        rcv_tag_page.complete();
    }

    @Override
    public void showError(String msg) {
        // Skipped when the fragment has no context, such as after it is detached.
        if (getContext() == null)
            return;
        ToastUtil.showToast(getContext(), msg, msg);
    }

    public void setScrollToPosition() {
        rcv_tag_page.getView().scrollToPosition(0);
    }

    /**
     * Toggles the adapter mode, replaces the spacing decoration only when the new mode reports
     * isBigOrSmall() false, and always releases the shared player.
     */
    public void setBigOrSmall() {
        if (mLiveTagAdapter != null) {
            mLiveTagAdapter.setBigOrSmall();
            if (mGridDecoration != null)
                rcv_tag_page.getView().removeItemDecoration(mGridDecoration);
            if (!mLiveTagAdapter.isBigOrSmall())
                addItemDecoration();
        }
        VideoViewManager.instance().releaseVideoPlayer();
    }

    /**
     * Reports true while the adapter does not exist yet.
     */
    public boolean isBigOrSmall() {
        if (mLiveTagAdapter != null)
            return mLiveTagAdapter.isBigOrSmall();
        return true;
    }

    /**
     * Sets the mode without touching the decoration or the player, and does nothing before
     * initView has created the adapter.
     */
    public void setBigOrSmall(boolean isBigOrSmall) {
        if (mLiveTagAdapter != null)
            mLiveTagAdapter.setBigOrSmall(isBigOrSmall);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_live_tags;
    }
}
