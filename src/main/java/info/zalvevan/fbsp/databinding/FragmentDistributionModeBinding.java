/*
 * Declares the typed binding for the distribution-mode layout. It holds public references to the
 * radio group, the three delivery radio buttons, the address and contact text views and the
 * confirm button, plus the bindable handler and view model. The static inflate and bind methods
 * resolve R.layout.fragment_distribution_mode through ViewDataBinding and cast the result to this
 * type, and the shorter overloads supply DataBindingUtil's default component.
 * FragmentDistributionModeBindingImpl fills the view fields through the constructor and implements
 * both setters so that each also requests a rebind.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.express.ExpressWayHandler;
import info.zalvevan.fbsp.order.express.ExpressWayViewModel;
import info.zalvevan.fbsp.view.CommonButton;

public abstract class FragmentDistributionModeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton mDeliveryExpressMail;
    @NonNull
    public final TextView mDeliveryItselfAddress;
    @NonNull
    public final LinearLayout mDeliveryLin;
    @NonNull
    public final LinearLayout mDeliveryNewsLin;
    @NonNull
    public final TextView mDeliveryPrompt;
    @NonNull
    public final RadioGroup mDeliveryRadioGroup;
    @NonNull
    public final RadioButton mDeliveryStoreItself;
    @NonNull
    public final RadioButton mDeliveryTheDoor;
    @NonNull
    public final CommonButton mDistributionConfirm;
    @NonNull
    public final TextView mDistributionContactInformation;
    @NonNull
    public final TextView mDistributionDetailedAddress;
    @NonNull
    public final TextView mDistributionStoreAddress;
    /**
     * The subclass's click listeners read this at click time, so replacing it takes effect without
     * rebinding any view.
     */
    @Bindable
    protected ExpressWayHandler mHandler;
    /**
     * Supplies the address, phone and detailed-address strings shown in the text views. The
     * subclass observes it for property changes.
     */
    @Bindable
    protected ExpressWayViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers;
     * the subclass passes 1, for the view model. The views are stored as given, in the order the
     * subclass pulls them out of its bindings array.
     */
    protected FragmentDistributionModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RadioButton mDeliveryExpressMail, TextView mDeliveryItselfAddress, LinearLayout mDeliveryLin,
                                              LinearLayout mDeliveryNewsLin, TextView mDeliveryPrompt, RadioGroup mDeliveryRadioGroup,
                                              RadioButton mDeliveryStoreItself, RadioButton mDeliveryTheDoor, CommonButton mDistributionConfirm,
                                              TextView mDistributionContactInformation, TextView mDistributionDetailedAddress,
                                              TextView mDistributionStoreAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDeliveryExpressMail = mDeliveryExpressMail;
        this.mDeliveryItselfAddress = mDeliveryItselfAddress;
        this.mDeliveryLin = mDeliveryLin;
        this.mDeliveryNewsLin = mDeliveryNewsLin;
        this.mDeliveryPrompt = mDeliveryPrompt;
        this.mDeliveryRadioGroup = mDeliveryRadioGroup;
        this.mDeliveryStoreItself = mDeliveryStoreItself;
        this.mDeliveryTheDoor = mDeliveryTheDoor;
        this.mDistributionConfirm = mDistributionConfirm;
        this.mDistributionContactInformation = mDistributionContactInformation;
        this.mDistributionDetailedAddress = mDistributionDetailedAddress;
        this.mDistributionStoreAddress = mDistributionStoreAddress;
    }

    @Nullable
    public ExpressWayHandler getHandler() {
        return mHandler;
    }

    @Nullable
    public ExpressWayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so the implementation can mark the binding dirty and request a rebind, not just
     * store the handler.
     */
    public abstract void setHandler(@Nullable ExpressWayHandler handler);

    public abstract void setViewModel(@Nullable ExpressWayViewModel viewModel);

    @NonNull
    public static FragmentDistributionModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, so the layout is
        // inflated with no parent and left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDistributionModeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDistributionModeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed layout id and returns the binding created for it,
        // which is cast to this type.
        return (FragmentDistributionModeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_distribution_mode, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDistributionModeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return (FragmentDistributionModeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_distribution_mode, null, false, component);
    }

    public static FragmentDistributionModeBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDistributionModeBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (FragmentDistributionModeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_distribution_mode);
    }
}
