/*
 * Holds direct references to every view in the goods-details fragment layout and four data-binding
 * variables: goods detail, store, presenter and a view. A caller creates an instance through one
 * of the static inflate methods, or through bind on an already inflated view. The layout id
 * R.layout.fragment_goods_details ties those entry points to this class. Once a concrete subclass
 * receives values through the abstract setters, it drives the layout expressions, while the public
 * final view fields let fragment code reach widgets without calling findViewById. The getters only
 * read back what the setters stored; this class keeps no other state.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.details.GoodsDetailsPresenter;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.DrawLineTextView;
import info.zalvevan.fbsp.view.bannerview.BannerView;

import io.cess.core.ptr.PtrScrollView;

/**
 * Abstract, so the layout's expression handling lives in a concrete subclass, which must implement
 * the four setters; callers hold this type as the common handle.
 */
public abstract class FragmentGoodsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView idLikeYuan;
    @NonNull
    public final LinearLayout mBottomLin;
    @NonNull
    public final LinearLayout mBottomLinKu;
    @NonNull
    public final BannerView mDetailsBanner;
    @NonNull
    public final RelativeLayout mDetailsBottom;
    @NonNull
    public final TextView mDetailsBuyTv;
    @NonNull
    public final TextView mDetailsBuyoffPrice;
    @NonNull
    public final LinearLayout mDetailsCommentLin;
    @NonNull
    public final RecyclerView mDetailsCommentRv;
    @NonNull
    public final TextView mDetailsGoodsPrompt;
    @NonNull
    public final LinearLayout mDetailsGuaranteeLin;
    @NonNull
    public final RecyclerView mDetailsGuaranteeRv;
    @NonNull
    public final RecommendGoodsView mDetailsHomeLikeView;
    @NonNull
    public final TextView mDetailsKefuCbx;
    @NonNull
    public final ImageView mDetailsLast;
    @NonNull
    public final LinearLayout mDetailsLin;
    @NonNull
    public final RecyclerView mDetailsLiveRv;
    @NonNull
    public final TextView mDetailsLiveTitle;
    /**
     * Declared as the custom DrawLineTextView, not a plain TextView, so code using this field gets
     * that subclass's extra behaviour directly.
     */
    @NonNull
    public final DrawLineTextView mDetailsMarkedPrice;
    @NonNull
    public final TextView mDetailsMore;
    @NonNull
    public final TextView mDetailsMoreTv;
    @NonNull
    public final ImageView mDetailsNext;
    @NonNull
    public final LinearLayout mDetailsParameterLin;
    @NonNull
    public final RecyclerView mDetailsParameterRv;
    @NonNull
    public final TextView mDetailsPartnerPrice;
    @NonNull
    public final TextView mDetailsPhone;
    @NonNull
    public final TextView mDetailsPrice;
    @NonNull
    public final TextView mDetailsPrice1;
    @NonNull
    public final TextView mDetailsPrice2;
    @NonNull
    public final TextView mDetailsPrice3;
    @NonNull
    public final TextView mDetailsPrice4;
    @NonNull
    public final TextView mDetailsPrice5;
    @NonNull
    public final ImageView mDetailsPriceImg;
    @NonNull
    public final RelativeLayout mDetailsPriceLin;
    @NonNull
    public final TextView mDetailsProxySellPrice;
    @NonNull
    public final PtrScrollView mDetailsPtrScrollView;
    @NonNull
    public final LinearLayout mDetailsRecommendLin;
    @NonNull
    public final RelativeLayout mDetailsStoreImg;
    @NonNull
    public final TagFlowLayout mDetailsTagFlowLayout;
    @NonNull
    public final TextView mDetailsTitle;
    @NonNull
    public final TextView mDetailsTuihuan;
    @NonNull
    public final ViewPager mDetailsViewpager;
    @NonNull
    public final TextView mGoodsCollectCbx;
    @NonNull
    public final RecyclerView mGoodsImgRv;
    @NonNull
    public final TextView mGoodsLikeCbx;
    @NonNull
    public final TextView mGoodsReleaseIdeas;
    @NonNull
    public final BaseRelativeLayout mLoadingLayout;
    @NonNull
    public final RelativeLayout salePriceRel;
    /**
     * Typed as a plain View, so only generic View operations (visibility, layout, clicks) are
     * available on it without a cast.
     */
    @NonNull
    public final View mParameterView;
    @Bindable
    protected GoodsSaleDetail mGoods;
    @Bindable
    protected StoreListVoListBean mStore;
    @Bindable
    protected GoodsDetailsPresenter mPresenter;
    @Bindable
    protected View mView;

    /**
     * The parameter list ends with mParameterView before salePriceRel, which is not the order the
     * fields are declared in. Arguments must follow this parameter order, or the two views get
     * mixed up, and with these types that would not compile.
     */
    protected FragmentGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView idLikeYuan, LinearLayout mBottomLin, LinearLayout mBottomLinKu, BannerView mDetailsBanner,
            RelativeLayout mDetailsBottom, TextView mDetailsBuyTv, TextView mDetailsBuyoffPrice,
            LinearLayout mDetailsCommentLin, RecyclerView mDetailsCommentRv, TextView mDetailsGoodsPrompt,
            LinearLayout mDetailsGuaranteeLin, RecyclerView mDetailsGuaranteeRv,
            RecommendGoodsView mDetailsHomeLikeView, TextView mDetailsKefuCbx, ImageView mDetailsLast,
            LinearLayout mDetailsLin, RecyclerView mDetailsLiveRv, TextView mDetailsLiveTitle,
            DrawLineTextView mDetailsMarkedPrice, TextView mDetailsMore, TextView mDetailsMoreTv,
            ImageView mDetailsNext, LinearLayout mDetailsParameterLin, RecyclerView mDetailsParameterRv,
            TextView mDetailsPartnerPrice, TextView mDetailsPhone, TextView mDetailsPrice, TextView mDetailsPrice1,
            TextView mDetailsPrice2, TextView mDetailsPrice3, TextView mDetailsPrice4, TextView mDetailsPrice5,
            ImageView mDetailsPriceImg, RelativeLayout mDetailsPriceLin, TextView mDetailsProxySellPrice,
            PtrScrollView mDetailsPtrScrollView, LinearLayout mDetailsRecommendLin,
            RelativeLayout mDetailsStoreImg, TagFlowLayout mDetailsTagFlowLayout, TextView mDetailsTitle,
            TextView mDetailsTuihuan, ViewPager mDetailsViewpager, TextView mGoodsCollectCbx,
            RecyclerView mGoodsImgRv, TextView mGoodsLikeCbx, TextView mGoodsReleaseIdeas,
            BaseRelativeLayout mLoadingLayout, View mParameterView, RelativeLayout salePriceRel) {
        // _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
        // observable local fields; the view fields below are plain assignments with no
        // observation.
        super(_bindingComponent, _root, _localFieldCount);
        this.idLikeYuan = idLikeYuan;
        this.mBottomLin = mBottomLin;
        this.mBottomLinKu = mBottomLinKu;
        this.mDetailsBanner = mDetailsBanner;
        this.mDetailsBottom = mDetailsBottom;
        this.mDetailsBuyTv = mDetailsBuyTv;
        this.mDetailsBuyoffPrice = mDetailsBuyoffPrice;
        this.mDetailsCommentLin = mDetailsCommentLin;
        this.mDetailsCommentRv = mDetailsCommentRv;
        this.mDetailsGoodsPrompt = mDetailsGoodsPrompt;
        this.mDetailsGuaranteeLin = mDetailsGuaranteeLin;
        this.mDetailsGuaranteeRv = mDetailsGuaranteeRv;
        this.mDetailsHomeLikeView = mDetailsHomeLikeView;
        this.mDetailsKefuCbx = mDetailsKefuCbx;
        this.mDetailsLast = mDetailsLast;
        this.mDetailsLin = mDetailsLin;
        this.mDetailsLiveRv = mDetailsLiveRv;
        this.mDetailsLiveTitle = mDetailsLiveTitle;
        this.mDetailsMarkedPrice = mDetailsMarkedPrice;
        this.mDetailsMore = mDetailsMore;
        this.mDetailsMoreTv = mDetailsMoreTv;
        this.mDetailsNext = mDetailsNext;
        this.mDetailsParameterLin = mDetailsParameterLin;
        this.mDetailsParameterRv = mDetailsParameterRv;
        this.mDetailsPartnerPrice = mDetailsPartnerPrice;
        this.mDetailsPhone = mDetailsPhone;
        this.mDetailsPrice = mDetailsPrice;
        this.mDetailsPrice1 = mDetailsPrice1;
        this.mDetailsPrice2 = mDetailsPrice2;
        this.mDetailsPrice3 = mDetailsPrice3;
        this.mDetailsPrice4 = mDetailsPrice4;
        this.mDetailsPrice5 = mDetailsPrice5;
        this.mDetailsPriceImg = mDetailsPriceImg;
        this.mDetailsPriceLin = mDetailsPriceLin;
        this.mDetailsProxySellPrice = mDetailsProxySellPrice;
        this.mDetailsPtrScrollView = mDetailsPtrScrollView;
        this.mDetailsRecommendLin = mDetailsRecommendLin;
        this.mDetailsStoreImg = mDetailsStoreImg;
        this.mDetailsTagFlowLayout = mDetailsTagFlowLayout;
        this.mDetailsTitle = mDetailsTitle;
        this.mDetailsTuihuan = mDetailsTuihuan;
        this.mDetailsViewpager = mDetailsViewpager;
        this.mGoodsCollectCbx = mGoodsCollectCbx;
        this.mGoodsImgRv = mGoodsImgRv;
        this.mGoodsLikeCbx = mGoodsLikeCbx;
        this.mGoodsReleaseIdeas = mGoodsReleaseIdeas;
        this.mLoadingLayout = mLoadingLayout;
        this.salePriceRel = salePriceRel;
        this.mParameterView = mParameterView;
    }

    /**
     * Returns whatever setGoods last stored, or null before any call; it never reads from the
     * views.
     */
    @Nullable
    public GoodsSaleDetail getGoods() {
        return mGoods;
    }

    /**
     * Implemented by the concrete subclass, which is expected to store the value in mGoods; a null
     * argument is allowed by the annotation.
     */
    public abstract void setGoods(@Nullable GoodsSaleDetail Goods);

    @Nullable
    public StoreListVoListBean getStore() {
        return mStore;
    }

    public abstract void setStore(@Nullable StoreListVoListBean Store);

    @Nullable
    public GoodsDetailsPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable GoodsDetailsPresenter Presenter);

    /**
     * Returns the bound "view" variable stored by setView, not the layout's root view; use
     * getRoot() from ViewDataBinding for the inflated root.
     */
    @Nullable
    public View getView() {
        return mView;
    }

    public abstract void setView(@Nullable View View);

    /**
     * Uses the process-wide default binding component from DataBindingUtil, so callers that never
     * set one get plain inflation with no custom component.
     */
    @NonNull
    public static FragmentGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and the caller adds the view later.
     */
    @Deprecated
    @NonNull
    public static FragmentGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is sound because inflateInternal is given this class's layout id, so the
        // binding it returns is one created for fragment_goods_details.
        return (FragmentGoodsDetailsBinding)inflateInternal(inflater, R.layout.fragment_goods_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @NonNull
    public static FragmentGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes null root and attachToRoot false, which is the parent-less path of the
        // four-argument overload, with an explicit component.
        return (FragmentGoodsDetailsBinding)inflateInternal(inflater, R.layout.fragment_goods_details, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view hierarchy instead of inflating a new one. The view should be the root
     * of a fragment_goods_details layout so that the ids line up with these fields.
     */
    public static FragmentGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsDetailsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Hands the layout id to ViewDataBinding.bind, which resolves the binding for this view
        // against fragment_goods_details; the result is cast to this type.
        return (FragmentGoodsDetailsBinding)bind(bindingComponent, view, R.layout.fragment_goods_details);
    }
}
