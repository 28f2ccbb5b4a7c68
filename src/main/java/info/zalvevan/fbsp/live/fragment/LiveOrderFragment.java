/*
 * Confirms a live-room order. It loads the order's goods by order number and the user's address
 * list, shows the chosen receiver, and submits the order either as a new purchase or as an address
 * edit. The presenter calls back resultOrderDetail, findUserAddressList, resultCreate and
 * resultEdit, and reads the form through getOrder. The receiver is held in three text views plus
 * mOrderAddress; initAddressView and the clearing branch of toAddress update them together. The
 * order state decides whether the pay bar or the commit button shows; these lead to commitOrder
 * type 1 and type 2.
 */
package info.zalvevan.fbsp.live.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.LiveOrderViewBinding;
import info.zalvevan.fbsp.event.LivePayEvent;
import info.zalvevan.fbsp.event.OrderStateEvent;
import info.zalvevan.fbsp.live.utils.RoundBackgroundColorSpan;
import info.zalvevan.fbsp.mine.minemessage.DeliveryAddressFragment;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.LiveOrder;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.CommonDialog;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.core.BindFragment;
import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@BindCls(LiveOrderViewBinding.class)
@NavTitle("订单确认")
@Presenter(LiveOrderPresenter.class)
public class LiveOrderFragment extends BindFragment<LiveOrderViewBinding> implements LiveContract.GoodsOrderView {

    @ViewById(R.id.live_order_goods_image)
    private RoundedImageView goodsImage;

    @ViewById(R.id.live_goods_address_name)
    private TextView mAddressName;

    @ViewById(R.id.live_goods_address_phone)
    private TextView mAddressPhone;

    @ViewById(R.id.live_order_no_address)
    private LinearLayout mNoAddressLayout;

    @ViewById(R.id.live_goods_address_detail)
    private TextView mAddressDetail;

    @ViewById(R.id.live_order_address_layout)
    private RelativeLayout mAddressLayout;

    @ViewById(R.id.live_order_to_pay)
    private LinearLayout mToPayLayout;

    @ViewById(R.id.live_commit_order)
    private CommonButton mToCommitOrder;

    //订单总金额
    @ViewById(R.id.mOrderRealePrice)
    private TextView mOrderRealePrice;

    private LiveOrderPresenter mPresenter;

    /**
     * Order number taken from the first nav argument. It stays null when no argument is passed,
     * and it goes into every submitted order and the edit event.
     */
    private String orderNo;

    /**
     * Area plus street of the selected address. It is set to null when the address is cleared.
     */
    private String mOrderAddress;

