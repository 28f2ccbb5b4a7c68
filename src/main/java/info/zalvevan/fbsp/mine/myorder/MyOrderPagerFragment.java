/*
 * Shows one tab of the user's order list as a pull-to-refresh, load-more list, filtered by the
 * order-state value passed in the fragment arguments. The fragment is the view of
 * MyOrderPagerPresenter. Refresh and load-more gestures call the presenter, which reports pages
 * back through customerOrderList and then calls recyclerCompleted. Row buttons arrive through
 * MyOrderListAdapter.OnClickListener. They either open another screen through Nav or, after a
 * confirmation dialog, ask the presenter to delete, cancel or confirm receipt. EventBus
 * order-state and comment events patch matching rows in place, so the fragment stays registered
 * from onCreate until onDestroy.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.AddCommentEvent;
import info.zalvevan.fbsp.event.OrderStateEvent;
import info.zalvevan.fbsp.live.fragment.LiveOrderFragment;
import info.zalvevan.fbsp.mine.comment.add.AddCommentFragment;
import info.zalvevan.fbsp.mine.returnorder.ReturnGoodsDetailsFragment;
import info.zalvevan.fbsp.model.AddCommentBean;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import info.zalvevan.fbsp.order.tracking.OrderTrackingFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLazyFragment;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.Nav;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderPagerFragment extends BaseLazyFragment implements MyOrderPagerView, MyOrderListAdapter.OnClickListener {

    /**
     * Key under which newInstance stores the order-state value and onCreate reads it back; that
     * one value selects both the presenter's request and the adapter's mode.
     */
    public static final String EXTRA_ORDER_VALUE = "extra_order_value";//标识用于传递订单的状态
    private MyOrderPagerPresenter mPresenter;//订单页的presenter
    /**
     * Read from the arguments. Value 5 disables row taps here and makes the presenter load the
     * return list; value 6 makes it load the comment list.
     */
    private int mOrderType;//当前的订单状态类型
    private MyOrderListAdapter mAdapter;//用于填充我的订单的适配器
    private PtrRecyclerView mMyOrder_PtrRecyclerView;
    private BaseRelativeLayout mOrder_LoadingLayout;//数据加载布局

    /**
     * The state goes into the arguments Bundle rather than a field so the framework restores it
     * when it recreates the fragment.
     */
    public static MyOrderPagerFragment newInstance(int orderValue) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_VALUE, orderValue);
        MyOrderPagerFragment fragment = new MyOrderPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_my_order_pager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; both refresh subscribers
        // receive events on the main thread between the two calls.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOrderType = arguments.getInt(EXTRA_ORDER_VALUE);
            // The presenter is built only when arguments are present, and only once, because of
            // this null check.
            if (mPresenter == null) {
                mPresenter = new MyOrderPagerPresenter(this, mOrderType);
            }
        }
    }

    @Override
    protected void initView(View view) {
        mOrder_LoadingLayout = (BaseRelativeLayout)view.findViewById(R.id.mOrder_LoadingLayout);
        mMyOrder_PtrRecyclerView = (PtrRecyclerView)view.findViewById(R.id.mMyOrder_PtrRecyclerView);
        // Both mode enables pull-down refresh and pull-up load-more; each gesture's indicator is
        // stopped by recyclerCompleted calling complete().
        mMyOrder_PtrRecyclerView.setMode(PtrView.Mode.Both);//设置加载模式
        mMyOrder_PtrRecyclerView.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView view) {
                mPresenter.onRefresh();
            }
        });
        mMyOrder_PtrRecyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView view) {
                mPresenter.onLoadMore();
            }
        });
        mOrder_LoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // The error layout only appears for a failed first page (see showError with a page
                // number), so retry shows the loading state again and restarts from page 0.
                mOrder_LoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });
        RecyclerView recyclerView = mMyOrder_PtrRecyclerView.getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyOrderListAdapter(getContext(), mOrderType);
        mMyOrder_PtrRecyclerView.getView().setAdapter(mAdapter);
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OrderDetail data = mAdapter.getItemAt(position);
                // In the tab with type 5, tapping a row does nothing.
                if(mOrderType != 5) {
                    //直播订单跳转直播订单页，其余跳转订单详情
                    if(data.getIsLiveOrder() == 0 || data.getIsPlatformOrder() != 1 || (!(data.getOrderState() == 20 || data.getOrderState() == 1 || data.getOrderState() == 10))) {
                        Nav.push(getActivity(), OrderDetailsFragment.class, null, data.getOrdersNo());
                    }else {
                        startLiveOrderFragment(position, data);//直播订单的跳转
                    }
                }
            }
        });
        mAdapter.setClickListener(this);//订单按钮的回调监听
    }


    @Override
    protected void initData() {
        // Loads page 0; the rows arrive later and asynchronously through customerOrderList.
        mPresenter.onRefresh();//请求网络数据
    }

    /**
     * Opens the live-order page keyed by the order number; it is shared by row taps, the pay
     * button for live orders and the add-receipt button.
     */
    private void startLiveOrderFragment(int position, OrderDetail data) {
        Nav.push(getActivity(), LiveOrderFragment.class, null,data.getOrdersNo());
    }

    @Override
    public void customerOrderList(List<OrderDetail> list, int currentPage,int total) {
        // mAdapter is only set in initView, so a reply that arrives before the view exists is
        // dropped.
        if(mAdapter == null) {
            return;
        }
        // Only an empty first page shows the empty state. An empty later page still goes to
        // setData with its page number, and the rows already loaded stay on screen.
        if(currentPage == 0 && DataTypeUtils.isEmpty(list)) {
            mOrder_LoadingLayout.showEmpty("您还没相关订单～");
        }else {
            mAdapter.setData(list, currentPage);
            mOrder_LoadingLayout.showContent();
        }
    }
    @Override
    public void recyclerCompleted() {
        mMyOrder_PtrRecyclerView.complete();
    }

    @Override
    public void showError(String message, int currentPager) {
        // A failed first page replaces the list with the error layout and its retry button; a
        // failed later page keeps the loaded rows and shows a toast instead.
        if(currentPager == 0) {
            mOrder_LoadingLayout.showError(message);
        }else {
            showError(message);
        }
    }

    @Override
    public void deleteOrderSucceed(int position, String orderNo) {
        if(mAdapter == null) {
            return;
        }
        // Removes the row at the position captured when the confirmation dialog was opened.
        mAdapter.removeAt(position);
    }

    @Override
    public void showError(String message) {
        // With no context (the fragment is detached) the toast is skipped.
        if(getContext() == null) {
            return;
        }
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void giveUpOrderSucceed(int position, String orderNo) {
        if(mAdapter == null) {
            return;
        }
        // The row is kept, its state is set to 80, and the row is redrawn so it reflects the new
        // state.
        mAdapter.getItemAt(position).setOrderState(80);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void receivingOrderSucceed(int position, String orderNo) {
        if(mAdapter == null) {
            return;
        }
        mAdapter.removeAt(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The search item opens OrderSearchFragment; any other item falls through to the
        // superclass.
        if(itemId == R.id.search_menu) {
            Nav.push(getActivity(),OrderSearchFragment.class,null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelClick(int position, String orderNo) {
        // The type string passed here must match exactly the one showAlertDialog compares against,
        // or the positive button does nothing.
        showAlertDialog(position, "确定取消订单吗？", "取消订单", orderNo);
    }

    @Override
    public void onPayClick(final int position, OrderDetail data) {
        // Orders that are not live go to the payment page; live orders go to the live-order page
        // instead.
        if(data.getIsLiveOrder() == 0) {
            List<String> goodsSerials = new ArrayList<>();
            for (OrderGoodsVosBean orderGoodsVo : data.getOrderGoodsVos()) {
                goodsSerials.add(orderGoodsVo.getGoodsSerial());
            }
            // The payment page receives the order number, creation time, expiry, real price, the
            // goods serial of each goods line, and the person, phone and address of the order.
            AddOrderContent addOrderContent = new AddOrderContent(data.getOrdersNo(),data.getCreateAtLong(),
                    data.getExpireAt(), data.getOrderRealePriceLong(),goodsSerials,data.getOrdersPerson(),
                    data.getOrdersPhone(),data.getOrdersAddress());
            Nav.push(getActivity(), OrderPayFragment.class, new Nav.Result() {
                @Override
                public void result(Object... objects) {
                    // The payment page may return the new order state as its first result. Only a
                    // positive value updates the row at the original position; for example, a
                    // result of 40 sets that row's state to 40 and redraws it. An empty result or
                    // a value of 0 or less leaves the row unchanged.
                    if(objects != null && objects.length >0) {
                        int orderState = (int)objects[0];
                        if(orderState>0) {
                            mAdapter.getItemAt(position).setOrderState(orderState);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            },addOrderContent,true);
        }else {
            startLiveOrderFragment(position, data);//步入直播订单跳转
        }
    }

    @Override
    public void onLogisticsClick(int position, String orderNo) {
        //物流信息
        Nav.push(getActivity(),OrderTrackingFragment.class,null,orderNo);
    }

    @Override
    public void onEvaluationClick(int position, List<OrderGoodsVosBean> orderGoodsVos) {
        if(getContext() == null) {
            return;
        }
        // Builds one AddCommentBean per goods line, using the goods serial as the goods id and
        // allowing at most 5 selections for each.
        List<AddCommentBean> data = new ArrayList<>();
        for (OrderGoodsVosBean orderGoodsVo : orderGoodsVos) {
            AddCommentBean addCommentBean = new AddCommentBean();
            addCommentBean.setGoodsCover(orderGoodsVo.getGoodsCover());
            addCommentBean.setGoodsId(orderGoodsVo.getGoodsSerial());
            addCommentBean.setGoodsNameSerial(orderGoodsVo.getGoodsNameSerial());
            addCommentBean.setOrdersNo(orderGoodsVo.getOrdersNo());
            addCommentBean.setSelectMax(5);
            data.add(addCommentBean);
        }
        //跳转评论
        Nav.push((Activity) getContext(),AddCommentFragment.class,null,data);
    }

    @Override
    public void onDefiniteClick(int position, String orderNo) {
        //确认收货
        showAlertDialog(position, "确定已经收到货了吗？", "确认收货", orderNo);
    }

    @Override
    public void onAddReceiptClick(int position, OrderDetail orderDetail) {
        //补收
        startLiveOrderFragment(position, orderDetail);
    }

    @Override
    public void onOrderDeleteClick(int position, String orderNo) {
        showAlertDialog(position, "确定删除订单吗？", "删除订单", orderNo);
    }

    @Override
    public void onReturnDeleteClick(int position, String orderNo, String returnOrderNo) {
        // The return-details page is opened with both the order number and the return order
        // number.
        Nav.push(getActivity(), ReturnGoodsDetailsFragment.class,null, orderNo, returnOrderNo);
    }

    /**
     * The type string doubles as the action key. The positive button sends "删除订单" to deleteOrder,
     * "取消订单" to giveUpOrderPack and "确认收货" to ReceivingOrder; any other string does nothing. The
     * presenter builds its progress dialog from the context passed here.
     */
    private void showAlertDialog(final int position, String message, final String type, final String orderNo) {
        new AlertDialog(getActivity()).builder().setCancelable(true).
                setTitle(message).
                setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type.equals("删除订单")) {
                    mPresenter.deleteOrder(position, orderNo, getContext());
                }else if(type.equals("取消订单")) {
                    mPresenter.giveUpOrderPack(position, orderNo, getContext());
                }else if(type.equals("确认收货")) {
                    mPresenter.ReceivingOrder(position, orderNo, getContext());
                }
            }
        }).show();
    }

    @Override
    public void liveCommentCount(String number) {

    }

    /**
     * 刷新
     * @param stateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(OrderStateEvent stateEvent) {
        // Events without an order number are ignored.
        if(TextUtils.isEmpty(stateEvent.getOrdersNo())) {
            return;
        }
        // The loop finds the first row with the event's order number. States 33 and 200 remove
        // that row; any other state is written into the row, which is then redrawn. For example,
        // an event with state 50 updates the row and keeps it, while one with state 33 removes it.
        // The loop stops after the first match, so later rows with the same number are not
        // touched.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            OrderDetail orderDetail = mAdapter.getItemAt(i);
            if(orderDetail.getOrdersNo().equals(stateEvent.getOrdersNo())) {
                if(stateEvent.getOrderState() == 33) {
                    mAdapter.removeAt(i);
                    break;
                }else if(stateEvent.getOrderState() == 200) {
                    mAdapter.removeAt(i);
                    break;
                }
                orderDetail.setOrderState(stateEvent.getOrderState());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 刷新
     *
     * @param addCommentEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AddCommentEvent addCommentEvent) {
        if(TextUtils.isEmpty(addCommentEvent.getOrdersNo())) {
            return;
        }
        // The first row whose order number matches takes the event's comment-complete value and is
        // redrawn; no other field changes.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            OrderDetail orderDetail = mAdapter.getItemAt(i);
            if(orderDetail.getOrdersNo().equals(addCommentEvent.getOrdersNo())) {
                orderDetail.setCommentComplete(addCommentEvent.getCommentComplete());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
