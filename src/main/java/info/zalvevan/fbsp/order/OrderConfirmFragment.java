/*
 * Shows the order confirmation page for goods passed in as navigation arguments, and hands user
 * actions to the presenter. The presenter pushes results back through the view callbacks. initView
 * reads the goods, collects their ids, requests the real price and the address list, and fills
 * default payment, delivery and invoice texts in the view model. The first returned address is
 * shown and its id is kept in mAddressId, so deleting that address clears the fields. A successful
 * submit logs an analytics event, opens the pay page, posts events and leaves this page.
 */
package info.zalvevan.fbsp.order;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentOrderConfirmBinding;
import info.zalvevan.fbsp.event.LivePayEvent;
import info.zalvevan.fbsp.event.OrderSucceedEvent;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.adapter.OrderGoodsAdapter;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Handler;
import io.cess.core.mvvm.Presenter;
import io.cess.core.mvvm.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * OrderConfirmFragment
 * <p/>
 * 订单确认
 */
@BindCls(FragmentOrderConfirmBinding.class)
@NavTitle("订单确认")
@ResId(R.layout.fragment_order_confirm)
@Handler(OrderConfirmHandler.class)
@Presenter(OrderConfirmPresenter.class)
@ViewModel(OrderConfirmViewModel.class)
public class OrderConfirmFragment extends BindFragment<FragmentOrderConfirmBinding> implements OrderConfirmContract.OrderConfirmView {

    @ViewById(R.id.mOrder_address_rel1)
    RelativeLayout mOrder_address_rel1;

    @ViewById(R.id.mOrder_address_rel2)
    RelativeLayout mOrder_address_rel2;

    //商品价格
    @ViewById(R.id.mOrder_goodsPrice_top)
    TextView mOrder_goodsPrice_top;

    //商品
    @ViewById(R.id.mOrder_goods_recyclerView)
    RecyclerView mOrder_goods_recyclerView;

    //商品指示器
    @ViewById(R.id.mOrder_goods_img)
    ImageView mOrder_goods_img;

    //留言
    @ViewById(R.id.mOrder_message_edt)
    EditText mOrder_message_edt;

    //价格
    @ViewById(R.id.mOrder_goodsPrice)
    TextView mOrder_goodsPrice;

    //发票
    @ViewById(R.id.mOrder_invoicePrice)
    TextView mOrder_invoicePrice;

    //总价
    @ViewById(R.id.mOrder_price)
    TextView mOrder_price;

    //商品数据
    @ViewById(R.id.mOrder_goods_lin)
    LinearLayout mOrder_goods_lin;

    /**
     * Set through setHandler and bound to the layout in onCreateView.
     */
    private OrderConfirmHandler mHandler;

    private OrderConfirmContract.OrderConfirmPresenter mPresenter;

    private OrderConfirmViewModel mViewModel;

    private OrderGoodsAdapter mAdapter;

    /**
     * Goods from the first navigation argument, shown by the adapter and passed whole to the goods
     * list page.
     */
    private List<GoodsSaleDetail> mSaleDetails;

