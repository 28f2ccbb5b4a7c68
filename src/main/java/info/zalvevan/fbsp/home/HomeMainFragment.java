/*
 * Runs the home screen. On view creation it registers with EventBus, builds a two-column
 * pull-to-refresh grid whose first row is a header, and asks the presenter for home content, the
 * store area and promotion data keyed by a recommend id; results come back through the
 * HomeMainView callbacks. Scrolling cross-fades two header bars, toggles a back-to-top button, and
 * on idle starts the first fully visible live video in the header. While the promotion's countdown
 * is nonzero, a Timer posts to a main-thread Handler that shakes a bell icon; pausing or hiding
 * cancels it and resuming or showing restarts it. EventBus subscribers change list rows after
 * payments and favourite changes and re-fetch promotion data.
 */
package info.zalvevan.fbsp.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.action.ActionActivity;
import info.zalvevan.fbsp.databinding.HomeMainViewBinding;
import info.zalvevan.fbsp.event.GoodsCollectEvent;
import info.zalvevan.fbsp.event.IsActivityStopEvent;
import info.zalvevan.fbsp.event.PaySuccessEvent;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.home.adapter.HomeLiveAdapter;
import info.zalvevan.fbsp.home.adapter.HomeMainAdapter;
import info.zalvevan.fbsp.home.shopchoose.ShopChooseFragment;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.message.MessageCenterActivity;
import info.zalvevan.fbsp.model.ActionChristmas;
import info.zalvevan.fbsp.model.FindByStoreArea;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.HomeContent;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.search.SearchGoodsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.LocationUtils;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.GridDecoration;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.util.LocalStorage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindCls(HomeMainViewBinding.class)
@Toolbar(false)
@Presenter(HomeMainPresenter.class)
public class HomeMainFragment extends BindFragment<HomeMainViewBinding> implements HomeMainContract.HomeMainView {

    /**
     * Root layout that switches between loading, error and content states; setLiveContent is what
     * switches it to content.
     */
    @ViewById(R.id.mHome_RootLayout)
    BaseRelativeLayout mLoadingLayout;// 加载状态布局
    @ViewById(R.id.mHome_PtrRecyclerView)
    private PtrRecyclerView mHome_PtrRecyclerView;//下拉刷新框
    @ViewById(R.id.mHome_main_back_top)
    private ImageView mHome_main_back_top;// 回到顶部按钮
    /**
     * The shop name is held twice, once in each header bar, and every write below updates both
     * copies.
     */
    @ViewById(R.id.mHome_Shop_choose1)
    TextView mHome_Shop_choose1;
    @ViewById(R.id.mHome_Shop_choose2)
    TextView mHome_Shop_choose2;
    @ViewById(R.id.mHome_title1)
    private TextView mHome_title1;
    @ViewById(R.id.mHome_title2)
    private TextView mHome_title2;
    /**
     * Bar shown at alpha 1 while the list is at the top; it fades out as mHome_top_lin2 fades in.
     */
    @ViewById(R.id.mHome_top_lin1)
    LinearLayout mHome_top_lin1;
    @ViewById(R.id.mHome_top_lin2)
    LinearLayout mHome_top_lin2;

    /**
     * Bell icon shaken by mHanlder on each timer tick.
     */
    @ViewById(R.id.iv_action_lingdang)
    private ImageView iv_action_lingdang;
    /**
     * Entry that opens ActionActivity; visible only while the promotion's countdown is nonzero.
     */
    @ViewById(R.id.rl_action_rukou)
    private RelativeLayout rl_action_rukou;

    private HomeMainPresenter mPresenter;

    private GridLayoutManager layoutManager;
    private HomeMainAdapter mHomeMainAdapter;
    /**
     * Vertical scroll offset built by summing each onScrolled dy; only backTop resets it to 0.
     */
    private int scrollY;

    /**
     * Non-null while the repeating shake is scheduled.
     */
    private Timer timer;
    private ActionChristmas actionChristmas;

    /**
     * Guard so actionAnimo schedules one timer at a time; set back to true whenever a timer is
     * cancelled.
     */
    private boolean isShowAnimo = true;
    /**
     * Set by the host to handle the live "more" tap; while it is null the tap does nothing.
     */
    private IntentFragment intentFragment;

    public interface IntentFragment {
        void intentLiveMore();
    }

