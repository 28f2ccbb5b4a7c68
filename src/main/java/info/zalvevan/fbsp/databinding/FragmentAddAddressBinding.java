/*
 * Holds typed references to the views of the fragment_add_address layout together with an optional
 * FindUserAddressBean, and offers static factories that inflate or bind that layout. Each factory
 * without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to ViewDataBinding and
 * cast what it builds to this type. Storing a new bean is left to the subclass through setResult,
 * while getResult reads the shared mResult field that the subclass fills and reads during a
 * binding pass.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.SwitchButton;

public abstract class FragmentAddAddressBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, set once in the constructor from views the subclass
     * pulls out of the inflated hierarchy; the root view itself has no field here.
     */
    @NonNull
    public final CommonButton btnCommomMineMessage;
    @NonNull
    public final SwitchButton ckAddIsdefault;
    @NonNull
    public final TextView etAddArea;
    @NonNull
    public final EditText etAddAreaDetail;
    @NonNull
    public final EditText etAddName;
    @NonNull
    public final EditText etAddPhone;
    @NonNull
    public final LinearLayout llSelectArea;
    @NonNull
    public final TextView mAddressDelete;
    @NonNull
    public final TextView mAddressTitle;
    @NonNull
    public final ImageView mIncludeBackImg;
    @NonNull
    public final TextView tvAddArea;
    @NonNull
    public final TextView tvAddAreaDefault;
    @NonNull
    public final TextView tvAddAreaDetail;
    @NonNull
    public final TextView tvAddName;
    @NonNull
    public final TextView tvAddPhone;
    /**
     * Bean whose values the subclass copies into the form; it stays null until setResult runs.
     */
    @Bindable
    protected FindUserAddressBean mResult;

    /**
     * Views arrive in the order the subclass passes them, one per field. _localFieldCount goes to
     * ViewDataBinding unchanged and counts observed fields, which FragmentAddAddressBindingImpl
     * sets to 0.
     */
    protected FragmentAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonButton btnCommomMineMessage, SwitchButton ckAddIsdefault, TextView etAddArea,
        EditText etAddAreaDetail, EditText etAddName, EditText etAddPhone,
        LinearLayout llSelectArea, TextView mAddressDelete, TextView mAddressTitle,
        ImageView mIncludeBackImg, TextView tvAddArea, TextView tvAddAreaDefault,
        TextView tvAddAreaDetail, TextView tvAddName, TextView tvAddPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommomMineMessage = btnCommomMineMessage;
        this.ckAddIsdefault = ckAddIsdefault;
        this.etAddArea = etAddArea;
        this.etAddAreaDetail = etAddAreaDetail;
        this.etAddName = etAddName;
        this.etAddPhone = etAddPhone;
        this.llSelectArea = llSelectArea;
        this.mAddressDelete = mAddressDelete;
        this.mAddressTitle = mAddressTitle;
        this.mIncludeBackImg = mIncludeBackImg;
        this.tvAddArea = tvAddArea;
        this.tvAddAreaDefault = tvAddAreaDefault;
        this.tvAddAreaDetail = tvAddAreaDetail;
        this.tvAddName = tvAddName;
        this.tvAddPhone = tvAddPhone;
    }

    /**
     * FragmentAddAddressBindingImpl stores the bean in mResult, marks it dirty and schedules a
     * rebind; null is accepted.
     */
    public abstract void setResult(@Nullable FindUserAddressBean result);

    @Nullable
    public FindUserAddressBean getResult() {
        // Returns the last bean stored by setResult, or null if none was set.
        return mResult;
    }

    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one; root becomes the parent and
        // the view is attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id decides which binding ViewDataBinding creates, and the cast assumes it is
        // this type.
        return (FragmentAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address, null, false, bindingComponent);
    }
    public static FragmentAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentAddAddressBinding)bind(bindingComponent, view, R.layout.fragment_add_address);
    }
}
