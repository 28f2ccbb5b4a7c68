/*
 * Binds the small live-room item layout to a LiveRoomInfo model and fills the thirteen view fields
 * declared by HomeLiveItemSmallBinding. Construction maps the inflated tree into 13 slots, passes
 * them up, resets three tags and marks everything dirty. setLiveRoomInfo records the model and a
 * dirty bit, then requests a rebind. executeBindings swaps the dirty bits to zero under the lock
 * and writes the model's slogan and title into the two text views. There is no video player slot
 * here, so its ids and slot numbers differ from those in HomeLiveItemBindingImpl.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;

public class HomeLiveItemSmallBindingImpl extends HomeLiveItemSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here start at 3. Slots 0 to 2 hold the root and the two text views whose
        // tags the constructor resets. The highest slot, 12, sets the array size of 13.
        sViewsWithIds.put(R.id.id_live_one_icon, 3);
        sViewsWithIds.put(R.id.mLive_Time_lin, 4);
        sViewsWithIds.put(R.id.mLive_week, 5);
        sViewsWithIds.put(R.id.mLive_StartTime, 6);
        sViewsWithIds.put(R.id.mLive_DaliyEndTime, 7);
        sViewsWithIds.put(R.id.like_lin, 8);
        sViewsWithIds.put(R.id.live_like_view, 9);
        sViewsWithIds.put(R.id.mLive_item_like, 10);
        sViewsWithIds.put(R.id.live_lin, 11);
        sViewsWithIds.put(R.id.mPraiseTimes_tv, 12);
    }

    public HomeLiveItemSmallBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeLiveItemSmallBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in superclass parameter order: slot 2, the description text, comes
        // first, and slot 0, the root RelativeLayout, comes ninth. No observable fields are
        // registered (count 0).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (info.zalvevan.fbsp.view.heart.MeiHeartView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // The tags of the two bound text views and of the root are reset once the slot array is
        // built.
        this.idLiveOneDsp.setTag(null);
        this.idLiveOneName.setTag(null);
        this.mLiveItemRel.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first binding pass can use the views. That
        // pass writes the text even when no model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending model bit. The binding pass treats both bits
                // alike, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; before the first invalidateAll the field holds all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 identifies the live-room variable. An unknown id returns false with no change, and a
        // value that is not a LiveRoomInfo throws ClassCastException at the cast.
        if (37 == variableId) {
            setLiveRoomInfo((LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveRoomInfo(@Nullable LiveRoomInfo liveRoomInfo) {
        this.mLiveRoomInfo = liveRoomInfo;
        synchronized(this) {
            // Bit 0 is ORed in so that a pending full invalidation is not cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String liveRoomInfoTitle = null;
        info.zalvevan.fbsp.model.LiveRoomInfo liveRoomInfo = mLiveRoomInfo;
        java.lang.String liveRoomInfoSlogan = null;

        // For example, calling setLiveRoomInfo after a finished pass leaves the flags at 0x1, and
        // 0x1 & 0x3 = 1, so the title and slogan are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and null is then written to both text
                // views.
                if (liveRoomInfo != null) {
                    // read liveRoomInfo.title
                    liveRoomInfoTitle = liveRoomInfo.getTitle();
                    // read liveRoomInfo.slogan
                    liveRoomInfoSlogan = liveRoomInfo.getSlogan();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The slogan fills idLiveOneDsp and the title fills idLiveOneName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idLiveOneDsp, liveRoomInfoSlogan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idLiveOneName, liveRoomInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveRoomInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
