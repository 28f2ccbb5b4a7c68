/*
 * Shows a paged two-column grid of live rooms. Pages are requested through LiveMainLivePresenter
 * and come back through the LiveMainLiveView callbacks getIndexContent and showError.
 * Pull-to-refresh resets to page 0, load-more asks for the next page, and the error view's retry
 * re-requests the presenter's current page. Scroll listeners start the first fully visible video
 * in a BigViewHolder once scrolling stops, and detached rows stop their player. setBigOrSmall
 * switches the adapter's display mode, swaps the grid spacing decoration to match and releases the
 * shared video player.
 */
package info.zalvevan.fbsp.live.mian;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.live.mian.adapter.BigViewHolder;
import info.zalvevan.fbsp.live.mian.adapter.LiveMainLiveAdapter;
import info.zalvevan.fbsp.model.LiveMainIndexContent;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.view.BaseLazyFragment;
import info.zalvevan.fbsp.view.BaseLinearLayout;
import info.zalvevan.fbsp.view.GridDecoration;

import io.cess.core.ptr.PtrRecyclerView;

public class LiveMainLiveFragment extends BaseLazyFragment implements LiveMainLiveView {

    private BaseLinearLayout live_rootLayout;
    private PtrRecyclerView mLive_main_RecyclerView;
    private LiveMainLiveAdapter mLiveMainAdapter;
    private LiveMainLivePresenter mLiveMainPresenter;
    private GridLayoutManager layoutManager;
    /**
     * Kept so setBigOrSmall can remove the exact decoration instance that was added; each
     * addItemDecoration call replaces it with a new one.
     */
    private GridDecoration mGridDecoration;

    public LiveMainLiveFragment() {
    }

