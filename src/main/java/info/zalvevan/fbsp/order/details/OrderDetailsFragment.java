/*
 * Shows one order's details and offers the actions that its current state allows, for either a
 * shopper's own order or a franchisee-side order, as chosen by the navigation arguments. initView
 * reads the arguments and asks the presenter for the detail. When a detail is delivered to
 * customerOrderDetail, it binds the data and calls setOrderState, which sets the status text and
 * the visible buttons. Button clicks dispatch on each button's current label text, so onClick,
 * setOrderState and showAlertDialog must use identical strings. The success callbacks post an
 * OrderStateEvent that this fragment also receives, so it re-renders its own state; registration
 * happens in onCreateView and is undone in onDestroy.
 */
package info.zalvevan.fbsp.order.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentOrderStatusBinding;
import info.zalvevan.fbsp.event.AddCommentEvent;
import info.zalvevan.fbsp.event.IsActivityStopEvent;
import info.zalvevan.fbsp.event.OrderStateEvent;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.home.likeview.NormalViewLikeView;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.live.fragment.LiveOrderFragment;
import info.zalvevan.fbsp.mine.comment.add.AddCommentFragment;
import info.zalvevan.fbsp.mine.myorder.OrderGoodsAdapter;
import info.zalvevan.fbsp.mine.myorder.dialog.MoreOperationsPopWin;
import info.zalvevan.fbsp.model.AddCommentBean;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.model.TracesVosBean;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import info.zalvevan.fbsp.order.returngoods.ReturnGoodsFragment;
import info.zalvevan.fbsp.order.tracking.OrderTrackingFragment;
import info.zalvevan.fbsp.utils.CountTimeUtils;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;
import io.cess.core.ptr.PtrView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 功能 : 描述 : 我的订单-详情</p>
 */
@BindCls(FragmentOrderStatusBinding.class)
@NavTitle("我的订单")
@ResId(R.layout.fragment_order_status)
@Presenter(OrderDetailsPresenter.class)
public class OrderDetailsFragment extends BindFragment<FragmentOrderStatusBinding> implements OrderDetailsContract.OrderDetailsView, NormalViewLikeView.OnSortItemClickListener, PtrView.OnRefreshListener, PtrView.OnLoadMoreListener, OrderGoodsAdapter.OnClickListener {

