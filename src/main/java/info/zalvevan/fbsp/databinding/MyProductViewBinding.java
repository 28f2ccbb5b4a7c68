/*
 * Declares typed handles for the my_product_view layout: a rounded product picture, two
 * RelativeLayout containers, ten text views and one plain View. It holds no bindable variables, so
 * its only state is the set of final view references handed in once by a subclass constructor. The
 * static inflate and bind methods build a binding for that layout or attach one to a view. Each
 * short overload supplies the default binding component before it delegates to the deprecated
 * overload that takes the component.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;

public abstract class MyProductViewBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView myProPic;
    @NonNull
    public final RelativeLayout rlProPrice;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvProCutdown;
    @NonNull
    public final TextView tvProCutdownPrice;
    @NonNull
    public final TextView tvProPrice;
    @NonNull
    public final TextView tvProRMB;
    @NonNull
    public final TextView tvProState;
    @NonNull
    public final TextView tvProTitle;
    @NonNull
    public final TextView tvPublishIdea;
    @NonNull
    public final TextView tvUnShow;
    @NonNull
    public final TextView tvXihuo;
    @NonNull
    public final TextView tvXihuoPrice;
    @NonNull
    public final View viewLineHeng;
    /**
     * The parameters follow the alphabetical order of the fields, so a subclass must pass each
     * view from its binding array at the matching position here.
     */
    protected MyProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView myProPic
        , RelativeLayout rlProPrice
        , RelativeLayout rlTop
        , TextView tvProCutdown
        , TextView tvProCutdownPrice
        , TextView tvProPrice
        , TextView tvProRMB
        , TextView tvProState
        , TextView tvProTitle
        , TextView tvPublishIdea
        , TextView tvUnShow
        , TextView tvXihuo
        , TextView tvXihuoPrice
        , View viewLineHeng
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myProPic = myProPic;
        this.rlProPrice = rlProPrice;
        this.rlTop = rlTop;
        this.tvProCutdown = tvProCutdown;
        this.tvProCutdownPrice = tvProCutdownPrice;
        this.tvProPrice = tvProPrice;
        this.tvProRMB = tvProRMB;
        this.tvProState = tvProState;
        this.tvProTitle = tvProTitle;
        this.tvPublishIdea = tvPublishIdea;
        this.tvUnShow = tvUnShow;
        this.tvXihuo = tvXihuo;
        this.tvXihuoPrice = tvXihuoPrice;
        this.viewLineHeng = viewLineHeng;
    }

    //static methods
    @NonNull
    public static MyProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns a new binding whose root view is added to root only when attachToRoot is true.
        return ViewDataBinding.<MyProductViewBinding>inflateInternal(inflater, R.layout.my_product_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The inflated root has no parent; the caller must add getRoot() of the binding to a
        // container.
        return ViewDataBinding.<MyProductViewBinding>inflateInternal(inflater, R.layout.my_product_view, null, false, bindingComponent);
    }
    public static MyProductViewBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated instead of inflating one, using the default
        // binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyProductViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a my_product_view layout.
        return (MyProductViewBinding)bind(bindingComponent, view, R.layout.my_product_view);
    }


}
