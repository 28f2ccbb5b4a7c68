/*
 * Shows one returned-goods item. It reads the order number, goods serial and optional flags from
 * the navigation args, asks the presenter for the item's detail (the store variant when isBSide is
 * set) and fills the screen when the presenter calls back returnGoodsDetail. initView calls
 * mPresenter without a null check, so setPresenter must have run before onCreateView. The fragment
 * is registered on EventBus from onCreateView until onDestroy, and a ReturnGoodsEvent repeats the
 * same detail request. The clickable views open the refill form, the tracking screen or customer
 * service.
 */
package info.zalvevan.fbsp.mine.returnorder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentReturnGoodsDetailsBinding;
import info.zalvevan.fbsp.event.ReturnGoodsEvent;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.model.TracesVosBean;
import info.zalvevan.fbsp.order.returngoods.ReturnGoodsFragment;
import info.zalvevan.fbsp.order.tracking.OrderTrackingFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.BindFragment;
import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindCls(FragmentReturnGoodsDetailsBinding.class)
@NavTitle(value = "我的订单")
@ResId(R.layout.fragment_return_goods_details)
@Presenter(ReturnGoodsListPresenter.class)
public class ReturnGoodsDetailsFragment extends BindFragment<FragmentReturnGoodsDetailsBinding>
        implements ReturnGoodsListContract.ReturnGoodsListView {

    /**
     * Set only through setPresenter and cast to the concrete presenter class.
     */
    private ReturnGoodsListPresenter mPresenter;
    @ViewById(R.id.mOrder_pic)
    RoundedImageView mOrder_pic;
    @ViewById(R.id.mOrder_state)
    TextView mOrder_state;
    @ViewById(R.id.mStatus_cancel)
    TextView mStatus_cancel;
    @ViewById(R.id.mStatus_pay)
    TextView mStatus_pay;
    @ViewById(R.id.mReturn_top_lin)
    LinearLayout mReturn_top_lin;
    @ViewById(R.id.mReturn_refund)
    TextView mReturn_refund;
    @ViewById(R.id.mReturn_returnPrice)
    TextView mReturn_returnPrice;
    @ViewById(R.id.mOrder_logistics)
    TextView mOrder_logistics;
    @ViewById(R.id.mOrder_logistics_view)
    View mOrder_logistics_view;
    @ViewById(R.id.mOrder_sendThNumber_lin)
    LinearLayout mOrder_sendThNumber_lin;
    @ViewById(R.id.mOrder_bottom_rel)
    LinearLayout mOrder_bottom_rel;
    @ViewById(R.id.mDetails_Kefu)
    LinearLayout mDetails_Kefu;
    /**
     * Holds args[0]; it is sent with every detail request and passed on to the refill and tracking
     * screens.
     */
    private String ordersNo;
    private String goodsSerial;
    /**
     * Filled from the loaded bean and passed to the refill form, so it stays null until the first
     * detail arrives.
     */
    private String returnGoodsReason;
    /**
     * Set to true only when the loaded bean has at least one trace entry; the logistics row
     * ignores clicks until then.
     */
    private boolean isLogistics;
    /**
     * The last loaded detail, which goes to customer service; it is null before the first
     * callback.
     */
    private OrderGoodsVosBean mGoodsVosBean;
    /**
     * Selects the store endpoint and hides the bottom bar; it stays false when args[2] is absent.
     */
    private boolean isBSide;
    /**
     * Passed through unchanged to the store request; it stays 0 unless args[3] is given.
     */
    private int isStore;
    private int isCustomerOrder;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Expected args layout: [0] order number, [1] goods serial, [2] boolean side flag, [3] int
        // isStore, [4] int isCustomerOrder, [5] title prefix. args must hold at least one element,
        // and whenever args[2] is non-null args[3] must hold an int, because both are cast
        // together.
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args[0] != null) {
            ordersNo = (String) args[0];
            if (args.length > 1 && args[1] != null) {
                goodsSerial = (String) args[1];
            }
            if (args.length > 2 && args[2] != null) {
                isBSide = (boolean) args[2];
                isStore = (int) args[3];
            }
            if (args.length > 4) {
                isCustomerOrder = (int) args[4];
            }
            if (args.length > 5) {
                // Builds the title as args[5] followed by a fixed suffix; for example, a prefix
                // "A" gives "A" plus that suffix.
                Nav.getNav(getContext()).setTitle(args[5] + "退货详情");
            }
        }
        // The same branch is repeated in refresh, so both the first load and later reloads use one
        // endpoint.
        if (isBSide) {
            mPresenter.storeReturnGoodsDetail(ordersNo, goodsSerial, isStore, isCustomerOrder);
            mOrder_bottom_rel.setVisibility(View.GONE);
        } else {
            mPresenter.returnGoodsDetail(ordersNo, goodsSerial);
        }
        // Only one action button stays visible: the cancel button is hidden and the pay button is
        // relabelled as the refill-return-info action.
        mStatus_cancel.setVisibility(View.GONE);
        mStatus_pay.setText("补填退货信息");
        mStatus_pay.setSelected(true);
        // The customer-service entry is hidden whenever Util.isCustomerPhone() returns true.
        if (Util.isCustomerPhone()) {
            mDetails_Kefu.setVisibility(View.GONE);
        }
    }

    /**
     * Only the list screen uses the paged-list callbacks, so they are empty here.
     */
    @Override
    public void setReturnGoodsList(List<OrderGoodsVosBean> list, int page) {

    }

    @Override
    public void recyclerCompleted() {

    }

    @Override
    public void showError(String message, int page) {

    }

    @Override
    public void showError(String message) {
        // A null context means the fragment is no longer attached, so the toast is skipped.
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void returnGoodsDetail(OrderGoodsVosBean bean) {
        // An empty bean leaves every view unchanged.
        if (!DataTypeUtils.isEmpty(bean)) {
            mGoodsVosBean = bean;
            // Flag 2 only sets the state text. Flag 3 shows the refund amount and flag 4 shows the
            // failure reason, both in the same top row, and both hide the bottom bar. Any other
            // value leaves the state text as the layout sets it.
            switch (bean.getThFlag()) {
                case 2:
                    mOrder_state.setText("退货中");
                    break;
                case 3:
                    mOrder_state.setText("退货完成");
                    mReturn_top_lin.setVisibility(View.VISIBLE);
                    mReturn_refund.setText("退款金额");
                    // For example, a returnPrice of 12.5 is shown as "¥12.5".
                    mReturn_returnPrice.setText("\u00a5" + bean.getReturnPrice());
                    mOrder_bottom_rel.setVisibility(View.GONE);
                    break;
                case 4:
                    mOrder_state.setText("退货失败");
                    mReturn_top_lin.setVisibility(View.VISIBLE);
                    mReturn_refund.setText("失败原因");
                    mReturn_returnPrice.setText(bean.getReturnErrorReason());
                    mOrder_bottom_rel.setVisibility(View.GONE);
                    break;

            }
            returnGoodsReason = bean.getReturnGoodsReason();
            getBinding().setOrder(bean); // 父View绑定数据
            Images.setImage(mOrder_pic, bean.getGoodsCover());
            // Only the first trace entry is shown, and it marks the logistics row as clickable.
            if (!DataTypeUtils.isEmpty(bean.getTracesVos())) {
                TracesVosBean tracesVosBean = bean.getTracesVos().get(0);
                mOrder_logistics.setText("物流信息:" + tracesVosBean.getAcceptStation());
                isLogistics = true;
            } else {
                // Clears all four compound drawables so the row shows text only.
                mOrder_logistics.setCompoundDrawables(null, null, null, null);
                mOrder_logistics.setText("物流信息:暂时无法查询到物流信息");
                isLogistics = false;
                // When there are no traces and no return tracking number, the logistics row and
                // its separator view are both hidden.
                if (TextUtils.isEmpty(bean.getSendThNumber())) {
                    mOrder_logistics.setVisibility(View.GONE);
                    mOrder_logistics_view.setVisibility(View.GONE);
                }
            }
            // A missing tracking number hides the number row. Once a number exists, the bottom bar
            // is hidden instead.
            if (TextUtils.isEmpty(bean.getSendThNumber())) {
                mOrder_sendThNumber_lin.setVisibility(View.GONE);
            }else {
                mOrder_bottom_rel.setVisibility(View.GONE);
            }
        }
    }

    @Click({R.id.mOrder_logistics, R.id.mStatus_pay, R.id.mDetails_Kefu})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.mStatus_pay:
                // The extras are the mode label, order number, goods serial and the reason
                // captured in returnGoodsDetail.
                Nav.push(getActivity(), ReturnGoodsFragment.class, null, new Object[]{"补填退货信息", ordersNo, goodsSerial, returnGoodsReason});
                break;
            case R.id.mOrder_logistics:
                // Opens tracking only after traces have loaded; before that the click does
                // nothing.
                if (isLogistics)
                    Nav.push(getActivity(), OrderTrackingFragment.class, null, new Object[]{ordersNo});
                break;
            case R.id.mDetails_Kefu:
                // Sends the loaded bean (null if no detail has arrived yet) together with the
                // state text currently on screen.
                SobotUtils.setSobot(getContext(), mGoodsVosBean, mOrder_state.getText().toString());
                break;
        }
    }

    @Override
    public void setPresenter(ReturnGoodsListContract.ReturnGoodsListPresenter presenter) {
        mPresenter = (ReturnGoodsListPresenter) presenter;
    }

    /**
     * Event接收
     * 实现接口事件
     *
     * @param event 刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReturnGoodsEvent event) {
        // mPresenter stays null until setPresenter has run. The reload uses the same endpoint as
        // the first load.
        if (mPresenter != null) {
            if (isBSide) {
                mPresenter.storeReturnGoodsDetail(ordersNo, goodsSerial, isStore, isCustomerOrder);
            } else {
                mPresenter.returnGoodsDetail(ordersNo, goodsSerial);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
