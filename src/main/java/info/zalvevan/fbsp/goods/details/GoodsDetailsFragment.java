/*
 * Runs the product detail screen for one goods id passed as the first navigation argument.
 * onCreateView hands that id to the presenter, builds tabs, adapters and listeners, and asks for
 * data; the presenter answers through the view callbacks, mainly setGoodsSaleDetail,
 * setShareOrderPage, setLiveHostRoomId and getShortUrl. Scrolling fades between two top bars and
 * moves the tab indicator, and selecting a tab scrolls to the matching section. Like, collect,
 * buy, share and image saving all read mGoodsSaleDetail, which is set only once the detail has
 * loaded. The fragment registers with EventBus in onCreateView and unregisters in onDestroy, so
 * purchase and cart events can update the recommendations and the cart badge.
 */
package info.zalvevan.fbsp.goods.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentGoodsDetailsBinding;
import info.zalvevan.fbsp.event.GoodsCollectEvent;
import info.zalvevan.fbsp.event.PaySuccessEvent;
import info.zalvevan.fbsp.event.ShoppingGoodsEvent;
import info.zalvevan.fbsp.goods.comment.CommentMoreFragment;
import info.zalvevan.fbsp.goods.details.adapter.DetailsCommentAdapter;
import info.zalvevan.fbsp.goods.details.adapter.DetailsImgListAdapter;
import info.zalvevan.fbsp.goods.details.adapter.DetailsParameterAdapter;
import info.zalvevan.fbsp.goods.details.adapter.GuaranteeAdapter;
import info.zalvevan.fbsp.goods.details.adapter.StoreViewPager;
import info.zalvevan.fbsp.goods.share.GoodsShareDialog;
import info.zalvevan.fbsp.home.adapter.HomeLiveAdapter;
import info.zalvevan.fbsp.home.likeview.NormalViewLikeView;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.order.OrderConfirmFragment;
import info.zalvevan.fbsp.shopping.ShoppingMainFragment;
import info.zalvevan.fbsp.utils.BitmapUtils;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.PermissionsUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.DrawLineTextView;
import info.zalvevan.fbsp.view.RecycleViewDivider;
import info.zalvevan.fbsp.view.badgeview.BadgeImageView;
import info.zalvevan.fbsp.view.bannerview.BannerView;

import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;
import io.cess.core.ptr.ui.ObservableScrollView;
import io.cess.util.LocalStorage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The framework annotations bind the layout, hide the default toolbar and attach
 * GoodsDetailsPresenter, which arrives through setPresenter before onCreateView reads mPresenter.
 */
