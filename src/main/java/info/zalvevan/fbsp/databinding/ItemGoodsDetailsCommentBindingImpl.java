/*
 * Creates the concrete binding for the goods-detail comment item. The public constructor calls
 * mapBindings, which walks the inflated tree and fills a ten-slot array using the id-to-index
 * table built in the static block. The private constructor then casts those slots into the typed
 * view fields of ItemGoodsDetailsCommentBinding. No variables or observed fields are bound, so the
 * only state is mDirtyFlags, read and written under synchronized(this). invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings just clears it.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class ItemGoodsDetailsCommentBindingImpl extends ItemGoodsDetailsCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the nine ids map to slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mComment_pic, 1);
        sViewsWithIds.put(R.id.mComment_name, 2);
        sViewsWithIds.put(R.id.mAdd_Comment_RatingBar, 3);
        sViewsWithIds.put(R.id.mComment_time, 4);
        sViewsWithIds.put(R.id.mComment_content, 5);
        sViewsWithIds.put(R.id.mComment_recyclerView, 6);
        sViewsWithIds.put(R.id.mComment_Goods_lin, 7);
        sViewsWithIds.put(R.id.mComment_Recommend_img, 8);
        sViewsWithIds.put(R.id.mComment_Recommend_title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGoodsDetailsCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine mapped views. A new id in the static table needs
        // this count raised with it, or its slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGoodsDetailsCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order. For example, slot 3, the
        // rating bar, is passed first even though the picture holds slot 1.
        super(bindingComponent, root, 0
            , (com.willy.ratingbar.ScaleRatingBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind never meets an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists in the flag mapping, so assigning it instead of OR-ing loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, a non-zero flag word is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and every
        // change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset in one locked step, so an invalidateAll racing with this
            // pass sets its bit for the next one. Nothing reads the copy, since no expression is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
