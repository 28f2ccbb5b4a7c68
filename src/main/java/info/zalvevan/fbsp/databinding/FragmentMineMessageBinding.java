/*
 * Declares the typed view holder for the fragment_mine_message layout. Each public final field
 * keeps one view from the inflated tree, and two bindable variables hold a MineMessagePresenter
 * and a GetUserDetailed. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_mine_message, and the result is cast to this abstract type.
 * Callers inflate or bind first, then call setUserDetailed and setPresenter, which the concrete
 * subclass implements. The getters here read the protected fields that those setters write.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.MineMessagePresenter;
import info.zalvevan.fbsp.model.GetUserDetailed;

/**
 * Abstract, so the view references and variable getters are fixed here while dirty tracking and
 * executeBindings sit in the subclass.
 */
public abstract class FragmentMineMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMineMessageAddressManagerMore;
    @NonNull
    public final ImageView ivMineMessageAddressMore;
    @NonNull
    public final ImageView ivMineMessageBindcardMore;
    @NonNull
    public final ImageView ivMineMessageBirthdayMore;
    @NonNull
    public final ImageView ivMineMessageChangePasswordMore;
    @NonNull
    public final ImageView ivMineMessageHeadMore;
    /**
     * The only view field typed as the library's RoundedImageView instead of a plain ImageView, so
     * callers can use its rounding methods without a cast.
     */
    @NonNull
    public final RoundedImageView ivMineMessageHeadSmall;
    @NonNull
    public final ImageView ivMineMessageIdentityAuthMore;
    @NonNull
    public final ImageView ivMineMessageNicknameMore;
    @NonNull
    public final ImageView ivMineMessageSexMore;
    @NonNull
    public final ImageView ivMineMessageShopinfoMore;
    @NonNull
    public final RelativeLayout rlMineMessageAddress;
    @NonNull
    public final RelativeLayout rlMineMessageAddressManagerMore;
    @NonNull
    public final RelativeLayout rlMineMessageBindcard;
    @NonNull
    public final RelativeLayout rlMineMessageBirthday;
    @NonNull
    public final RelativeLayout rlMineMessageChangePasswordMore;
    @NonNull
    public final RelativeLayout rlMineMessageHead;
    @NonNull
    public final RelativeLayout rlMineMessageIdentityAuth;
    @NonNull
    public final RelativeLayout rlMineMessageNickname;
    @NonNull
    public final RelativeLayout rlMineMessageSex;
    @NonNull
    public final RelativeLayout rlMineMessageShopinfo;
    @NonNull
    public final TextView tvAddressTip;
    @NonNull
    public final TextView tvMineMessageAddress;
    @NonNull
    public final TextView tvMineMessageBindcards;
    @NonNull
    public final TextView tvMineMessageBindid;
    @NonNull
    public final TextView tvMineMessageBindidTip;
    @NonNull
    public final TextView tvMineMessageBirthday;
    @NonNull
    public final TextView tvMineMessageLevelUser;
    @NonNull
    public final TextView tvMineMessageNickname;
    @NonNull
    public final TextView tvMineMessageSex;
    @NonNull
    public final TextView tvMineMessageUsername;
    @NonNull
    public final TextView tvNicknameTip;
    /**
     * Only the subclass setter assigns this, so getPresenter returns null until setPresenter or
     * setVariable with the presenter id has run.
     */
    @Bindable
    protected MineMessagePresenter mPresenter;
    /**
     * The subclass copies username, nickname, sex and address from this object into their
     * TextViews on each rebind; while it is null those views show empty text.
     */
    @Bindable
    protected GetUserDetailed mUserDetailed;

    /**
     * The subclass passes 1 for _localFieldCount. The view parameters follow the same order as the
     * fields above, so adding a view means changing this signature and the subclass's casting call
     * together.
     */
    protected FragmentMineMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivMineMessageAddressManagerMore, ImageView ivMineMessageAddressMore,
                                         ImageView ivMineMessageBindcardMore, ImageView ivMineMessageBirthdayMore,
                                         ImageView ivMineMessageChangePasswordMore, ImageView ivMineMessageHeadMore,
                                         RoundedImageView ivMineMessageHeadSmall, ImageView ivMineMessageIdentityAuthMore,
                                         ImageView ivMineMessageNicknameMore, ImageView ivMineMessageSexMore,
                                         ImageView ivMineMessageShopinfoMore, RelativeLayout rlMineMessageAddress,
                                         RelativeLayout rlMineMessageAddressManagerMore,
                                         RelativeLayout rlMineMessageBindcard, RelativeLayout rlMineMessageBirthday,
                                         RelativeLayout rlMineMessageChangePasswordMore,
                                         RelativeLayout rlMineMessageHead, RelativeLayout rlMineMessageIdentityAuth,
                                         RelativeLayout rlMineMessageNickname, RelativeLayout rlMineMessageSex,
                                         RelativeLayout rlMineMessageShopinfo, TextView tvAddressTip,
                                         TextView tvMineMessageAddress, TextView tvMineMessageBindcards,
                                         TextView tvMineMessageBindid, TextView tvMineMessageBindidTip,
                                         TextView tvMineMessageBirthday, TextView tvMineMessageLevelUser,
                                         TextView tvMineMessageNickname, TextView tvMineMessageSex,
                                         TextView tvMineMessageUsername, TextView tvNicknameTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMineMessageAddressManagerMore = ivMineMessageAddressManagerMore;
        this.ivMineMessageAddressMore = ivMineMessageAddressMore;
        this.ivMineMessageBindcardMore = ivMineMessageBindcardMore;
        this.ivMineMessageBirthdayMore = ivMineMessageBirthdayMore;
        this.ivMineMessageChangePasswordMore = ivMineMessageChangePasswordMore;
        this.ivMineMessageHeadMore = ivMineMessageHeadMore;
        this.ivMineMessageHeadSmall = ivMineMessageHeadSmall;
        this.ivMineMessageIdentityAuthMore = ivMineMessageIdentityAuthMore;
        this.ivMineMessageNicknameMore = ivMineMessageNicknameMore;
        this.ivMineMessageSexMore = ivMineMessageSexMore;
        this.ivMineMessageShopinfoMore = ivMineMessageShopinfoMore;
        this.rlMineMessageAddress = rlMineMessageAddress;
        this.rlMineMessageAddressManagerMore = rlMineMessageAddressManagerMore;
        this.rlMineMessageBindcard = rlMineMessageBindcard;
        this.rlMineMessageBirthday = rlMineMessageBirthday;
        this.rlMineMessageChangePasswordMore = rlMineMessageChangePasswordMore;
        this.rlMineMessageHead = rlMineMessageHead;
        this.rlMineMessageIdentityAuth = rlMineMessageIdentityAuth;
        this.rlMineMessageNickname = rlMineMessageNickname;
        this.rlMineMessageSex = rlMineMessageSex;
        this.rlMineMessageShopinfo = rlMineMessageShopinfo;
        this.tvAddressTip = tvAddressTip;
        this.tvMineMessageAddress = tvMineMessageAddress;
        this.tvMineMessageBindcards = tvMineMessageBindcards;
        this.tvMineMessageBindid = tvMineMessageBindid;
        this.tvMineMessageBindidTip = tvMineMessageBindidTip;
        this.tvMineMessageBirthday = tvMineMessageBirthday;
        this.tvMineMessageLevelUser = tvMineMessageLevelUser;
        this.tvMineMessageNickname = tvMineMessageNickname;
        this.tvMineMessageSex = tvMineMessageSex;
        this.tvMineMessageUsername = tvMineMessageUsername;
        this.tvNicknameTip = tvNicknameTip;
    }

    @Nullable
    public MineMessagePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The subclass only stores the presenter here; it sets no dirty bit and requests no rebind,
     * and its executeBindings reads no presenter value.
     */
    public abstract void setPresenter(@Nullable MineMessagePresenter presenter);

    @Nullable
    public GetUserDetailed getUserDetailed() {
        return mUserDetailed;
    }

    /**
     * The subclass sets the user-data dirty bit, notifies property 34 and requests a rebind, so
     * the four value TextViews are refreshed on the next binding pass.
     */
    public abstract void setUserDetailed(@Nullable GetUserDetailed UserDetailed);

    /**
     * Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated view
     * is added to root; with a null root the top view gets no parent layout params.
     */
    @NonNull
    public static FragmentMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component; the cast holds only because the binding
     * library maps fragment_mine_message to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static FragmentMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMineMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_message, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMineMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_message, null, false, bindingComponent);
    }

    /**
     * Wraps a view that has already been inflated instead of creating a new one; the view must
     * come from fragment_mine_message for the cast to succeed.
     */
    public static FragmentMineMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMineMessageBinding) bind(bindingComponent, view, R.layout.fragment_mine_message);
    }
}
