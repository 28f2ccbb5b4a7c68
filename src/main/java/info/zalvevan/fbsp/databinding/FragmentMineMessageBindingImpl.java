/*
 * Implements the mine-message binding. The constructor maps the inflated tree into a 33-slot
 * array: slots 0 to 4 hold the views that carry binding tags, and slots 5 to 32 come from
 * sViewsWithIds. It hands those views to the abstract parent and queues a full rebind.
 * setUserDetailed sets a dirty bit and requests a rebind. executeBindings then swaps mDirtyFlags
 * to zero under the object lock. If the invalidate-all or user-data bit was set, it copies
 * username, nickname, sex and address into their TextViews, showing null as empty text.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.MineMessagePresenter;
import info.zalvevan.fbsp.model.GetUserDetailed;

/**
 * Every read and write of mDirtyFlags is inside synchronized(this), so a setter on one thread and
 * executeBindings on another see one consistent bitmask.
 */
public class FragmentMineMessageBindingImpl extends FragmentMineMessageBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The highest slot here is 32, so the
     * count of 33 passed to mapBindings must stay one above it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_mine_message_level_user, 5);
        sViewsWithIds.put(R.id.rl_mine_message_head, 6);
        sViewsWithIds.put(R.id.iv_mine_message_head_small, 7);
        sViewsWithIds.put(R.id.iv_mine_message_head_more, 8);
        sViewsWithIds.put(R.id.rl_mine_message_nickname, 9);
        sViewsWithIds.put(R.id.tv_nickname_tip, 10);
        sViewsWithIds.put(R.id.iv_mine_message_nickname_more, 11);
        sViewsWithIds.put(R.id.rl_mine_message_sex, 12);
        sViewsWithIds.put(R.id.iv_mine_message_sex_more, 13);
        sViewsWithIds.put(R.id.rl_mine_message_birthday, 14);
        sViewsWithIds.put(R.id.tv_mine_message_birthday, 15);
        sViewsWithIds.put(R.id.iv_mine_message_birthday_more, 16);
        sViewsWithIds.put(R.id.tv_address_tip, 17);
        sViewsWithIds.put(R.id.rl_mine_message_address, 18);
        sViewsWithIds.put(R.id.iv_mine_message_address_more, 19);
        sViewsWithIds.put(R.id.rl_mine_message_bindcard, 20);
        sViewsWithIds.put(R.id.tv_mine_message_bindcards, 21);
        sViewsWithIds.put(R.id.iv_mine_message_bindcard_more, 22);
        sViewsWithIds.put(R.id.rl_mine_message_shopinfo, 23);
        sViewsWithIds.put(R.id.iv_mine_message_shopinfo_more, 24);
        sViewsWithIds.put(R.id.rl_mine_message_identity_auth, 25);
        sViewsWithIds.put(R.id.tv_mine_message_bindid_tip, 26);
        sViewsWithIds.put(R.id.tv_mine_message_bindid, 27);
        sViewsWithIds.put(R.id.iv_mine_message_identity_auth_more, 28);
        sViewsWithIds.put(R.id.rl_mine_message_address_manager_more, 29);
        sViewsWithIds.put(R.id.iv_mine_message_address_manager_more, 30);
        sViewsWithIds.put(R.id.rl_mine_message_change_password_more, 31);
        sViewsWithIds.put(R.id.iv_mine_message_change_password_more, 32);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 0x1 = presenter, 0x2 = userDetailed, 0x4 = invalidate all
    private long mDirtyFlags = -1L;

    public FragmentMineMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count: slots 0 to 4 for the tagged views plus slots 5 to 32 registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to the parent is the local field count, matching the single case 0 handled in
     * onFieldChange.
     */
    private FragmentMineMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order; for
        // example bindings[30] comes first because ivMineMessageAddressManagerMore is the first
        // view parameter.
        super(bindingComponent, root, 1
                , (ImageView) bindings[30]
                , (ImageView) bindings[19]
                , (ImageView) bindings[22]
                , (ImageView) bindings[16]
                , (ImageView) bindings[32]
                , (ImageView) bindings[8]
                , (RoundedImageView) bindings[7]
                , (ImageView) bindings[28]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[24]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[23]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[21]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags on the root and the four value TextViews. setRootTag then tags
        // the root with this binding, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.tvMineMessageAddress.setTag(null);
        this.tvMineMessageNickname.setTag(null);
        this.tvMineMessageSex.setTag(null);
        this.tvMineMessageUsername.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first executeBindings, so the value views are filled even
        // if setUserDetailed is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x4 alone already passes every 0x6 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that stands until the
            // constructor's invalidateAll replaces it with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids so a caller can tell this layout has no such variable. For
        // example, 33 routes to setPresenter, 34 routes to setUserDetailed, and any other id
        // changes nothing.
        boolean variableSet = true;
        if (33 == variableId) {
            setPresenter((MineMessagePresenter) variable);
        } else if (34 == variableId) {
            setUserDetailed((GetUserDetailed) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MineMessagePresenter Presenter) {
        // Only stores the reference; executeBindings reads no presenter value, so no dirty bit or
        // rebind follows.
        this.mPresenter = Presenter;
    }

    @Override
    public void setUserDetailed(@Nullable GetUserDetailed UserDetailed) {
        this.mUserDetailed = UserDetailed;
        synchronized (this) {
            // Bit 0x2 is the user-data bit that the 0x6 masks in executeBindings test.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 34 before scheduling, so callbacks registered on this binding for that
        // property hear of the new value.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter slot; any other local field id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((MineMessagePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(MineMessagePresenter Presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the presenter bit 0x1 and returns true, which makes the base class
            // request a rebind; any other field id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this method sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String userDetailedUserSex = null;
        String userDetailedNickName = null;
        String userDetailedUserAddress = null;
        String userDetailedUsername = null;
        // These defaults stay in place when neither bit of 0x6 is set; in that case the setText
        // block below is skipped too.
        boolean userDetailedUserSexIsNull = false;
        boolean userDetailedNickNameIsNull = false;
        boolean userDetailedUserAddressIsNull = false;
        boolean userDetailedUsernameIsNull = false;
        String userDetailedUserSexOrEmpty = null;
        String userDetailedNickNameOrEmpty = null;
        String userDetailedUserAddressOrEmpty = null;
        String userDetailedUsernameOrEmpty = null;
        // userDetailed
        GetUserDetailed userDetailed = mUserDetailed;

        // 0x6 covers bit 0x2 (user data changed) and bit 0x4 (invalidate all). For example, after
        // the constructor dirtyFlags is 0x4, 0x4 & 0x6 = 0x4, so the values are read.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null GetUserDetailed leaves all four strings null, and the OrEmpty step below
            // turns each of them into empty text.
            if (userDetailed != null) {
                // read userDetailed.userSex
                userDetailedUserSex = userDetailed.getUserSex();
                // read userDetailed.nickName
                userDetailedNickName = userDetailed.getNickName();
                // read userDetailed.userAddress
                userDetailedUserAddress = userDetailed.getUserAddress();
                // read userDetailed.username
                userDetailedUsername = userDetailed.getUsername();
            }

            userDetailedUserSexIsNull = userDetailedUserSex == null;
            userDetailedNickNameIsNull = userDetailedNickName == null;
            userDetailedUserAddressIsNull = userDetailedUserAddress == null;
            userDetailedUsernameIsNull = userDetailedUsername == null;
            // Each value gets one bit of a pair in the local dirtyFlags, the lower bit when it is
            // non-null: sex 0x8/0x10, nickname 0x200/0x400, address 0x20/0x40, username
            // 0x80/0x100.
            if ((dirtyFlags & 0x6L) != 0) {
                if (userDetailedUserSexIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (userDetailedNickNameIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (userDetailedUserAddressIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (userDetailedUsernameIsNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // missing values are shown as empty text
            userDetailedUserSexOrEmpty = userDetailedUserSexIsNull ? "" : userDetailedUserSex;
            userDetailedUserAddressOrEmpty = userDetailedUserAddressIsNull ? "" : userDetailedUserAddress;
            userDetailedUsernameOrEmpty = userDetailedUsernameIsNull ? "" : userDetailedUsername;
            userDetailedNickNameOrEmpty = userDetailedNickNameIsNull ? "" : userDetailedNickName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so rebinding the same user leaves unchanged views untouched.
            TextViewBindingAdapter.setText(this.tvMineMessageAddress, userDetailedUserAddressOrEmpty);
            TextViewBindingAdapter.setText(this.tvMineMessageNickname, userDetailedNickNameOrEmpty);
            TextViewBindingAdapter.setText(this.tvMineMessageSex, userDetailedUserSexOrEmpty);
            TextViewBindingAdapter.setText(this.tvMineMessageUsername, userDetailedUsernameOrEmpty);
        }
    }
}