    public void setIntentFragment(IntentFragment intentFragment) {
        this.intentFragment = intentFragment;
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Gives the layout binding the presenter so bound views can call it.
        getBinding().setPresenter(mPresenter);
        // Registered here and unregistered in onDestroy, so the subscribers below only run while
        // the view exists.
        EventBus.getDefault().register(this);

        initView();
        getFindByStoreArea();
    }

    private void actionSeeting() {
        // The recommend id arrives asynchronously through this callback and is forwarded to the
        // presenter.
        Util.getRecommendId((recommendId, channelCode, dataJson) -> isHaveRecommendId(recommendId, channelCode, dataJson));
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // isShowAnimo is reset only when a timer existed; with no timer the flag is left as it
            // was.
            isShowAnimo = true;
        }
    }

    private void isHaveRecommendId(String recommendId, String channelCode, String dataJson) {
        if (TextUtils.isEmpty(recommendId)) {
            recommendId = "";
        }
        // A null or empty recommendId is always passed on as "". channelCode and dataJson are not
        // used here.
        mPresenter.toGetData("active-1",recommendId);
    }

    /**
     * Starts the shake cycle: first tick after 2000 ms, then every 4000 ms. TimerTask runs off the
     * main thread, so it only posts message 1 and mHanlder does the animation.
     */
    private void actionAnimo() {

        if (isShowAnimo) {
            isShowAnimo = false;
            // Clears any leftover timer before a new one replaces it.
            cancelTimer();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHanlder.sendEmptyMessage(1);
                }
            }, 2000, 4000);
        }
    }

    private void startAction() {
        // Returns without starting when the fragment is detached.
        if (getContext() == null) return;
        Intent intent = new Intent(getContext(), ActionActivity.class);
        getContext().startActivity(intent);
    }

    private void initView() {
        if (getContext() == null) return;
        // Scroll distance, 200 dp converted to pixels, over which the two header bars cross-fade.
        mHeight = UIUtils.dip2px(getContext(), 200);
        // Loads page 0 of the home content before the list is built.
        mPresenter.onRefresh();
        actionSeeting();
        mLoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry shows loading first, then reloads from page 0.
                mLoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });

        layoutManager = new GridLayoutManager(getContext(), 2);
        mHome_PtrRecyclerView.getView().setLayoutManager(layoutManager);
        mHomeMainAdapter = new HomeMainAdapter(getContext());
        mHome_PtrRecyclerView.getView().setAdapter(mHomeMainAdapter);
        mHomeMainAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the header, so adapter position p maps to data index p - 1;
                // tapping position 3 opens the goods at getItemAt(2). Header taps are ignored.
                if (position > 0) {
                    if (getContext() == null) return;
                    GoodsSaleDetail viewModel = mHomeMainAdapter.getItemAt(position - 1);
                    if (viewModel != null) {
                        Nav.push((Activity) getContext(),GoodsDetailsFragment.class,null,viewModel.getId());
                    }
                }
            }
        });
        mHomeMainAdapter.setOnLiveMoreListener(() -> {
            if (intentFragment != null) {
                intentFragment.intentLiveMore();
            }
        });
        addItemDecoration();
        setAutoPlay();
    }

    private void addItemDecoration() {

        if (getContext() == null) return;

        int dividerColor = getContext().getResources().getColor(R.color.live_pre_room_background);
        mHome_PtrRecyclerView.getView().addItemDecoration(new GridDecoration(getContext(), 15, dividerColor) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int i) {
                // Flags are left, top, right, bottom. The header, index 0, gets no offsets; after
                // it odd indices get a left offset and even ones a right offset, so index 1 is
                // left, 2 right, 3 left.
                boolean[] sides = {false, false, false, false};
                // 0 左 1 上 2右 3下
                if (i > 0) {
                    int mode = i % 2;
                    switch (mode) {
                        case 0:
                            sides[2] = true;
                            break;
                        case 1:
                            sides[0] = true;
                            break;
                    }
                }
                return sides;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses adapter animations while the fragment is not in the foreground.
        mHomeMainAdapter.stopAnimation(true);
        if (actionChristmas != null) {
            // A countdown of 0 means the promotion has ended; the early return leaves the timer as
            // it is.
            if (actionChristmas.getCountDown() == 0) {
                return;
            }
            cancelTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes adapter animations that onPause stopped.
        mHomeMainAdapter.stopAnimation(false);

        if (actionChristmas != null) {
            if (actionChristmas.getCountDown() == 0) {
                return;
            }
            // Restarts the shake only while the promotion is still running.
            actionAnimo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only while a promotion is running: hiding cancels the shake, and showing restarts it and
        // fetches the recommend id again.
        if (actionChristmas != null && actionChristmas.getCountDown() != 0) {
            if (hidden) {
                cancelTimer();
            } else {
                actionAnimo();
                actionSeeting();
            }
        }

        // Hiding stops adapter animations; becoming visible does not restart them here, onResume
        // does.
        if (hidden) {
            mHomeMainAdapter.stopAnimation(true);
        }
    }

    @Click({R.id.mHome_Search1, R.id.mHome_Search2})
    private void onSearch() {
        // The current header title text is passed to the search screen.
        Nav.push(getActivity(), SearchGoodsFragment.class, null, mHome_title1.getText().toString());
    }

    @Click({R.id.mHome_Shop_choose1, R.id.mHome_Shop_choose2})
    private void onShopChoose() {
        Nav.push(getActivity(), ShopChooseFragment.class, new Nav.Result() {
            @Override
            public void result(Object... object) {
                // The chosen shop screen returns its name as the first result element, which is
                // written to both header bars.
                if (object != null && object.length > 0) {

                    mHome_Shop_choose1.setText((String) object[0]);
                    mHome_Shop_choose2.setText((String) object[0]);
                }
            }
        });
    }

    @Override
    public void recyclerCompleted() {
        // Ends the pull-to-refresh or load-more indicator after the presenter finishes a request.
        mHome_PtrRecyclerView.complete();
    }

    /**
     * 设置Title
     */
    public void setTitle(String str) {
        // An empty title is ignored and the previous title stays.
        if (!TextUtils.isEmpty(str)) {
            mHome_title1.setText(str);
            mHome_title2.setText(str);
        }
    }

    /**
     * 数据加载失败
     */
    public void onError(String msg) {
        // Shows the bar for the scrolled state so the header stays readable over the error layout.
        mHome_top_lin1.setAlpha(0);
        mHome_top_lin2.setAlpha(1);
        mLoadingLayout.showError(msg);
    }

    @Override
    public void showError(String msg) {
        if (getContext() == null)return;
        if (!TextUtils.isEmpty(msg)){
            Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String msg, int page) {
        // A failure on page 0 replaces the page with the error layout. On any other page it only
        // shows a toast, and an empty message shows nothing.
        if (page == 0) {
            // Error layout with no message; its retry listener reloads page 0.
            mLoadingLayout.showError();
        } else {
            showError(msg);
        }
    }

    /**
     * 设置商品数据
     */
    @Override
    public void setGoodsContent(final HomeContent entity, int page) {
        // Page 0 replaces the header content and the goods list; later pages append goods. With
        // null goods on page 0 the old list is left unchanged.
        if (!DataTypeUtils.isEmpty(entity)) {
            if (mHomeMainAdapter != null) {
                if (page == 0) {
                    setTitle(entity.getTitle());
                    mHomeMainAdapter.setHomeContent(entity);
                    if (entity.getGoods() != null)
                        mHomeMainAdapter.setData(entity.getGoods().getList());
                } else {
                    if (!DataTypeUtils.isEmpty(entity.getGoods())){
                        mHomeMainAdapter.addDatas(entity.getGoods().getList());
                    }
                }
            }
        }
    }

    /**
     * 设置直播数据
     */
    @Override
    public void setLiveContent(List<LiveRoomInfo> entity) {
        if (mHomeMainAdapter!=null){
            mHomeMainAdapter.setLiveRoomInfo(entity);
        }
        // Arrival of live data is what reveals content: the header is reset to its top state with
        // a transparent bar background and the loading layout is hidden.
        if (mLoadingLayout!=null && mHome_top_lin1!=null && getContext()!=null){
            mHome_top_lin1.setAlpha(1);
            mHome_top_lin2.setAlpha(0);
            mHome_top_lin1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.trans));
            mLoadingLayout.setVisibility(View.GONE);
            mLoadingLayout.showContent();
        }
    }

    protected void setAutoPlay() {

        if (getContext() == null) return;

        // Screen height in pixels; one third of it is the back-to-top threshold.
        final int heigth = Util.getScreenHeight(getContext());
        mHome_PtrRecyclerView.getView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Detached header rows are matched but nothing is done with them.
                RecyclerView.ViewHolder holder = mHome_PtrRecyclerView.getView().getChildViewHolder(view);
                if (holder instanceof HomeMainAdapter.HeadViewHolder) {

                }
            }
        });
        mHome_PtrRecyclerView.getView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Video autoplay is checked only once scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;

                // With a 1920 px screen the threshold is 640: the button appears beyond 640 px of
                // scroll and hides at or below it.
                if (scrollY > heigth / 3){
                    mHome_main_back_top.setVisibility(View.VISIBLE);
                }
                if (scrollY <= heigth / 3){
                    mHome_main_back_top.setVisibility(View.GONE);
                }

                // lin1 alpha is 1 - scrollY/mHeight and lin2 alpha is scrollY/mHeight; the *100
                // and /100 cancel. With mHeight 600 and scrollY 150, lin1 is 0.75 and lin2 0.25.
                // Past mHeight both are clamped to 0 and 1.
                if (scrollY < mHeight) {
                    mHome_top_lin1.setAlpha(1 - (scrollY * 100f / mHeight) / 100);
                    mHome_top_lin2.setAlpha((scrollY * 100f / mHeight) / 100);

                } else {
                    mHome_top_lin1.setAlpha(0f);
                    mHome_top_lin2.setAlpha(1f);

                }
            }

            // Only the first attached child is checked; when it is the header, its nested live
            // list is scanned for a player to start.
            private void autoPlayVideo(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                if (recyclerView.getChildAt(0) == null) return;
                View firstView = recyclerView.getChildAt(0);
                if (firstView == null) return;
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(firstView);
                if (holder instanceof HomeMainAdapter.HeadViewHolder) {
                    RecyclerView videoRecyclerView = firstView.findViewById(R.id.mHome_live_RecyclerView);
                    if (videoRecyclerView == null || videoRecyclerView.getAdapter() == null) return;
                    HomeLiveAdapter mHomeLiveAdapter = (HomeLiveAdapter) videoRecyclerView.getAdapter();

                    // The loop runs to the data size, but getChildAt returns null past the
                    // attached children and those are skipped.
                    for (int i = 0; i < mHomeLiveAdapter.getData().size(); i++) {//循环的是你每页的个数
                        View view = videoRecyclerView.getChildAt(i);//找到这个view ,->不为空，就说明孩子存在
                        if (view != null) {
                            RecyclerView.ViewHolder holder1 = videoRecyclerView.getChildViewHolder(view);
                            if (holder1 instanceof HomeLiveAdapter.HomeLiveOneViewHolder) {
                                IjkVideoView player = view.findViewById(R.id.video_player);
                                Rect rect = new Rect();
                                player.getLocalVisibleRect(rect); //获取到一个矩形

                                int videoplayerHeight = player.getHeight(); //子view的高度
                                // A player counts as fully visible when its local visible rect
                                // spans its whole height. The first such player starts and the
                                // scan stops; other players are not stopped here.
                                if (rect.top == 0 && rect.bottom == videoplayerHeight) {
                                    player.start();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Set in initView from 200 dp; read by the scroll fade.
     */
    private int mHeight;

    /**
     * Handles only message 1, the timer tick, by shaking the bell with the given scale, angle and
     * duration values.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UIUtils.startShakeByPropertyAnim(iv_action_lingdang, 1.04f, 1.08f, 12f, 2000);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void setPresenter(HomeMainContract.HomeMainPresenter presenter) {
        // The cast means the contract presenter supplied here must be a HomeMainPresenter.
        mPresenter = (HomeMainPresenter) presenter;
    }

    @Click({R.id.mHome_main_back_top}) //回到顶部
    public void backTop() {
        // scrollY is reset by hand because it is summed from deltas, so the fade and button state
        // match the top position again.
        scrollY =0;
        mHome_PtrRecyclerView.getView().scrollToPosition(0);
        mHome_main_back_top.setVisibility(View.GONE);
    }

    @Click({R.id.rl_action_rukou}) // 圣诞节活动
    public void goActivity() {
        startAction();
    }

    @Click({R.id.mHome_News1, R.id.mHome_News2}) // 消息
    private void News() {
        if (getContext() == null) return;
        // When the auth object reports isClient, the login page is shown instead of the message
        // center.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            Nav.push((Activity) getContext(), LoginFragment.class, null);
        } else {
            Intent intent = new Intent(getContext(), MessageCenterActivity.class);
            getContext().startActivity(intent);
        }

    }

    // 获取可用的门店列表
    public void getFindByStoreArea() {
        // Location may be null; it is reported to analytics only when present.
        Location location = LocationUtils.getInstance(getContext()).showLocation();
        if (location != null) {
            MobclickAgent.setLocation(location.getLongitude(), location.getLatitude());
        }
        // A city saved under store_city takes precedence. Otherwise the store area is looked up by
        // coordinates, or with all arguments null when no location is available.
        String cityName = LocalStorage.getItem("store_city",String.class);
        if (cityName != null) {
            mHome_Shop_choose1.setText(cityName);
            mHome_Shop_choose2.setText(cityName);
            mPresenter.findByStoreArea(cityName,null,null);
        }else {
            // 第一次打开获取
            if (location != null){
                mPresenter.findByStoreArea(null, String.valueOf(location.getLongitude()),
                        String.valueOf(location.getLatitude()));
            }else {
                mPresenter.findByStoreArea(null, null,null);
            }
        }
    }

    @Override
    public void setByStoreArea(FindByStoreArea entity) {
        // The saved city decides whether this is a first lookup.
        final String cityTemp =LocalStorage.getItem("store_city",String.class);
        //门店信息保存
        if (cityTemp == null && !DataTypeUtils.isEmpty(entity.getStoreListVoList())){
            // On a first lookup the first store in the list is saved as the kept store bean.
            LocalStorage.setItem("store_city_bean",entity.getStoreListVoList().get(0));
        }
        // Both header bars show the short address of the kept store (the list's first when none was kept).
        StoreListVoListBean store = LocalStorage.getItem("store_city_bean", StoreListVoListBean.class);
        if (store != null && !DataTypeUtils.isEmpty(entity) && !DataTypeUtils.isEmpty(entity.getStoreListVoList())) {
            mHome_Shop_choose1.setText(store.getStoreShortAddress());
            mHome_Shop_choose2.setText(store.getStoreShortAddress());
        }
    }

    /// *********************** event bus ***********************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEvent event) {
        // getData().size() is read on every pass, so the bound shrinks as rows are removed.
        for (int i = 0; i < mHomeMainAdapter.getData().size(); i++) {
            GoodsSaleDetail goods = mHomeMainAdapter.getItemAt(i);
            if (event.getGoodsIds().contains(goods.getId())) {
                // Among the paid goods, only those with priceType 1 are removed from the list.
                if (goods.getPriceType() == 1) {
                    mHomeMainAdapter.removeAt(i);
                    // 删除后下一项移到当前位置，需要重新检查
                    i--;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GoodsCollectEvent event) {
        for (int i = 0; i < mHomeMainAdapter.getData().size(); i++) {
            GoodsSaleDetail goods = mHomeMainAdapter.getItemAt(i);
            // Only the first match is updated; the loop breaks after it.
            if (event.getGoodsId().equals(goods.getId())) {
                goods.setCollection(event.isCollection());
                // The header row comes first, so data index i is adapter position i + 1.
                mHomeMainAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(UpdateViewEvent event) {
        // Both this event and the one below fetch the recommend id again, which re-requests
        // promotion data.
        if (mPresenter != null) {
            actionSeeting();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isActivityStop(IsActivityStopEvent event) {
        if (mPresenter != null) {
            actionSeeting();
        }
    }


    /**
     * 解析获取活动推荐Id后获取的圣诞节广告信息
     */
    @Override
    public void getDataFromGoods(ActionChristmas entity) {
        // The entity is kept even when null, so later lifecycle checks see no promotion.
        actionChristmas = entity;
        if (entity != null) {
            if (actionChristmas.getCountDown() == 0) {
                rl_action_rukou.setVisibility(View.GONE);
                // The timer is cancelled but the field stays non-null; isShowAnimo is reset so a
                // later actionAnimo can replace it through cancelTimer.
                if (timer != null) {
                    timer.cancel();
                    isShowAnimo = true;
                }
            } else {

                rl_action_rukou.setVisibility(View.VISIBLE);
                actionAnimo();

                // The promotion screen also opens on its own when Util.isToday returns true.
                if (Util.isToday()) {
                    startAction();
                }
            }
        } else {
            rl_action_rukou.setVisibility(View.GONE);
            if (timer != null) {
                timer.cancel();
                isShowAnimo = true;
            }
        }
    }

    @Override
    public void setActionEnd() {
        // Same end state as a zero countdown: the entry is hidden and the shake stops.
        rl_action_rukou.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            isShowAnimo = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering, cancelling the timer and removing pending message 1 keep any tick from
        // shaking the bell after destroy.
        EventBus.getDefault().unregister(this);
        cancelTimer();
        if (mHanlder != null) {
            mHanlder.removeMessages(1);
        }

    }
}
