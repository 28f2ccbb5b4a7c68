/*
 * Shows one goods category as a paged two-column grid, with three sort tabs, a filter popup and a
 * search box. The category id and search hint come from the navigation args. Every reload goes
 * through CommodityPresenter.getLikeGoodsList with the shared state currentPage, sort, mTagList
 * and choseJson, and results come back through the CommodityView callbacks. Any sort change,
 * filter confirm or retry resets currentPage to 0, while load-more advances it. Payment and
 * collection events from EventBus update already loaded items in place; the fragment registers in
 * onCreateView and unregisters in onDestroy.
 */
package info.zalvevan.fbsp.goods.commodity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.GoodsCollectEvent;
import info.zalvevan.fbsp.event.PaySuccessEvent;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.home.adapter.HomeLikeAdapter;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.message.MessageCenterActivity;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.GoodsSpecOptionsBean;
import info.zalvevan.fbsp.pack.RequestParam;
import info.zalvevan.fbsp.search.SearchGoodsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ResId(R.layout.fragment_commodity_list)
@Toolbar(false)
@Presenter(CommodityPresenter.class)
public class CommodityListFragment extends ResFragment implements CommodityContract.CommodityView, FilterPopupWindow.onClickListener {
    @ViewById(R.id.mLoadingLayout)
    BaseRelativeLayout mLoadingLayout;
    @ViewById(R.id.mInclude_search)
    TextView mInclude_search;

    //判断顺序的
    private String priceOrderType = null;
    /**
     * Set to true once filter options have been handed to the popup.
     */
    private boolean isOnCLick = false;
    private CommodityPresenter mPresenter;
    /**
     * Id of the currently highlighted sort tab; it starts at 0, so the first click on any tab
     * applies it even when its sort already matches.
     */
    private int mItemId;

    @ViewById(R.id.mCommodity_label1)
    private RelativeLayout mCommodity_label1;
    @ViewById(R.id.mCommodity_label2)
    private RelativeLayout mCommodity_label2;
    @ViewById(R.id.mCommodity_label3)
    private RelativeLayout mCommodity_label3;
    @ViewById(R.id.mCommodity_label4)
    private RelativeLayout mCommodity_label4;

    @ViewById(R.id.mCommodity_label1_tv)
    private TextView mCommodity_label1_tv;
    @ViewById(R.id.mCommodity_label2_tv)
    private TextView mCommodity_label2_tv;
    @ViewById(R.id.mCommodity_label3_tv)
    private TextView mCommodity_label3_tv;
    @ViewById(R.id.mCommodity_label3_img)
    private ImageView mCommodity_label3_img;
    @ViewById(R.id.mCommodity_label4_tv)
    private TextView mCommodity_label4_tv;
    @ViewById(R.id.mCommodity_label1_vv)
    private View mCommodity_label1_vv;
    @ViewById(R.id.mCommodity_label2_vv)
    private View mCommodity_label2_vv;
    @ViewById(R.id.mCommodity_label3_vv)
    private View mCommodity_label3_vv;
    @ViewById(R.id.mCommodity_label4_vv)
    private View mCommodity_label4_vv;

    @ViewById(R.id.mCommodity_label_TagFlowLayout)
    private TagFlowLayout mCommodity_label_TagFlowLayout;
    private FilterPopupWindow mPopupWindow;
    @ViewById(R.id.mComment_PtrRecyclerView)
    private PtrRecyclerView mComment_PtrRecyclerView;

    /**
     * Grid adapter; the event handlers below read and change its items directly.
     */
    private HomeLikeAdapter mLikeAdapter;

    private int mGoodsCategoryId;//商品分类id

    /**
     * Sort key sent as "field,direction"; the default equals the first tab's ordering.
     */
    private String sort = "create_time,desc";

