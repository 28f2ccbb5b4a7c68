/*
 * Runs the order confirmation screen for one activity item. On creation it reads an end date from
 * the navigation arguments and asks the presenter for the user's addresses and the goods detail.
 * When those callbacks arrive, it fills in the address block, the data binding and the goods
 * image. The user can pick another address from DeliveryAddressFragment. Paying sends the shown
 * name and phone, plus mOrderAddress, goodsIds and endDate, to the presenter. On success
 * setActivityOrder opens OrderPayFragment and pops this screen. The callbacks write mOrderAddress
 * and goodsIds, and toPay reads them.
 */
package info.zalvevan.fbsp.action.order;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentActiveOrderBinding;
import info.zalvevan.fbsp.live.utils.RoundBackgroundColorSpan;
import info.zalvevan.fbsp.mine.minemessage.DeliveryAddressFragment;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.core.BindFragment;
import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 活动订单详情
 */
@BindCls(FragmentActiveOrderBinding.class)
@NavTitle("订单确认")
@Presenter(ActiveOrderPresenter.class)
public class ActiveOrderFragment extends BindFragment<FragmentActiveOrderBinding> implements ActiveOrderContract.ActiveOrderView {

    @ViewById(R.id.live_order_no_address)
    private LinearLayout mNoAddressLayout;
    @ViewById(R.id.live_order_address_layout)
    private RelativeLayout mAddressLayout;



    @ViewById(R.id.live_commit_order)
    private CommonButton mToCommitOrder;
    @ViewById(R.id.live_goods_address_name)
    private TextView mAddressName;
    @ViewById(R.id.live_goods_address_phone)
    private TextView mAddressPhone;
    @ViewById(R.id.live_goods_address_detail)
    private TextView mAddressDetail;
    @ViewById(R.id.live_order_to_pay)
    private LinearLayout mToPayLayout;
    @ViewById(R.id.live_order_goods_image)
    private RoundedImageView goodsImage;

    /**
     * Written only by initAddressView. It holds the area and the detail address joined with no
     * separator, and it is null until an address has been shown.
     */
    private String mOrderAddress;


    /**
     * Holds at most one id, because resultOrderDetail clears the list before adding. The same list
     * object is handed to the presenter.
     */
    private List<String> goodsIds=new ArrayList<>();
    /**
     * Set by setPresenter. onCreateView uses it at once, so setPresenter must have run before
     * then.
     */
    private ActiveOrderPresenter mPresenter;
    /**
     * Stays 0 when the screen is opened without arguments.
     */
    private long endDate;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        Object[] os = Nav.getNav(getContext()).getArgs();
        if (os != null && os.length > 0) {
            // The cast unboxes an Object, so the first argument must be a Long. Any other type
            // throws ClassCastException, and null throws NullPointerException.
            endDate= (long) os[0];
        }
        // Both requests start right away, so their callbacks can arrive in either order. The goods
        // request always asks for id "1".
        mPresenter.getFindUserAddressList();
        mPresenter.getGoodsActive("1");

