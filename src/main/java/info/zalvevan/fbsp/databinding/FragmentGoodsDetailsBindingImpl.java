/*
 * Binds the goods-details layout to three inputs: a presenter, a store and a goods record. Setters
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, formats the store name and address and the labelled prices, and writes
 * them into text views. The presenter is consulted only when one of the two buttons is clicked,
 * through numbered click callbacks that arrive in _internalCallbackOnClick. Setters and
 * executeBindings share mDirtyFlags under the object lock, so bits set during a pass carry over to
 * the next pass.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.generated.callback.OnClickListener;
import info.zalvevan.fbsp.goods.details.GoodsDetailsPresenter;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.DrawLineTextView;
import info.zalvevan.fbsp.view.bannerview.BannerView;

import io.cess.core.ptr.PtrScrollView;

/**
 * Implements OnClickListener.Listener so each button listener can pass its numeric id back to this
 * class.
 */
public class FragmentGoodsDetailsBindingImpl extends FragmentGoodsDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view ID to its slot in the bindings array. Slots 0 to 9 are not listed
        // here: they hold the root and the views that carry bound texts or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mDetails_PtrScrollView, 10);
        sViewsWithIds.put(R.id.mDetails_banner, 11);
        sViewsWithIds.put(R.id.mDetails_price_lin, 12);
        sViewsWithIds.put(R.id.salePrice_rel, 13);
        sViewsWithIds.put(R.id.id_like_yuan, 14);
        sViewsWithIds.put(R.id.mDetails_price_img, 15);
        sViewsWithIds.put(R.id.mDetails_price_1, 16);
        sViewsWithIds.put(R.id.mDetails_price_2, 17);
        sViewsWithIds.put(R.id.mDetails_price_3, 18);
        sViewsWithIds.put(R.id.mDetails_price_4, 19);
        sViewsWithIds.put(R.id.mDetails_price_5, 20);
        sViewsWithIds.put(R.id.mDetails_buy_tv, 21);
        sViewsWithIds.put(R.id.mDetails_title, 22);
        sViewsWithIds.put(R.id.mDetails_TagFlowLayout, 23);
        sViewsWithIds.put(R.id.mDetails_tuihuan, 24);
        sViewsWithIds.put(R.id.mDetails_lin, 25);
        sViewsWithIds.put(R.id.mDetails_goods_prompt, 26);
        sViewsWithIds.put(R.id.mDetails_parameter_lin, 27);
        sViewsWithIds.put(R.id.mParameter_view, 28);
        sViewsWithIds.put(R.id.mDetails_parameter_rv, 29);
        sViewsWithIds.put(R.id.mGoods_Img_rv, 30);
        sViewsWithIds.put(R.id.mDetails_phone, 31);
        sViewsWithIds.put(R.id.mDetails_Store_img, 32);
        sViewsWithIds.put(R.id.mDetails_viewpager, 33);
        sViewsWithIds.put(R.id.mDetails_Last, 34);
        sViewsWithIds.put(R.id.mDetails_next, 35);
        sViewsWithIds.put(R.id.mDetails_live_title, 36);
        sViewsWithIds.put(R.id.mDetails_Live_rv, 37);
        sViewsWithIds.put(R.id.mDetails_Guarantee_lin, 38);
        sViewsWithIds.put(R.id.mDetails_Guarantee_Rv, 39);
        sViewsWithIds.put(R.id.mDetails_Comment_lin, 40);
        sViewsWithIds.put(R.id.mDetails_more, 41);
        sViewsWithIds.put(R.id.mDetails_more_tv, 42);
        sViewsWithIds.put(R.id.mDetails_Comment_rv, 43);
        sViewsWithIds.put(R.id.mDetails_Recommend_lin, 44);
        sViewsWithIds.put(R.id.mDetails_HomeLikeView, 45);
        sViewsWithIds.put(R.id.mDetails_bottom, 46);
        sViewsWithIds.put(R.id.mBottom_lin, 47);
        sViewsWithIds.put(R.id.mGoods_collect_cbx, 48);
        sViewsWithIds.put(R.id.mGoods_like_cbx, 49);
        sViewsWithIds.put(R.id.mDetails_kefu_cbx, 50);
        sViewsWithIds.put(R.id.mBottom_lin_ku, 51);
        sViewsWithIds.put(R.id.mGoods_release_ideas, 52);
    }
    // views
    @NonNull
    private final TextView mStoreNameView;
    @NonNull
    private final TextView mStoreAddressView;
    /**
     * The two buttons get their click listeners in executeBindings, on the full-refresh pass only.
     */
    @NonNull
    private final Button mAddCartButton;
    @NonNull
    private final Button mBuyNowButton;
    // listeners
    @Nullable
    private final View.OnClickListener mAddCartListener;
    /**
     * Both listener objects are created once, in the constructor, with ids 1 and 2, and
     * _internalCallbackOnClick switches on those ids.
     */
    @Nullable
    private final View.OnClickListener mBuyNowListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 53: slot 0 for the root, 1 to 9 for the unlisted bound
        // views, and 10 to 52 for the ID-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, which is the single slot that
        // setPresenter registers. The remaining views go to the parent in the order its
        // constructor declares them.
        super(bindingComponent, root, 1
            , (TextView) bindings[14]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[51]
            , (BannerView) bindings[11]
            , (RelativeLayout) bindings[46]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[40]
            , (RecyclerView) bindings[43]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[38]
            , (RecyclerView) bindings[39]
            , (RecommendGoodsView) bindings[45]
            , (TextView) bindings[50]
            , (ImageView) bindings[34]
            , (LinearLayout) bindings[25]
            , (RecyclerView) bindings[37]
            , (TextView) bindings[36]
            , (DrawLineTextView) bindings[2]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (ImageView) bindings[35]
            , (LinearLayout) bindings[27]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[3]
            , (TextView) bindings[31]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[4]
            , (PtrScrollView) bindings[10]
            , (LinearLayout) bindings[44]
            , (RelativeLayout) bindings[32]
            , (TagFlowLayout) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (ViewPager) bindings[33]
            , (TextView) bindings[48]
            , (RecyclerView) bindings[30]
            , (TextView) bindings[49]
            , (TextView) bindings[52]
            , (BaseRelativeLayout) bindings[0]
            , (View) bindings[28]
            , (RelativeLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views; the root is tagged
        // separately through setRootTag.
        this.mDetailsBuyoffPrice.setTag(null);
        this.mDetailsMarkedPrice.setTag(null);
        this.mDetailsPartnerPrice.setTag(null);
        this.mDetailsPrice.setTag(null);
        this.mDetailsProxySellPrice.setTag(null);
        this.mLoadingLayout.setTag(null);
        this.mStoreNameView = (TextView) bindings[6];
        this.mStoreNameView.setTag(null);
        this.mStoreAddressView = (TextView) bindings[7];
        this.mStoreAddressView.setTag(null);
        this.mAddCartButton = (Button) bindings[8];
        this.mAddCartButton.setTag(null);
        this.mBuyNowButton = (Button) bindings[9];
        this.mBuyNowButton.setTag(null);
        setRootTag(root);
        // listeners
        mAddCartListener = new OnClickListener(this, 1);
        mBuyNowListener = new OnClickListener(this, 2);
        // Schedules the first full bind, which also attaches the button listeners.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 presenter, 0x4 store, 0x8 goods, 0x10 full refresh. The field starts as
     * all ones until this method first runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones value. 0x10 lies
                // inside both the 0x14 and 0x18 masks, so every text and both listeners are
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, including the presenter-only bit, which no pass in
     * executeBindings writes to a view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id fails its cast with ClassCastException.
        boolean variableSet = true;
        // variable ids: 33 presenter, 14 view, 36 store, 9 goods
        if (33 == variableId) {
            setPresenter((GoodsDetailsPresenter) variable);
        }
        else if (14 == variableId) {
            setView((View) variable);
        }
        else if (36 == variableId) {
            setStore((StoreListVoListBean) variable);
        }
        else if (9 == variableId) {
            setGoods((GoodsSaleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the presenter as observed local field 0, so its change events reach onFieldChange.
     * Its bit 0x1 falls outside every mask in executeBindings, because the presenter is read only
     * when a button is clicked.
     */
    @Override
    public void setPresenter(@Nullable GoodsDetailsPresenter Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Only stores the view: it sets no dirty bit, sends no notification and requests no rebind, so
     * nothing on screen changes.
     */
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    /**
     * Bit 0x4 makes the next pass rewrite the store name and address texts.
     */
    @Override
    public void setStore(@Nullable StoreListVoListBean Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass rewrite all five price texts.
     */
    @Override
    public void setGoods(@Nullable GoodsSaleDetail Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Only local field 0, the presenter, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((GoodsDetailsPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false, so only whole-object changes mark the presenter
     * dirty.
     */
    private boolean onChangePresenter(GoodsDetailsPresenter Presenter, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setter that runs during this pass then sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean proxySellerPriceIsNull = false;
        boolean buyoffPriceIsNull = false;
        boolean partnerPriceIsNull = false;
        boolean markedPriceIsNull = false;
        java.lang.String storeAddressStoreGetAddress = null;
        java.lang.String storeNameAndStoreGetName = null;
        java.lang.String markedPriceGoodsGetMarkedPrice = null;
        java.lang.String proxySellerPriceGoodsGetProxySellerPrice = null;
        java.lang.String salePriceGoodsGetSalePrice = null;
        java.lang.String buyoffPriceGoodsGetBuyoffPrice = null;
        java.lang.String partnerPriceGoodsGetPartnerPrice = null;
        java.lang.String storeAddressString = null;
        java.lang.String buyoffPriceString = null;
        java.lang.String partnerPriceString = null;
        java.lang.String proxySellPriceString = null;
        java.lang.String markedPriceString = null;
        // Copies the fields once, so the whole pass works from one goods and one store even if
        // setters run meanwhile.
        GoodsSaleDetail goods = mGoods;
        StoreListVoListBean store = mStore;

        // Runs when the store changed or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null store both strings stay null. Java concatenation then produces the
                // contact-address label followed by the text "null".
                if (store != null) {
                    // read store.storeAddress
                    storeAddressStoreGetAddress = store.getStoreAddress();
                    // read store.storeName
                    storeNameAndStoreGetName = store.getStoreName();
                }


                // read @string/string_contact_address + storeAddress
                storeAddressString = mStoreAddressView.getResources().getString(R.string.string_contact_address) + storeAddressStoreGetAddress;
        }
        // Runs when the goods changed or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {



                // With null goods all five prices stay null. The four labelled prices then fall
                // back to the pay text, and the sale price stays null.
                if (goods != null) {
                    // read goods.proxySellerPrice
                    proxySellerPriceGoodsGetProxySellerPrice = goods.getProxySellerPrice();
                    // read goods.salePrice
                    salePriceGoodsGetSalePrice = goods.getSalePrice();
                    // read goods.buyoffPrice
                    buyoffPriceGoodsGetBuyoffPrice = goods.getBuyoffPrice();
                    // read goods.partnerPrice
                    partnerPriceGoodsGetPartnerPrice = goods.getPartnerPrice();
                    // read goods.markedPrice
                    markedPriceGoodsGetMarkedPrice = goods.getMarkedPrice();
                }


                // read proxySellerPrice == null
                proxySellerPriceIsNull = (proxySellerPriceGoodsGetProxySellerPrice) == (null);
                // read buyoffPrice == null
                buyoffPriceIsNull = (buyoffPriceGoodsGetBuyoffPrice) == (null);
                // read partnerPrice == null
                partnerPriceIsNull = (partnerPriceGoodsGetPartnerPrice) == (null);
                // read markedPrice == null
                markedPriceIsNull = (markedPriceGoodsGetMarkedPrice) == (null);
            // Records in the local copy which side of each null test was taken, one bit pair per
            // price. For example, buyoffPrice sets 0x40 when null and 0x20 otherwise,
            // proxySellerPrice sets 0x400 or 0x200, partnerPrice 0x100 or 0x80, and markedPrice
            // 0x1000 or 0x800.
            if((dirtyFlags & 0x18L) != 0) {
                if(proxySellerPriceIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(buyoffPriceIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(partnerPriceIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(markedPriceIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Each price is its label resource followed by either the value or, if null, the
        // string_pay text. For example, a buyoffPrice of "99" gives the string_sale_price text
        // plus "99". Each resource is fetched through the view that shows it.
        if ((dirtyFlags & 0x18L) != 0) {
                // a missing price is shown as @string/string_pay
                java.lang.String buyoffPriceOrPay = buyoffPriceIsNull ? mDetailsBuyoffPrice.getResources().getString(R.string.string_pay) : buyoffPriceGoodsGetBuyoffPrice;
                java.lang.String partnerPriceOrPay = partnerPriceIsNull ? mDetailsPartnerPrice.getResources().getString(R.string.string_pay) : partnerPriceGoodsGetPartnerPrice;
                java.lang.String proxySellerPriceOrPay = proxySellerPriceIsNull ? mDetailsProxySellPrice.getResources().getString(R.string.string_pay) : proxySellerPriceGoodsGetProxySellerPrice;
                java.lang.String markedPriceOrPay = markedPriceIsNull ? mDetailsMarkedPrice.getResources().getString(R.string.string_pay) : markedPriceGoodsGetMarkedPrice;

                buyoffPriceString = mDetailsBuyoffPrice.getResources().getString(R.string.string_sale_price) + buyoffPriceOrPay;
                partnerPriceString = mDetailsPartnerPrice.getResources().getString(R.string.string_partner_pricee) + partnerPriceOrPay;
                proxySellPriceString = mDetailsProxySellPrice.getResources().getString(R.string.string_proxy_sell_price) + proxySellerPriceOrPay;
                markedPriceString = mDetailsMarkedPrice.getResources().getString(R.string.string_original_price) + markedPriceOrPay;
        }

        // Store texts are written only when bit 0x4 or 0x10 was set, so a goods-only change leaves
        // them untouched.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mStoreNameView, storeNameAndStoreGetName);
            TextViewBindingAdapter.setText(this.mStoreAddressView, storeAddressString);
        }
        // Listeners are attached only on a full refresh because the listener objects never change.
        // Later store or goods updates leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mAddCartButton.setOnClickListener(mAddCartListener);
            this.mBuyNowButton.setOnClickListener(mBuyNowListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mDetailsBuyoffPrice, buyoffPriceString);
            TextViewBindingAdapter.setText(this.mDetailsMarkedPrice, markedPriceString);
            TextViewBindingAdapter.setText(this.mDetailsPartnerPrice, partnerPriceString);
            // The sale price is shown bare: it has no label, and no fallback text when it is null.
            TextViewBindingAdapter.setText(this.mDetailsPrice, salePriceGoodsGetSalePrice);
            TextViewBindingAdapter.setText(this.mDetailsProxySellPrice, proxySellPriceString);
        }
    }
    /**
     * Called by the listener objects with their id: 1 for the add-to-cart button and 2 for the
     * buy-now button. Any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                GoodsDetailsPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;



                // mPresenter is read at click time, so the presenter current at that moment
                // receives the call. A click with no presenter set does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toAddCart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                GoodsDetailsPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;



                // Applies the same click-time null check for the buy-now button.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.immediatelyBuy();
                }
                break;
            }
        }
    }
}
