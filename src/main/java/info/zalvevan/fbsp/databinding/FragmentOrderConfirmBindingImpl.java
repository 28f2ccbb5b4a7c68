/*
 * Binds the order-confirmation screen's views to an OrderConfirmViewModel and routes clicks to an
 * OrderConfirmHandler. The setters, and onChangeViewModel (which the view model's change
 * notifications reach), record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes the flags and clears them under the lock. It then reads only the
 * view-model properties whose bits are set and writes the matching text, visibility and click
 * listeners. Five generated listeners carry source ids 1 to 5 into _internalCallbackOnClick, which
 * calls the matching handler method if a handler is set. setView and setGoods only store their
 * values, so changing them causes no rebind.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentOrderConfirmBindingImpl extends FragmentOrderConfirmBinding implements info.zalvevan.fbsp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids that have no binding expression to their slots in the bindings
        // array, 15 to 27. mapBindings fills the other slots, 0 to 14, from the layout's bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mOrder_warm_prompt, 15);
        sViewsWithIds.put(R.id.gengduo, 16);
        sViewsWithIds.put(R.id.tv_shop, 17);
        sViewsWithIds.put(R.id.mOrder_goods_lin, 18);
        sViewsWithIds.put(R.id.mOrder_goods_recyclerView, 19);
        sViewsWithIds.put(R.id.mOrder_goods_img, 20);
        sViewsWithIds.put(R.id.mInvoice, 21);
        sViewsWithIds.put(R.id.mOrder_message_edt, 22);
        sViewsWithIds.put(R.id.mOrder_invoicePrice, 23);
        sViewsWithIds.put(R.id.mOrder_goodsPrice_top, 24);
        sViewsWithIds.put(R.id.bottom_lin, 25);
        sViewsWithIds.put(R.id.mOrder_goodsPrice, 26);
        sViewsWithIds.put(R.id.mOrder_submit_btn, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentOrderConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the found views indexed by slot.
        // The array size 28 must exceed the highest slot used, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field: slot 0, which
        // setViewModel registers for the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code.
        this.mOrderAddressRel1.setTag(null);
        this.mOrderAddressRel2.setTag(null);
        this.mOrderDefault.setTag(null);
        this.mOrderDistribution.setTag(null);
        this.mOrderDistributionMode.setTag(null);
        this.mOrderInvoice.setTag(null);
        this.mOrderInvoiceInformation.setTag(null);
        this.mOrderNameTv.setTag(null);
        this.mOrderPhoneTv.setTag(null);
        this.mOrderShippingAddressTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 3);
        mCallback28 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 4);
        mCallback25 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 1);
        mCallback29 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 5);
        mCallback26 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 2);
        // Runs the first full binding pass with all flags set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is part of every mask tested in executeBindings. Setting it alone
                // therefore rereads every view-model property and reattaches the listeners.
                // Assignment, not OR, is used because this bit already covers every other bit.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 from setHandler, even though no view update
            // depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the binding-variable ids to setters: 14 is the view, 1 the handler, 9 the goods and
        // 43 the view model. Any other id returns false, which tells the caller this layout has no
        // such variable.
        if (14 == variableId) {
            setView((android.view.View) variable);
        }
        else if (1 == variableId) {
            setHandler((info.zalvevan.fbsp.order.OrderConfirmHandler) variable);
        }
        else if (9 == variableId) {
            setGoods((info.zalvevan.fbsp.model.GoodsSaleDetail) variable);
        }
        else if (43 == variableId) {
            setViewModel((info.zalvevan.fbsp.order.OrderConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setHandler(@Nullable info.zalvevan.fbsp.order.OrderConfirmHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so a new handler updates no views. Clicks
            // still use it, because _internalCallbackOnClick reads mHandler at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setGoods(@Nullable info.zalvevan.fbsp.model.GoodsSaleDetail Goods) {
        this.mGoods = Goods;
    }
    @Override
    public void setViewModel(@Nullable info.zalvevan.fbsp.order.OrderConfirmViewModel ViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one, so that later
        // property changes arrive in onFieldChange with localFieldId 0. Bit 0x1 is included in
        // every property mask, so a new view model rereads all of them.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((info.zalvevan.fbsp.order.OrderConfirmViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(info.zalvevan.fbsp.order.OrderConfirmViewModel ViewModel, int fieldId) {
        // fieldId 0 means the view model reported that all its properties changed. It is handled
        // like a new view model by setting 0x1. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // recUserName
        if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // recPhone
        if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // defaultAddress
        if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // recArea
        if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // recAddress
        if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // payment
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // distribution
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // storeLocation
        if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // shop
        if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // information
        if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // goodsPrice
        if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means that changes made during this pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.order.OrderConfirmHandler handler = mHandler;
        boolean viewModelDefaultAddress = false;
        boolean viewModelShop = false;
        int shopViewVISIBLEViewGONE = 0;
        info.zalvevan.fbsp.order.OrderConfirmViewModel viewModel = mViewModel;
        java.lang.String information = null;
        java.lang.String payment = null;
        java.lang.String storeLocation = null;
        java.lang.String viewModelGetGoodsPriceFromReso = null;
        java.lang.String distribution = null;
        java.lang.String recArea = null;
        java.lang.String recUserName = null;
        java.lang.String recPhone = null;
        java.lang.String recAreaRecAddress = null;
        java.lang.String recAddress = null;
        int defaultAddressViewVISIBLEViewGONE = 0;

        // 0x9001 combines the full-invalidate bit 0x8000, the shop bit 0x1000 and the view-model
        // bit 0x1. For example, a change to recPhone alone (0x20) fails this test, so isShop is
        // not called.
        if ((dirtyFlags & 0x9001L) != 0) {



                if (viewModel != null) {
                    // read shop
                    viewModelShop = viewModel.isShop();
                }
            if((dirtyFlags & 0x9001L) != 0) {
                if(viewModelShop) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read shop ? View.VISIBLE : View.GONE
                shopViewVISIBLEViewGONE = ((viewModelShop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8041L) != 0) {



                if (viewModel != null) {
                    // read viewModel.defaultAddress
                    viewModelDefaultAddress = viewModel.isDefaultAddress();
                }
            if((dirtyFlags & 0x8041L) != 0) {
                if(viewModelDefaultAddress) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read defaultAddress ? View.VISIBLE : View.GONE
            defaultAddressViewVISIBLEViewGONE = ((viewModelDefaultAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8201L) != 0) {



                if (viewModel != null) {
                    // read viewModel.payment
                    payment = viewModel.getPayment();
                }
        }
        if ((dirtyFlags & 0x8801L) != 0) {



                if (viewModel != null) {
                    // read viewModel.storeLocation
                    storeLocation = viewModel.getStoreLocation();
                }
        }
        if ((dirtyFlags & 0xc001L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getGoodsPrice()
                    viewModelGetGoodsPriceFromReso = viewModel.getGoodsPrice();
                }


                // read @string/string_home_yuan + viewModel.getGoodsPrice()
                viewModelGetGoodsPriceFromReso = mboundView14.getResources().getString(R.string.string_home_yuan) + viewModelGetGoodsPriceFromReso;
        }
        if ((dirtyFlags & 0x8401L) != 0) {



                if (viewModel != null) {
                    // read viewModel.distribution
                    distribution = viewModel.getDistribution();
                }
        }
        // recArea is read here because the shipping-address text needs it, under the same mask as
        // recAddress below.
        if ((dirtyFlags & 0x8181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRecArea()
                    recArea = viewModel.getRecArea();
                }
        }
        if ((dirtyFlags & 0x8011L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRecUserName()
                    recUserName = viewModel.getRecUserName();
                }
        }
        if ((dirtyFlags & 0x8021L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRecPhone()
                    recPhone = viewModel.getRecPhone();
                }
        }
        if ((dirtyFlags & 0x8181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRecAddress()
                    recAddress = viewModel.getRecAddress();
                }


                // read (viewModel.getRecArea()) + (viewModel.getRecAddress())
                recAreaRecAddress = (recArea) + (recAddress);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInformation()
                    information = viewModel.getInformation();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderInvoice, information);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, payment);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, storeLocation);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelGetGoodsPriceFromReso);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderDistribution, distribution);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderNameTv, recUserName);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderPhoneTv, recPhone);
        }
        if ((dirtyFlags & 0x8181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderShippingAddressTv, recAreaRecAddress);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.mOrderDefault.setVisibility(defaultAddressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            // The same shop flag controls both the visibility and the text of mboundView11, under
            // the same mask.
            this.mboundView11.setVisibility(shopViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full pass, such as the first pass or invalidateAll. The
        // handler is looked up when a click happens, so no reattachment is needed.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mOrderAddressRel1.setOnClickListener(mCallback25);
            this.mOrderAddressRel2.setOnClickListener(mCallback26);
            this.mOrderDistributionMode.setOnClickListener(mCallback28);
            this.mOrderInvoiceInformation.setOnClickListener(mCallback29);
            this.mboundView7.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the listener fields: 1 and 2 are the two address rows, 3 is
        // mboundView7, 4 is the distribution-mode row and 5 is the invoice-information row.
        // mHandler is read once into a local, so the null check and the call use the same
        // reference. With no handler, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.order.OrderConfirmHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.getShippingAddress();
                }
                break;
            }
            // The second address row behaves exactly like id 1.
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.order.OrderConfirmHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.getShippingAddress();
                }
                break;
            }
            // mboundView7, the row that shows the payment text, opens the payment dialog.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.order.OrderConfirmHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.startPayDialog();
                }
                break;
            }
            // The distribution-mode row opens the delivery dialog.
            case 4: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.order.OrderConfirmHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.startExpressDialog();
                }
                break;
            }
            // The invoice-information row opens the invoice dialog.
            case 5: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.order.OrderConfirmHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.startInvoiceDialog();
                }
                break;
            }
        }
    }
}