        Util.modifySystemBar(getActivity(), Color.WHITE);
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        // The listener only shows the tip. Leaving the screen happens later, from the dialog's
        // close callback in showBackTip.
        Nav.setOnBackPressed( this,new Nav.OnBackPressed() {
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
                // Runs only when TipDialog calls onClose. TipDialog decides which of its two
                // buttons triggers it.
                Nav.pop(getContext());
            }
        });
    }


    @Click(R.id.live_order_address_layout)
    private void toAddress() {

        Nav.push(getActivity(), DeliveryAddressFragment.class, new Nav.Result() {
            @Override
            public void result(Object... os) {
                // A FindUserAddressBean refills the address block. Any other first value switches
                // to the no-address state. An empty or null result changes nothing.
                if (os != null && os.length > 0) {
                    if (os[0] instanceof FindUserAddressBean) {
                        FindUserAddressBean bean = (FindUserAddressBean) os[0];
                        initAddressView(bean);
                    } else {
                        // Clearing the detail text makes toPay's check fail until a new address is
                        // picked. The name and phone keep their text but are hidden.
                        mAddressDetail.setText("");
                        mNoAddressLayout.setVisibility(View.VISIBLE);
                        mAddressPhone.setVisibility(View.GONE);
                        mAddressDetail.setVisibility(View.GONE);
                        mAddressName.setVisibility(View.GONE);
                    }
                }
            }
        }, true);
    }


    private void initAddressView(FindUserAddressBean bean) {
        // getResources below needs an attached fragment, so a callback that arrives after
        // detaching is ignored.
        if (getContext() == null) {
            return;
        }

        mNoAddressLayout.setVisibility(View.GONE);
        mAddressPhone.setVisibility(View.VISIBLE);
        mAddressDetail.setVisibility(View.VISIBLE);
        mAddressName.setVisibility(View.VISIBLE);
        // mOrderAddress is the address that toPay sends, so it never carries the "默认" prefix
        // added below.
        mOrderAddress = bean.getRecArea() + bean.getRecAddress();

        mAddressName.setText(bean.getRecUserName());
        mAddressPhone.setText(bean.getRecPhone());
        if (bean.isDefaultAddress()) {
            // For area "A" and address "B", mOrderAddress is "AB" and the view shows "默认AB".
            // Characters 0–2 get the badge, and the color span covers 2 to 2+2=4, over "AB".
            SpannableString string = new SpannableString("默认" + mOrderAddress);
            string.setSpan(new RoundBackgroundColorSpan(getResources().getColor(R.color.color_06823E),
                    getResources().getColor(R.color.live_room_hole_white), 2, 2, 30), 0, 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes the size 14dp rather than 14px.
            string.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.live_text_color1)), 2, 2 + mOrderAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAddressDetail.setText(string);
        } else {
            mAddressDetail.setText(mOrderAddress);
        }

    }

    @Override
    public void show(String msg) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOrderDetail(GoodsSaleDetail goodsSaleDetail) {
        // The binding receives the value before the emptiness check, so the layout is updated even
        // with an empty result.
        getBinding().setGoods(goodsSaleDetail);

        if (DataTypeUtils.isEmpty(goodsSaleDetail)){
            return;
        }
        // Only the first image is shown.
        if(goodsSaleDetail.getImageList()!=null && goodsSaleDetail.getImageList().size()>0){
            Images.setImage(goodsImage,goodsSaleDetail.getImageList().get(0));
        }
        if(goodsIds.size()>0){
            goodsIds.clear();
        }
        goodsIds.add(goodsSaleDetail.getId());
    }

    @Override
    public void setActivityOrder(AddOrderContent content) {
        // The order content goes to OrderPayFragment as its navigation argument, and then this
        // screen is popped.
        Nav.push(getActivity(), OrderPayFragment.class, null, content,true);
        Nav.pop(getContext());
    }

    @Override
    public void findUserAddressList(List<FindUserAddressBean> list) {
        // A null or empty list shows the no-address state. Otherwise the first entry is shown,
        // whether or not it is the default.
        if (DataTypeUtils.isEmpty(list)) {
            mNoAddressLayout.setVisibility(View.VISIBLE);
            mAddressPhone.setVisibility(View.GONE);
            mAddressDetail.setVisibility(View.GONE);
            mAddressName.setVisibility(View.GONE);
        } else {
            initAddressView(list.get(0));
        }
    }

    @Click(R.id.live_order_to_pay)
    private void toPay() {


        // The check reads the displayed texts, but the request sends mOrderAddress, which has no
        // "默认" badge. goodsIds is empty until resultOrderDetail has run, and that is not checked
        // here.
        if(!TextUtils.isEmpty(mAddressDetail.getText().toString())
                && !TextUtils.isEmpty(mAddressName.getText().toString())
                && !TextUtils.isEmpty(mAddressPhone.getText().toString())){
            // endDate is sent as 0 when no argument was passed at creation.
            mPresenter.addActivityOrder(mAddressName.getText().toString(), mOrderAddress,
                    mAddressPhone.getText().toString(),goodsIds,endDate);
        }else {
            // The shown toast asks the user to enter valid delivery details.
            ToastUtil.showToast(getContext(),"请输入有效的收货信息",null);
        }
    }

    @Click(R.id.live_invoice_to_address)
    private void toCommitOrder() {
    }



    /**
     * recUserRole is used as a string resource id. The text is wrapped with a round green badge
     * over its first character only, from 0 to 1.
     */
    private SpannableString getTvString(int recUserRole) {
        SpannableString recAreaView = new SpannableString(getContext().getResources().getString(recUserRole));
        recAreaView.setSpan(new RoundBackgroundColorSpan(getContext().getResources().getColor(R.color.color_06823E),
                        Color.WHITE, 21, 2),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return recAreaView;
    }


    @Override
    public void setPresenter(ActiveOrderContract.ActiveOrderPresenter presenter) {
        // Casts to the concrete class, so any other implementation of the contract would throw
        // ClassCastException.
        this.mPresenter= (ActiveOrderPresenter) presenter;
    }

}
