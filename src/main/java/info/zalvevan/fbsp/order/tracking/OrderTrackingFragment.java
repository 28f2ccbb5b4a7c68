/*
 * Shows an order's tracking details and its trace list above a recommendation view, all inside one
 * pull-to-refresh scroll view. The order number comes from the first navigation argument and goes
 * to the presenter, which replies through setOrderTracking or showError. Refresh and load-more
 * calls from the presenter are forwarded to the recommendation view, and notifyViewComplete ends
 * the scroll view's refresh. A menu item opens customer service.
 */
package info.zalvevan.fbsp.order.tracking;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentOrderTrackingBinding;
import info.zalvevan.fbsp.home.likeview.NormalViewLikeView;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.model.OrderTracking;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;

/**
 * Desc : 订单跟踪fragment
 */

@BindCls(FragmentOrderTrackingBinding.class)
@MenuId(R.menu.customer)
@NavTitle("订单追踪")
@OptionsMenu
@ResId(R.layout.fragment_order_tracking)
@Presenter(value = OrderTrackingPresenter.class)
public class OrderTrackingFragment extends BindFragment<FragmentOrderTrackingBinding> implements OrderTrackingContract.OrderTrackingView,NormalViewLikeView.OnSortItemClickListener{

    @ViewById(R.id.mTracking_PtrScrollView)
    PtrScrollView mTracking_PtrScrollView;

    @ViewById(R.id.mTracking_RecyclerView)
    RecyclerView mTracking_RecyclerView;


    @ViewById(R.id.mTracking_orderNo)
    TextView mTracking_orderNo; //订单编号

    @ViewById(R.id.mTracking_logisticsComp)
    TextView mTracking_logisticsComp; //物流公司

    @ViewById(R.id.mTracking_logistocsNo)
    TextView mTracking_logistocsNo; //物流单号

    @ViewById(R.id.mHomeLikeView)
    RecommendGoodsView mHomeLikeView;

    private OrderTrackingAdapter mAdapter; //跟踪列表适配器

    private OrderTrackingPresenter mPresenter;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        // mPresenter must already be set through setPresenter at this point, since both the
        // binding and initView use it.
        getBinding().setPresenter(mPresenter);
        initView();
    }

    private void initView() {
        Object[] object = Nav.getNav(OrderTrackingFragment.this).getArgs();
        // With no arguments, or a null first argument, no tracking request is made and the list
        // stays empty; a first argument that is not a String throws ClassCastException.
        if(object != null && object[0] != null){
            //订单跟踪
            String orderNo = (String) object[0];
            mPresenter.AddOrderTracking(orderNo);
        }

        mAdapter = new OrderTrackingAdapter(getContext());
        mTracking_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off so the list does not scroll by itself, leaving
                // vertical scroll to the enclosing PtrScrollView.
                return false;
            }
        });
        mTracking_RecyclerView.setAdapter(mAdapter);

        mHomeLikeView.onRefreshView();//刷新为你推荐
        mHomeLikeView.setOnSortItemClickListener(this);//菜单点击监听

    }

        /**
     * desc : 联系客服
     */
    @MenuId(R.id.customer_service)
    private void startKefu(){
        SobotUtils.startSobot(getContext());
    }

    /**
     * 结束刷新
     */
    @Override
    public void recyclerCompleted() {
        mTracking_PtrScrollView.complete();
    }
    /**
     * 错误提示
     */
    @Override
    public void showError(String errorMsg) {
        if(getContext() == null){
            return;
        }
        Toast.makeText(getContext(),errorMsg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新界面
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderTracking(OrderTracking orderTracking) {
        // An empty result leaves the list and the three labels unchanged.
        if(!DataTypeUtils.isEmpty(orderTracking)){
            mAdapter.setData(orderTracking.getTracesVos());

            mTracking_orderNo.setText("订单编号:   "+orderTracking.getOrderNo());
            mTracking_logisticsComp.setText("物流公司:  "+orderTracking.getLogisticsComp());
            mTracking_logistocsNo.setText("物流单号:  "+orderTracking.getLogistocsNo());
        }

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // This reloads only the recommendations; the presenter reissues the tracking request
        // before calling it.
        mHomeLikeView.onRefreshView();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        mHomeLikeView.onLoadMoreView();
    }

    @Override
    public void setPresenter(OrderTrackingContract.OrderTrackingPresenter presenter) {
        // Because of the cast to the concrete presenter, any other implementation of the interface
        // throws ClassCastException.
        mPresenter = (OrderTrackingPresenter) presenter;
    }

    /**
     * showEmpty does nothing, so the page keeps its current content.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void notifyViewComplete() {
        recyclerCompleted();
    }

    @Override
    public void showError(String errMsg, int currentPage) {
        // currentPage is ignored, and the message is shown as a toast like any other error.
        showError(errMsg);
    }

}
