/*
 * Shows a pull-to-refresh list of orders waiting for a comment, loaded by a MyOrderPagerPresenter
 * and shown by a MyOrderListAdapter that are both built with the value 6. The presenter answers
 * through the MyOrderPagerView callbacks here (customerOrderList, showError, recyclerCompleted,
 * liveCommentCount and the succeed methods), which fill the adapter and switch the loading layout
 * between content, empty and error. Row buttons arrive through MyOrderListAdapter.OnClickListener
 * and either open another screen with Nav.push or ask for confirmation in a dialog before calling
 * the presenter. An AddCommentEvent posted on EventBus removes the matching order row; the
 * subscription runs from onCreateView until onDestroy.
 */
package info.zalvevan.fbsp.mine.comment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.AddCommentEvent;
import info.zalvevan.fbsp.live.fragment.LiveOrderFragment;
import info.zalvevan.fbsp.mine.comment.add.AddCommentFragment;
import info.zalvevan.fbsp.mine.comment.all.AllCommentFragment;
import info.zalvevan.fbsp.mine.myorder.MyOrderHomeFragment;
import info.zalvevan.fbsp.mine.myorder.MyOrderListAdapter;
import info.zalvevan.fbsp.mine.myorder.MyOrderPagerPresenter;
import info.zalvevan.fbsp.mine.myorder.MyOrderPagerView;
import info.zalvevan.fbsp.model.AddCommentBean;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import info.zalvevan.fbsp.order.tracking.OrderTrackingFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLinearLayout;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@MenuId(R.menu.allorder)
@NavTitle("评价")
@OptionsMenu
@ResId(R.layout.fragment_comment)
public class CommentFragment extends ResFragment implements MyOrderPagerView, MyOrderListAdapter.OnClickListener {
    /**
     * Created once in initView and kept across view recreation; the dialog buttons and the retry
     * listener call it.
     */
    private MyOrderPagerPresenter mPresenter;
    private MyOrderListAdapter mAdapter;
    @ViewById(R.id.mComment_all_mun)
    TextView mComment_all_mun;
    @ViewById(R.id.mComment_RecyclerView)
    PtrRecyclerView mComment_RecyclerView;
    @ViewById(R.id.mComment_LoadingLayout)
    BaseLinearLayout mComment_LoadingLayout;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Registered here once and unregistered in onDestroy; a recreated view keeps the
        // existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {

        if (mPresenter == null) {
            // The same value 6 is also given to MyOrderListAdapter below, so the presenter and the
            // adapter are set up for the same list.
            mPresenter = new MyOrderPagerPresenter(this, 6);
        }
        // Requests the comment total and the first page; the answers come back through
        // liveCommentCount and customerOrderList.
        mPresenter.getLiveCommentCount();
        mPresenter.onRefresh();

