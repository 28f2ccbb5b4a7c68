/*
 * Drives the shopping cart screen, which shows the cart's items in a list that does not scroll on
 * its own, inside a pull-to-refresh scroll view, with a recommendation list below it. The
 * presenter loads, deletes and collects items and calls back into the view methods here, while
 * EventBus events from other screens trigger reloads or edit the lists in place. The manage
 * button's text, "管理" or "完成", is the screen's mode: in "管理" the bottom bar pays for checked items
 * and a running total is shown, and in "完成" the bar deletes or collects them. The selection count,
 * total price and item count live in fields that statistics rebuilds from the adapter data and
 * that checkGroup adjusts one item at a time.
 */
package info.zalvevan.fbsp.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ShoppingMainViewBinding;
import info.zalvevan.fbsp.event.GoodsCollectEvent;
import info.zalvevan.fbsp.event.OrderSucceedEvent;
import info.zalvevan.fbsp.event.PaySuccessEvent;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.event.ShoppingGoodsEvent;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.home.likeview.NormalViewLikeView;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.message.MessageCenterActivity;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.ShoppingCarBuyGoods;
import info.zalvevan.fbsp.order.OrderConfirmFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
@BindCls(ShoppingMainViewBinding.class)
@Toolbar(false)
@Presenter(ShoppingCarPresent.class)
public class ShoppingMainFragment extends BindFragment<ShoppingMainViewBinding> implements ShoppingCarContract.ShoppingCarView,
        NormalViewLikeView.OnSortItemClickListener, ShoppingAdapter.CheckInterface {

    @ViewById(R.id.mShopping_rv)
    RecyclerView mShopping_rv;
    @ViewById(R.id.tv_shopping_car_manage)
    TextView tv_shopping_car_manage;
    @ViewById(R.id.tv_to_pay)
    TextView tv_to_pay;
    /**
     * Assigned only in setPresenter, and onCreateView dereferences it at once, so setPresenter
     * must already have run by then.
     */
    private ShoppingCarPresent shoppingCarPresent;
    @ViewById(R.id.cb_shopping_car_all)
    CheckBox cb_shopping_car_all;
    @ViewById(R.id.tv_shopping_car_empty)
    TextView tv_shopping_car_empty;
    @ViewById(R.id.mShopPing_back)
    ImageView mShopPing_back;
    @ViewById(R.id.tv_shopping_car_shoucang)
    TextView tv_shopping_car_shoucang;
    @ViewById(R.id.tv_shopping_car_delete)
    TextView tv_shopping_car_delete;
    @ViewById(R.id.rl_shopping_car_delete)
    RelativeLayout rl_shopping_car_delete;
    @ViewById(R.id.rl_shopping_car_pay)
    RelativeLayout rl_shopping_car_pay;
    @ViewById(R.id.iv_shopping_car_msg)
    ImageView iv_shopping_car_msg;

    private ShoppingAdapter mAdapter;
    @ViewById(R.id.mHomeLikeView)
    RecommendGoodsView mHomeLikeView;
    @ViewById(R.id.shop_cart_PtrScrollView)
    PtrScrollView mPtrScrollView;
    @ViewById(R.id.ll_to_login)
    private RelativeLayout ll_to_login;
    @ViewById(R.id.tv_to_login)
    private TextView tv_to_login;

    /**
     * The state the next tap on the select-all box applies; setIsAllCheck sets it to the opposite
     * of whether every countable item is selected, and selecrAll flips it after each use.
     */
    private boolean isCheck;
    /**
     * Sum of the checked "管理"-mode items' prices, in the long units the goods carry;
     * Util.priceProcess turns it into the shown text.
     */
    private long totalPrice = 0;
    /**
     * Number of checked items whose activity status is 0, shown in the bottom bar.
     */
    private int totalCount = 0;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        getBinding().setPresenter(shoppingCarPresent);
        // Registered here for the @Subscribe methods below and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        if (Nav.getNav(this) != null) { //通过Nav打开时显示返回按钮
            mShopPing_back.setVisibility(View.VISIBLE);
        }
        initView();
        initAdapter();
        // The first load, of the cart and of the recommendations below it (onHiddenChanged only
        // comes on later shows).
        if (!FbspApplication.getInstance().getAuth().isClient()) {
            shoppingCarPresent.toGetShoppingCarGoods();
        }
        // The recommendation list loads whether or not the user is logged in; only the cart fetch
        // above is skipped for a guest.
        onRefresh();
        mHomeLikeView.setOnSortItemClickListener(this);
    }

    //初始化adapter
    private void initAdapter() {
        mShopping_rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            //嵌套在ScrollView中，禁止RecyclerView自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new ShoppingAdapter(getContext());
        mAdapter.setCheckInterface(this);
        mShopping_rv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the goods details only when both the cart row and its goods exist, passing
                // the goods id.
                if (!DataTypeUtils.isEmpty(mAdapter.getItemAt(position)) && !DataTypeUtils.isEmpty(mAdapter.getItemAt(position).getGoods())) {
                    Nav.push(getActivity(), GoodsDetailsFragment.class, null, new Object[]{mAdapter.getItemAt(position).getGoods().getId()});
                }
            }
        });
    }

    //初始页面
    private void initView() {
        // The total text is "0.00" until statistics computes a real value from loaded data.
        getBinding().setTotalPrice("0.00");
        // A guest sees the login bar and the empty text in place of the list.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            ll_to_login.setVisibility(View.VISIBLE);
            tv_to_login.setVisibility(View.GONE);
            tv_shopping_car_empty.setVisibility(View.VISIBLE);
            mShopping_rv.setVisibility(View.GONE);
        } else {
            ll_to_login.setVisibility(View.GONE);
            tv_to_login.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the cart each time the fragment is shown again.
        if (!hidden) {
            shoppingCarPresent.toGetShoppingCarGoods();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //同步选中的商品到购物车
        if (getBinding().tvShoppingCarManage.getText().equals("管理") && !DataTypeUtils.isEmpty(mAdapter.getSelectedIds())) {
            // Only in "管理" mode, where checked items are the ones chosen for payment, and only
            // when at least one is selected, are their ids sent to the presenter with the flag 1.
            shoppingCarPresent.toUpdateGoodsCart(mAdapter.getSelectedIds(), 1);
        }
    }

    @Click({R.id.tv_shopping_car_shoucang, R.id.tv_shopping_car_delete})
    @SuppressLint("ResourceAsColor")
    public void click(View view) {
        // A guest is sent to login before the selection is checked.
        if (FbspApplication.getInstance().getAuth().isClient()) {
            Nav.push(getActivity(), LoginFragment.class, null, new Object[]{});
            return;
        }
        final List<String> selectedIds = mAdapter.getSelectedIds(); //获取所有选中商品id
        if (DataTypeUtils.isEmpty(selectedIds)) {
            onError("请选择商品");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shopping_car_delete: //删除
                shoppingCarPresent.toDeleteBatchCart(selectedIds);
                break;
            case R.id.tv_shopping_car_shoucang: //收藏
                if (selectedIds.size() == 0) {
                    onError("没有选择购买的商品");
                    return;
                }
                shoppingCarPresent.addConllection(getContext(), selectedIds);
                break;
        }

    }

    @Click({R.id.tv_shopping_car_manage, R.id.tv_to_pay, R.id.ll_to_login})
    @SuppressLint("ResourceAsColor")
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_to_login:
                Nav.push(getActivity(), LoginFragment.class, null, new Object[]{});
                break;
            case R.id.tv_shopping_car_manage:
                // Entering "完成" checks the select-all box against the full list size; leaving it
                // calls statistics, which rebuilds the totals and unchecks items whose activity
                // status is not 0.
                if (getBinding().tvShoppingCarManage.getText().equals("管理")) {
                    getBinding().ivShoppingCarMsg.setVisibility(View.INVISIBLE);
                    getBinding().tvShoppingCarManage.setText("完成");
                    getBinding().rlShoppingCarPay.setVisibility(View.INVISIBLE);
                    getBinding().rlShoppingCarDelete.setVisibility(View.VISIBLE);
                    setIsAllCheck();
                } else if (getBinding().tvShoppingCarManage.getText().equals("完成")) {
                    getBinding().ivShoppingCarMsg.setVisibility(View.VISIBLE);
                    getBinding().tvShoppingCarManage.setText("管理");
                    getBinding().rlShoppingCarPay.setVisibility(View.VISIBLE);
                    getBinding().rlShoppingCarDelete.setVisibility(View.INVISIBLE);
                    statistics();
                }
                // Called on every toggle in either direction.
                mAdapter.setEnable();
                break;
            case R.id.tv_to_pay:
                // Paying needs a login; the manage and login branches above do not.
                if (FbspApplication.getInstance().getAuth().isClient()) {
                    Nav.push(getActivity(), LoginFragment.class, null, new Object[]{});
                    return;
                }
                List<GoodsSaleDetail> data = new ArrayList<>();
                // Each checked item's cart prices are copied into its goods object before the
                // goods are handed to the order screen with "0".
                for (ShoppingCarBuyGoods goods : mAdapter.getData()) {
                    if (goods.isGoodsChecked()) {
                        goods.getGoods().setOwnPrice(goods.getLongOwnPrice());
                        goods.getGoods().setSalePrice(goods.getSalePriceLong());
                        data.add(goods.getGoods());
                    }
                }
                if (DataTypeUtils.isEmpty(data)) {
                    onError("没有选择购买的商品");
                    return;
                }
                Nav.push(getActivity(), OrderConfirmFragment.class, null, new Object[]{data, "0"});
                break;
        }
    }

    @Click({R.id.iv_shopping_car_msg})
    private void toNew() {
        // No activity, no navigation or start of the message center.
        if (getActivity() == null) return;
        if (FbspApplication.getInstance().getAuth().isClient()) {
            Nav.push(getActivity(), LoginFragment.class, null, new Object[]{});
        } else
            getActivity().startActivity(new Intent(getContext(), MessageCenterActivity.class));
    }

    @Click(R.id.mShopPing_back)
    public void onBack() {
        Nav.pop(getContext());
    }

    //全选
    @Click(R.id.cb_shopping_car_all)
    public void selecrAll() {
        // The value isCheck had before this tap is applied to the adapter and the box, then
        // flipped, so taps alternate between the two states.
        mAdapter.setOwnState(isCheck);
        cb_shopping_car_all.setChecked(isCheck);
        isCheck = !isCheck;
        statistics();
    }

    @Override
    public void recyclerCompleted() {
        // Ends the pull-to-refresh animation once the presenter's reload is done.
        mPtrScrollView.complete();
    }

    @Override
    public void getShopCartError() {
        mPtrScrollView.complete();
    }

    @Override
    public void getShoppingCarGoods(List<ShoppingCarBuyGoods> datas) {
        // On a null or empty list the empty text is shown, and the adapter's previous data is
        // cleared.
        if (datas == null || datas.size() == 0) {
            tv_shopping_car_empty.setVisibility(View.VISIBLE);
            mShopping_rv.setVisibility(View.GONE);
            // Clearing keeps statistics from summing the items of the previous load.
            mAdapter.clearData();
            statistics();
        } else {
            tv_shopping_car_empty.setVisibility(View.GONE);
            mShopping_rv.setVisibility(View.VISIBLE);
            mAdapter.setData(datas);
            statistics();
        }
    }

    @Override
    public void notifyDeleteBatchCart(List<String> ids) {
        // The adapter drops the deleted rows and the select-all box is cleared, but the count
        // event is posted even when ids is empty.
        if (!DataTypeUtils.isEmpty(ids)) {
            mAdapter.removeData(ids);
            cb_shopping_car_all.setChecked(false);
        }
        EventBus.getDefault().post(new ShoppingGoodCountEvent());
    }

    /**
     * 加入收藏
     */
    @Override
    public void addConllection(List<String> ids) {
        // Collected items leave the cart, so they are removed the same way as deleted ones.
        if (!DataTypeUtils.isEmpty(ids)) {
            mAdapter.removeData(ids);
            cb_shopping_car_all.setChecked(false);
        }
        EventBus.getDefault().post(new ShoppingGoodCountEvent());
    }


    @Override
    public void onError(String error) {
        // A toast needs a context, so errors after the fragment is detached are dropped.
        if (getContext() == null) return;
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more only drive the recommendation view; the cart itself reloads
        // through the presenter.
        mHomeLikeView.onRefreshView();
    }

    @Override
    public void onLoadMore() {
        mHomeLikeView.onLoadMoreView();
    }

    @Override
    public void setPresenter(ShoppingCarContract.ShoppingCarPresent presenter) {
        this.shoppingCarPresent = (ShoppingCarPresent) presenter;
    }

    /**
     * Rebuilds every count and total from scratch, and only in "管理" mode; in "完成" mode it leaves
     * them untouched.
     */
    public void statistics() {
        if (getBinding().tvShoppingCarManage.getText().equals("管理")) {
            totalCount = 0;
            totalPrice = 0;
            mSelectedNum = 0;
            mSellNum = 0;
            // Items with activity status 0 add to the totals when checked; every other item counts
            // toward mSellNum and is unchecked both in the adapter's id map and on the item
            // itself.
            for (ShoppingCarBuyGoods goods : mAdapter.getData()) {
                if (goods.getGoods().getActivityStatus() == 0) {
                    if (goods.isGoodsChecked()) {
                        setTotalPrice(goods, true);
                    }
                } else {
                    mSellNum++;
                    if (goods.isGoodsChecked() && goods.getGoods().getActivityStatus() != 0) {
                        mAdapter.getHashMapIds().put(goods.getGoods().getId(), false);
                        goods.setGoodsChecked(false);
                    }
                }
            }
            // Also refreshes the select-all box, so it follows the new counts.
            setSelectedPrice();
        }
    }

    @Override
    public void notifyViewComplete() {
        mPtrScrollView.complete();
    }


    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String error, int currentPage) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShoppingGoodsEvent event) {
        shoppingCarPresent.toGetShoppingCarGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(UpdateViewEvent event) {
        initView();
        getBinding().cbShoppingCarAll.setChecked(false);
        shoppingCarPresent.toGetShoppingCarGoods();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShopPing(OrderSucceedEvent event) {
        // Ordered goods leave the cart, then the totals are rebuilt.
        if (!DataTypeUtils.isEmpty(event.getGoodsIds())) {
            mAdapter.removeData(event.getGoodsIds());
            statistics();
        }
    }

    //支付成功后从推荐列表中移除对应商品
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEvent event) {
        // After a removal i is decremented so the element that moved into slot i is not skipped;
        // only goods with price type 1 are removed.
        for (int i = 0; i < mHomeLikeView.getGoodsData().size(); i++) {
            GoodsSaleDetail goods = mHomeLikeView.getGoodsData().get(i);
            if (event.getGoodsIds().contains(goods.getId())) {
                if (goods.getPriceType() == 1) {
                    mHomeLikeView.removeData(i--);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GoodsCollectEvent event) {
        // Only the first recommendation with the matching id is updated and redrawn.
        for (int i = 0; i < mHomeLikeView.getGoodsData().size(); i++) {
            GoodsSaleDetail goods = mHomeLikeView.getGoodsData().get(i);
            if (event.getGoodsId().equals(goods.getId())) {
                goods.setCollection(event.isCollection());
                mHomeLikeView.notifyItem(i);
                break;
            }
        }
    }

    /**
     * Selected items: in "管理" mode only those with activity status 0, in "完成" mode any item.
     */
    private int mSelectedNum; //选中的
    /**
     * Items with a non-zero activity status, counted by statistics and left out of the select-all
     * target in "管理" mode.
     */
    private int mSellNum; //售罄（完成状态）

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        if (getBinding().tvShoppingCarManage.getText().equals("管理")) {
            setTotalPrice(mAdapter.getItemAt(position), isChecked);
            setSelectedPrice();
        } else {
            if (isChecked) {
                mSelectedNum++;
            } else {
                mSelectedNum--;
            }
            setIsAllCheck();
        }
    }

    /**
     * Items with a non-zero activity status never change the totals. The own price wins when above
     * 0, otherwise the sale price is used: own price 0 and sale price 1990 adds or subtracts 1990.
     */
    private void setTotalPrice(ShoppingCarBuyGoods goods, boolean isChecked) {
        if (goods.getGoods().getActivityStatus() == 0) {
            if (isChecked) {
                totalCount++;
                mSelectedNum++;
                if (goods.getLongOwnPrice() > 0) {
                    totalPrice += goods.getLongOwnPrice();
                } else {
                    totalPrice += goods.getSalePriceLong();
                }
            } else {
                totalCount--;
                mSelectedNum--;
                if (goods.getLongOwnPrice() > 0) {
                    totalPrice -= goods.getLongOwnPrice();
                } else {
                    totalPrice -= goods.getSalePriceLong();
                }
            }
        }
    }

    /**
     * For example, with 5 items of which 2 have a non-zero activity status, "管理" mode needs
     * mSelectedNum == 3 to check the box and set isCheck to false; "完成" mode needs all 5.
     */
    private void setIsAllCheck() {
        int count;
        if (getBinding().tvShoppingCarManage.getText().equals("管理")) {
            count = mAdapter.getData().size() - mSellNum;
        } else {
            count = mAdapter.getData().size();
        }
        // An empty target leaves the box unchecked and isCheck unchanged.
        if (count == 0) {
            cb_shopping_car_all.setChecked(false);
        } else if (mSelectedNum == count) {
            isCheck = false;
            cb_shopping_car_all.setChecked(true);
        } else {
            isCheck = true;
            cb_shopping_car_all.setChecked(false);
        }
    }

    /**
     * Pushes the current select-all state, price text and item count to the binding in one place.
     */
    private void setSelectedPrice() {
        setIsAllCheck();
        getBinding().setTotalPrice(Util.priceProcess(totalPrice));
        getBinding().setTotal(totalCount);
    }

}
