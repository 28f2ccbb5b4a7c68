/*
 * Binds a live-room list item layout, which also holds a video player view, to a LiveRoomInfo
 * model. The constructor gathers the inflated views into a 14-slot array, hands them to the
 * superclass fields and marks the binding fully dirty. setLiveRoomInfo stores the model, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits and
 * copies the model's title and slogan into two text views. The dirty bits are the state shared
 * between the setter and the binding pass, and locking on this object guards them.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;

public class HomeLiveItemBindingImpl extends HomeLiveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry gives a view id its slot in the bindings array. Slots 0 to 2 are not listed;
        // they belong to the three views whose tags the constructor resets.
        sViewsWithIds.put(R.id.id_live_one_icon, 3);
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.mLive_Time_lin, 5);
        sViewsWithIds.put(R.id.mLive_week, 6);
        sViewsWithIds.put(R.id.mLive_StartTime, 7);
        sViewsWithIds.put(R.id.mLive_DaliyEndTime, 8);
        sViewsWithIds.put(R.id.like_lin, 9);
        sViewsWithIds.put(R.id.live_like_view, 10);
        sViewsWithIds.put(R.id.mLive_item_like, 11);
        sViewsWithIds.put(R.id.live_lin, 12);
        sViewsWithIds.put(R.id.mPraiseTimes_tv, 13);
    }

    public HomeLiveItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the slot count: the highest slot listed above is 13, so slots run from 0 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeLiveItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange always
        // returns false. The casts follow the superclass parameter order, not slot order, so slot
        // 2 comes first and slot 0, the root RelativeLayout, comes ninth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (info.zalvevan.fbsp.view.heart.MeiHeartView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (info.zalvevan.fbsp.live.player.LiveIjkVideoView) bindings[4]
            );
        // Resets the tags of the root and of the two text views that get bound text, once the slot
        // array has been built.
        this.idLiveOneDsp.setTag(null);
        this.idLiveOneName.setTag(null);
        this.mLiveItemRel.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is set before the first binding pass is requested.
        // The full-invalidate bit makes that pass write the text even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR drops any pending model bit. That is harmless
                // because executeBindings tests both bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted, and it is treated as the live-room model. Any other id
        // leaves the state unchanged and returns false. A value of the wrong type fails the cast
        // with ClassCastException.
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
            // OR keeps a pending full-invalidate bit set alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the new model before the rebind is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered and nothing can mark the binding
        // dirty this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String liveRoomInfoTitle = null;
        info.zalvevan.fbsp.model.LiveRoomInfo liveRoomInfo = mLiveRoomInfo;
        java.lang.String liveRoomInfoSlogan = null;

        // The 0x3 mask covers both the model bit and the full-invalidate bit. After construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and null is passed to setText for both
                // views.
                if (liveRoomInfo != null) {
                    // read liveRoomInfo.title
                    liveRoomInfoTitle = liveRoomInfo.getTitle();
                    // read liveRoomInfo.slogan
                    liveRoomInfoSlogan = liveRoomInfo.getSlogan();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The slogan goes to the description view and the title to the name view. The second
            // test repeats the first mask, so the read and the write always happen together.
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