        // Retry shows the spinner again and reloads from the first page, which sends
        // customerOrderList an index of 0 again.
        mComment_LoadingLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                mComment_LoadingLayout.showLoading();
                mPresenter.onRefresh();
            }
        });

        mAdapter = new MyOrderListAdapter(getContext(), 6);
        mComment_RecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mComment_RecyclerView.getView().setAdapter(mAdapter);
        mComment_RecyclerView.setOnRefreshListener(v -> mPresenter.onRefresh());
        mComment_RecyclerView.setOnLoadMoreListener(v -> mPresenter.onLoadMore());

        mAdapter.setItemClickListener(new MixBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Live platform orders (isLiveOrder not 0 and isPlatformOrder 1) in state 20, 1 or
                // 10 open LiveOrderFragment. Every other order opens OrderDetailsFragment with its
                // order number; for example, a live platform order in state 30 goes to the details
                // screen.
                final OrderDetail itemAt = mAdapter.getItemAt(position);
                //直播订单
                if (itemAt.getIsLiveOrder() != 0 && itemAt.getIsPlatformOrder() == 1) {
                    if (itemAt.getOrderState() == 20 || itemAt.getOrderState() == 1 || itemAt.getOrderState() == 10) {
                        startLiveOrderFragment(position, itemAt);
                    } else {
                        Nav.push(getActivity(), OrderDetailsFragment.class, null, itemAt.getOrdersNo());
                    }
                } else {
                    Nav.push(getActivity(), OrderDetailsFragment.class, null, itemAt.getOrdersNo());
                }

            }
        });
        // Row buttons (pay, cancel, logistics, evaluate, confirm, delete) come back to the
        // OnClickListener methods of this class.
        mAdapter.setClickListener(this);
    }

    /**
     * 跳转到全部订单
     */
    @MenuId(R.id.allOrder)
    public void onClick() {
        if (getContext() == null) {
            return;
        }
        Nav.push((Activity) getContext(), MyOrderHomeFragment.class, null, 0);
    }

    @Click(R.id.mComment_all_mun)
    public void onClick(View view) {
        Nav.push(getActivity(), AllCommentFragment.class, null);

    }

    /*****************************************
     * 跳转到直播订单或者礼物订单
     ****************************************/
    private void startLiveOrderFragment(int position, OrderDetail itemAt) {
        // Only the order number is passed on, so live orders and receipt requests open the same
        // screen.
        Nav.push(getActivity(), LiveOrderFragment.class, null, itemAt.getOrdersNo());
    }

    @Override
    public void showError(String msg) {
        if (getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void customerOrderList(List<OrderDetail> result, int index, int totalPage) {
        if (mAdapter == null) {
            return;
        }
        if (index == 0 && DataTypeUtils.isEmpty(result)) {
            mComment_LoadingLayout.showEmpty("您还没有待评价订单～");
        } else {
            mAdapter.setData(result, index);
            mComment_LoadingLayout.showContent();
        }
    }

    @Override
    public void deleteOrderSucceed(int position, String msg) {
        if (mAdapter == null) {
            return;
        }
        // After a delete the order leaves the list, so its row is removed.
        mAdapter.removeAt(position);
    }

    @Override
    public void giveUpOrderSucceed(int position, String msg) {
        if (mAdapter == null) {
            return;
        }
        // A cancelled order stays in the list: only its state is set to 80 and that row is
        // redrawn.
        mAdapter.getItemAt(position).setOrderState(80);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void receivingOrderSucceed(int position, String msg) {
        if (mAdapter == null) {
            return;
        }
        // After receipt is confirmed the order is removed from this list.
        mAdapter.removeAt(position);
    }

    @Override
    public void recyclerCompleted() {
        // Ends the refresh or load-more indicator whichever way the request finished.
        mComment_RecyclerView.complete();
    }

    @Override
    public void liveCommentCount(String num) {
        // The count arrives as text and is shown in parentheses, so "12" reads 全部评论(12).
        mComment_all_mun.setText("全部评论(" + num + ")");
    }

    @Override
    public void showError(String msg, int index) {
        // A failure at index 0 replaces the whole list with the error view and its retry. A
        // failure on a later page only shows a toast, so rows already loaded stay visible.
        if (index == 0) {
            mComment_LoadingLayout.showError(msg);
        } else {
            showError(msg);
        }
    }

    @Override
    public void onCancelClick(int postion, String ordersNo) {
        // The type text must match one of the strings that showAlertDialog compares against, or
        // confirming does nothing.
        String title = "确定取消订单吗？";
        String type = "取消订单";
        showAlertDialog(postion, title, type, ordersNo);

    }

    @Override
    public void onPayClick(int position, OrderDetail itemAt) {
        // Non-live orders are paid again through OrderPayFragment, built from the order's fields
        // and the goods serials of its items. Live orders go to LiveOrderFragment instead.
        if (itemAt.getIsLiveOrder() == 0) {
            List<String> userIds = new ArrayList<>();
            List<OrderGoodsVosBean> goods = itemAt.getOrderGoodsVos();
            for (OrderGoodsVosBean goods_itemAt : goods) {
                userIds.add(goods_itemAt.getGoodsSerial());
            }
            AddOrderContent content = new AddOrderContent(itemAt.getOrdersNo(), itemAt.getCreateAtLong(), itemAt.getExpireAt(), itemAt.getOrderRealePriceLong(), userIds, itemAt.getOrdersPerson(), itemAt.getOrdersPhone(), itemAt.getOrdersAddress());
            Nav.push(getActivity(), OrderPayFragment.class, new Nav.Result() {
                @Override
                public void result(Object... results) {
                    if (results != null && results.length > 0) {
                        // The first result must be an Integer order state; only a positive state
                        // updates the row at the original position.
                        int orderState = (int) results[0];
                        if (orderState > 0) {
                            mAdapter.getItemAt(position).setOrderState(orderState);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }

            }, content, true);
        } else {
            startLiveOrderFragment(position, itemAt);
        }
    }

    @Override
    public void onLogisticsClick(int position, String ordersNo) {
        // The context is cast to Activity for Nav.push, so a detached fragment returns early.
        if (getContext() == null) {
            return;
        }

        Nav.push((Activity) getContext(), OrderTrackingFragment.class, null, ordersNo);
    }


    @Override
    public void onEvaluationClick(int position, List<OrderGoodsVosBean> orderGoodsVos) {
        if (getContext() == null) {
            return;
        }
        // One AddCommentBean is built per ordered item, each allowing up to 5 pictures;
        // AddCommentAdapter passes that limit to its image grid. For example, an order with 2
        // items opens an entry form with 2 rows.
        List<AddCommentBean> DataInfos = new ArrayList<>();
        for (OrderGoodsVosBean Order : orderGoodsVos) {
            AddCommentBean DataInfo = new AddCommentBean();
            DataInfo.setGoodsCover(Order.getGoodsCover());
            DataInfo.setGoodsId(Order.getGoodsSerial());
            DataInfo.setGoodsNameSerial(Order.getGoodsNameSerial());
            DataInfo.setOrdersNo(Order.getOrdersNo());
            DataInfo.setSelectMax(5);
            DataInfos.add(DataInfo);
        }
        Nav.push((Activity) getContext(), AddCommentFragment.class, null, DataInfos);
    }

    @Override
    public void onDefiniteClick(int postion, String ordersNo) {
        String title = "确定已经收到货了吗？";
        String type = "确认收货";
        showAlertDialog(postion, title, type, ordersNo);

    }

    @Override
    public void onAddReceiptClick(int position, OrderDetail itemAt) {
        // Receipt requests for an order open the live order screen with that order number.
        startLiveOrderFragment(position, itemAt);
    }

    @Override
    public void onOrderDeleteClick(int postion, String ordersNo) {
        String title = "确定删除订单吗？";
        String type = "删除订单";
        showAlertDialog(postion, title, type, ordersNo);

    }

    /**
     * The positive button picks the presenter call by comparing type with the exact strings set by
     * onOrderDeleteClick, onCancelClick and onDefiniteClick; the presenter then reports back
     * through the matching succeed method with the same position.
     */
    private void showAlertDialog(int postion, String title, String type, String ordersNo) {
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
                            mPresenter.deleteOrder(postion, ordersNo, getContext());
                        } else if (type.equals("取消订单")) {
                            mPresenter.giveUpOrderPack(postion, ordersNo, getContext());
                        } else if (type.equals("确认收货")) {
                            mPresenter.ReceivingOrder(postion, ordersNo, getContext());
                        }

                    }
                })
                .show();
    }

    @Override
    public void onReturnDeleteClick(int position, String title, String ordersNo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AddCommentEvent event) {

        if (!TextUtils.isEmpty(event.getOrdersNo())) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItemAt(i).getOrdersNo().equals(event.getOrdersNo())) {
                    mAdapter.removeAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so that a destroyed fragment gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
