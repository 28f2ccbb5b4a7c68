/*
 * Fills a shop-details screen from a GetShopInfo model. The constructor resolves the layout's
 * views into a 34-slot array, hands them to the superclass fields and schedules a first rebind.
 * setShopInfo and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and copies six strings from the model
 * into six text fields. Changes made inside the model after it is set are not observed, so the
 * screen refreshes only when setShopInfo or invalidateAll is called again.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetShopInfo;

import io.cess.core.ptr.PtrScrollView;

public class FragmentShopInfoBindingImpl extends FragmentShopInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 7 to 33 are listed
        // here; slots 0 to 6 hold the root scroll view and the six text fields whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_store, 7);
        sViewsWithIds.put(R.id.rl_shop_head, 8);
        sViewsWithIds.put(R.id.iv_shop_head_more, 9);
        sViewsWithIds.put(R.id.iv_shop_head_image, 10);
        sViewsWithIds.put(R.id.rl_shop_name, 11);
        sViewsWithIds.put(R.id.tv_shop_name_tip, 12);
        sViewsWithIds.put(R.id.rl_shop_mobile, 13);
        sViewsWithIds.put(R.id.tv_shop_mobile_tip, 14);
        sViewsWithIds.put(R.id.rl_shop_phone, 15);
        sViewsWithIds.put(R.id.tv_shop_phone_tip, 16);
        sViewsWithIds.put(R.id.rl_shop_wechat, 17);
        sViewsWithIds.put(R.id.tv_shop_wechat_tip, 18);
        sViewsWithIds.put(R.id.rl_shop_area, 19);
        sViewsWithIds.put(R.id.tv_shop_area_tip, 20);
        sViewsWithIds.put(R.id.rl_shop_address, 21);
        sViewsWithIds.put(R.id.tv_address_detail, 22);
        sViewsWithIds.put(R.id.rl_shop_image, 23);
        sViewsWithIds.put(R.id.tv_shop_image, 24);
        sViewsWithIds.put(R.id.add_store_images_layout, 25);
        sViewsWithIds.put(R.id.add_store_images, 26);
        sViewsWithIds.put(R.id.store_info_image_picker, 27);
        sViewsWithIds.put(R.id.iv_shop_image, 28);
        sViewsWithIds.put(R.id.rl_shop_video, 29);
        sViewsWithIds.put(R.id.tv_shop_video, 30);
        sViewsWithIds.put(R.id.layout_shop_video, 31);
        sViewsWithIds.put(R.id.iv_shop_video, 32);
        sViewsWithIds.put(R.id.iv_shop_bofang, 33);
    }

    public FragmentShopInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 34 must cover the highest index read below, which is 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentShopInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts are matched to the
        // superclass parameters by position, so their order must follow that constructor exactly.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (PtrScrollView) bindings[0]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[17]
            , (io.cess.core.ImagePicker) bindings[27]
            , (TextView) bindings[22]
            , (EditText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (EditText) bindings[2]
            , (TextView) bindings[14]
            , (EditText) bindings[1]
            , (TextView) bindings[12]
            , (EditText) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[30]
            , (EditText) bindings[4]
            , (TextView) bindings[18]
            );
        // Tags are cleared only on the root and the six views that receive model text; the other
        // views were found through the id table above.
        this.ptrScroll.setTag(null);
        this.tvShopAddress.setTag(null);
        this.tvShopArea.setTag(null);
        this.tvShopMobile.setTag(null);
        this.tvShopName.setTag(null);
        this.tvShopPhone.setTag(null);
        this.tvShopWechat.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first executeBindings pass write all six
        // fields even when no model has been set, in which case each field gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it replaces any pending bits, which loses
                // nothing because executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, for example 0x1 after setShopInfo, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted. Any other id returns false and the value is ignored.
        if (31 == variableId) {
            setShopInfo((GetShopInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopInfo(@Nullable GetShopInfo ShopInfo) {
        // The model reference is stored before the dirty bit is set, so the rebind that follows
        // reads the new model.
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        // No listener is registered on the model, which is why onFieldChange always returns false.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setShopInfo call made during
            // the pass leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopInfoStorePhone = null;
        java.lang.String shopInfoStoreName = null;
        java.lang.String shopInfoStoreArea = null;
        java.lang.String shopInfoWeixin = null;
        java.lang.String shopInfoStoreTelephone = null;
        java.lang.String shopInfoStoreAddress = null;
        info.zalvevan.fbsp.model.GetShopInfo shopInfo = mShopInfo;

        // Mask 0x3 covers both bits. With dirtyFlags 0x1 (new model) or 0x2 (full refresh), the
        // AND with 0x3 is non-zero, so the values are read. A null model leaves all six strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shopInfo != null) {
                    // read shopInfo.storePhone
                    shopInfoStorePhone = shopInfo.getStorePhone();
                    // read shopInfo.storeName
                    shopInfoStoreName = shopInfo.getStoreName();
                    // read shopInfo.storeArea
                    shopInfoStoreArea = shopInfo.getStoreArea();
                    // read shopInfo.weixin
                    shopInfoWeixin = shopInfo.getWeixin();
                    // read shopInfo.storeTelephone
                    shopInfoStoreTelephone = shopInfo.getStoreTelephone();
                    // read shopInfo.storeAddress
                    shopInfoStoreAddress = shopInfo.getStoreAddress();
                }
        }
        // The same mask guards the writes, so the fields are touched only after a read step has
        // run. A null model pushes null into every field.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopAddress, shopInfoStoreAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopArea, shopInfoStoreArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopMobile, shopInfoStoreTelephone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopInfoStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopPhone, shopInfoStorePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopWechat, shopInfoWeixin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
