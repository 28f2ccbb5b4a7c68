/*
 * Shows one list of live orders, filtered by the order type passed to newInstance, and acts as the
 * view half of LiveOrderListPresenter. onCreate reads the type, registers with EventBus and builds
 * the presenter. initView binds the layout, starts the first load and routes pull-to-refresh,
 * load-more, retry and row or button clicks to the presenter. Presenter results come back through
 * the LiveOrderListView callbacks and update the adapter and the loading layout. A
 * LiveOrderStateEvent refetches one order so its matching rows can be replaced.
 */
package info.zalvevan.fbsp.mine.liveorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.LiveOrderStateEvent;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLazyFragment;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Nav;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveOrderListPagerFragment extends BaseLazyFragment implements LiveOrderListView, LiveOrderListAdapter.OnClickListener {

    /**
     * Argument key shared by newInstance, which writes the order type, and onCreate, which reads
     * it back.
     */
    public static final String EXTRA_ORDER_VALUE = "extra_order_value";
    private BaseRelativeLayout mLive_Order_LoadingLayout;
    private PtrRecyclerView mLive_Order_PtrRecyclerView;
    private LiveOrderListPresenter mPresenter;
    private LiveOrderListAdapter mAdapter;

    private int mOrderType;

    /**
     * Stores the order type in the fragment arguments rather than a field, so the framework
     * restores it when it recreates the fragment.
     */
    public static LiveOrderListPagerFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_ORDER_VALUE, orderType);
        LiveOrderListPagerFragment fragment = new LiveOrderListPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so refresh events reach
        // this fragment for its whole created lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderType = bundle.getInt(EXTRA_ORDER_VALUE);
            // The presenter is built only when arguments are present, and initView calls it
            // unconditionally, so instances are expected to come from newInstance.
            if (mPresenter == null) {
                mPresenter = new LiveOrderListPresenter(getContext(), mOrderType, this);
            }
        }
    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_my_order_pager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        mLive_Order_LoadingLayout = (BaseRelativeLayout) view.findViewById(R.id.mOrder_LoadingLayout);
        mLive_Order_PtrRecyclerView = (PtrRecyclerView) view.findViewById(R.id.mMyOrder_PtrRecyclerView);
        // Requests page 0 as soon as the views are bound, without waiting for a pull gesture.
        mPresenter.onRefresh();
        mLive_Order_PtrRecyclerView.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView view) {
                mPresenter.onRefresh();

            }
        });
        mLive_Order_PtrRecyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView view) {
                mPresenter.onLoadMore();
            }
        });
        mLive_Order_LoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // A retry after a first-page error switches back to the loading state and restarts
                // from page 0.
                mLive_Order_LoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });
        mAdapter = new LiveOrderListAdapter(getContext());
        mLive_Order_PtrRecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mLive_Order_PtrRecyclerView.getView().setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped row's order number; the result callback
                // is left empty, so nothing is done when that screen returns.
                Nav.push(getActivity(), LiveOrderDetailsFragment.class, new Nav.Result() {

                    @Override
                    public void result(Object... objects) {

                    }
                }, mAdapter.getItemAt(position).getOrdersNo());
            }
        });
    }

    @Override
    public void recyclerCompleted() {
        mLive_Order_PtrRecyclerView.complete();
    }

    @Override
    public void showError(String message, int currentPage) {
        // A failure on page 0 has no list to keep, so the whole layout switches to its error state
        // with the retry hook. A failure on a later page keeps the loaded rows and only shows a
        // toast.
        if (currentPage == 0) {
            mLive_Order_LoadingLayout.showError(message);
        } else {
            showError(message);
        }
    }

    @Override
    public void showError(String message) {
        // The context is null once the fragment is detached, and an empty message has nothing to
        // show; either way no toast is made.
        if (getContext() != null) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void customerOrderList(List<OrderDetail> list, int currentPage) {
        // Only an empty first page shows the empty state. Other results, including an empty later
        // page, are handed to the adapter with their page number.
        if (currentPage == 0 && DataTypeUtils.isEmpty(list)) {
            mLive_Order_LoadingLayout.showEmpty();
        } else {
            mAdapter.setData(list, currentPage);
            mLive_Order_LoadingLayout.showContent();
        }
    }

    @Override
    public void OrderWriteAlertSucceed(int position, String orderNo) {
        if (mAdapter == null) {
            return;
        }
        // Flags the row as alerted (value 1) and redraws just that position instead of reloading
        // the list.
        mAdapter.getItemAt(position).setWriteAlert(1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void OrderPaymentAlertSucceed(int position, String orderNo) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.getItemAt(position).setPaymentAlert(1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void deleteOrderSucceed(int position, String orderNo) {
        if (mAdapter == null) {
            return;
        }
        // Removes the row at the position captured when the delete was requested.
        mAdapter.removeAt(position);
    }

    @Override
    public void liveOrderDetail(OrderDetail orderDetail) {
        if (mAdapter == null) {
            return;
        }
        // Scans every row and compares order numbers, so each row holding this order is replaced;
        // if none match, the list is unchanged.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItemAt(i).getOrdersNo().equals(orderDetail.getOrdersNo())) {
                mAdapter.setData(orderDetail, i);
            }
        }
    }

    @Override
    public void onRemindPayClick(int position, String orderNo) {
        // Adapter button callbacks pass the row position through the presenter, so the matching
        // success callback can update that same row.
        mPresenter.OrderPaymentAlert(position, orderNo);
    }

    @Override
    public void onRemindReceipt(int position, String orderNo) {
        mPresenter.OrderWriteAlert(position, orderNo);
    }

    @Override
    public void onOrderDelete(int position, String orderNo) {
        mPresenter.deleteOrder(position, orderNo);
    }

    /**
     * MAIN delivery runs this on the UI thread, where the presenter shows its progress dialog.
     * Events without an order number are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LiveOrderStateEvent event) {
        if (!TextUtils.isEmpty(event.getOrdersNo())) {
            mPresenter.getLiveOrderDetail(event.getOrdersNo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
