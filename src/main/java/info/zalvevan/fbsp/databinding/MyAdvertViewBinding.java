/*
 * Declares the two view fields of the my_advert_view layout and the static factories that produce
 * its binding. The binding holds no model and exposes only the frame and the template image.
 * inflate overloads go through inflateInternal with the layout id, and bind overloads go through
 * the base bind. Overloads without a component use the default component.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import info.zalvevan.fbsp.R;

/**
 * Binding for my_advert_view, one ad template of the ad page: the template image, on which the
 * adapter draws the QR code, inside its tappable frame.
 */
public abstract class MyAdvertViewBinding extends ViewDataBinding {
    /**
     * No binding expression targets this image, so executeBindings in MyAdvertViewBindingImpl
     * never touches it.
     */
    @NonNull
    public final ImageView ivErweimaMuban;

    /**
     * Also unbound, and stored once by the constructor.
     */
    @NonNull
    public final RelativeLayout rlErweimaMuban;

    protected MyAdvertViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivErweimaMuban
            , RelativeLayout rlErweimaMuban) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivErweimaMuban = ivErweimaMuban;
        this.rlErweimaMuban = rlErweimaMuban;
    }

    @NonNull
    public static MyAdvertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyAdvertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the view is added to root. The cast relies on this layout id
        // yielding this binding type.
        return (MyAdvertViewBinding) ViewDataBinding.<MyAdvertViewBinding>inflateInternal(inflater, R.layout.my_advert_view, root, attachToRoot, component);
    }

    @NonNull
    public static MyAdvertViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyAdvertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller places the result.
        return (MyAdvertViewBinding) ViewDataBinding.<MyAdvertViewBinding>inflateInternal(inflater, R.layout.my_advert_view, null, false, component);
    }

    public static MyAdvertViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyAdvertViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from my_advert_view.
        return (MyAdvertViewBinding) bind(component, view, R.layout.my_advert_view);
    }
}
