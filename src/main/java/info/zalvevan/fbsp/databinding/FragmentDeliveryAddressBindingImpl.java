/*
 * Ties the delivery-address layout to a DeliveryAddressPresenter so that a pull-to-refresh on the
 * list calls the presenter's toFindUserAddressList. The constructor maps the layout's views into a
 * four-slot array and hands three of them to the superclass. It then calls invalidateAll, which
 * sets dirty bit 0x2 and schedules executeBindings, and that pass installs the single refresh
 * callback. Setting or changing the presenter only sets bit 0x1, which executeBindings never
 * tests. That is enough because the callback reads mPresenter at the moment of each refresh.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.generated.callback.OnRefreshListener;

import io.cess.core.ptr.PtrView;

public class FragmentDeliveryAddressBindingImpl extends FragmentDeliveryAddressBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag land in these slots of the bindings array.
        // The constructor casts slot 2 to the loading layout and slot 3 to the button.
        sViewsWithIds.put(R.id.mLoadingLayout, 2);
        sViewsWithIds.put(R.id.btn_commom_mine_message, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final PtrView.OnRefreshListener mCallback51;

    public FragmentDeliveryAddressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slot 0 (the root RelativeLayout), slot 1 (the refresh list) and
        // the two id-mapped slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (info.zalvevan.fbsp.view.CommonButton) bindings[3]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[2]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the bound views are cleared once mapping is done. setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        this.rcvDeliveryAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops a pending 0x1, which executeBindings does not
                // test. Bit 0x2 alone drives the one branch there.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // Only variable id 33 is accepted, and it is routed to setPresenter. Any other id returns
        // false so the caller knows it was not bound here.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter Presenter) {
        // Registers the presenter as observed local field 0, so its change events come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter Presenter, int fieldId) {
        // Field id 0 stands for a change of the whole object and marks bit 0x1. Any other field id
        // returns false, meaning no rebind is requested.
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
        // Flags are read and cleared under the lock. A change signalled during this pass therefore
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter Presenter = mPresenter;
        // directly bound values
        if ((dirtyFlags & 0x2L) != 0) {

            this.rcvDeliveryAddress.setOnRefreshListener(mCallback51);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter set, a refresh gesture does nothing rather than throw.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.toFindUserAddressList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