    /**
     * First goods entry of the loaded order. getOrder returns null until resultOrderDetail sets
     * it.
     */
    private OrderGoodsVosBean goods;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // 获取参数
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            // The first argument must be a String; any other type throws ClassCastException here.
            orderNo = (String) args[0];
            mPresenter.getLiveOrderDetail(orderNo);
        }
        // The address list is requested whether or not an order number was passed.
        mPresenter.getFindUserAddressList();
        //导航栏变白
        Util.modifySystemBar(getActivity(), Color.WHITE);

        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        // Each back press shows the leave tip and returns false. The tip's close listener then
        // posts the event and pops.
        Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
            @Override
            public boolean isBackPressed() {
                showBackTip();
                return false;
            }
        });
    }

    private void showBackTip() {
        TipDialog.showTipDialog(getContext(), "宝贝不等人，请三思而行~~", "我再想想", "狠心离开", new TipDialog.OnCloseListener() {
            @Override
            public void onClose() {
                //发送订单状态
                EventBus.getDefault().post(new LivePayEvent(0));
                Nav.pop(getContext());
            }
        });
    }

    @Click(R.id.live_order_address_layout)
    private void toAddress(){
        // The address screen may return a FindUserAddressBean, which fills the block. Any other
        // object clears the texts and mOrderAddress, so getOrder then refuses to submit. A null or
        // empty result leaves the current address as it is.
        Nav.push(getActivity(), DeliveryAddressFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                if (objects != null && objects.length > 0) {
                    if (objects[0] instanceof FindUserAddressBean) {
                        FindUserAddressBean bean = (FindUserAddressBean) objects[0];
                        initAddressView(bean);
                    } else {
                        mNoAddressLayout.setVisibility(View.VISIBLE);
                        mAddressPhone.setVisibility(View.GONE);
                        mAddressDetail.setVisibility(View.GONE);
                        mAddressName.setVisibility(View.GONE);
                        mAddressName.setText("");
                        mAddressPhone.setText("");
                        mAddressDetail.setText("");
                        mOrderAddress = null;
                    }
                }
            }
        }, true);
    }

    private void initAddressView(FindUserAddressBean bean) {
        mNoAddressLayout.setVisibility(View.GONE);
        mAddressPhone.setVisibility(View.VISIBLE);
        mAddressDetail.setVisibility(View.VISIBLE);
        mAddressName.setVisibility(View.VISIBLE);
        // mOrderAddress holds area plus address without the "默认" label. It is what getOrder sends
        // as the order address.
        mOrderAddress = bean.getRecArea() + bean.getRecAddress();
        mAddressName.setText(bean.getRecUserName());
        mAddressPhone.setText(bean.getRecPhone());
        if (bean.isDefaultAddress()) {
            // For a default address, the two-character label is put in front of the address and
            // styled over 0..2. The colour span covers 2..length+2. Example: a 10-character
            // address gives a 12-character string with spans 0–2 and 2–12.
            SpannableString sp = new SpannableString("默认" + mOrderAddress);
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(getResources().getColor(R.color.color_06823E), getResources().getColor(R.color.live_room_hole_white), 2, 2, 30);
            sp.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 14 a dp size, not pixels.
            sp.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.live_text_color1)),2,mOrderAddress.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAddressDetail.setText(sp);
        } else {
            mAddressDetail.setText(mOrderAddress);
        }
    }

    @Override
    public void show(String message) {
        if (getContext() == null) return;
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public LiveOrder getOrder() {
        // Returns null when the goods are not loaded yet or any address field is blank. The toast
        // is shown here for a blank address, and callers treat null as "stop".
        if (goods == null) {
            return null;
        }
        if(TextUtils.isEmpty(mAddressDetail.getText().toString())
                || TextUtils.isEmpty(mAddressName.getText().toString())
                || TextUtils.isEmpty(mAddressPhone.getText().toString())){
            ToastUtil.showToast(getContext(), "请输入有效的收货信息", null);
            return null;
        }else {
            LiveOrder order = new LiveOrder();
            order.setGoodsId(goods.getGoodsSerial());
            order.setOrderAddress(mOrderAddress);
            order.setOrderPerson(mAddressName.getText().toString());
            order.setOrderPhone(mAddressPhone.getText().toString());
            // orderNo comes from the nav arguments, so it is null here if none was passed.
            order.setOrderNo(orderNo);
            return order;
        }
    }

    @Override
    public void resultCreate(AddOrderContent orderContent) {
        // A callback that arrives after the fragment is detached is dropped.
        if(getActivity() == null) return;
        // The payment screen gets the server's order content, with receiver fields already filled
        // by the presenter, as its argument.
        Nav.push(getActivity(), OrderPayFragment.class, null, orderContent, true);
        Nav.pop(getContext());
    }

    @Override
    public void resultEdit() {
        //发送订单状态
        EventBus.getDefault().post(new OrderStateEvent(orderNo, 21));
        if(getActivity() == null) return;
        Nav.push(getActivity(), OrderDetailsFragment.class, null, orderNo);
        Nav.pop(getContext());
    }

    @Override
    public void findUserAddressList(List<FindUserAddressBean> userAddressBean) {
        // With no addresses, the empty prompt shows and the text views stay blank, so getOrder
        // refuses until an address is picked. Otherwise the first address in the list is shown.
        if (DataTypeUtils.isEmpty(userAddressBean)) {
            mNoAddressLayout.setVisibility(View.VISIBLE);
            mAddressPhone.setVisibility(View.GONE);
            mAddressDetail.setVisibility(View.GONE);
            mAddressName.setVisibility(View.GONE);
        } else {
            initAddressView(userAddressBean.get(0));
        }
    }

    @Override
    public void resultOrderDetail(OrderDetail orderBean) {
        //加载商品信息
        goods = orderBean.getOrderGoodsVos().get(0);
        int orderState = orderBean.getOrderState();
        // States 1 and 10 show the pay bar, which creates the order. State 20 shows the commit
        // button, which edits it. Any other state leaves both views as the layout set them.
        switch (orderState) {
            case 1:
            case 10:
                mToPayLayout.setVisibility(View.VISIBLE);
                mToCommitOrder.setVisibility(View.GONE);
                break;
            case 20:
                mToPayLayout.setVisibility(View.GONE);
                mToCommitOrder.setVisibility(View.VISIBLE);
                break;
        }
        getBinding().setGoods(goods);
        //设置总价格
        mOrderRealePrice.setText("￥" + orderBean.getOrderRealePrice());
        Images.setImage(goodsImage, goods.getGoodsCover());
    }

    @Override
    public void setPresenter(LiveContract.GoodsOrderPresenter listPresenter) {
        this.mPresenter = (LiveOrderPresenter) listPresenter;
    }

    @Click(R.id.live_order_to_pay)
    private void toPay() {
        // Same blank-field check as getOrder, done before the dialog opens. getOrder checks again
        // when the user confirms.
        if(TextUtils.isEmpty(mAddressDetail.getText().toString())
                || TextUtils.isEmpty(mAddressName.getText().toString())
                || TextUtils.isEmpty(mAddressPhone.getText().toString())){
            ToastUtil.showToast(getContext(), "请输入有效的收货信息", null);
        } else {
            CommonDialog dialog = new CommonDialog(getContext());
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_buy_dialog, null);
            TextView tvs1 = (TextView) dialogView.findViewById(R.id.live_room_buy_tip1);
            TextView tvs2 = (TextView) dialogView.findViewById(R.id.live_room_buy_tip2);
            tvs1.setText(getTvString(R.string.fast_pay_str1));
            tvs2.setText(getTvString(R.string.fast_pay_str2));
            CommonButton btnCancel = (CommonButton) dialogView.findViewById(R.id.live_room_buy_cancel);
            CommonButton btnSure = (CommonButton) dialogView.findViewById(R.id.live_room_buy_sure);
            btnCancel.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            // Confirm closes the dialog and submits as a new order (type 1). Cancel only closes
            // it.
            btnSure.setOnClickListener(v -> {
                dialog.dismiss();
                mPresenter.commitOrder(1);
            });
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private SpannableString getTvString(int res) {
        SpannableString sp = new SpannableString(getContext().getResources().getString(res));
        // Only the first character, range 0 to 1, gets a RoundBackgroundColorSpan built from
        // color_06823E and white.
        RoundBackgroundColorSpan span1 = new RoundBackgroundColorSpan(getContext().getResources().getColor(R.color.color_06823E), Color.WHITE, 21, 2);
        sp.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Click(R.id.live_commit_order)
    private void toCommitOrder() {
        // Type 2 sends the current address as an edit of the existing order.
        mPresenter.commitOrder(2);
    }
}
