/*
 * Shows one live-stream order's details and lets the user send reminders about it. The order
 * number arrives as the first navigation argument, and the presenter fetches the order and calls
 * back liveOrderDetail. That callback fills the header, goods list and price, then passes the
 * state code to setOrderState, which picks the status label and decides which bottom controls stay
 * visible. For unpaid orders setOrderState also starts a countdown whose ticks rewrite the
 * remaining-time text. The action button's current text decides which request onPay sends, and
 * each success callback posts a LiveOrderStateEvent, updates the cached OrderDetail and reruns
 * setOrderState so the button changes to its reminded style.
 */
package info.zalvevan.fbsp.mine.liveorder;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentLiveOrderDetailsBinding;
import info.zalvevan.fbsp.event.LiveOrderStateEvent;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.mine.myorder.OrderGoodsAdapter;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.utils.CountTimeUtils;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses the fragment_live_order_details layout through FragmentLiveOrderDetailsBinding and serves
 * as the LiveOrderListView callback target of its own LiveOrderListPresenter.
 */
@BindCls(FragmentLiveOrderDetailsBinding.class)
@NavTitle("直播订单详情")
@ResId(R.layout.fragment_live_order_details)
public class LiveOrderDetailsFragment extends BindFragment<FragmentLiveOrderDetailsBinding> implements LiveOrderListView {
    @ViewById(R.id.mDetails_Kefu)
    LinearLayout mDetails_Kefu;
    @ViewById(R.id.mDetails_orderNo)
    TextView mDetails_orderNo;
    @ViewById(R.id.mDetails_data)
    TextView mDetails_data;
    @ViewById(R.id.mOrder_state)
    TextView mOrder_state;
    @ViewById(R.id.mLive_List_RecyclerView)
    RecyclerView mLive_List_RecyclerView;
    /**
     * Bottom action area; most states that offer no reminder hide it as a whole.
     */
    @ViewById(R.id.mBottom_rel)
    RelativeLayout mBottom_rel;
    @ViewById(R.id.mOrder_Price)
    TextView mOrder_Price;
    /**
     * Remaining-payment-time text, rewritten on each countdown tick and hidden when the countdown
     * finishes.
     */
    @ViewById(R.id.mPay_time_payment)
    TextView mPay_time_payment;
    /**
     * Single action button whose displayed text also selects the request that onPay sends, so its
     * text values must match the strings compared there.
     */
    @ViewById(R.id.mStatus_live_details_Add)
    TextView mStatus_live_details_Add;
    @ViewById(R.id.mLive_purchase_user)
    TextView mLive_purchase_user;
    private OrderGoodsAdapter mAdapter;
    private LiveOrderListPresenter mPresenter;
    /**
     * Running countdown for unpaid orders; null means none is running, and setOrderState checks
     * that to start only one timer per loaded detail.
     */
    private CountTimeUtils mCountTimeUtils;
    /**
     * Last loaded order. setOrderState, onKeFu and the alert-success callbacks read it, so it must
     * be set before any of them run.
     */
    private OrderDetail mOrderDetail;
    /**
     * Order number from the navigation arguments; onPay sends it with every request.
     */
    private String ordersNo;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    /**
     * Creates the presenter only once. It reads the order number from the first navigation
     * argument (LiveOrderListAdapter passes item.getOrdersNo() there) and asks the presenter for
     * that order's detail. If no argument is given, nothing is requested and the views stay empty.
     */
    private void initView() {
        if (mPresenter == null) {
            mPresenter = new LiveOrderListPresenter(getContext(), this);
        }
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args[0] != null) {
            ordersNo = (String) args[0];
            mPresenter.getLiveOrderDetail(ordersNo);
        }
        mLive_List_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderGoodsAdapter(getContext(), false);
        mLive_List_RecyclerView.setAdapter(mAdapter);
        // When Util.isCustomerPhone() is true, the mDetails_Kefu row is set to GONE, so onKeFu
        // cannot be reached.
        if (Util.isCustomerPhone()) {
            mDetails_Kefu.setVisibility(View.GONE);
        }
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the goods details screen with the tapped item's goods serial as the
                // navigation argument and no result callback.
                Nav.push(getActivity(), GoodsDetailsFragment.class, null, mAdapter.getItemAt(position).getGoodsSerial());
            }
        });
    }
    @Override
    public void showError(String message) {
        // Skips the toast once the fragment has no context.
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void liveOrderDetail(OrderDetail mOrderDetail) {
        // An empty detail leaves the screen as it was; otherwise the detail is cached for later
        // state changes and callbacks.
        if (!DataTypeUtils.isEmpty(mOrderDetail)) {
            this.mOrderDetail = mOrderDetail;
            mDetails_orderNo.setText(mOrderDetail.getOrdersNo());
            mLive_purchase_user.setText("购买用户："+mOrderDetail.getUserName());
            mDetails_data.setText(TimeUtil.convertToTime(mOrderDetail.getCreateAtLong()));
            mAdapter.setData(mOrderDetail.getOrderGoodsVos());
            mOrder_Price.setText("需支付金额：¥" + mOrderDetail.getOrderRealePrice());
            // Cancels and clears any countdown from an earlier load, so that setOrderState's null
            // check starts a new timer with this detail's countdown value instead of keeping the
            // old one.
            if (mCountTimeUtils != null) {
                mCountTimeUtils.cancel();
                mCountTimeUtils = null;
            }
            setOrderState(mOrderDetail.getOrderState());
        }
    }
    /**
     * This screen shows no order list, so list results are ignored.
     */
    @Override
    public void customerOrderList(List<OrderDetail> mOrderDetail, int refreshStatus) {

    }
    /**
     * Maps the numeric order state to the status label and the bottom controls. States 1 and 10
     * show the price and countdown and offer a payment reminder, and state 20 offers a reminder to
     * fill in information. States 32, 33, 80 and 81 keep the bottom bar but hide the action
     * button, and states 11 and 31 change only the label. Most other codes hide the whole bottom
     * bar, and an unknown code also clears the label.
     */
    private void setOrderState(int state) {
        // Returns early when the fragment is detached, because ContextCompat.getColor below needs
        // a context.
        if (getContext() == null) return;
        switch (state) {
            case 1:
            case 10:
                mOrder_state.setText("待付款");
                mOrder_Price.setVisibility(View.VISIBLE);
                mPay_time_payment.setVisibility(View.VISIBLE);
                // Starts a timer only if none is running. Rerunning this case after a payment
                // reminder succeeds therefore keeps the existing countdown.
                if (mCountTimeUtils == null) {
                    startTime(mOrderDetail.getCountDown());
                }
                // A positive alert counter selects the grey "已提醒" style. For example, after
                // OrderPaymentAlertSucceed sets it to 1, this branch runs. At 0 the text is
                // "提醒付款", which onPay matches to send the reminder.
                if (mOrderDetail.getPaymentAlert() > 0) {
                    mStatus_live_details_Add.setBackgroundResource(R.drawable.bg_checked_order_no);
                    mStatus_live_details_Add.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                    mStatus_live_details_Add.setText("已提醒");
                } else {
                    mStatus_live_details_Add.setText("提醒付款");
                }
                break;
            case 11:
                mOrder_state.setText("待发货");
                break;
            case 20:
                mOrder_state.setText("待发货");
                // Same choice as the payment case: writeAlert 1 shows grey "已提醒", and 0 shows
                // "提醒补填信息", which onPay maps to OrderWriteAlert.
                if (mOrderDetail.getWriteAlert() > 0) {
                    mStatus_live_details_Add.setBackgroundResource(R.drawable.bg_checked_order_no);
                    mStatus_live_details_Add.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                    mStatus_live_details_Add.setText("已提醒");
                } else {
                    mStatus_live_details_Add.setText("提醒补填信息");
                }
                break;
            case 21:
                mOrder_state.setText("待发货");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 30:
            case 31:
            case 34:
                mOrder_state.setText("待收货");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 32:
            case 33:
                mOrder_state.setText("已收货");
                mStatus_live_details_Add.setVisibility(View.GONE);
                break;
            case 40:
                mOrder_state.setText("退货中");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 41:
                mOrder_state.setText("已退货");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 42:
                mOrder_state.setText("退货失败");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 80:
            case 81:
                mOrder_state.setText("已取消");
                mStatus_live_details_Add.setVisibility(View.GONE);
                break;
            case 88:
                mOrder_state.setText("已删除");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 89:
                mOrder_state.setText("部分退货");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 90:
                mOrder_state.setText("全部退货");
                mBottom_rel.setVisibility(View.GONE);
                break;
            case 100:
                mOrder_state.setText("已完成");
                mBottom_rel.setVisibility(View.GONE);
                break;
            default:
                mOrder_state.setText("");
                mBottom_rel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the countdown from the detail's countDown value, starts it, and keeps it in
     * mCountTimeUtils so that liveOrderDetail can cancel it on reload.
     */
    private void startTime(long countDown) {
        mCountTimeUtils = new CountTimeUtils(countDown) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the fragment is detached, the timer stops instead of touching views.
                if (getContext() == null) {
                    mCountTimeUtils.cancel();
                    return;
                }
                // A remaining time of zero or less switches the display to state 80's view: the
                // label becomes "已取消" and the action button is hidden.
                if (millisUntilFinished <= 0) {
                    setOrderState(80);
                    return;
                }
                String time = TimeUtil.formatTime(millisUntilFinished);
                mPay_time_payment.setText("剩余" + time);
            }

            @Override
            public void onFinish() {
                // When the timer ends, the remaining-time text is hidden and the state label stays
                // as it was.
                mPay_time_payment.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Chooses the request from the button's current text. Only the three texts below send a
     * request, so a tap on the grey "已提醒" button does nothing. The position is always passed as 0,
     * because this screen has no list position.
     */
    @Click(R.id.mStatus_live_details_Add)
    private void onPay() {
        if (mStatus_live_details_Add.getText().toString().equals("提醒付款")) {
            mPresenter.OrderPaymentAlert(0,ordersNo);
        } else if (mStatus_live_details_Add.getText().toString().equals("提醒补填信息")) {
            mPresenter.OrderWriteAlert(0,ordersNo);
        } else if (mStatus_live_details_Add.getText().toString().equals("删除订单")) {
            mPresenter.deleteOrder(0,ordersNo);
        }
    }
    @Click(R.id.mDetails_Kefu)
    private void onKeFu() {
        // Passes the cached order and the displayed state label to SobotUtils.setSobotGoods;
        // mOrderDetail is null until a detail has loaded.
        SobotUtils.setSobotGoods(getContext(), mOrderDetail, mOrder_state.getText().toString());
    }
    /**
     * Posts a LiveOrderStateEvent carrying the order number for any subscribers, then shows the
     * view for state 80.
     */
    @Override
    public void deleteOrderSucceed(int position,String ordersNo) {
        EventBus.getDefault().post(new LiveOrderStateEvent(ordersNo));
        setOrderState(80);
    }

    /**
     * Marks the cached order as reminded (writeAlert = 1) and redraws. State 20 then takes the
     * grey "已提醒" branch, so further taps send nothing.
     */
    @Override
    public void OrderWriteAlertSucceed(int position,String ordersNo) {
        EventBus.getDefault().post(new LiveOrderStateEvent(ordersNo));
        mOrderDetail.setWriteAlert(1);
        setOrderState(mOrderDetail.getOrderState());
    }

    /**
     * Marks the cached order as payment-reminded and redraws. With state 1 or 10 the running
     * countdown is kept, because mCountTimeUtils is not null.
     */
    @Override
    public void OrderPaymentAlertSucceed(int position,String ordersNo) {
        EventBus.getDefault().post(new LiveOrderStateEvent(ordersNo));
        mOrderDetail.setPaymentAlert(1);
        setOrderState(mOrderDetail.getOrderState());
    }

    /**
     * The typed error variant and the recycler completion callback do nothing on this screen.
     */
    @Override
    public void showError(String message, int type) {

    }

    @Override
    public void recyclerCompleted() {

    }
}
