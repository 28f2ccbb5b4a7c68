/*
 * Implements the distribution-mode binding. It copies the view model's address, phone and detailed
 * address into three text views and routes two clicks to the handler. Each input sets one bit in
 * mDirtyFlags and asks for a rebind: 0x1 view model set, 0x2 handler, 0x4, 0x8 and 0x10 single
 * view-model properties, 0x20 full refresh. executeBindings then takes and clears the flags and
 * updates only the views whose masks match. Both click callbacks are created once in the
 * constructor, installed on the first pass and funnel into _internalCallbackOnClick, which picks
 * the handler method by source id.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.generated.callback.OnClickListener;
import info.zalvevan.fbsp.order.express.ExpressWayHandler;

public class FragmentDistributionModeBindingImpl extends FragmentDistributionModeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views referenced only by id fill slots 6 to 13 of the bindings array. Slots 0 to 5 hold
        // the root, mboundView1 and the views that carry text or click bindings.
        sViewsWithIds.put(R.id.mDelivery_RadioGroup, 6);
        sViewsWithIds.put(R.id.mDelivery_Express_mail, 7);
        sViewsWithIds.put(R.id.mDelivery_Store_itself, 8);
        sViewsWithIds.put(R.id.mDelivery_The_door, 9);
        sViewsWithIds.put(R.id.mDelivery_lin, 10);
        sViewsWithIds.put(R.id.mDelivery_itself_address, 11);
        sViewsWithIds.put(R.id.mDelivery_prompt, 12);
        sViewsWithIds.put(R.id.mDelivery_news_lin, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentDistributionModeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDistributionModeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (info.zalvevan.fbsp.view.CommonButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Only views that carry bindings have their tags cleared here. The id-only views are left
        // as they are.
        this.mDistributionConfirm.setTag(null);
        this.mDistributionContactInformation.setTag(null);
        this.mDistributionDetailedAddress.setTag(null);
        this.mDistributionStoreAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 1);
        mCallback57 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 forces every branch of executeBindings, since each mask (0x25, 0x29, 0x31 and
            // the listener check) includes it. The constructor's call replaces the all-ones
            // starting value with just this bit.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 goes to setHandler and 43 to setViewModel. Any other id is left unbound
        // and reports false.
        if (1 == variableId) {
            setHandler((info.zalvevan.fbsp.order.express.ExpressWayHandler) variable);
        } else if (43 == variableId) {
            setViewModel((info.zalvevan.fbsp.order.express.ExpressWayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ExpressWayHandler Handler) {
        // The handler is not registered for change events. executeBindings never tests bit 0x2,
        // because the listeners read mHandler when clicked.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable info.zalvevan.fbsp.order.express.ExpressWayViewModel ViewModel) {
        // Watches the new view model as local field 0 so its property changes arrive in
        // onFieldChange. Bit 0x1 then makes the next pass refresh all three texts.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((info.zalvevan.fbsp.order.express.ExpressWayViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(info.zalvevan.fbsp.order.express.ExpressWayViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as replacing it. Ids 32,
        // 40 and 22 set single bits that pair with the address, phone and detailed-address reads.
        // For example, id 40 sets 0x8, which matches only mask 0x29, so only the phone text is
        // rebuilt.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelPhone = null;
        java.lang.String contactInformationLabel = null;
        java.lang.String contactInformationText = null;
        java.lang.String viewModelDetailedAddress = null;
        java.lang.String detailedAddressLabel = null;
        java.lang.String detailedAddressText = null;
        info.zalvevan.fbsp.order.express.ExpressWayHandler Handler = mHandler;
        info.zalvevan.fbsp.order.express.ExpressWayViewModel viewModel = mViewModel;

        // 0x3d is the union of the three text masks 0x25, 0x29 and 0x31. All view-model reads are
        // skipped when only 0x2 or 0x20-free handler changes are pending.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Address
                    viewModelAddress = viewModel.getAddress();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Phone
                    viewModelPhone = viewModel.getPhone();
                }


                // read @string/string_order_contact_information
                contactInformationLabel = mDistributionDetailedAddress.getResources().getString(R.string.string_order_contact_information);
                // With a null view model, viewModelPhone stays null and Java string concatenation
                // appends the word null after the label.
                contactInformationText = (contactInformationLabel) + (viewModelPhone);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailedAddress
                    viewModelDetailedAddress = viewModel.getDetailedAddress();
                }


                // read @string/string_order_detailed_address
                detailedAddressLabel = mDistributionContactInformation.getResources().getString(R.string.string_order_detailed_address);
                // Built the same way as the phone text: the resource label first, then the view
                // model's detailed address.
                detailedAddressText = (detailedAddressLabel) + (viewModelDetailedAddress);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are set only on the full-refresh pass. They need no update later because
            // the handler is looked up at click time.
            this.mDistributionConfirm.setOnClickListener(mCallback57);
            this.mboundView1.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each text view is written only when its own mask matches, so a change that sets only
            // 0x4 or 0x8 leaves this view untouched.
            TextViewBindingAdapter.setText(this.mDistributionContactInformation, detailedAddressText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mDistributionDetailedAddress, contactInformationText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The address is shown as is, with no label. A null view model sets null text.
            TextViewBindingAdapter.setText(this.mDistributionStoreAddress, viewModelAddress);
        }
    }

    /**
     * Both click callbacks land here with the source id chosen in the constructor. The clicked
     * view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        info.zalvevan.fbsp.order.express.ExpressWayHandler Handler = mHandler;


        // With no handler set, either click does nothing.
        switch (sourceId) {

            case 2: {

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.startConfirm();
                }
                break;
            }
            case 1: {

                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.startAddress();
                }
                break;
            }
        }
    }
}
