/*
 * Binds the shopping-cart screen's root layout to three inputs: an item count, a price string and
 * a ShoppingCarPresent. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose inputs changed. The refresh and load-more listeners on the scroll view are installed
 * only on a full invalidation, and they forward events to whatever presenter is set when they
 * fire. The bits are 0x1 presenter, 0x2 total, 0x4 totalPrice and 0x8 everything.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.generated.callback.OnLoadMoreListener;
import info.zalvevan.fbsp.generated.callback.OnRefreshListener;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.shopping.ShoppingCarPresent;

import io.cess.core.ptr.PtrScrollView;
import io.cess.core.ptr.PtrView;

public class ShoppingMainViewBindingImpl extends ShoppingMainViewBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the 21-entry bindings array. Slot 0 is the root, and
        // slots 1 to 3 are left out, so those views are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mShopPing_back, 4);
        sViewsWithIds.put(R.id.tv_shopping_car_manage, 5);
        sViewsWithIds.put(R.id.iv_shopping_car_msg, 6);
        sViewsWithIds.put(R.id.rl_is_login, 7);
        sViewsWithIds.put(R.id.ll_to_login, 8);
        sViewsWithIds.put(R.id.tv_to_login, 9);
        sViewsWithIds.put(R.id.rl_shoppingcar, 10);
        sViewsWithIds.put(R.id.tv_shopping_car_empty, 11);
        sViewsWithIds.put(R.id.mShopping_rv, 12);
        sViewsWithIds.put(R.id.iv_shop_cart_image, 13);
        sViewsWithIds.put(R.id.mHomeLikeView, 14);
        sViewsWithIds.put(R.id.cb_shopping_car_all, 15);
        sViewsWithIds.put(R.id.rl_shopping_car_delete, 16);
        sViewsWithIds.put(R.id.tv_shopping_car_delete, 17);
        sViewsWithIds.put(R.id.tv_shopping_car_shoucang, 18);
        sViewsWithIds.put(R.id.rl_shopping_car_pay, 19);
        sViewsWithIds.put(R.id.tv_shopping_car_heji, 20);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final PtrView.OnRefreshListener refreshCallback;
    @Nullable
    private final PtrView.OnLoadMoreListener loadMoreCallback;

    public ShoppingMainViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ShoppingMainViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setPresenter uses slot 0 of it. Argument
        // order follows the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RecommendGoodsView) bindings[14]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[10]
            , (PtrScrollView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags on the root and the three tagged views frees those tags once the slots
        // have been found.
        this.rootLayout.setTag(null);
        this.shopCartPtrScrollView.setTag(null);
        this.tvShoppingCarNum.setTag(null);
        this.tvToPay.setTag(null);
        setRootTag(root);
        // listeners
        refreshCallback = new OnRefreshListener(this, 2);
        loadMoreCallback = new OnLoadMoreListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings installs the listeners and
        // fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        if (17 == variableId) {
            setTotal((int) variable);
        }
        else if (6 == variableId) {
            setTotalPrice((String) variable);
        }
        else if (33 == variableId) {
            setPresenter((ShoppingCarPresent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(int Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTotalPrice(@Nullable String TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ShoppingCarPresent Presenter) {
        // Observes the new presenter as local field 0, replacing whatever was registered there, so
        // its change notices reach onFieldChange.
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
                // Only local field 0 exists; any other id returns false, so no rebind follows.
                return onChangePresenter((ShoppingCarPresent) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ShoppingCarPresent Presenter, int fieldId) {
        // Only a notice with field id 0 marks the presenter dirty; notices for other fields are
        // ignored.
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int total = mTotal;
        String totalPrice = mTotalPrice;
        String tvToPayAndroidStringShoppingToPayTotal = null;
        ShoppingCarPresent presenter = mPresenter;
        String tvShoppingCarNumTotalPrice = null;

        // Mask 0xa means total changed or a full invalidation. Example: setTotal(3) sets only 0x2,
        // so this block runs and tvToPay shows the shopping_to_pay string, then 3, then ")". The
        // 0xc blocks are skipped and the price text keeps its value.
        if ((dirtyFlags & 0xaL) != 0) {
            // read tvToPay.getResources().getString(R.string.shopping_to_pay) + total
            tvToPayAndroidStringShoppingToPayTotal = tvToPay.getResources().getString(R.string.shopping_to_pay) + total;
            // read ( tvToPay.getResources().getString(R.string.shopping_to_pay) + total ) + ")"
            tvToPayAndroidStringShoppingToPayTotal = (tvToPayAndroidStringShoppingToPayTotal) + (")");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read "\u00a5" + (totalPrice)
            tvShoppingCarNumTotalPrice = "\u00a5" + (totalPrice);
        }
        // A presenter change (0x1) touches no view, because the callbacks read mPresenter each
        // time they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            this.shopCartPtrScrollView.setOnLoadMoreListener(loadMoreCallback);
            this.shopCartPtrScrollView.setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvShoppingCarNum, tvShoppingCarNumTotalPrice);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvToPay, tvToPayAndroidStringShoppingToPayTotal);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , PtrView callbackArg_0) {
        // presenter
        ShoppingCarPresent presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the refresh event does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , PtrView callbackArg_0) {
        // presenter
        ShoppingCarPresent presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // As with refresh, the load-more event is dropped when no presenter is set.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
