/*
 * Holds the views of the idea submission page in public final fields and offers static factories
 * that inflate or bind the layout. Every factory ends in a ViewDataBinding call with
 * R.layout.fragment_create_ideas, and the overloads without a component use DataBindingUtil's
 * default component. The layout declares no variables, so the binding has no setters, and callers
 * wire the views themselves.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ImagePicker;
import io.cess.core.ptr.PtrScrollView;

/**
 * Binding for fragment_create_ideas: the idea text with its length counter, the picked images with
 * the add tile, the video tile with its play icon, and the submit button, in a scroll view inside
 * a loading container.
 */
public abstract class FragmentCreateIdeasBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, and only the constructor sets it, so callers may use
     * any of them right after inflation.
     */
    @NonNull
    public final ImageView addStoreImages;

    @NonNull
    public final FlexboxLayout addStoreImagesLayout;

    @NonNull
    public final Button btnCommitIdea;

    @NonNull
    public final EditText etAddMessage;

    @NonNull
    public final ImageView ivShopBofang;

    @NonNull
    public final ImageView ivShopImage;

    @NonNull
    public final ImageView ivShopVideo;

    @NonNull
    public final TextView mFeedbackSizeTv;

    @NonNull
    public final PtrScrollView ptrScrollIdeas;

    @NonNull
    public final BaseRelativeLayout rlBaseLoading;

    @NonNull
    public final ImagePicker storeInfoImagePicker;

    /**
     * Only the concrete subclass calls this, passing views already pulled out of the inflated tree
     * in the parameter order shown. Because the layout has no variables, _localFieldCount is
     * expected to be zero.
     */
    protected FragmentCreateIdeasBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView addStoreImages
            , FlexboxLayout addStoreImagesLayout
            , Button btnCommitIdea
            , EditText etAddMessage
            , ImageView ivShopBofang
            , ImageView ivShopImage
            , ImageView ivShopVideo
            , TextView mFeedbackSizeTv
            , PtrScrollView ptrScrollIdeas
            , BaseRelativeLayout rlBaseLoading
            , ImagePicker storeInfoImagePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addStoreImages = addStoreImages;
        this.addStoreImagesLayout = addStoreImagesLayout;
        this.btnCommitIdea = btnCommitIdea;
        this.etAddMessage = etAddMessage;
        this.ivShopBofang = ivShopBofang;
        this.ivShopImage = ivShopImage;
        this.ivShopVideo = ivShopVideo;
        this.mFeedbackSizeTv = mFeedbackSizeTv;
        this.ptrScrollIdeas = ptrScrollIdeas;
        this.rlBaseLoading = rlBaseLoading;
        this.storeInfoImagePicker = storeInfoImagePicker;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FragmentCreateIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentCreateIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCreateIdeasBinding) ViewDataBinding.<FragmentCreateIdeasBinding>inflateInternal(inflater, R.layout.fragment_create_ideas, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent-derived
     * layout parameters.
     */
    @NonNull
    public static FragmentCreateIdeasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so it matches the one-argument form but uses the given
     * component.
     */
    @Deprecated
    @NonNull
    public static FragmentCreateIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCreateIdeasBinding) ViewDataBinding.<FragmentCreateIdeasBinding>inflateInternal(inflater, R.layout.fragment_create_ideas, null, false, component);
    }

    /**
     * Wraps a view that is already the root of an inflated fragment_create_ideas tree instead of
     * inflating a new one.
     */
    public static FragmentCreateIdeasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the layout id with the given component; the cast holds only if the view came from
     * this layout.
     */
    @Deprecated
    public static FragmentCreateIdeasBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreateIdeasBinding) bind(component, view, R.layout.fragment_create_ideas);
    }
}
