/*
 * Gives typed access to the views of the return goods details layout and holds two bindable
 * variables, a View and an OrderGoodsVosBean, that a concrete subclass renders. Callers get an
 * instance from one of the static inflate or bind methods. These methods resolve
 * fragment_return_goods_details and return the concrete binding. The constructor only stores the
 * view references that the subclass passes in after locating them in the inflated tree. The
 * setters are abstract so the subclass decides which changes schedule a rebind, while the getters
 * return the stored fields.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

import io.cess.core.ptr.PtrScrollView;

public abstract class FragmentReturnGoodsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mDetailsKefu;
    @NonNull
    public final PtrScrollView mDetailsPtrScrollView;
    @NonNull
    public final LinearLayout mOrderBottomRel;
    @NonNull
    public final TextView mOrderDefault;
    @NonNull
    public final TextView mOrderLogistics;
    @NonNull
    public final View mOrderLogisticsView;
    @NonNull
    public final TextView mOrderNameTv;
    @NonNull
    public final TextView mOrderPhoneTv;
    @NonNull
    public final RoundedImageView mOrderPic;
    @NonNull
    public final TextView mOrderSalePrice;
    @NonNull
    public final LinearLayout mOrderSendThNumberLin;
    @NonNull
    public final TextView mOrderShippingAddressTv;
    @NonNull
    public final TextView mOrderState;
    @NonNull
    public final TextView mReturnRefund;
    @NonNull
    public final TextView mReturnReturnPrice;
    @NonNull
    public final LinearLayout mReturnTopLin;
    @NonNull
    public final TextView mStatusCancel;
    @NonNull
    public final TextView mStatusPay;
    @NonNull
    public final TextView orderYuan;
    @NonNull
    public final TextView returnGoodsReason;
    /**
     * These are marked Bindable so observers can be told through notifyPropertyChanged when either
     * variable changes; the subclass setters are what assign them.
     */
    @Bindable
    protected View mView;
    @Bindable
    protected OrderGoodsVosBean mOrder;

    /**
     * _localFieldCount tells the base binding how many observable objects it must track, and the
     * details implementation passes 0. Each view argument is stored unchanged in the matching
     * final field, so arguments are positional and must follow the declared order.
     */
    protected FragmentReturnGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mDetailsKefu, PtrScrollView mDetailsPtrScrollView, LinearLayout mOrderBottomRel,
        TextView mOrderDefault, TextView mOrderLogistics, View mOrderLogisticsView, TextView mOrderNameTv,
        TextView mOrderPhoneTv, RoundedImageView mOrderPic, TextView mOrderSalePrice,
        LinearLayout mOrderSendThNumberLin, TextView mOrderShippingAddressTv, TextView mOrderState,
        TextView mReturnRefund, TextView mReturnReturnPrice, LinearLayout mReturnTopLin, TextView mStatusCancel,
        TextView mStatusPay, TextView orderYuan, TextView returnGoodsReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDetailsKefu = mDetailsKefu;
        this.mDetailsPtrScrollView = mDetailsPtrScrollView;
        this.mOrderBottomRel = mOrderBottomRel;
        this.mOrderDefault = mOrderDefault;
        this.mOrderLogistics = mOrderLogistics;
        this.mOrderLogisticsView = mOrderLogisticsView;
        this.mOrderNameTv = mOrderNameTv;
        this.mOrderPhoneTv = mOrderPhoneTv;
        this.mOrderPic = mOrderPic;
        this.mOrderSalePrice = mOrderSalePrice;
        this.mOrderSendThNumberLin = mOrderSendThNumberLin;
        this.mOrderShippingAddressTv = mOrderShippingAddressTv;
        this.mOrderState = mOrderState;
        this.mReturnRefund = mReturnRefund;
        this.mReturnReturnPrice = mReturnReturnPrice;
        this.mReturnTopLin = mReturnTopLin;
        this.mStatusCancel = mStatusCancel;
        this.mStatusPay = mStatusPay;
        this.orderYuan = orderYuan;
        this.returnGoodsReason = returnGoodsReason;
    }

    /**
     * Implementations decide whether assigning the view schedules a rebind; getView simply returns
     * the last value stored.
     */
    public abstract void setView(@Nullable View View);

    @Nullable
    public View getView() {
        return mView;
    }

    public abstract void setOrder(@Nullable OrderGoodsVosBean Order);

    @Nullable
    public OrderGoodsVosBean getOrder() {
        return mOrder;
    }

    /**
     * Following LayoutInflater rules, root supplies layout parameters, and the new view is added
     * to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentReturnGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload lets a caller pass an explicit binding component; the
     * non-deprecated overloads route here with DataBindingUtil's default component.
     */
    @Deprecated
    @NonNull
    public static FragmentReturnGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReturnGoodsDetailsBinding>inflateInternal(inflater, R.layout.fragment_return_goods_details, root, attachToRoot, component);
    }

    /**
     * This inflates with no parent, so the returned root view is detached, gets no parent-derived
     * layout parameters, and must be added to a hierarchy by the caller.
     */
    @NonNull
    public static FragmentReturnGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReturnGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentReturnGoodsDetailsBinding>inflateInternal(inflater, R.layout.fragment_return_goods_details, null, false, component);
    }

    /**
     * This wraps an already inflated view instead of inflating a new one. The view is expected to
     * be the root of fragment_return_goods_details, because the result is cast to this type.
     */
    public static FragmentReturnGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReturnGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReturnGoodsDetailsBinding)bind(component, view, R.layout.fragment_return_goods_details);
    }
}
