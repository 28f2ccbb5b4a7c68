/*
 * Shows the order list for one tab. newInstance packs the tab position and the three mode flags
 * into arguments and onCreate unpacks them. initView builds the pull-to-refresh list and its
 * listeners, then initData creates a PartnerOrderPagerPresenter and starts the first refresh. The
 * presenter answers through PartnerOrderPagerView: setCustomerOrder fills the adapter or shows an
 * empty state, showError shows a full error view or a toast, and recyclerCompleted ends the pull
 * indicator. Tapping a row opens order details and tapping a return action opens return details,
 * each receiving the order number and the mode flags.
 */
package info.zalvevan.fbsp.mine.mypartner.partnerorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mypartner.PartnerOrderAdapter;
import info.zalvevan.fbsp.mine.returnorder.ReturnGoodsDetailsFragment;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLazyFragment;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.Nav;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

/**
 * Description:合伙人订单
 */

public class PartnerOrderPagerFragment extends BaseLazyFragment implements PartnerOrderPagerView {
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use these
     * same constants.
     */
    public static final String EXTRA_ORDER_VALUE = "extra_order_value";
    public static final String EXTRA_CUSTOMER_VALUE = "extra_isCustomerOrder_value";
    public static final String EXTRA_STIRE_VALUE = "extra_isStore_value";
    public static final String EXTRA_ORDER_TYPE_VALUE = "extra_OrderType_value";
    private int mPosition;
    private BaseRelativeLayout mOrder_LoadingLayout;
    private PartnerOrderAdapter mAdapter;
    private PtrRecyclerView rcv_partner_order;
    private PartnerOrderPagerPresenter mPresenter;
    private int isCustomerOrder, isStore, mOrderType;

    /**
     * Values go into the argument Bundle instead of fields so they survive the system recreating
     * the fragment.
     */
    public static PartnerOrderPagerFragment newInstance(int position, int isCustomerOrder, int isStore, int mOrderType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_ORDER_VALUE, position);
        args.putInt(EXTRA_CUSTOMER_VALUE, isCustomerOrder);
        args.putInt(EXTRA_STIRE_VALUE, isStore);
        args.putInt(EXTRA_ORDER_TYPE_VALUE, mOrderType);
        PartnerOrderPagerFragment fragment = new PartnerOrderPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments all four values stay 0, meaning the first tab with every flag cleared.
        if (args != null) {
            mPosition = args.getInt(EXTRA_ORDER_VALUE);
            isCustomerOrder = args.getInt(EXTRA_CUSTOMER_VALUE);
            isStore = args.getInt(EXTRA_STIRE_VALUE);
            mOrderType = args.getInt(EXTRA_ORDER_TYPE_VALUE);
        }

    }

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_partner_order_pager;
    }

    @Override
    protected void initData() {
        // Created once, so a repeated initData keeps the same presenter and its paging state.
        if (mPresenter == null) {
            mPresenter = new PartnerOrderPagerPresenter(this);
        }
        // mAdapter is created in initView, so initView must run before initData.
        mAdapter.setTabPosition(mPosition);
        // This title decides which request the presenter sends, and the tab position becomes the
        // order state filter.
        String title = Nav.getNav(getContext()).getTitle().toString();
        mPresenter.setOrderState(title, mPosition);
        mPresenter.onRefresh();
    }

    @Override
    protected void initView(View view) {
        mOrder_LoadingLayout = view.findViewById(R.id.mOrder_LoadingLayout);
        rcv_partner_order = view.findViewById(R.id.rcv_partner_order);
        mOrder_LoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry switches the layout back to loading and restarts from page 0, like a
                // pull-down refresh.
                mOrder_LoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });
        // Both turns on pull-down refresh and pull-up load more; each gesture defers to the
        // presenter, which tracks the page number.
        rcv_partner_order.setMode(PtrView.Mode.Both);
        rcv_partner_order.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView view) {
                mPresenter.onLoadMore();

            }
        });
        rcv_partner_order.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView view) {
                mPresenter.onRefresh();
            }
        });
        // The adapter needs mOrderType, which onCreate has already read from the arguments.
        mAdapter = new PartnerOrderAdapter(getContext(), mOrderType);
        rcv_partner_order.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_partner_order.getView().setAdapter(mAdapter);

        mAdapter.setClickListener(new PartnerOrderAdapter.OnClickListener() {
            @Override
            public void onReturnDeleteClick(int position, String mOrdersNo, String mApplyNo) {
                // The array is positional: order number, return apply number, true, isStore,
                // isCustomerOrder, current title; the target reads by index, so this order must
                // match.
                Nav.push(getActivity(), ReturnGoodsDetailsFragment.class, null, new Object[]{mOrdersNo, mApplyNo, true, isStore, isCustomerOrder, Nav.getNav(getContext()).getTitle()});
            }

            @Override
            public void onItemClick(int position) {
                // Same layout as the return case but without the apply number; the order number
                // comes from the adapter row at the tapped position.
                Nav.push(getActivity(), OrderDetailsFragment.class, null, new Object[]{mAdapter.getItemAt(position).getOrdersNo(), true, isStore, isCustomerOrder, Nav.getNav(getContext()).getTitle()});
            }
        });
    }

    @Override
    public void recyclerCompleted() {
        // Runs after every response or failure so the refresh or load-more indicator stops.
        rcv_partner_order.complete();
    }

    @Override
    public void showError(String msg, int mCurrentPage) {
        // A response arriving after the fragment is detached has no context to show a toast or
        // view in, so it is dropped.
        if (getContext() == null) return;
        // With no rows yet, the whole area shows the error with its retry; with rows already
        // listed, a toast keeps them visible.
        if ((DataTypeUtils.isEmpty(mAdapter.getData())) && (mOrder_LoadingLayout != null)) {
            mOrder_LoadingLayout.showError(msg);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setCustomerOrder(List<OrderDetail> mOrderDetail, int mCurrentPage) {
        // Only an empty first page shows the empty state; an empty later page still goes to
        // setData with its page number.
        if (DataTypeUtils.isEmpty(mOrderDetail) && (mOrder_LoadingLayout != null) && mCurrentPage == 0) {
            mOrder_LoadingLayout.showEmpty("您还没相关订单～");
            return;
        }
        mAdapter.setData(mOrderDetail, mCurrentPage);
        mOrder_LoadingLayout.showContent();
    }
}