    @ViewById(R.id.mDetails_PtrScrollView)
    PtrScrollView mDetails_PtrScrollView;
    @ViewById(R.id.mOrder_goods_recyclerView)
    RecyclerView mOrder_goods_recyclerView;
    @ViewById(R.id.mOrder_goodsPrice_lin)
    LinearLayout mOrder_goodsPrice_lin;
    @ViewById(R.id.mOrder_paymentType_lin)
    LinearLayout mOrder_paymentType_lin;
    @ViewById(R.id.mOrder_distributionType_lin)
    LinearLayout mOrder_distributionType_lin;
    @ViewById(R.id.mOrder_invoicePrice_lin)
    LinearLayout mOrder_invoicePrice_lin;
    @ViewById(R.id.mOrder_orderRealePrice_lin)
    LinearLayout mOrder_orderRealePrice_lin;
    /**
     * Shows the payment countdown text, which startTime rewrites on every tick.
     */
    @ViewById(R.id.mPay_time_payment)
    TextView mPay_time_payment;
    @ViewById(R.id.mOrder_Price)
    TextView mOrder_Price;
    @ViewById(R.id.mStatus_Address)
    TextView mStatus_Address;
    /**
     * Its label is either 'more operations' or 'delete order', and onClick picks between a popup
     * and a direct delete confirmation by that label.
     */
    @ViewById(R.id.mStatus_more_delete)
    TextView mStatus_more_delete;
    /**
     * Its label switches between 'view logistics' and 'cancel order', and onClick dispatches on
     * it.
     */
    @ViewById(R.id.mStatus_Logistics)
    TextView mStatus_Logistics;
    /**
     * Its label is 'pay', 'confirm receipt' or 'review', and each label leads to a different
     * branch in onClick.
     */
    @ViewById(R.id.mStatus_Evaluation)
    TextView mStatus_Evaluation;
    @ViewById(R.id.mOrder_storeAddress_lin)
    RelativeLayout mOrder_storeAddress_lin;
    @ViewById(R.id.mOrder_ordersInvoiceType_lin)
    LinearLayout mOrder_ordersInvoiceType_lin;
    @ViewById(R.id.mOrder_ordersNum_lin)
    LinearLayout mOrder_ordersNum_lin;
    @ViewById(R.id.mOrder_PersonName_lin)
    LinearLayout mOrder_PersonName_lin;
    @ViewById(R.id.mOrder_storeName_lin)
    LinearLayout mOrder_storeName_lin;
    @ViewById(R.id.mHomeLikeView)
    RecommendGoodsView mHomeLikeView;
    /**
     * Status label set by setOrderState; its text is also sent along with the order when
     * contacting customer service.
     */
    @ViewById(R.id.mOrder_state)
    TextView mOrder_state;
    @ViewById(R.id.mOrder_logistics)
    TextView mOrder_logistics;
    @ViewById(R.id.mStatus_Customer)
    TextView mStatus_Customer;
    @ViewById(R.id.mOrder_status)
    LinearLayout mOrder_status;
    @ViewById(R.id.mDetails_Kefu)
    LinearLayout mDetails_Kefu;
    @ViewById(R.id.mOrder_userName_tv)
    TextView mOrder_userName_tv;
    @ViewById(R.id.mOrder_userPhone_tv)
    TextView mOrder_userPhone_tv;
    @ViewById(R.id.mOrder_userName_lin)
    LinearLayout mOrder_userName_lin;
    @ViewById(R.id.mOrder_userName)
    TextView mOrder_userName;
    @ViewById(R.id.mOrder_userPhone_lin)
    LinearLayout mOrder_userPhone_lin;
    @ViewById(R.id.mOrder_userPhone)
    TextView mOrder_userPhone;
    @ViewById(R.id.mOrder_userPhone_view)
    View mOrder_userPhone_view;
    @ViewById(R.id.mOrder_InvoiceType_view)
    View mOrder_InvoiceType_view;

