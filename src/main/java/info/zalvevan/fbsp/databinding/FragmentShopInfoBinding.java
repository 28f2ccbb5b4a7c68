/*
 * Abstract binding for the shop-information layout. It exposes each view with an id as a public
 * final field and holds one bindable GetShopInfo model. The protected constructor receives the
 * views from the implementing subclass in a fixed order and stores them unchanged. The static
 * inflate and bind overloads all pass the fragment_shop_info layout to ViewDataBinding's
 * inflateInternal or bind, using DataBindingUtil's default component when none is given.
 * setShopInfo is abstract, so which views show the model depends on the subclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetShopInfo;

import io.cess.core.ptr.PtrScrollView;

public abstract class FragmentShopInfoBinding extends ViewDataBinding {
    /**
     * The image fields are plain ImageView except ivShopHeadImage, which uses the rounded-image
     * library type.
     */
    @NonNull
    public final ImageView addStoreImages;
    /**
     * FlexboxLayout wraps its children onto new lines as they fill the width, so the image views
     * placed here can flow across several rows.
     */
    @NonNull
    public final FlexboxLayout addStoreImagesLayout;
    @NonNull
    public final ImageView ivShopBofang;
    @NonNull
    public final RoundedImageView ivShopHeadImage;
    @NonNull
    public final ImageView ivShopHeadMore;
    @NonNull
    public final ImageView ivShopImage;
    @NonNull
    public final ImageView ivShopVideo;
    @NonNull
    public final RelativeLayout layoutShopVideo;
    @NonNull
    public final LinearLayout llStore;
    /**
     * ptrScroll is the scrolling container for the whole form; its pull behaviour belongs to the
     * io.cess library type.
     */
    @NonNull
    public final PtrScrollView ptrScroll;
    /**
     * The rl fields are RelativeLayout rows, each containing related views such as a label, tip
     * and value. Callers can attach click handling to a whole row through these fields.
     */
    @NonNull
    public final RelativeLayout rlShopAddress;
    @NonNull
    public final RelativeLayout rlShopArea;
    @NonNull
    public final RelativeLayout rlShopHead;
    @NonNull
    public final RelativeLayout rlShopImage;
    @NonNull
    public final RelativeLayout rlShopMobile;
    @NonNull
    public final RelativeLayout rlShopName;
    @NonNull
    public final RelativeLayout rlShopPhone;
    @NonNull
    public final RelativeLayout rlShopVideo;
    @NonNull
    public final RelativeLayout rlShopWechat;
    /**
     * An ImagePicker from the io.cess library, exposed so the fragment can configure and read it
     * directly.
     */
    @NonNull
    public final io.cess.core.ImagePicker storeInfoImagePicker;
    @NonNull
    public final TextView tvAddressDetail;
    /**
     * Five tv fields are declared as EditText rather than TextView: tvShopAddress, tvShopMobile,
     * tvShopName, tvShopPhone and tvShopWechat. Callers can read typed input from them, but the
     * other tv fields are display-only.
     */
    @NonNull
    public final EditText tvShopAddress;
    @NonNull
    public final TextView tvShopArea;
    @NonNull
    public final TextView tvShopAreaTip;
    @NonNull
    public final TextView tvShopImage;
    @NonNull
    public final EditText tvShopMobile;
    @NonNull
    public final TextView tvShopMobileTip;
    @NonNull
    public final EditText tvShopName;
    @NonNull
    public final TextView tvShopNameTip;
    @NonNull
    public final EditText tvShopPhone;
    @NonNull
    public final TextView tvShopPhoneTip;
    @NonNull
    public final TextView tvShopVideo;
    @NonNull
    public final EditText tvShopWechat;
    @NonNull
    public final TextView tvShopWechatTip;
    /**
     * Assigned only through the subclass's setShopInfo. getShopInfo returns null until a model has
     * been set.
     */
    @Bindable
    protected GetShopInfo mShopInfo;

    /**
     * Each argument is stored in the field matching its position. Swapping two arguments of the
     * same type, such as two RelativeLayout rows, still compiles but binds the wrong views, so the
     * order must match the subclass call exactly.
     */
    protected FragmentShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addStoreImages
        , FlexboxLayout addStoreImagesLayout
        , ImageView ivShopBofang
        , RoundedImageView ivShopHeadImage
        , ImageView ivShopHeadMore
        , ImageView ivShopImage
        , ImageView ivShopVideo
        , RelativeLayout layoutShopVideo
        , LinearLayout llStore
        , PtrScrollView ptrScroll
        , RelativeLayout rlShopAddress
        , RelativeLayout rlShopArea
        , RelativeLayout rlShopHead
        , RelativeLayout rlShopImage
        , RelativeLayout rlShopMobile
        , RelativeLayout rlShopName
        , RelativeLayout rlShopPhone
        , RelativeLayout rlShopVideo
        , RelativeLayout rlShopWechat
        , io.cess.core.ImagePicker storeInfoImagePicker
        , TextView tvAddressDetail
        , EditText tvShopAddress
        , TextView tvShopArea
        , TextView tvShopAreaTip
        , TextView tvShopImage
        , EditText tvShopMobile
        , TextView tvShopMobileTip
        , EditText tvShopName
        , TextView tvShopNameTip
        , EditText tvShopPhone
        , TextView tvShopPhoneTip
        , TextView tvShopVideo
        , EditText tvShopWechat
        , TextView tvShopWechatTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addStoreImages = addStoreImages;
        this.addStoreImagesLayout = addStoreImagesLayout;
        this.ivShopBofang = ivShopBofang;
        this.ivShopHeadImage = ivShopHeadImage;
        this.ivShopHeadMore = ivShopHeadMore;
        this.ivShopImage = ivShopImage;
        this.ivShopVideo = ivShopVideo;
        this.layoutShopVideo = layoutShopVideo;
        this.llStore = llStore;
        this.ptrScroll = ptrScroll;
        this.rlShopAddress = rlShopAddress;
        this.rlShopArea = rlShopArea;
        this.rlShopHead = rlShopHead;
        this.rlShopImage = rlShopImage;
        this.rlShopMobile = rlShopMobile;
        this.rlShopName = rlShopName;
        this.rlShopPhone = rlShopPhone;
        this.rlShopVideo = rlShopVideo;
        this.rlShopWechat = rlShopWechat;
        this.storeInfoImagePicker = storeInfoImagePicker;
        this.tvAddressDetail = tvAddressDetail;
        this.tvShopAddress = tvShopAddress;
        this.tvShopArea = tvShopArea;
        this.tvShopAreaTip = tvShopAreaTip;
        this.tvShopImage = tvShopImage;
        this.tvShopMobile = tvShopMobile;
        this.tvShopMobileTip = tvShopMobileTip;
        this.tvShopName = tvShopName;
        this.tvShopNameTip = tvShopNameTip;
        this.tvShopPhone = tvShopPhone;
        this.tvShopPhoneTip = tvShopPhoneTip;
        this.tvShopVideo = tvShopVideo;
        this.tvShopWechat = tvShopWechat;
        this.tvShopWechatTip = tvShopWechatTip;
    }
    /**
     * Implementations store the model in mShopInfo and decide which views refresh from it.
     */
    public abstract void setShopInfo(@Nullable GetShopInfo shopInfo);
    @Nullable
    public GetShopInfo getShopInfo() {
        return mShopInfo;
    }

    @NonNull
    public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentShopInfoBinding)ViewDataBinding.<FragmentShopInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentShopInfoBinding)ViewDataBinding.<FragmentShopInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_info, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_shop_info; the cast assumes that layout.
     */
    public static FragmentShopInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShopInfoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentShopInfoBinding)bind(bindingComponent, view, R.layout.fragment_shop_info);
    }
}