    /**
     * Passed on every request after the first load; the presenter attaches it only when it is
     * non-empty.
     */
    private List<String> mTagList = new ArrayList<>();
    /**
     * Filter parameters from the popup, replaced on confirm and cleared on reset.
     */
    private List<RequestParam> choseJson = new ArrayList<>();
    /**
     * Zero-based page index; 0 means a fresh first page, and the presenter echoes it back to
     * setLikeGoodsList.
     */
    public int currentPage = 0;
    /**
     * Width available for tag cells; each tag gets a fifth of it in setGoodsTags.
     */
    private int mWidth;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // onCreateView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView calls mPresenter at once, so setPresenter must have run before this point.
        initView();
    }

    private void initView() {
        Nav nav = Nav.getNav(this);
        Object[] args = nav.getArgs();
        if (args != null && args.length > 0) {
            // The unboxing cast needs args[0] to be an Integer; any other type throws
            // ClassCastException.
            mGoodsCategoryId = (int) args[0];//商品分类id
            if (args.length > 1) {
                mInclude_search.setText((String) args[1]);//输入框提示文字
            }
        }

        // Example: a 1080px screen with a 60px margin gives 1020, so each tag in setGoodsTags is
        // 204px wide.
        mWidth = (Util.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimens_filter_item_table_margin));

        // Both requests are asynchronous; filter options and tags arrive through setGoodsSpec and
        // setGoodsTags.
        mPresenter.getGoodsSpec(mGoodsCategoryId);
        // The first load sends null tags and filters, so the presenter adds neither to the
        // request.
        mPresenter.getLikeGoodsList(currentPage, mGoodsCategoryId, sort, null, null);
        // The popup is built here, before any spec can arrive, so setGoodsSpec finds it ready.
        mPopupWindow = new FilterPopupWindow(getActivity());
        mPopupWindow.setonClickListener(this);
        //点击重试按钮
        mLoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry restarts from page 0, so a failure shows the error view again instead of
                // only a toast.
                currentPage = 0;
                mLoadingLayout.showLoading();
                mPresenter.getLikeGoodsList(currentPage, mGoodsCategoryId, sort, mTagList, choseJson);
            }
        });
        //下拉刷新
        mComment_PtrRecyclerView.setOnRefreshListener(view -> {
            currentPage = 0;
            mPresenter.getLikeGoodsList(currentPage, mGoodsCategoryId, sort, mTagList, choseJson);
        });
        //上拉加载更多
        mComment_PtrRecyclerView.setOnLoadMoreListener(v -> {
            // The page is advanced before the request, and the presenter reports results against
            // this new page number.
            currentPage += 1;
            mPresenter.getLikeGoodsList(currentPage, mGoodsCategoryId, sort, mTagList, choseJson);
        });
        // Two columns per row.
        mComment_PtrRecyclerView.getView().setLayoutManager(new GridLayoutManager(getContext(), 2));

        mLikeAdapter = new HomeLikeAdapter(getContext());
        ToolUtils.addItemDecorationGoods(getContext(), mComment_PtrRecyclerView.getView());

        mComment_PtrRecyclerView.getView().setAdapter(mLikeAdapter);
        mLikeAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String goodsId = null;
                // A position with no item, or an item with an empty id, opens nothing.
                if (mLikeAdapter.getItemAt(position) != null) {
                    goodsId = mLikeAdapter.getItemAt(position).getId();
                }
                if (getContext() != null && !TextUtils.isEmpty(goodsId)) {
                    //跳转到详情
                    Nav.push((Activity) getContext(), GoodsDetailsFragment.class, null, goodsId);
                }

            }
        });
    }

    //打折，销量，价格，推荐事件
    @Click({R.id.mCommodity_label1, R.id.mCommodity_label2, R.id.mCommodity_label3, R.id.mCommodity_label4})
    private void setOnClick(View view) {
        setTableView(view);
    }

    //返回按钮
    @Click(R.id.mInclude_back)
    private void onBack() {
        getActivity().finish();
    }

    /**
     * Tabs 1 and 2 ignore a repeat click and so do not reload, while tab 3 toggles direction on
     * each click. Tab 4 only opens the filter popup.
     */
    private void setTableView(View view) {
        switch (view.getId()) {
            case R.id.mCommodity_label1://打折
                if (mItemId == R.id.mCommodity_label1) {
                    return;
                } else {
                    mCommodity_label1_tv.setTextColor(getActivity().getResources().getColor(R.color.color_06823E));
                    mCommodity_label1_vv.setVisibility(View.VISIBLE);

                    mCommodity_label2_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label2_vv.setVisibility(View.GONE);

                    mCommodity_label3_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label3_vv.setVisibility(View.GONE);
                    // Leaving the price tab puts back the neutral arrow icon.
                    mCommodity_label3_img.setImageResource(R.drawable.jiage);

                    mCommodity_label4_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label4_vv.setVisibility(View.GONE);

                    mItemId = R.id.mCommodity_label1;
                    // Clearing the price direction means the next price click starts at ascending
                    // again.
                    priceOrderType = null;

                    sort = "create_time,desc";

                    setPtrScrollViewScrollTop();
                }

                break;
            case R.id.mCommodity_label2://销量
                if (mItemId == R.id.mCommodity_label2) {
                    return;
                } else {
                    mCommodity_label1_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label1_vv.setVisibility(View.GONE);

                    mCommodity_label2_tv.setTextColor(getActivity().getResources().getColor(R.color.color_06823E));
                    mCommodity_label2_vv.setVisibility(View.VISIBLE);

                    mCommodity_label3_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label3_vv.setVisibility(View.GONE);
                    mCommodity_label3_img.setImageResource(R.drawable.jiage);

                    mCommodity_label4_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label4_vv.setVisibility(View.GONE);

                    mItemId = R.id.mCommodity_label2;
                    priceOrderType = null;

                    sort = "good_reception,desc";

                    setPtrScrollViewScrollTop();
                }
                break;
            case R.id.mCommodity_label3://价格

                // Highlighting changes only when arriving from another tab; the direction toggle
                // below runs on every price click.
                if (mItemId != R.id.mCommodity_label3) {
                    mCommodity_label1_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label1_vv.setVisibility(View.GONE);

                    mCommodity_label2_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label2_vv.setVisibility(View.GONE);

                    mCommodity_label3_tv.setTextColor(getActivity().getResources().getColor(R.color.color_06823E));
                    mCommodity_label3_vv.setVisibility(View.VISIBLE);

                    mCommodity_label4_tv.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    mCommodity_label4_vv.setVisibility(View.GONE);

                    mItemId = R.id.mCommodity_label3;
                }
                // Trace: the first click (null) gives "sale_price,asc" with the up arrow, the
                // second gives "sale_price,desc", and the third gives asc again.
                if (priceOrderType == null || priceOrderType.equals("desc")) {
                    priceOrderType = "asc";
                    sort = "sale_price,asc";
                    mCommodity_label3_img.setImageResource(R.drawable.jiage_shang);
                } else if (priceOrderType.equals("asc")) {
                    priceOrderType = "desc";
                    mCommodity_label3_img.setImageResource(R.drawable.jiage_xia);
                    sort = "sale_price,desc";
                }

                setPtrScrollViewScrollTop();
                break;
            case R.id.mCommodity_label4://弹出框
                // Tab 4 leaves mItemId and the highlight unchanged; the sort applies only after
                // confirm in the popup.
                mPopupWindow.showPopupWindow();
                break;

            default:
                break;
        }
    }

    //刷新
    private void setPtrScrollViewScrollTop() {
        // Any sort or filter change restarts at page 0 and shows the loading view until the
        // presenter answers.
        currentPage = 0;
        mLoadingLayout.showLoading();
        mPresenter.getLikeGoodsList(currentPage, mGoodsCategoryId, sort, mTagList, choseJson);

    }

    //搜索界面
    @Click(R.id.mInclude_search)
    private void onSearch() {
        // The current box text, the category hint or anything set later, goes to the search screen
        // as its argument.
        Nav.push(getActivity(), SearchGoodsFragment.class, null, mInclude_search.getText().toString());
    }

    //消息
    @Click(R.id.mInclude_news)
    private void News() {
        // When isClient() reports true, the login screen opens instead of the message center.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            Nav.push(getActivity(), LoginFragment.class, null);
        } else {
            getActivity().startActivity(new Intent(getContext(), MessageCenterActivity.class));
        }
    }


    @Override
    public void setGoodsSpec(List<GoodsSpecOptionsBean> goodsSpecOptionsBeans) {

        // A null or empty list leaves the popup's current options in place.
        if (!DataTypeUtils.isEmpty(goodsSpecOptionsBeans)) {
            if (mPopupWindow != null) {
                isOnCLick = true;
                mPopupWindow.setGoodsSpec(goodsSpecOptionsBeans);

            }

        }
    }

    @Override
    public void recyclerCompleted() {
        mComment_PtrRecyclerView.complete();
    }

    @Override
    public void setGoodsTags(List<String> goodsTags) {
        // The tag row is hidden here even though its adapter and click handler are set up below.
        mCommodity_label_TagFlowLayout.setVisibility(View.GONE);
        mCommodity_label_TagFlowLayout.setAdapter(new TagAdapter<String>(goodsTags) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_commodity_list_tv, mCommodity_label_TagFlowLayout, false);
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = mWidth / 5;
                textView.setLayoutParams(layoutParams);
                textView.setText(value);
                return textView;
            }
        });
        mCommodity_label_TagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Returning true consumes each tag click without changing any state or reloading.
                return true;
            }
        });
    }


    @Override
    public void setLikeGoodsList(List<GoodsSaleDetail> goodsSaleDetails, int currentPage) {
        // Only an empty first page switches to the empty-state view; an empty later page still
        // goes to the adapter.
        if (currentPage == 0 && DataTypeUtils.isEmpty(goodsSaleDetails)) {
            mLoadingLayout.showEmpty("抱歉，暂时没有符合您要求的商品～");
            return;
        }
        // The page number travels with the data, and the loading view gives way to the list.
        mLikeAdapter.setData(goodsSaleDetails, currentPage);
        mLoadingLayout.showContent();
    }

    @Override
    public void setPresenter(CommodityContract.CommodityPresenter presenter) {
        // The cast ties this fragment to the concrete CommodityPresenter, whose methods are called
        // directly.
        this.mPresenter = (CommodityPresenter) presenter;
    }

    //筛选确定
    @Override
    public void onConfirmClick(List<RequestParam> json) {
        // Copies the popup's values into this fragment's own list instead of keeping the popup's
        // list object.
        choseJson.clear();
        choseJson.addAll(json);
        setPtrScrollViewScrollTop();
    }

    //筛选重置
    @Override
    public void onResetClick() {
        // Reset only clears the stored filters; the list reloads only when the popup confirms or
        // is tapped outside.
        choseJson.clear();
    }

    @Override
    public void showError(String msg) {
        mLoadingLayout.showError(msg);
    }

    @Override
    public void showToast(String message) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEvent event) {
        // The size is re-read on every pass because removals shrink the list. For items [A,B,C]
        // where A and B match, removing A with i-- makes the next pass check B at index 0.
        for (int i = 0; i < mLikeAdapter.getData().size(); i++) {
            GoodsSaleDetail itemAt = mLikeAdapter.getItemAt(i);
            // Only items whose price type is 1 and whose id is among the paid ids are dropped.
            if (event.getGoodsIds().contains(itemAt.getId()) && itemAt.getPriceType() == 1) {
                mLikeAdapter.removeAt(i--);
                continue;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GoodsCollectEvent event) {
        // Updates the first item with the event's goods id and redraws only that row.
        for (int i = 0; i < mLikeAdapter.getData().size(); i++) {
            GoodsSaleDetail itemAt = mLikeAdapter.getItemAt(i);
            if (event.getGoodsId().equals(itemAt.getId())) {
                itemAt.setCollection(event.isCollection());
                mLikeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so no further events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