    /**
     * Assigned in setPresenter and called by initView and the dialog's confirm button, so it must
     * be set before initView runs.
     */
    private OrderDetailsPresenter mPresenter;
    /**
     * Null until the first detail is delivered; setOrderState, onClick, the countdown and both
     * event handlers read it.
     */
    private OrderDetail mOrderDetail;
    private OrderGoodsAdapter mAdapter;
    // 是否为加盟商的订单
    private boolean isBSide;
    // 加盟商的订单，在线下单/线上单
    private int isStore;
    // 加盟商的订单，个人订单/合伙人订单
    private int isCustomerOrder;
    /**
     * Order number from the first navigation argument; it is sent with every presenter call and
     * used to filter OrderStateEvents.
     */
    private String ordersNo;
    /**
     * Fifth navigation argument; the partner-customer title switches the contact rows to the
     * partner fields.
     */
    private String mTitle;
    /**
     * Kept in a field so that its own onTick can cancel it once the fragment has lost its context.
     */
    private CountTimeUtils mCountTimeUtils;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Paired with the unregister in onDestroy; without it the @Subscribe methods below receive
        // no events.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Arguments by position are: 0 the order number, 1 the franchisee flag, 2 the store flag,
        // 3 the customer-order flag and 4 the screen title. If the order number is missing,
        // nothing is read and the fields keep their defaults.
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args[0] != null) {
            ordersNo = (String) args[0];
            if (args.length > 1 && args[1] != null) {
                isBSide = (boolean) args[1];
                // args[2] is read whenever args[1] is non-null, so callers that pass the
                // franchisee flag must also pass the store flag.
                isStore = (int) args[2];
            }
            if (args.length > 3) {
                isCustomerOrder = (int) args[3];
            }
            if (args.length > 4) {
                // The title becomes the fifth argument followed by '详情' (details); for example,
                // 'X' gives 'X详情'.
                Nav.getNav(getContext()).setTitle(args[4] + "详情");
                mTitle = (String) args[4];
            }
        }
        // Vertical scrolling is turned off so that the goods list lays out inside the
        // pull-to-refresh scroll view and scrolls with it, not on its own.
        mOrder_goods_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new OrderGoodsAdapter(getContext(), false);
        // Set before customerOrderDetail fills the rows through setData.
        mAdapter.setBSide(isBSide);
        mOrder_goods_recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Goods details open only when the order's isActivity is 0, which needs
                // mOrderDetail to be loaded by the time a row is tapped.
                if (mOrderDetail.getIsActivity() == 0 && OrderDetailsFragment.this.getContext() != null) {
                    Nav.push((Activity) OrderDetailsFragment.this.getContext(), GoodsDetailsFragment.class, null, mAdapter.getItemAt(position).getGoodsSerial());
                }
            }
        });
        mDetails_PtrScrollView.setOnRefreshListener(this);
        mDetails_PtrScrollView.setOnLoadMoreListener(this);
        // Franchisee orders load through a separate presenter call that also takes the store and
        // customer-order flags, and they lose mOrder_status, the recommendations and the pull
        // gestures. Shopper orders also start loading the recommendation list.
        if (isBSide) {
            mPresenter.FranchiseeOrderDetail(ordersNo, isStore, isCustomerOrder);
            mOrder_status.setVisibility(View.GONE);
            mHomeLikeView.setVisibility(View.GONE);
            mDetails_PtrScrollView.setMode(PtrView.Mode.Disable);
        } else {
            mPresenter.OrderDetail(ordersNo);
            mHomeLikeView.setOnSortItemClickListener(this);
            mHomeLikeView.onRefreshView();
        }
    }

    @Override
    public void showError(String message) {
        // A detached fragment drops the message, because Toast needs a context.
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void customerOrderDetail(OrderDetail orderDetail) {
        // An empty detail leaves the screen unchanged.
        if (DataTypeUtils.isEmpty(orderDetail)) return;
        mOrderDetail = orderDetail;
        getBinding().setOrder(orderDetail);
        mAdapter.setData(orderDetail.getOrderGoodsVos());
        // Only the first trace entry is shown. With no traces, the text reads 'cannot query
        // logistics information for now'.
        if (!DataTypeUtils.isEmpty(orderDetail.getTracesVos())) {
            TracesVosBean bean = orderDetail.getTracesVos().get(0);
            mOrder_logistics.setText("物流信息:" + bean.getAcceptStation());
        } else {
            mOrder_logistics.setText("暂时无法查询到物流信息");
        }
        // The label is 'amount to pay: ¥' plus the real price; for example, 59.9 gives
        // '需支付金额：¥59.9'.
        mOrder_Price.setText("需支付金额：¥" + orderDetail.getOrderRealePrice());
        // Shopper orders reset the title to 'my orders', while franchisee orders keep the title
        // set from args[4].
        if (!isBSide && getContext() != null && Nav.getNav(getContext()) != null)
            Nav.getNav(getContext()).setTitle("我的订单");
        // Invoice type 0 hides the person-name, number and invoice-price rows, and type 2 hides
        // only the number row. This method hides none of them for other types.
        if (orderDetail.getInvoiceType() == 0) {
            mOrder_PersonName_lin.setVisibility(View.GONE);
            mOrder_ordersNum_lin.setVisibility(View.GONE);
            mOrder_invoicePrice_lin.setVisibility(View.GONE);
        } else if (orderDetail.getInvoiceType() == 2) {
            mOrder_ordersNum_lin.setVisibility(View.GONE);
        }
        // Express-post delivery hides the store name and store address rows.
        if (orderDetail.getDistributionType().equals("快递平邮")) {
            mOrder_storeName_lin.setVisibility(View.GONE);
            mOrder_storeAddress_lin.setVisibility(View.GONE);
        }
        // Runs after mOrderDetail is assigned, because several states read it (countdown, comment
        // flag and return flag).
        setOrderState(orderDetail.getOrderState());
        mAdapter.setClickListener(this);
        if (isBSide) {
            // The partner-customer title relabels the contact rows as the superior partner's
            // nickname and phone and fills them from the partner fields. Any other franchisee
            // title uses the buyer's own name and phone.
            if (!TextUtils.isEmpty(mTitle) && mTitle.equals("合伙人客户订单")) {
                mOrder_userName_tv.setText("上级合伙人昵称");
                mOrder_userPhone_tv.setText("上级合伙人手机");
                // Each row is hidden when its value is empty, and the divider is hidden only when
                // both values are empty. For example, an empty phone with a non-empty name hides
                // the phone row but keeps the name row and the divider.
                if (TextUtils.isEmpty(orderDetail.getOrderPartnerPhone())) {
                    mOrder_userPhone_lin.setVisibility(View.GONE);
                } else {
                    mOrder_userPhone.setText(orderDetail.getOrderPartnerPhone());
                }
                if (TextUtils.isEmpty(orderDetail.getOrderPartnerName())) {
                    mOrder_userName_lin.setVisibility(View.GONE);
                } else {
                    mOrder_userName.setText(orderDetail.getOrderPartnerName());
                }
                if (TextUtils.isEmpty(orderDetail.getOrderPartnerPhone()) && TextUtils.isEmpty(orderDetail.getOrderPartnerName()))
                    mOrder_userPhone_view.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(orderDetail.getUserPhone())) {
                    mOrder_userPhone_lin.setVisibility(View.GONE);
                } else {
                    mOrder_userPhone.setText(orderDetail.getUserPhone());
                }
                if (TextUtils.isEmpty(orderDetail.getUserName())) {
                    mOrder_userName_lin.setVisibility(View.GONE);
                } else {
                    mOrder_userName.setText(orderDetail.getUserName());
                }
                if (TextUtils.isEmpty(orderDetail.getUserPhone()) && TextUtils.isEmpty(orderDetail.getUserName()))
                    mOrder_userPhone_view.setVisibility(View.GONE);
            }

        } else {
            // Shopper orders hide both contact rows and their divider.
            mOrder_userPhone_lin.setVisibility(View.GONE);
            mOrder_userName_lin.setVisibility(View.GONE);
            mOrder_userPhone_view.setVisibility(View.GONE);
        }
    }

    /**
     * 删除
     */
    @Override
    public void deleteOrderSucceed(String OrderNo) {
        // Posting 200 reaches this fragment's refresh(OrderStateEvent) as well as other
        // subscribers. In setOrderState, 200 falls to the default case, which clears the status
        // text.
        EventBus.getDefault().post(new OrderStateEvent(OrderNo, 200));
        Nav.getNav(getContext()).pop(0);
    }

    /**
     * 放弃打包
     */
    @Override
    public void giveUpOrderSucceed(String OrderNo) {
        // Posting 80 re-renders subscribers in the cancelled layout, the same one used when the
        // payment countdown runs out.
        EventBus.getDefault().post(new OrderStateEvent(OrderNo, 80));
    }

    @Override
    public void receivingOrderSucceed(String OrderNo) {
        // Posting 33 makes setOrderState show 'received', with the review button depending on
        // commentComplete.
        EventBus.getDefault().post(new OrderStateEvent(OrderNo, 33));
    }

    @Click({R.id.mDetails_Kefu, R.id.mOrder_logistics, R.id.mStatus_Evaluation, R.id.mStatus_more_delete,
            R.id.mStatus_Customer, R.id.mStatus_Logistics, R.id.mStatus_Address})
    private void onClick(View view) {
        // Every branch needs a context for navigation or dialogs, so clicks after the fragment
        // detaches are ignored.
        if (getContext() == null) return;
        switch (view.getId()) {
            case R.id.mDetails_Kefu:
            case R.id.mStatus_Customer:
                // Both customer-service buttons send the order and its current status label to the
                // customer-service helper.
                SobotUtils.setSobotGoods(getContext(), mOrderDetail,mOrder_state.getText().toString());
                break;
            case R.id.mOrder_logistics:// 物流信息
                Nav.push((Activity) getContext(), OrderTrackingFragment.class, null, ordersNo);
                break;
            case R.id.mStatus_Logistics:
                // The same button means 'cancel' in the pending-payment state and 'view logistics'
                // otherwise, as labelled by setOrderState. The cancel choice asks for confirmation
                // first.
                if (mStatus_Logistics.getText().equals("取消订单")) {
                    showAlertDialog("确定取消订单吗？", "取消订单");
                    return;
                }
                if (mStatus_Logistics.getText().equals("查看物流"))
                    Nav.push((Activity) getContext(), OrderTrackingFragment.class, null, ordersNo);
                break;
            case R.id.mStatus_Evaluation: // 评价
                // 'Pay' collects every goods serial into a list and packs it, with the order's
                // times, price and consignee data, into AddOrderContent for the payment screen.
                if (mStatus_Evaluation.getText().equals("去支付")) {
                    List<String> list = new ArrayList<>();
                    for (OrderGoodsVosBean bean : mOrderDetail.getOrderGoodsVos()) {
                        list.add(bean.getGoodsSerial());
                    }
                    AddOrderContent content = new AddOrderContent(ordersNo,
                            mOrderDetail.getCreateAtLong(),
                            mOrderDetail.getExpireAt(),
                            mOrderDetail.getOrderRealePriceLong(),
                            list,
                            mOrderDetail.getOrdersPerson(),
                            mOrderDetail.getOrdersPhone(),
                            mOrderDetail.getOrdersAddress());
                    Nav.push((Activity) getContext(), OrderPayFragment.class, null, content, false);
                    return;
                }
                // 'Confirm receipt' only opens the confirmation; the presenter call happens in
                // showAlertDialog.
                if (mStatus_Evaluation.getText().equals("确认收货")) {
                    showAlertDialog("确定已经收到货了吗？", "确认收货");
                    return;
                }
                // 'Review' builds one AddCommentBean per goods item, copying the cover, serial,
                // name and order number, and hands the list to the comment screen. A missing goods
                // list does nothing.
                if (mStatus_Evaluation.getText().equals("立即评价")) {
                    if (getContext() == null || mOrderDetail.getOrderGoodsVos() == null) return;
                    List<OrderGoodsVosBean> orderGoodsVos = mOrderDetail.getOrderGoodsVos();
                    List<AddCommentBean> list = new ArrayList<>();
                    for (OrderGoodsVosBean bean : orderGoodsVos) {
                        AddCommentBean comment = new AddCommentBean();
                        comment.setGoodsCover(bean.getGoodsCover());
                        comment.setGoodsId(bean.getGoodsSerial());
                        comment.setGoodsNameSerial(bean.getGoodsNameSerial());
                        comment.setOrdersNo(bean.getOrdersNo());
                        comment.setSelectMax(5);
                        list.add(comment);
                    }
                    Nav.push((Activity) getContext(), AddCommentFragment.class, null, list);
                }
                break;
            case R.id.mStatus_Address: // 填写收货信息
                // Opens the receiving-information form for this order; setOrderState shows this
                // button only in state 20.
                Nav.push((Activity) getContext(), LiveOrderFragment.class, null, ordersNo);
                break;
            case R.id.mStatus_more_delete: // 删除订单 / 更多操作
                // In the cancelled and fully-returned states the label is 'delete order', which
                // asks for confirmation directly. Otherwise a popup opens, and only its delete
                // item leads to the same confirmation.
                if (mStatus_more_delete.getText().equals("删除订单")) {
                    showAlertDialog("确定删除订单吗？", "删除订单");
                    return;
                }
                new MoreOperationsPopWin(((Activity) getContext()), mStatus_more_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.mMore_Delete) {
                            showAlertDialog("确定删除订单吗？", "删除订单");
                        }
                    }
                });
                break;
        }
    }


    // 根据订单状态设置界面
    private void setOrderState(int order_state) {
        // The adapter gets the state first so that its item rows can follow it.
        mAdapter.setOrderState(order_state);
        // These five buttons get their default labels and are hidden before the switch, so a
        // re-render after an event does not leave buttons from the previous state.
        mStatus_more_delete.setText("更多操作");
        mStatus_Logistics.setText("查看物流");
        mStatus_Evaluation.setText("立即评价");
        mStatus_Customer.setText("联系客服");
        mStatus_more_delete.setVisibility(View.GONE);
        mStatus_Logistics.setVisibility(View.GONE);
        mStatus_Customer.setVisibility(View.GONE);
        mStatus_Evaluation.setVisibility(View.GONE);
        mStatus_Address.setVisibility(View.GONE);
        // Unknown states, including the 200 posted after deletion, fall to the default case: an
        // empty status text and a hidden mOrder_status.
        switch (order_state) {
            case 1:
            case 10:// 待付款
                mOrder_state.setText("待付款");
                mStatus_Logistics.setVisibility(View.VISIBLE);
                mStatus_Logistics.setText("取消订单");
                mStatus_Evaluation.setVisibility(View.VISIBLE);
                mStatus_Evaluation.setText("去支付");
                mStatus_Customer.setVisibility(View.VISIBLE);
                mOrder_Price.setVisibility(View.VISIBLE);
                mPay_time_payment.setVisibility(View.VISIBLE);
                mOrder_logistics.setVisibility(View.GONE);
                // Pending payment starts the countdown from the detail's countDown value; when it
                // runs out, the screen switches to the cancelled layout.
                startTime(mOrderDetail.getCountDown());
                break;
            case 21: // 待发货
                mOrder_state.setText("待发货");
                mOrder_logistics.setVisibility(View.GONE);
                // State 21 hides mOrder_status and offers only customer service, while state 20
                // also offers the receiving-information button.
                mOrder_status.setVisibility(View.GONE);
                mPay_time_payment.setVisibility(View.GONE);
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 20: // 待发货
                mOrder_logistics.setVisibility(View.GONE);
                mPay_time_payment.setVisibility(View.GONE);
                mOrder_state.setText("待发货");
                mStatus_Address.setVisibility(View.VISIBLE);
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 80: // 已取消
            case 81:
                mOrder_state.setText("已取消");
                mOrder_logistics.setVisibility(View.GONE);
                mPay_time_payment.setVisibility(View.GONE);
                mOrder_Price.setVisibility(View.GONE);
                mStatus_more_delete.setText("删除订单");
                mStatus_more_delete.setVisibility(View.VISIBLE);
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 100: // 交易成功
                mOrder_state.setText("已完成");
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 30:
            case 31:
            case 34:// 待收货
                mOrder_state.setText("待收货");
                mPay_time_payment.setVisibility(View.GONE);
                mStatus_Logistics.setVisibility(View.VISIBLE);
                mStatus_Evaluation.setVisibility(View.VISIBLE);
                mStatus_Evaluation.setText("确认收货");
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 32:
            case 33: // 已收货
                mOrder_state.setText("已收货");
                mPay_time_payment.setVisibility(View.GONE);
                mStatus_more_delete.setVisibility(View.VISIBLE);
                mStatus_Logistics.setVisibility(View.VISIBLE);
                mStatus_Customer.setVisibility(View.VISIBLE);
                // commentComplete 0 keeps the review button and any other value hides it.
                // hasReturnGoods 1 also hides the more-operations button; for example, 0 and 1
                // give review shown and more-operations hidden.
                if (mOrderDetail.getCommentComplete() == 0) {
                    mStatus_Evaluation.setVisibility(View.VISIBLE);
                } else {
                    mStatus_Evaluation.setVisibility(View.GONE);
                }
                if (mOrderDetail.getHasReturnGoods() == 1) {
                    mStatus_more_delete.setVisibility(View.GONE);
                }
                break;
            case 90: // 全部退货
                mOrder_state.setText("全部退货");
                mStatus_more_delete.setText("删除订单");
                mStatus_more_delete.setVisibility(View.VISIBLE);
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 89: // 部分退货
                mOrder_state.setText("部分退货");
                mStatus_more_delete.setVisibility(View.GONE);
                mStatus_Logistics.setVisibility(View.VISIBLE);
                mStatus_Customer.setVisibility(View.VISIBLE);
                break;
            case 88: // 删除订单
                mOrder_state.setText("已删除");
                mOrder_logistics.setVisibility(View.GONE);
                mPay_time_payment.setVisibility(View.GONE);
                mOrder_Price.setVisibility(View.GONE);
                mOrder_status.setVisibility(View.GONE);
                break;
            default:
                mOrder_state.setText("");
                mOrder_status.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Creates a new timer on each call; onTick stops it once the fragment has no context.
     */
    private void startTime(long mCountDown) {
        mCountTimeUtils = new CountTimeUtils(mCountDown) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getContext() == null) {
                    mCountTimeUtils.cancel();
                    return;
                }
                // At zero or below, an activity order (isActivity 1) also posts
                // IsActivityStopEvent. The view then switches to the cancelled layout locally,
                // without a presenter call.
                if (millisUntilFinished <= 0) {
                    if (mOrderDetail.getIsActivity() == 1) {
                        EventBus.getDefault().post(new IsActivityStopEvent());
                    }
                    // 支付超时，按已取消显示
                    setOrderState(80);
                    return;
                }
                // The remaining milliseconds are formatted by TimeUtil and inserted into the
                // payment-time string resource, which is then parsed as HTML.
                String time = TimeUtil.formatTime(millisUntilFinished);
                mPay_time_payment.setText(Html.fromHtml(getString(R.string.string_time_payment, time)));
            }

            @Override
            public void onFinish() {
            }
        };
        mCountTimeUtils.start();

    }

    @Override
    public void setPresenter(OrderDetailsContract.OrderDetailsPresenter presenter) {
        // The cast requires the concrete OrderDetailsPresenter; any other implementation throws
        // ClassCastException.
        this.mPresenter = (OrderDetailsPresenter) presenter;

    }

    @Override
    public void notifyViewComplete() {
        // Ends the pull-to-refresh indicator when loading completes.
        mDetails_PtrScrollView.complete();
    }

    @Override
    public void showError(String message, int currentPage) {
        // The page number is ignored, and the message is toasted like any other error.
        showError(message);
    }

    @Override
    public void showEmpty() {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(PtrView view) {
        // Pull-to-refresh reloads only the recommendation list, not the order detail.
        mHomeLikeView.onRefreshView();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(PtrView view) {
        mHomeLikeView.onLoadMoreView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(OrderStateEvent event) {
        // Only events for this order number are applied, and only after a detail has loaded, so an
        // event for another order leaves the screen alone. The new state is stored in mOrderDetail
        // so that later re-renders keep it.
        if (!TextUtils.isEmpty(event.getOrdersNo()) && mOrderDetail != null
                && TextUtils.equals(event.getOrdersNo(), ordersNo)) {
            mOrderDetail.setOrderState(event.getOrderState());
            setOrderState(mOrderDetail.getOrderState());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AddCommentEvent event) {
        // Stores the comment flag and re-renders; in states 32 and 33, a non-zero value hides the
        // review button.
        mOrderDetail.setCommentComplete(event.getCommentComplete());
        setOrderState(mOrderDetail.getOrderState());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    // 点击申请退货
    @Override
    public void onReturnRequest(final String GoodsSerial) {
        // Opens the return form with the title 'return info', the order number and the goods
        // serial; the result's first value is the serial of the returned goods.
        Nav.push(getActivity(), ReturnGoodsFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
                if (result == null || result.length <= 0) return;
                // The first item with that serial gets thFlag 2, and only its row is redrawn; a
                // serial that matches no item changes nothing.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    OrderGoodsVosBean itemAt = mAdapter.getItemAt(i);
                    if (itemAt.getGoodsSerial().equals((String) result[0])) {
                        itemAt.setThFlag(2);
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }, "退货信息", ordersNo, GoodsSerial);
    }

    /**
     * type must be one of the three labels used in onClick. The positive button maps delete to
     * deleteOrder, cancel to giveUpOrderPack and confirm receipt to ReceivingOrder, and any other
     * value does nothing.
     */
    private void showAlertDialog(String title, final String type) {
        new AlertDialog(getActivity()).builder()
                .setCancelable(true)
                .setTitle(title)
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                })
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type.equals("删除订单")) {
                            mPresenter.deleteOrder(ordersNo);
                        } else if (type.equals("取消订单")) { // 放弃打包
                            mPresenter.giveUpOrderPack(ordersNo);
                        } else if (type.equals("确认收货")) {
                            mPresenter.ReceivingOrder(ordersNo);
                        }
                    }
                })
                .show();
    }
}