    public static LiveMainLiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveMainLiveFragment fragment = new LiveMainLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts animations only when the adapter reports them stopped; stopAnimation(false) is
        // the counterpart of the stopAnimation(true) call made in onPause.
        if (mLiveMainAdapter != null && mLiveMainAdapter.isAnimationStopped())
            mLiveMainAdapter.stopAnimation(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLiveMainAdapter != null)
            mLiveMainAdapter.stopAnimation(true);
    }

    @Override
    protected void initView(View view) {
        if (view == null)
            return;

        // The presenter is created once and reused if initView runs again, so its pageNo survives
        // a rebuilt view.
        if (mLiveMainPresenter == null)
            mLiveMainPresenter = new LiveMainLivePresenter(this);
        live_rootLayout = view.findViewById(R.id.live_RootLayout);
        mLive_main_RecyclerView = view.findViewById(R.id.rcv_live_main_hot);
        mLive_main_RecyclerView.setOnRefreshListener(v -> mLiveMainPresenter.onRefresh());
        mLive_main_RecyclerView.setOnLoadMoreListener(v -> mLiveMainPresenter.onLoadMore());

        // Retry calls toGetIndexContent rather than onRefresh, so it asks for the presenter's
        // current pageNo; after a failed load-more that number has already been stepped back.
        live_rootLayout.setErrorRetryListener(() -> {
            live_rootLayout.showLoading();
            mLiveMainPresenter.toGetIndexContent();
        });

        layoutManager = new GridLayoutManager(getContext(), 2);
        mLive_main_RecyclerView.getView().setLayoutManager(layoutManager);
        mLiveMainAdapter = new LiveMainLiveAdapter(getContext());
        mLive_main_RecyclerView.getView().setAdapter(mLiveMainAdapter);
        // Clicks read getItemAt(position - 1), so adapter position 1 holds the first room and
        // position 0 is not a room row.
        mLiveMainAdapter.setItemClickListener(position -> {
            if (getContext() == null)
                return;
            LiveRoomInfo roomInfo = mLiveMainAdapter.getItemAt(position - 1);
            // A room that DataTypeUtils.isEmpty rejects is ignored instead of being opened.
            if (!DataTypeUtils.isEmpty(roomInfo)) {
                EnterLiveRoomUtil.getInstance().enterRoom(getContext(), roomInfo);
            }
        });
        setAutoPlay();
        // The spacing decoration is only present while isBigOrSmall() is false; setBigOrSmall
        // re-applies this rule after each toggle.
        if (!mLiveMainAdapter.isBigOrSmall())
            addItemDecoration();
    }


    @Override
    public void initData() {
        if (mLiveMainPresenter != null) {
            mLiveMainPresenter.toGetIndexContent();
        }
    }

    @Override
    public void getIndexContent(LiveMainIndexContent data, int pageNo) {
        // Ends the refresh or load-more indicator first, so it stops even when the data turns out
        // empty.
        if (mLive_main_RecyclerView != null)
            mLive_main_RecyclerView.complete();

        // Empty data shows the empty state only on page 0; later pages keep the loaded rows.
        if (DataTypeUtils.isEmpty(data)) {
            if (pageNo == 0)
                live_rootLayout.showEmpty();
            return;
        }
        // Page 0 switches the root layout to content and hands the whole index content to the
        // adapter. Every page, including 0, then passes its living list together with the page
        // number.
        if (pageNo == 0) {
            if (live_rootLayout != null)
                live_rootLayout.showContent();
            mLiveMainAdapter.setMainIndexContent(data);
        }
        mLiveMainAdapter.setData(data.getLiving(), pageNo);
    }

    private void addItemDecoration() {
        if (getContext() == null)
            return;
        int color = getContext().getResources().getColor(R.color.live_pre_room_background);
        mGridDecoration = new GridDecoration(getContext(), 15, color) {
            // Returns four flags per item, and adapter position 0 gets none. Rooms sit at data
            // index position - 1, so the first room (position 1, odd) sets flag 0 and the second
            // (position 2, even) sets flag 2, alternating with the two grid columns.
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] side = new boolean[]{false, false, false, false};
                if (position > 0) {
                    switch (position % 2) {
                        case 0:
                            side[2] = true;
                            break;
                        case 1:
                            side[0] = true;
                            break;
                    }
                }
                return side;
            }
        };
        mLive_main_RecyclerView.getView().addItemDecoration(mGridDecoration);
    }

    /**
     * Two listeners share the list. Detaching a row stops its player so off-screen rows do not
     * keep playing, and the scroll listener picks a player to start once scrolling settles.
     */
    private void setAutoPlay() {
        mLive_main_RecyclerView.getView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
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
        mLive_main_RecyclerView.getView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every onScrolled call and read when the scroll goes idle. Before the
            // first scroll event all three are 0, so only child 0 is examined.
            int visibleCount, firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's idle constant is 0, the same value RecyclerView uses for
                // SCROLL_STATE_IDLE.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: first 2, last 5 gives 3, so children 0 to 3 are checked.
                visibleCount = lastVisibleItem - firstVisibleItem;
            }

            // Walks attached children by index, which follows layout order rather than adapter
            // position, and skips every holder that is not a BigViewHolder.
            private void autoPlayVideo(RecyclerView view) {

                for (int i = 0; i <= visibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null) {
                        continue;
                    }
                    View child = view.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    RecyclerView.ViewHolder viewHolder = view.getChildViewHolder(child);
                    if (viewHolder instanceof BigViewHolder) {
                        IjkVideoView ijkVideoView = view.getChildAt(i).findViewById(R.id.video_player);
                        if (ijkVideoView != null) {
                            Rect rect = new Rect();
                            ijkVideoView.getLocalVisibleRect(rect);
                            int height = ijkVideoView.getHeight();
                            // A fully visible player's local visible rect spans 0 to its height.
                            // For a 300-pixel player with 40 pixels hidden at the top, rect.top is
                            // 40, so that player is skipped. The return after start means at most
                            // one player starts per idle event.
                            if (rect.top == 0 && rect.bottom == height) {
                                ijkVideoView.start();
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_live_viewpager;
    }

    @Override
    public void showError(String msg, int pageNo) {
        if (getContext() == null)
            return;
        if (pageNo == 0) {
            live_rootLayout.showError(msg);
        } else {
            if (mLive_main_RecyclerView != null) {
                mLive_main_RecyclerView.complete();
            }
            ToastUtil.showToast(getContext(), msg, msg);
        }
    }

    public void setScrollToPosition() {
        mLive_main_RecyclerView.getView().scrollToPosition(0);
    }

    /**
     * Toggles the adapter mode, removes the current decoration and adds a fresh one only when the
     * new mode reports isBigOrSmall() false. The shared player is released in every case, even
     * before the view is built.
     */
    public void setBigOrSmall() {
        if (mLive_main_RecyclerView != null && mLiveMainAdapter != null) {
            mLiveMainAdapter.setBigOrSmall();
            if (mGridDecoration != null)
                mLive_main_RecyclerView.getView().removeItemDecoration(mGridDecoration);
            if (!mLiveMainAdapter.isBigOrSmall())
                addItemDecoration();
        }
        VideoViewManager.instance().releaseVideoPlayer();
    }

    /**
     * Sets the mode without updating the decoration or releasing the player, unlike the
     * no-argument version. It does nothing until initView has created the adapter.
     */
    public void setBigOrSmall(boolean isBigOrSmall) {
        if (mLiveMainAdapter != null) {
            mLiveMainAdapter.setBigOrSmall(isBigOrSmall);
        }
    }

    /**
     * Reports true while the adapter does not exist yet.
     */
    public boolean isBigOrSmall() {
        if (mLiveMainAdapter != null)
            return mLiveMainAdapter.isBigOrSmall();
        return true;
    }
}