@BindCls(FragmentGoodsDetailsBinding.class)
@Toolbar(false)
@Presenter(GoodsDetailsPresenter.class)
public class GoodsDetailsFragment extends BindFragment<FragmentGoodsDetailsBinding>
        implements GoodsDetailsContract.GoodsDetailsView, TabLayout.OnTabSelectedListener,
        BannerView.OnBannerItemClick, NormalViewLikeView.OnSortItemClickListener, DownloadPictureDialog.onConfirmListener {
    private static final String TAG = GoodsDetailsFragment.class.getCanonicalName();
    /**
     * Shows the like count as text, and its selected state marks a like already given;
     * setSaleReception parses this text to increment it.
     */
    @ViewById(R.id.mGoods_like_cbx)
    TextView mGoods_like_cbx;
    @ViewById(R.id.mGoods_TabLayout)
    TabLayout mGoods_TabLayout;
    @ViewById(R.id.mDetails_banner)
    BannerView mDetails_banner;
    @ViewById(R.id.mDetails_tuihuan)
    TextView mDetails_tuihuan;
    @ViewById(R.id.mGoods_share_1)
    ImageView mGoods_share_1;
    @ViewById(R.id.mGoods_shopping_1)
    BadgeImageView mGoods_shopping_1;
    @ViewById(R.id.mDetails_title)
    TextView mDetails_title;
    @ViewById(R.id.mDetails_price_1)
    TextView mDetails_price_1;
    @ViewById(R.id.mDetails_price)
    TextView mDetails_price;
    @ViewById(R.id.mDetails_markedPrice)
    DrawLineTextView mDetails_markedPrice;
    @ViewById(R.id.mDetails_price_2)
    TextView mDetails_price_2;
    @ViewById(R.id.mDetails_partner_price)
    TextView mDetails_partner_price;
    @ViewById(R.id.mDetails_price_3)
    TextView mDetails_price_3;
    @ViewById(R.id.mDetails_proxy_sell_price)
    TextView mDetails_proxy_sell_price;
    @ViewById(R.id.mDetails_price_4)
    TextView mDetails_price_4;
    @ViewById(R.id.mDetails_buyoff_price)
    TextView mDetails_buyoff_price;
    @ViewById(R.id.mDetails_price_5)
    TextView mDetails_price_5;
    @ViewById(R.id.mDetails_parameter_rv)
    RecyclerView mDetails_parameter_rv;
    @ViewById(R.id.mParameter_view)
    View mParameter_view;
    @ViewById(R.id.mDetails_parameter_lin)
    LinearLayout mDetails_parameter_lin;
    @ViewById(R.id.mGoods_Img_rv)
    RecyclerView mGoods_Img_rv;
    @ViewById(R.id.mBottom_lin)
    LinearLayout mBottom_lin;
    @ViewById(R.id.mBottom_lin_ku)
    LinearLayout mBottom_lin_ku;
    @ViewById(R.id.mDetails_Live_rv)
    RecyclerView mDetails_Live_rv;
    @ViewById(R.id.mDetails_Comment_rv)
    RecyclerView mDetails_Comment_rv;
    @ViewById(R.id.mDetails_HomeLikeView)
    RecommendGoodsView mDetails_HomeLikeView;
    @ViewById(R.id.mDetails_Guarantee_Rv)
    RecyclerView mDetails_Guarantee_Rv;
    @ViewById(R.id.mDetails_more)
    TextView mDetails_more;
    @ViewById(R.id.mDetails_Comment_lin)
    LinearLayout mDetails_Comment_lin;
    @ViewById(R.id.mDetails_Recommend_lin)
    LinearLayout mDetails_Recommend_lin;
    @ViewById(R.id.mDetails_PtrScrollView)
    PtrScrollView mDetails_PtrScrollView;
    @ViewById(R.id.mGoods_top_lin_1)
    LinearLayout mGoods_top_lin_1;
    @ViewById(R.id.mGoods_top_lin_2)
    LinearLayout mGoods_top_lin_2;
    @ViewById(R.id.mGoods_share_2)
    ImageView mGoods_share_2;
    @ViewById(R.id.mGoods_shopping_2)
    BadgeImageView mGoods_shopping_2;
    @ViewById(R.id.mDetails_TagFlowLayout)
    TagFlowLayout mDetails_TagFlowLayout;
    @ViewById(R.id.mDetails_lin)
    LinearLayout mDetails_lin;
    @ViewById(R.id.mDetails_goods_prompt)
    TextView mDetails_goods_prompt;
    @ViewById(R.id.mDetails_live_title)
    TextView mDetails_live_title;
    @ViewById(R.id.mDetails_Guarantee_lin)
    LinearLayout mDetails_Guarantee_lin;
    @ViewById(R.id.mGoods_release_ideas)
    TextView mGoods_release_ideas;
    @ViewById(R.id.mDetails_Store_img)
    RelativeLayout mDetails_Store_img;
    @ViewById(R.id.mDetails_viewpager)
    ViewPager mDetails_viewpager;
    @ViewById(R.id.mDetails_Last)
    ImageView mDetails_Last;
    @ViewById(R.id.mDetails_next)
    ImageView mDetails_next;
    @ViewById(R.id.mDetails_price_img)
    ImageView mDetails_price_img;
    @ViewById(R.id.mDetails_bottom)
    RelativeLayout mDetails_bottom;
    @ViewById(R.id.mGoods_collect_cbx)
    TextView mGoods_collect_cbx;
    @ViewById(R.id.mDetails_buy_tv)
    TextView mDetails_buy_tv;
    @ViewById(R.id.mDetails_price_lin)
    RelativeLayout mDetails_price_lin;
    @ViewById(R.id.mDetails_kefu_cbx)
    TextView mDetails_kefu_cbx;
    @ViewById(R.id.mLoadingLayout)
    BaseRelativeLayout mLoadingLayout;


    /**
     * Tab titles in the order of the page sections: details, guarantee, shared orders,
     * recommendations. The indexes 0 to 3 must match the section order used by the scroll listener
     * and by onTabSelected.
     */
    private String[] mTitle = {"详情", "保障", "晒单", "推荐"};
    private GoodsDetailsPresenter mPresenter;
    /**
     * Last vertical offset reported by the scroll listener.
     */
    private int mScrollY;
    /**
     * Screen width in pixels. It is also the banner height, which keeps the banner square, and the
     * scroll distance over which the top bars cross-fade.
     */
    private int mWidth;
    /**
     * Height of the first top bar. It is subtracted from each section's top so that a section
     * counts as reached when it slides under the bar.
     */
    private int mTopLayout_height = 0;
    /**
     * Stays null when the navigation arguments are missing or their first entry is null.
     */
    private String mGoodsId;

    /**
     * Mirrors the selected state of the collect button and decides whether setCollect adds or
     * deletes the collection.
     */
    private boolean mCollection;
    /**
     * Read once in initView from Global; it gates the role-based cost price rows in
     * setGoodsSaleDetail.
     */
    private boolean mDisplayCostPrice;
    private DetailsParameterAdapter mParameterAdapter;
    private DetailsImgListAdapter mImgListAdapter;
    private HomeLiveAdapter mLiveAdapter;
    private DetailsCommentAdapter mCommentAdapter;
    private GuaranteeAdapter mGuaranteeAdapter;
    /**
     * Fixed drawable ids shown by the guarantee list.
     */
    private List<Integer> mGuaranteeImg;
    /**
     * Null until the first successful setGoodsSaleDetail; like, save and share actions read it.
     */
    private GoodsSaleDetail mGoodsSaleDetail;
    /**
     * Created lazily by getShortUrl or by the save-video choice, then reused by both.
     */
    private GoodsShareDialog mDialog;

    /**
     * Pages through the store images loaded from local storage; it is only created when that list
     * is non-empty.
     */
    private StoreViewPager mStoreViewPager;

    /**
     * The order matters: the presenter is bound first, the goods id is given to it next, and
     * initView comes before initAdapter because initView triggers the first onRefresh.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        getBinding().setPresenter(mPresenter);
        // The guard avoids registering the same subscriber twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The goods id is the first navigation argument; if it is absent, mGoodsId stays null and
        // the presenter receives null.
        Object[] args = Nav.getNav(this).getArgs();
        if (null != args && null != args[0])
            mGoodsId = (String) args[0];
        mPresenter.setGoodsId(mGoodsId, getContext());
        initView();
        initAdapter();
        initListeners();
    }

    private void initAdapter() {
        //规格参数
        mDetails_parameter_rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            // Every list here sits inside the outer pull-to-refresh scroll view, so vertical
            // scrolling is turned off and the outer view does all the scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mParameterAdapter = new DetailsParameterAdapter(getContext());
        mDetails_parameter_rv.setAdapter(mParameterAdapter);
        //商品详情图
        mGoods_Img_rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mImgListAdapter = new DetailsImgListAdapter(getContext());
        mGoods_Img_rv.setAdapter(mImgListAdapter);
        // Separates the detail images with a 10-unit divider in the live pre-room background
        // colour.
        mGoods_Img_rv.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.live_pre_room_background)));
        // A long press on a detail image opens the download dialog with type 3 for that image's
        // URL; the banner uses types 1 and 2 instead.
        mImgListAdapter.setItemLongClickListener((view, position) -> {
            showDownloadDialog(mImgListAdapter.getItemAt(position), 3);
        });
        //相关直播
        mLiveAdapter = new HomeLiveAdapter(getContext());
        mDetails_Live_rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDetails_Live_rv.setAdapter(mLiveAdapter);
        // Tapping a related live room enters that room through EnterLiveRoomUtil.
        mLiveAdapter.setItemClickListener(position -> {
            EnterLiveRoomUtil.getInstance().enterRoom(getActivity(),mLiveAdapter.getItemAt(position));
        });
        //评论
        mCommentAdapter = new DetailsCommentAdapter(getContext());
        mDetails_Comment_rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDetails_Comment_rv.setAdapter(mCommentAdapter);
        //底部列表
        mDetails_HomeLikeView.setTitleVisible(false);
        // Loads the recommendation list at once, with its title hidden, and routes item clicks
        // back to this fragment.
        mDetails_HomeLikeView.onRefreshView();
        mDetails_HomeLikeView.setOnSortItemClickListener(this);
        //保障
        mDetails_Guarantee_Rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGuaranteeAdapter = new GuaranteeAdapter(getContext());
        mGuaranteeImg = new ArrayList<>();
        mGuaranteeImg.add(R.drawable.icon_detailsensure_1);
        mGuaranteeImg.add(R.drawable.icon_detailsensure_3);
        mGuaranteeImg.add(R.drawable.icon_detailsensure_4);
        mGuaranteeImg.add(R.drawable.icon_detailsensure_5);
        // The guarantee section always shows these four fixed images, whatever goods is loaded.
        mGuaranteeAdapter.setData(mGuaranteeImg);
        mDetails_Guarantee_Rv.setAdapter(mGuaranteeAdapter);

        // The store saved under the key store_city_bean decides the store section. If it is
        // present it is bound, its images fill the pager (the image block is hidden when the list
        // is empty), and its user's live rooms are requested; that answer arrives in
        // setLiveHostRoomId.
        StoreListVoListBean bean = LocalStorage.getItem("store_city_bean", StoreListVoListBean.class);
        if (!DataTypeUtils.isEmpty(bean)) {
            getBinding().setStore(bean);
            List<String> list = bean.getImageList();
            if (DataTypeUtils.isEmpty(list)) {
                mDetails_Store_img.setVisibility(View.GONE);
            } else {
                mStoreViewPager = new StoreViewPager(list, getContext());
                mDetails_viewpager.setAdapter(mStoreViewPager);
            }
            mPresenter.getLiveHostRoomId(bean.getUserId());
        }
    }

    private void initView() {
        // Adds the tabs in mTitle order, so a tab's position equals its section index.
        for (int i = 0; i < mTitle.length; i++) {
            mGoods_TabLayout.addTab(mGoods_TabLayout.newTab().setText(mTitle[i]));
        }
        // The second top bar starts fully transparent and only fades in as the page scrolls.
        mGoods_top_lin_2.setAlpha(0);
        // The top bar height is measured here; it is used both for scroll-to-tab mapping and for
        // the cross-fade range.
        mTopLayout_height = ToolUtils.getViewHight(mGoods_top_lin_1);
        mWidth = Util.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = mDetails_banner.getLayoutParams();
        // Setting the banner height to the screen width makes it square.
        params.height = mWidth;
        mDetails_banner.setLayoutParams(params);
        mDetails_banner.setOnBannerItemClick(this);
        //是否显示成本价（厂家批发价）
        mDisplayCostPrice = Global.getInstance().isDisplayCostPrice();
        //返回键监听
        Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
            @Override
            public boolean isBackPressed() {
                // Returns the negation of VideoViewManager.onBackPressed(), so when the player
                // consumes the back press (for example to leave full screen) this reports false.
                return !VideoViewManager.instance().onBackPressed();
            }
        });
        // First data request; the loading layout changes to content or error state when the
        // presenter calls back.
        mPresenter.onRefresh();//获取数据
        //初始化失败，点击重试
        mLoadingLayout.setErrorRetryListener(() -> {
            // Retry puts the layout back into loading state before requesting again, so the error
            // view does not remain on screen during the reload.
            mLoadingLayout.showLoading();
            mPresenter.onRefresh();//获取数据
        });
        // Pull-down refresh and load-more go to the presenter; recyclerCompleted later stops the
        // indicator.
        mDetails_PtrScrollView.setOnRefreshListener(view -> mPresenter.onRefresh());
        mDetails_PtrScrollView.setOnLoadMoreListener(view -> mPresenter.onLoadMore());
    }

    private void initListeners() {
        mGoods_TabLayout.addOnTabSelectedListener(this);
        // The scroll listener handles two things: the cross-fade between the two top bars, and
        // keeping the tab indicator on the section being viewed.
        mDetails_PtrScrollView.getView().setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                mScrollY = y;
                // Below one screen width, the fade fraction is y / (mWidth - mTopLayout_height);
                // the * 100 and / 100 cancel out. With width 1080 and bar height 180, y = 450
                // gives 450 / 900 = 0.5, so each bar is half visible.
                if (y < mWidth) {
                    mGoods_top_lin_1.setAlpha(1 - (Float.valueOf(Integer.toString(y)) * 100) /
                            (mWidth - mTopLayout_height) / 100);
                    mGoods_top_lin_2.setAlpha(Float.valueOf(Float.valueOf(Integer.toString(y)) * 100 /
                            (mWidth - mTopLayout_height) / 100));
                } else {
                    // Past the banner height the bars are pinned fully hidden and fully shown.
                    mGoods_top_lin_1.setAlpha(0);
                    mGoods_top_lin_2.setAlpha(1);
                }
                // Section boundaries are each section's top minus the bar height. With the
                // guarantee section at 2000 and a bar of 180, y = 1820 or more selects tab 1,
                // until the comment boundary is reached.
                if (y < mDetails_Guarantee_lin.getTop() - mTopLayout_height) {
                    // setScrollPosition only moves the indicator and does not select the tab, so
                    // this does not trigger onTabSelected and its scrolling.
                    mGoods_TabLayout.setScrollPosition(0, 0, true);
                } else if (y >= mDetails_Guarantee_lin.getTop() - mTopLayout_height && y <
                        mDetails_Comment_lin.getTop() - mTopLayout_height) {
                    mGoods_TabLayout.setScrollPosition(1, 0, true);
                } else if (y >= mDetails_Comment_lin.getTop() - mTopLayout_height && y <
                        mDetails_Recommend_lin.getTop() - mTopLayout_height) {
                    mGoods_TabLayout.setScrollPosition(2, 0, true);
                } else {
                    // Anything at or past the recommendation boundary maps to the last tab.
                    mGoods_TabLayout.setScrollPosition(3, 0, true);
                }
            }
        });
    }

    @Click({R.id.mGoods_back_1, R.id.mGoods_back_2, R.id.mGoods_like_cbx, R.id.mGoods_share_1, R.id.mGoods_share_2
            , R.id.mGoods_shopping_1, R.id.mGoods_shopping_2, R.id.mDetails_more_tv, R.id.mBottom_lin_ku,
            R.id.mDetails_Last, R.id.mDetails_next, R.id.mDetails_kefu_cbx, R.id.mDetails_phone})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoods_back_1:
            case R.id.mGoods_back_2:
                getActivity().finish();
                break;
            case R.id.mGoods_like_cbx://点赞
                // Liking needs a logged-in user: a client-only auth sends the user to login and
                // stops.
                OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
                if (auth.isClient()) {
                    Nav.push(getActivity(), LoginFragment.class, null);
                    return;
                }
                // The like state comes from the loaded detail; setSaleReception sets it after a
                // successful like, so a second tap only shows a message.
                if (mGoodsSaleDetail.isReception()) {
                    showError("已经点过赞");
                } else {
                    mPresenter.goodsSaleReception();
                }
                break;
            case R.id.mGoods_share_1:
            case R.id.mGoods_share_2:
                // Sharing first asks for the runtime permission; the share dialog opens only after
                // the short URL comes back.
                initPermission();
                break;
            case R.id.mGoods_shopping_1:
            case R.id.mGoods_shopping_2:
                // Opens the cart with the extra argument 1.
                Nav.push(getActivity(), ShoppingMainFragment.class, null, 1);
                break;
            case R.id.mDetails_more_tv://查看更多评论
                // Comments need the category id and id of the loaded detail, so nothing happens
                // before the detail arrives.
                if (null != getActivity() && !DataTypeUtils.isEmpty(mGoodsSaleDetail)) {
                    Nav.push(getActivity(), CommentMoreFragment.class, null, mGoodsSaleDetail.getParentCategoryId(), mGoodsSaleDetail.getId());
                }
                break;
            case R.id.mDetails_next:
                // Moves the store pager by one page in either direction; the pager receives
                // whatever index results at either end.
                mDetails_viewpager.setCurrentItem(mDetails_viewpager.getCurrentItem() + 1);
                break;
            case R.id.mDetails_Last:
                mDetails_viewpager.setCurrentItem(mDetails_viewpager.getCurrentItem() - 1);
                break;
            case R.id.mDetails_phone:
            case R.id.mDetails_kefu_cbx:
            case R.id.mBottom_lin_ku:
                // The phone button, the customer service button and the alternative bottom bar all
                // open customer service with the loaded detail.
                SobotUtils.setSobot(getContext(), mGoodsSaleDetail);
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The scroll is posted to the scroll view so that it runs after pending layout, when
        // section tops are current.
        mDetails_PtrScrollView.getView().post(new Runnable() {
            @Override
            public void run() {
                switch (tab.getPosition()) {
                    case 0:
                        mDetails_PtrScrollView.getView().smoothScrollTo(0, 0);
                        break;
                    case 1:
                        // The targets use the same offsets as the scroll listener, so after
                        // scrolling the listener maps the position back to the same tab.
                        mDetails_PtrScrollView.getView().smoothScrollTo(0, mDetails_Guarantee_lin.getTop() - mTopLayout_height);
                        break;
                    case 2:
                        mDetails_PtrScrollView.getView().smoothScrollTo(0, mDetails_Comment_lin.getTop() - mTopLayout_height);
                        break;
                    case 3:
                        mDetails_PtrScrollView.getView().smoothScrollTo(0, mDetails_Recommend_lin.getTop() - mTopLayout_height);
                        break;
                }
            }
        });

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(int position, String resource) {

    }

    /**
     * Ends the pull-to-refresh or load-more indicator.
     */
    @Override
    public void recyclerCompleted() {
        mDetails_PtrScrollView.complete();
    }

    /**
     * Besides the toast, two messages update state. The exact collect-success and collect-cancel
     * texts set the collect button and mCollection, and setIsCollection relies on them, so
     * changing either string breaks collection tracking.
     */
    @Override
    public void showError(String error) {
        // Nothing is shown when the fragment is detached or the message is empty.
        if (null == getContext()) return;
        if (TextUtils.isEmpty(error)) return;
        if (!TextUtils.isEmpty(error)) {
            if (error.equals("成功收藏")) {
                mGoods_collect_cbx.setSelected(true);
                mCollection = true;
            } else if (error.equals("取消收藏")) {
                mGoods_collect_cbx.setSelected(false);
                mCollection = false;
            }
        }
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goodsSaleDetailError(String error) {
        // Shows the error state whose retry handler was set in initView.
        mLoadingLayout.showError(error);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setGoodsSaleDetail(GoodsSaleDetail goodsSaleDetail) {
        if (DataTypeUtils.isEmpty(goodsSaleDetail)) return;
        // Returns without storing anything if the detail arrives before initAdapter has built the
        // adapters.
        if (null == mParameterAdapter || null == mImgListAdapter) {
            return;
        }
        // Stored for the like, save and share actions; mSaleDetails wraps the same object as a
        // one-item list for immediatelyBuy.
        mGoodsSaleDetail = goodsSaleDetail;

        getBinding().setGoods(goodsSaleDetail);

        mSaleDetails = new ArrayList<>();
        mSaleDetails.add(goodsSaleDetail);
        // The banner and mVideoUri are only updated when the detail has images, so a detail
        // without images keeps the previous banner.
        if (!DataTypeUtils.isEmpty(goodsSaleDetail.getImageList())) {
            mVideoUri = goodsSaleDetail.getVideo();
            mDetails_banner.setList(goodsSaleDetail.getVideo(), goodsSaleDetail.getImageList(), goodsSaleDetail.getVideoImg());
        }

        // A non-zero activity status swaps the price row for the buy text and swaps the bottom
        // bars; the role-based price rows and share buttons are then left unchanged.
        if (goodsSaleDetail.getActivityStatus() != 0) {
            mDetails_price_lin.setVisibility(View.GONE);
            mDetails_buy_tv.setVisibility(View.VISIBLE);
            mBottom_lin.setVisibility(View.GONE);
            mBottom_lin_ku.setVisibility(View.VISIBLE);
        } else {
            OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
            // Any of the listed partner or store roles, or NEXT_VERSION, counts as a store user:
            // share buttons are shown, and with cost prices enabled, extra price rows appear.
            boolean hasUserNapa = auth.hasRole("PARTNER") || auth.hasRole("ENTITY_NAPA_STORE")
                    || auth.hasRole("NET_NAPA_STORE") || auth.hasRole("ABS_NET_NAPA_STORE")
                    || auth.hasRole("MONEY_NET_NAPA_STORE") || auth
                    .hasAnyRole("NEXT_VERSION");
            if (hasUserNapa) {//合作商或者实体店
                mGoods_share_1.setVisibility(View.VISIBLE);
                mGoods_share_2.setVisibility(View.VISIBLE);
                /*按用户角色设置价格的显示*/
                if (mDisplayCostPrice) {//显示成本价
                    // Roles are checked in this order and only the first match applies. PARTNER
                    // shows only the partner price; the store roles also show the proxy price, and
                    // ENTITY and ABS stores show the buyoff price and release text when the buyoff
                    // price is non-zero.
                    if (auth.hasAnyRole("PARTNER")) {
                        mDetails_partner_price.setVisibility(View.VISIBLE);
                        mDetails_price_3.setVisibility(View.VISIBLE);
                    } else if (auth.hasAnyRole("ENTITY_NAPA_STORE")) {
                        mDetails_partner_price.setVisibility(View.VISIBLE);
                        mDetails_price_3.setVisibility(View.VISIBLE);
                        mDetails_proxy_sell_price.setVisibility(View.VISIBLE);
                        mDetails_price_4.setVisibility(View.VISIBLE);
                        if (goodsSaleDetail.getBuyoffPriceLong() != 0) {
                            mDetails_buyoff_price.setVisibility(View.VISIBLE);
                            mDetails_price_5.setVisibility(View.VISIBLE);
                            mGoods_release_ideas.setVisibility(View.VISIBLE);
                        }
                    } else if (auth.hasAnyRole("NET_NAPA_STORE")) {
                        mDetails_partner_price.setVisibility(View.VISIBLE);
                        mDetails_price_3.setVisibility(View.VISIBLE);
                        mDetails_proxy_sell_price.setVisibility(View.VISIBLE);
                        mDetails_price_4.setVisibility(View.VISIBLE);
                    } else if (auth.hasAnyRole("ABS_NET_NAPA_STORE")) {
                        mDetails_partner_price.setVisibility(View.VISIBLE);
                        mDetails_price_3.setVisibility(View.VISIBLE);
                        mDetails_proxy_sell_price.setVisibility(View.VISIBLE);
                        mDetails_price_4.setVisibility(View.VISIBLE);
                        if (goodsSaleDetail.getBuyoffPriceLong() != 0) {
                            mDetails_buyoff_price.setVisibility(View.VISIBLE);
                            mDetails_price_5.setVisibility(View.VISIBLE);
                            mGoods_release_ideas.setVisibility(View.VISIBLE);
                        }
                    } else if (auth.hasAnyRole("MONEY_NET_NAPA_STORE")) {
                        mDetails_partner_price.setVisibility(View.VISIBLE);
                        mDetails_price_3.setVisibility(View.VISIBLE);
                        mDetails_proxy_sell_price.setVisibility(View.VISIBLE);
                        mDetails_price_4.setVisibility(View.VISIBLE);
                    } else if (auth.hasAnyRole("NEXT_VERSION")) {
                        mDetails_partner_price.setVisibility(View.VISIBLE);
                        mDetails_price_3.setVisibility(View.VISIBLE);
                        mDetails_proxy_sell_price.setVisibility(View.VISIBLE);
                        mDetails_price_4.setVisibility(View.VISIBLE);
                    }

                    // Runs after the chain above and reveals the buyoff rows only when all three
                    // roles are held and the buyoff price is non-zero.
                    if (auth.hasAnyRole("ENTITY_NAPA_STORE") && auth
                            .hasAnyRole("ABS_NET_NAPA_STORE") && auth.hasAnyRole("MONEY_NET_NAPA_STORE")) {
                        if (goodsSaleDetail.getBuyoffPriceLong() != 0) {
                            mDetails_buyoff_price.setVisibility(View.VISIBLE);
                            mDetails_price_5.setVisibility(View.VISIBLE);
                            mGoods_release_ideas.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Users without any of those roles get no share buttons.
                mGoods_share_1.setVisibility(View.GONE);
                mGoods_share_2.setVisibility(View.GONE);
            }
        }

        // The title is the goods serial in corner brackets followed by the name, for example
        // 【A12】Tea.
        String title = "【" + goodsSaleDetail.getGoodsSerial() + "】" + goodsSaleDetail.getGoodsName();
        // The goods flag selects the title label: 1 is self-run, 2 is consignment, 3 is live. An
        // empty flag or a missing context falls back to the plain title with the marked price
        // shown.
        if (!TextUtils.isEmpty(goodsSaleDetail.getGoodsFlag()) && null != getContext()) { //设置自营直播代销标签
            if (goodsSaleDetail.getGoodsFlag().equals("1")) {
                mDetails_markedPrice.setVisibility(View.VISIBLE);
                mDetails_price_2.setVisibility(View.VISIBLE);
                mDetails_title.setText(ToolUtils.setTextTitle(getContext(), title, "自营"));
            } else if (goodsSaleDetail.getGoodsFlag().equals("2")) {
                mDetails_markedPrice.setVisibility(View.VISIBLE);
                mDetails_price_2.setVisibility(View.VISIBLE);
                mDetails_title.setText(ToolUtils.setTextTitle(getContext(), title, "代卖"));
            } else if (goodsSaleDetail.getGoodsFlag().equals("3")) {
                // For live goods the whole bottom bar is hidden when Util.isCustomerPhone() is
                // true.
                if (Util.isCustomerPhone()) {
                    mDetails_bottom.setVisibility(View.GONE);
                }
                mDetails_title.setText(ToolUtils.setTextTitle(getContext(), title, "直播"));
                mDetails_markedPrice.setVisibility(View.GONE);
                mDetails_price_2.setVisibility(View.GONE);
                mDetails_partner_price.setVisibility(View.GONE);
                mDetails_price_3.setVisibility(View.GONE);
                mDetails_proxy_sell_price.setVisibility(View.GONE);
                mDetails_price_4.setVisibility(View.GONE);
                mDetails_buyoff_price.setVisibility(View.GONE);
                mDetails_price_5.setVisibility(View.GONE);
                mDetails_lin.setVisibility(View.GONE);
                // Live goods hide every price row and relabel the return tag with the wholesale
                // drawable and text.
                Drawable drawable = getResources().getDrawable(R.drawable.pifajia);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                mDetails_tuihuan.setCompoundDrawables(null, drawable, null, null);
                mDetails_tuihuan.setText("源头批发价");
                mBottom_lin.setVisibility(View.GONE);
                mBottom_lin_ku.setVisibility(View.VISIBLE);
                mDetails_goods_prompt.setVisibility(View.VISIBLE);
            }
        } else {//正常
            mDetails_title.setText(title);
            mDetails_markedPrice.setVisibility(View.VISIBLE);
            mDetails_price_2.setVisibility(View.VISIBLE);
        }
        // Price type 1 labels each price as a single-item price and type 2 as a multi-item total;
        // these branches only set text, so row visibility still comes from the earlier steps.
        if (goodsSaleDetail.getPriceType() == 1) {
            mDetails_price_1.setText("单件价");
            mDetails_price_1.setVisibility(View.VISIBLE);
            mDetails_price_2.setText("单件价");
            mDetails_price_3.setText("单件价");
            mDetails_price_4.setText("单件价");
            mDetails_price_5.setText("单件价");

        } else if (goodsSaleDetail.getPriceType() == 2) {
            mDetails_price_1.setText("多件总价");
            mDetails_price_1.setVisibility(View.VISIBLE);
            mDetails_price_2.setText("多件总价");
            mDetails_price_3.setText("多件总价");
            mDetails_price_4.setText("多件总价");
            mDetails_price_5.setText("多件总价");
        } else {
            // Any other price type hides all five label views, including mDetails_price_2, even if
            // the flag step showed it.
            mDetails_price_1.setVisibility(View.GONE);
            mDetails_price_2.setVisibility(View.GONE);
            mDetails_price_3.setVisibility(View.GONE);
            mDetails_price_4.setVisibility(View.GONE);
            mDetails_price_5.setVisibility(View.GONE);
        }

        // An empty option list hides the whole parameter block instead of showing an empty list.
        if (DataTypeUtils.isEmpty(goodsSaleDetail.getOptions())) {
            mDetails_parameter_lin.setVisibility(View.GONE);
        } else {
            mParameterAdapter.setData(goodsSaleDetail.getOptions());
        }

        mImgListAdapter.setData(goodsSaleDetail.getImageList());

        // The badge on both cart icons shows the server cart count, and it is hidden when the
        // count is zero or below.
        if (goodsSaleDetail.getGoodsCartCount() > 0) {
            mGoods_shopping_1.setBadgeShown(true);
            mGoods_shopping_2.setBadgeShown(true);
            mGoods_shopping_1.setBadgeCount(goodsSaleDetail.getGoodsCartCount());
            mGoods_shopping_2.setBadgeCount(goodsSaleDetail.getGoodsCartCount());
        } else {
            mGoods_shopping_1.setBadgeShown(false);
            mGoods_shopping_2.setBadgeShown(false);
        }
        // The like count comes from the detail; setSaleReception later increments this text
        // locally.
        mGoods_like_cbx.setText(String.valueOf(goodsSaleDetail.getReception()));
        mGoods_like_cbx.setSelected(goodsSaleDetail.isReception());

        // Tags are rebuilt from the detail only while a context exists, since each tag view is
        // inflated from it.
        if (null != getContext())
            mDetails_TagFlowLayout.setAdapter(new TagAdapter<String>(goodsSaleDetail.getGoodsTags()) {

                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_goods_latel, mDetails_TagFlowLayout, false);
                    tv.setText(bean);
                    // The first five tags get distinct backgrounds; from the sixth on they keep
                    // the layout default.
                    switch (position) {
                        case 0:
                            tv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_goods_label1));
                            break;
                        case 1:
                            tv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_goods_label2));
                            break;
                        case 2:
                            tv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_goods_label3));
                            break;
                        case 3:
                            tv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_goods_label4));
                            break;
                        case 4:
                            tv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_goods_label5));
                            break;
                    }
                    return tv;
                }
            });
        // The collection state from the server replaces any local value.
        mCollection = goodsSaleDetail.isCollection();
        mGoods_collect_cbx.setSelected(mCollection);
        // Switches the loading layout to content only after every view has been filled.
        mLoadingLayout.showContent();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setShareOrderPage(List<GoodsCommentBean> goodsCommentList, int total) {
        if (null == getContext()) return;
        if (null == mCommentAdapter) return;
        mDetails_more.setText(getContext().getString(R.string.string_details_comment) + String.valueOf(total) + ")");
        if (DataTypeUtils.isEmpty(goodsCommentList)) return;
        mCommentAdapter.setData(goodsCommentList);

    }

    @Override
    public void setSaleReception() {
        // Increments the shown count locally instead of reloading. For example "12" becomes "13",
        // while the placeholder like text means zero and becomes "1".
        String like_count = mGoods_like_cbx.getText().toString();
        if (like_count.equals("点赞")) {
            mGoods_like_cbx.setText("1");
            mGoods_like_cbx.setSelected(true);
        } else {
            mGoods_like_cbx.setText(String.valueOf(Integer.valueOf(like_count) + 1));
        }
        // Marking the detail makes the next like tap show the already-liked message instead of
        // calling the presenter again.
        mGoodsSaleDetail.setIsReception(true);
        mGoods_like_cbx.setSelected(true);
    }

    @Override
    public void showError(String error, int page) {
        showError(error);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void immediatelyBuy() {
        // Buying needs a loaded detail and a logged-in user. The order page receives the one-item
        // list and the string "0".
        if (null != getContext() && !DataTypeUtils.isEmpty(mSaleDetails)) {
            OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
            if (auth.isClient()) {
                Nav.push(getActivity(), LoginFragment.class, null);
                return;
            }
            Nav.push((Activity) getContext(), OrderConfirmFragment.class, null
                    , mSaleDetails, "0");
        }
    }

    //生成分享图
    @Override
    public void getShortUrl(ShortUrl shortUrl) {
        // Requires a loaded detail and an attached context. The dialog is created once and given
        // the current detail and short URL on every share.
        if (DataTypeUtils.isEmpty(mGoodsSaleDetail) || null == getContext()) {
            return;
        }
        if (null == mDialog)
            mDialog = new GoodsShareDialog(getContext());
        mDialog.setHomeGoodsDetail(mGoodsSaleDetail);
        mDialog.setShortUrl(shortUrl.getShortUrl());
        mDialog.show();
    }

    @Override
    public void setIsCollection(boolean collection) {
        // Routing through showError with these exact texts also updates the button and
        // mCollection.
        if (collection) {
            showError("成功收藏");
        } else {
            showError("取消收藏");
        }
        // Broadcasts the new collection state with this goods id to other subscribers.
        EventBus.getDefault().post(new GoodsCollectEvent(mGoodsId, collection));
    }

    @Override
    public void setLiveHostRoomId(List<LiveRoomInfo> rooms) {
        // The live title and list are only made visible here, and only when at least one room is
        // returned.
        if (DataTypeUtils.isEmpty(rooms)) return;
        mDetails_live_title.setVisibility(View.VISIBLE);
        mDetails_Live_rv.setVisibility(View.VISIBLE);
        mLiveAdapter.setData(rooms);
    }

    @Override
    public void onRefresh() {
        // Forwards refresh and load-more to the recommendation view, which handles its own data.
        mDetails_HomeLikeView.onRefreshView();
    }

    @Override
    public void onLoadMore() {
        mDetails_HomeLikeView.onLoadMoreView();
    }

    @Override
    public void notifyViewComplete() {
        recyclerCompleted();
    }

    @Override
    public void setPresenter(GoodsDetailsContract.GoodsDetailsPresenter presenter) {
        // Casts to the concrete presenter; any other implementation of the contract would throw
        // ClassCastException here.
        mPresenter = (GoodsDetailsPresenter) presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEvent paySuccessEvent) {
        //将用户刚刚购买的数据删除
        for (int i = 0; i < mDetails_HomeLikeView.getGoodsData().size(); i++) {
            // Removes recommended goods that were just paid for, but only single-price ones (price
            // type 1).
            GoodsSaleDetail saleDetail = mDetails_HomeLikeView.getGoodsData().get(i);
            if (paySuccessEvent.getGoodsIds().contains(saleDetail.getId()) && saleDetail
                    .getPriceType() == 1) {
                // The post-decrement revisits the same index after the list shifts. With [A, B, C]
                // where A and B were paid, A is removed at 0, i goes back to 0, and B is checked
                // next.
                mDetails_HomeLikeView.removeData(i--);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShoppingGoodsEvent shoppingGoodsEvent) {
        //刷新购物车数量
        mGoods_shopping_1.setBadgeCount(mGoods_shopping_1.getCount() + 1);
        // Each cart event adds one to both badges locally, without asking the server for the real
        // count.
        mGoods_shopping_2.setBadgeCount(mGoods_shopping_2.getCount() + 1);
    }

    @Click(R.id.mGoods_collect_cbx)
    private void setCollect() {
        // Collecting needs a logged-in user; a client-only auth goes to login.
        OAuth2Authentication auth = FbspApplication.getInstance().getAuth();
        if (auth.isClient()) {
            Nav.push(getActivity(), LoginFragment.class, null);
            return;
        }
        // Toggles based on mCollection; the result comes back through setIsCollection.
        if (mCollection) {
            mPresenter.deleteGoodsCollection();
        } else {
            mPresenter.addConllection();
        }
    }

    /**
     * Created on first use and reused for every later download request.
     */
    private DownloadPictureDialog mPictureDialog;
    /**
     * Holds only the current detail and is passed to the order page as its item list.
     */
    private List<GoodsSaleDetail> mSaleDetails;
    /**
     * Set only when the detail has images; its emptiness chooses the banner dialog type.
     */
    private String mVideoUri;

    @Override
    public void onItemLongClick(View view, int position, String uri) {
        // A banner long press uses type 2 when there is no video and type 1 when there is one.
        showDownloadDialog(uri, TextUtils.isEmpty(mVideoUri) ? 2 : 1);
    }

    private void showDownloadDialog(String uri, int type) {
        // The URL is kept for onConfirm, because the dialog reports only the chosen action id.
        mImageUrl = uri;
        if (null == mPictureDialog) {
            mPictureDialog = new DownloadPictureDialog(getActivity());
        }
        mPictureDialog.showDialog(type);
        // The listener is set again on every show, so a reused dialog always reports to this
        // fragment.
        mPictureDialog.setConfirmListener(this);
    }


    @Override
    public void onConfirm(int id) {
        // Ignores the choice once the fragment has lost its context. Each branch uses the goods
        // serial from the loaded detail.
        if (null == getContext()) return;
        String path = null;
        switch (id) {
            case R.id.mDialog_save_pic:
                // Saves the long-pressed image from mImageUrl, and the result message includes the
                // saved path.
                path = BitmapUtils.saveFileFromUrl(getContext(), mImageUrl, mGoodsSaleDetail.getGoodsSerial());
                if (TextUtils.isEmpty(path)) {
                    showError("保存失败");
                } else {
                    showError("保存成功" + path);
                }
                break;
            case R.id.mDialog_save_all_pic:
                if (!DataTypeUtils.isEmpty(mGoodsSaleDetail.getImageList())) {
                    // Saves every detail image in turn under the same goods serial.
                    for (int i = 0; i < mGoodsSaleDetail.getImageList().size(); i++) {
                        path = BitmapUtils.saveFileFromUrl(getContext(), mGoodsSaleDetail.getImageList().get(i),
                                mGoodsSaleDetail.getGoodsSerial());
                    }
                    if (TextUtils.isEmpty(path)) {
                        showError("保存失败");
                    } else {
                        showError("保存成功" + path);
                    }
                }
                break;
            case R.id.mDialog_save_video:
                //保存视频
                if (null == mDialog) {
                    // Reuses the share dialog if it exists, which already has the detail from
                    // getShortUrl; a new dialog gets the detail here.
                    mDialog = new GoodsShareDialog(getContext());
                    mDialog.setHomeGoodsDetail(mGoodsSaleDetail);
                }
                mDialog.saveVideo();
                break;
        }
    }

    //保存图片页面
    private String mImageUrl;

    private void initPermission() {
        // Asks for the permissions in PermissionsUtils.permissionManifestRead before sharing.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionsUtils.permissionManifestRead)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // When granted, requests the short URL, and the share dialog opens in
                        // getShortUrl.
                        mPresenter.toGetShortUrl();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // When denied, only a prompt to enable the permission is shown.
                        showError("请开启权限");
                    }
                })
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared video player and ends the EventBus registration made in
        // onCreateView.
        VideoViewManager.instance().releaseVideoPlayer();
        EventBus.getDefault().unregister(this);
    }
}
