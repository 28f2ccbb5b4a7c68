/*
 * Declares the typed binding for the edit-customer layout, holding public references to its three
 * EditText fields: etPersonName, etPersonMobile and etPersonWechat. It has no bindable variables,
 * so the subclass only maps views. The static inflate and bind methods resolve
 * R.layout.fragment_edit_customer through ViewDataBinding and cast the result. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import info.zalvevan.fbsp.R;

public abstract class FragmentEditCustomerBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPersonMobile;
    @NonNull
    public final EditText etPersonName;
    @NonNull
    public final EditText etPersonWechat;

    /**
     * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
     */
    protected FragmentEditCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          EditText etPersonMobile, EditText etPersonName, EditText etPersonWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPersonMobile = etPersonMobile;
        this.etPersonName = etPersonName;
        this.etPersonWechat = etPersonWechat;
    }

    @NonNull
    public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEditCustomerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_edit_customer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null root and false mean the layout gets no parent layout parameters and is returned
        // detached.
        return (FragmentEditCustomerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_edit_customer, null, false, component);
    }

    public static FragmentEditCustomerBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditCustomerBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (FragmentEditCustomerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_edit_customer);
    }
}