    /**
     * Ids of mSaleDetails in the same order, sent to the presenter for pricing and for submitting.
     */
    private List<String> mGoodsIds;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        getBinding().setHandler(mHandler);
        getBinding().setViewModel(mViewModel);
        // initView calls mPresenter and mViewModel, so setPresenter and setViewModel must have run
        // before this point.
        initView();
    }

    /**
     * init view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        // Expected args are [0] the goods list, [1] an optional type and [2] an optional live id;
        // the presenter's initView runs only when [1] is present, and without [2] liveId stays
        // empty.
        Object[] objects = Nav.getNav(this).getArgs();

        if (objects != null && objects[0] != null) {

            mSaleDetails = (List<GoodsSaleDetail>) objects[0];

            mGoodsIds = new ArrayList<>();

            for (GoodsSaleDetail detail : mSaleDetails) {
                mGoodsIds.add(detail.getId());
            }

            String type;
            String liveId = "";

            if (objects.length > 1) {
                if (objects[1] != null) {
                    type = (String) objects[1];
                    if (objects.length > 2 && objects[2] != null)
                        liveId = (String) objects[2];
                    mPresenter.initView(getContext(), type, liveId);
                }
            }
            // The price is requested whenever a goods list arrived, even when no type was passed.
            mPresenter.orderRealPrice(mGoodsIds);
        }

        // A single item lists vertically with the indicator hidden, while two or more items scroll
        // horizontally with the indicator shown.
        if (!DataTypeUtils.isEmpty(mSaleDetails) && mSaleDetails.size() == 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mOrder_goods_recyclerView.setLayoutManager(layoutManager);
            mOrder_goods_img.setVisibility(View.GONE);

        } else if (mSaleDetails != null && mSaleDetails.size() > 1) {

            mOrder_goods_img.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mOrder_goods_recyclerView.setLayoutManager(layoutManager);

            // Lifting a finger on the list clicks mOrder_goods_lin, which opens the goods list
            // page through onGoods; returning false hands the event on to the RecyclerView so it
            // still scrolls.
            mOrder_goods_recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            mOrder_goods_lin.performClick();
                            break;
                    }
                    return false;
                }
            });

        }
        mAdapter = new OrderGoodsAdapter(getContext());
        mOrder_goods_recyclerView.setAdapter(mAdapter);
        mAdapter.setData(mSaleDetails);

        // The result comes back through findUserAddressList.
        mPresenter.getFindUserAddressList();

        //支付方式
        mViewModel.setPayment("在线支付");
        //配送方式
        mViewModel.setDistribution("快递平邮");
        //发票
        mViewModel.setInformation("无需发票");

        // Each back press opens the abandon dialog built in startDialog.
        Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
            @Override
            public boolean isBackPressed() {
                startDialog();
                return false;
            }
        });

        Util.addTextChanged(getContext(), mOrder_message_edt, null, 100);
    }

    @Override
    public void showError(String message) {
        // When the fragment is detached and has no context, no toast is shown.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does not update mAddressId, so deleteAddress still compares against the first entry
     * from the last list.
     */
    @Override
    public void setFindUserAddress(FindUserAddressBean addressBean) {

        if (!DataTypeUtils.isEmpty(addressBean)) {

            mViewModel.setRecUserName(addressBean.getRecUserName());
            mViewModel.setRecPhone(addressBean.getRecPhone());
            mViewModel.setRecArea(addressBean.getRecArea());
            mViewModel.setRecAddress(addressBean.getRecAddress());
            mViewModel.setDefaultAddress(addressBean.isDefaultAddress());

            mOrder_address_rel1.setVisibility(View.VISIBLE);
            mOrder_address_rel2.setVisibility(View.GONE);

        }

    }

    /**
     * Id of the first address from the last findUserAddressList call; it stays 0 until a list
     * arrives.
     */
    private int mAddressId;

    @Override
    public void findUserAddressList(List<FindUserAddressBean> listBeans) {

        if (!DataTypeUtils.isEmpty(listBeans)) {

            // Only the first entry is used; with three addresses, the other two ids are never
            // looked at.
            FindUserAddressBean addressBean = listBeans.get(0);

            mAddressId = addressBean.getId();

            mViewModel.setRecUserName(addressBean.getRecUserName());
            mViewModel.setRecPhone(addressBean.getRecPhone());
            mViewModel.setRecArea(addressBean.getRecArea());
            mViewModel.setRecAddress(addressBean.getRecAddress());
            mViewModel.setDefaultAddress(addressBean.isDefaultAddress());

            mOrder_address_rel1.setVisibility(View.VISIBLE);
            mOrder_address_rel2.setVisibility(View.GONE);

        } else {
            mOrder_address_rel1.setVisibility(View.GONE);
            mOrder_address_rel2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void deleteAddress(int id) {

        // The fields clear only when the deleted id matches mAddressId, so deleting any other
        // saved address leaves the page unchanged.
        if (mAddressId == id) {

            mViewModel.setRecUserName("");
            mViewModel.setRecPhone("");
            mViewModel.setRecArea("");
            mViewModel.setRecAddress("");
            mViewModel.setDefaultAddress(false);

            mOrder_address_rel1.setVisibility(View.GONE);
            mOrder_address_rel2.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void setGoodsPrice(boolean isGoodsPrice) {

        if (getContext() == null) {
            return;
        }

        String price;

        // For example, with isGoodsPrice true and a goods price of 99, both price labels format 99
        // and the invoice label formats 0.
        if (isGoodsPrice) {
            price = mViewModel.getGoodsPrice();
        } else {
            price = mViewModel.getOrderRealePrice();
        }
        mOrder_goodsPrice.setText(Html.fromHtml(getString(R.string.string_home_yuan_price, price)));
        mOrder_goodsPrice_top.setText(Html.fromHtml(getString(R.string.string_home_yuan_price, price)));
        // The invoice amount comes from the view model only when the real order price is shown.
        mOrder_invoicePrice.setText(Html.fromHtml(getString(R.string.string_home_yuan_price, isGoodsPrice ? "0" : mViewModel.getInvoicePrice())));
    }

    @Override
    public void succeedOrder(AddOrderContent content, List<String> goodsIds) {

        // Skipped when detached, because the pay page is pushed onto the activity.
        if (getActivity() == null) {
            return;
        }

        //统计提交订单【结算】
        String userId = FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("orderid", content.getOrdersNo());
        map.put("amount", content.getOrderRealePrice());
        MobclickAgent.onEvent(getContext(), "__submit_payment", map);

        // The pay page receives the created order and a true flag, and it is pushed before this
        // page is popped.
        Nav.push(getActivity(), OrderPayFragment.class, null, new Object[]{content, true});

        // Posts the ordered goods ids first, then a ShoppingGoodCountEvent that carries no data.
        EventBus.getDefault().post(new OrderSucceedEvent(goodsIds));

        EventBus.getDefault().post(new ShoppingGoodCountEvent());

        Nav.pop(getContext());
    }

    @Click(R.id.mOrder_goods_lin)
    private void onGoods() {
        // The goods list page gets the same list instance that the adapter shows.
        Nav.push(getActivity(), OrdercGoodsListFragment.class, null, new Object[]{mSaleDetails});
    }

    @Click(R.id.mOrder_submit_tv)
    private void startSubmit() {
        // Spaces around the note are cut, so a note made only of spaces reaches the presenter as
        // empty.
        mPresenter.startSubmitOrder(mOrder_message_edt.getText().toString().trim(), mGoodsIds);
    }

    @Override
    public void setPresenter(OrderConfirmContract.OrderConfirmPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void setViewModel(OrderConfirmViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public void setHandler(OrderConfirmHandler mHandler) {
        this.mHandler = mHandler;
    }

    private void startDialog() {
        // The negative button's listener does nothing, while the positive one posts
        // LivePayEvent(0) and finishes the whole activity, not only this fragment.
        new AlertDialog(getContext()).builder()
                .setCancelable(true)
                .setTitle("您确定要放弃此次订单吗？")
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LivePayEvent(0));
                getActivity().finish();
            }
        }).show();
    }
}
