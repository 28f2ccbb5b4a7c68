/*
 * Shows the user's collected goods in a pull-to-refresh list with two filter tabs and an "all"
 * tab, and passes user actions to MyCollectionPresenter, which reports results back through the
 * MyCollectionView methods. A click on a filter tab opens a CollectionPopWin; its confirm callback
 * stores the chosen text, hands it to the presenter and reloads from page 0. Deleting or adding to
 * the cart removes a row only after the presenter reports success, and a GoodsCollectEvent from
 * EventBus removes a row when a good is uncollected elsewhere. initView calls mPresenter without a
 * null check, so setPresenter has to run before onCreateView.
 */
package info.zalvevan.fbsp.mine.mycollection;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyCollectionBinding;
import info.zalvevan.fbsp.event.GoodsCollectEvent;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindCls(FragmentMyCollectionBinding.class)
@NavTitle("我的收藏")
@MenuId(R.menu.edit)
@OptionsMenu
@Presenter(MyCollectionPresenter.class)
public class MyCollectionFragment extends BindFragment<FragmentMyCollectionBinding> implements
        MyCollectionContract.MyCollectionView, MyCollectionAdapter.OnAddCartListener{
    /**
     * Chosen text for the time tab; "请选择" is the placeholder, which the presenter does not map, so
     * no time filter is sent while it is set.
     */
    private String weekOrMonth = "请选择";
    /**
     * Chosen text for the buy-state tab, with the same placeholder rule as weekOrMonth.
     */
    private String isBuy = "请选择";
    @ViewById(R.id.rl_select_1)
    RelativeLayout rl_select_1;
    @ViewById(R.id.tv_select_1)
    TextView tv_select_1;
    @ViewById(R.id.view_select_1)
    View view_select_1;
    @ViewById(R.id.rl_select_2)
    RelativeLayout rl_select_2;
    @ViewById(R.id.tv_select_2)
    TextView tv_select_2;
    @ViewById(R.id.view_select_2)
    View view_select_2;
    @ViewById(R.id.rl_select_all)
    RelativeLayout rl_select_all;
    @ViewById(R.id.tv_select_all)
    TextView tv_select_all;
    @ViewById(R.id.view_select_all)
    View view_select_all;
    @ViewById(R.id.ll_collection_select)
    LinearLayout ll_collection_select;
    //弹出view
    private CollectionPopWin mCollectionPopWin;
    /**
     * Id of the tab currently highlighted; it starts at 0, which matches no tab, so the first
     * click on any tab, "all" included, runs that tab's highlight branch.
     */
    private int mItemId;
    private MyCollectionAdapter mAdapter;
    private MyCollectionPresenter mPresenter;
    @ViewById(R.id.rcv_my_collection)
    PtrRecyclerView rcv_my_collection;
    @ViewById(R.id.mLoadingLayout)
    BaseRelativeLayout mLoadingLayout;
    private Menu mMenu;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // this fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getBinding().setPresenter(mPresenter);
        initView();
    }

    private void initView() {
        // Starts the first load, which resets the presenter to page 0.
        mPresenter.onRefresh();
        mAdapter = new MyCollectionAdapter(getContext());
        mAdapter.setAddCartListener(this);
        mAdapter.setListener(new MyCollectionAdapter.OnDeletClickListener() {
            @Override
            public void deletClick(String id, int position) {
                // The row is not removed here; it disappears only when the presenter calls
                // deleteCollection after the server succeeds.
                if (mPresenter != null) mPresenter.deleteGoodsCollection(id, position);
            }
        });
        rcv_my_collection.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_my_collection.getView().setAdapter(mAdapter);
        //创建筛选弹出view
        mCollectionPopWin = new CollectionPopWin(getActivity());
        // The choice goes to whichever filter tab mItemId marks, then the list reloads; for
        // example, with tab 2 active, confirming "已结缘" sets isBuy and the presenter sends isBuy
        // "1".
        mCollectionPopWin.setConfirmListener(new CollectionPopWin.OnConfirmListener() {
            @Override
            public void onConfirm(String stringType) {
                if (mItemId == R.id.rl_select_1) {
                    weekOrMonth = stringType;
                    tv_select_1.setText(stringType);
                } else if (mItemId == R.id.rl_select_2) {
                    isBuy = stringType;
                    tv_select_2.setText(stringType);
                }
                setPtrScrollViewScrollTop();
            }
        });
        // Retry shows the loading state again and reloads page 0 with the current filters.
        mLoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                //...重试
                mLoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });
    }

    /**
     * The two filter tabs highlight themselves only if not already active, open the popup if it is
     * closed, and tell it which list to show and the current choice. Clicking "all" while it is
     * active does nothing; otherwise it highlights itself, closes the popup and clears both
     * filters.
     */
    @Click({R.id.rl_select_1, R.id.rl_select_2, R.id.rl_select_all})
    private void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_1://时间
                if (mItemId != R.id.rl_select_1) {
                    tv_select_all.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    view_select_all.setVisibility(View.GONE);
                    tv_select_2.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    view_select_2.setVisibility(View.GONE);
                    tv_select_1.setTextColor(getActivity().getResources().getColor(R.color.color_06823E));
                    view_select_1.setVisibility(View.VISIBLE);
                    mItemId = R.id.rl_select_1;
                }
                //是否显示弹出框，如果没有先显示
                if (!mCollectionPopWin.isShowing()) {
                    mCollectionPopWin.showAsDropDown(rl_select_1, 0, 0);
                }
                // Type 1 tells the popup to show the time options, preselecting the stored
                // weekOrMonth.
                mCollectionPopWin.setStringType(1, weekOrMonth);
                break;
            case R.id.rl_select_2://是否结缘
                if (mItemId != R.id.rl_select_2) {
                    tv_select_all.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    view_select_all.setVisibility(View.GONE);
                    tv_select_1.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                    view_select_1.setVisibility(View.GONE);
                    tv_select_2.setTextColor(getActivity().getResources().getColor(R.color.color_06823E));
                    view_select_2.setVisibility(View.VISIBLE);
                    mItemId = R.id.rl_select_2;
                }
                //是否显示弹出框，如果没有先显示
                if (!mCollectionPopWin.isShowing()) {
                    mCollectionPopWin.showAsDropDown(rl_select_1, 0, 0);
                }
                // Type 2 selects the buy-state options, preselecting the stored isBuy.
                mCollectionPopWin.setStringType(2, isBuy);
                break;
            case R.id.rl_select_all://全部
                if (mItemId == R.id.rl_select_all) {
                    return;
                }
                tv_select_all.setTextColor(getActivity().getResources().getColor(R.color.color_06823E));
                view_select_all.setVisibility(View.VISIBLE);
                tv_select_1.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                view_select_1.setVisibility(View.GONE);
                tv_select_2.setTextColor(getActivity().getResources().getColor(R.color.live_text_color));
                view_select_2.setVisibility(View.GONE);
                mItemId = R.id.rl_select_all;
                if (mCollectionPopWin.isShowing()) {
                    mCollectionPopWin.dismiss();
                }
                setPtrScrollViewScrollTop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu action closes the filter popup first so it does not stay over the list.
        if (mCollectionPopWin.isShowing()) {
            mCollectionPopWin.dismiss();
        }
        switch (item.getItemId()) {
            case R.id.edit_menu:
                // The item title serves as the mode flag: "编辑" becomes "完成" and back on each tap,
                // while setShowBox is called every time and notifyDataSetChanged redraws all rows.
                if (item.getTitle().equals("编辑")) {
                    item.setTitle("完成");
                } else if (item.getTitle().equals("完成")) {
                    item.setTitle("编辑");
                }
                mAdapter.setShowBox();
                mAdapter.notifyDataSetChanged();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Copies the active tab's filter into the presenter, then shows loading, reloads page 0 and
     * scrolls to the top. For "all" both filters go back to "请选择", which the presenter does not
     * map, so the request carries no filter.
     */
    private void setPtrScrollViewScrollTop() {
        if (mItemId == R.id.rl_select_all) {
            weekOrMonth = "请选择";
            isBuy = "请选择";
            tv_select_1.setText(weekOrMonth);
            tv_select_2.setText(weekOrMonth);
            mPresenter.setWeekOrMonth(weekOrMonth);
            mPresenter.setIsBuy(isBuy);
        } else if (mItemId == R.id.rl_select_1) {
            mPresenter.setWeekOrMonth(weekOrMonth);
        } else if (mItemId == R.id.rl_select_2) {
            mPresenter.setIsBuy(isBuy);
        }
        mLoadingLayout.showLoading();
        mPresenter.onRefresh();
        rcv_my_collection.getView().scrollTo(0, 0);
    }

    @Override
    public void recyclerCompleted() {
        rcv_my_collection.complete();
    }

    @Override
    public void showError(String message) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message, int currentPage) {
        if (getContext() == null) {
            return;
        }
        if (currentPage == 0) {
            mLoadingLayout.showError(message);
        } else {
            showError(message);
        }
    }

    @Override
    public void addCart(int position) {
        if (getContext() != null) {
            mAdapter.removeAt(position);
            showError("添加购物车成功");
            if (DataTypeUtils.isEmpty(mAdapter.getData()) && mLoadingLayout != null) {
                mLoadingLayout.showEmpty("您还没有收藏商品呦～");
            }
        }
        EventBus.getDefault().post(new ShoppingGoodCountEvent());
    }

    @Override
    public void setCollectionList(List<GoodsSaleDetail> list, int currentPage) {
        // The empty state is used only for an empty first page; any later page, empty or not, goes
        // to the adapter together with its page number.
        if (DataTypeUtils.isEmpty(list) && currentPage == 0) {
            mLoadingLayout.showEmpty("您还没有收藏商品呦～");
            return;
        }
        mAdapter.setData(list, currentPage);
        if (mLoadingLayout != null) mLoadingLayout.showContent();
    }

    @Override
    public void deleteCollection(String id, int position) {
        if (getContext() != null) {
            mAdapter.removeAt(position);
            showError("删除成功");
            if (DataTypeUtils.isEmpty(mAdapter.getData()) && mLoadingLayout != null) {
                mLoadingLayout.showEmpty("您还没有收藏商品呦～");
            }
        }
    }

    @Override
    public void deleteCollectionBatch(List<String> idList, int position) {
    }

    @Override
    public void setPresenter(MyCollectionContract.MyCollectionPresenter presenter) {
        mPresenter = (MyCollectionPresenter) presenter;
    }

    @Override
    public void onItemClick(int position, String goodId, String collectionId) {
        // The adapter's add-cart callback starts the request; the row is removed later in addCart,
        // on success.
        mPresenter.toAddCart(position, goodId, collectionId);

    }

    @Override
    public void onGoodsDetailsClick(int position, String goodId) {
        if(getActivity()!=null){
            Nav.push(getActivity(), GoodsDetailsFragment.class, null, goodId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GoodsCollectEvent event){
        // Removes the first row whose id matches an uncollect event; events with isCollection true
        // leave the list unchanged. The break stops the loop right after the removal, so it never
        // goes on over the shortened list.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GoodsSaleDetail detail = mAdapter.getData().get(i);
            if(event.getGoodsId().equals(detail.getId())&&!event.isCollection()){
                mAdapter.remove(detail);
              break;
            }
        }
    }
}
