/*
 * Holds final references to the twenty-seven views of the fragment_apply_partner layout and
 * provides static factories that inflate or bind it. It declares no bindable variable, so it acts
 * only as a typed view holder: callers read and write the views through these fields. The factory
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those pass the layout id to ViewDataBinding and cast the
 * binding it creates to this type.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

import io.cess.core.ptr.PtrScrollView;

public abstract class FragmentApplyPartnerBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null and is assigned once from the constructor; the root
     * view is not among them.
     */
    @NonNull
    public final EditText etApplyPartnerBeizhu;
    @NonNull
    public final ImageView ivApplyCardInfoMore;
    @NonNull
    public final ImageView ivApplyIdcardMore;
    @NonNull
    public final ImageView ivApplyPartnerAddressMore;
    @NonNull
    public final ImageView ivApplyPartnerIdcardBack;
    @NonNull
    public final ImageView ivApplyPartnerIdcardFront;
    @NonNull
    public final LinearLayout llApplyPartnerCardChild;
    @NonNull
    public final LinearLayout llApplyPartnerIdCardChild;
    @NonNull
    public final LinearLayout llApplyPartnerTuijian;
    @NonNull
    public final RelativeLayout llNationArea;
    @NonNull
    public final RelativeLayout rlApplyPartnerAddress;
    @NonNull
    public final RelativeLayout rlApplyPartnerBankcard;
    @NonNull
    public final RelativeLayout rlApplyPartnerIdcard;
    @NonNull
    public final PtrScrollView scvMyPartner;
    @NonNull
    public final TextView tvApplyPartnerAddress;
    @NonNull
    public final EditText tvApplyPartnerBank;
    @NonNull
    public final EditText tvApplyPartnerBankBranch;
    @NonNull
    public final TextView tvApplyPartnerBeizhu;
    @NonNull
    public final EditText tvApplyPartnerCardonum;
    @NonNull
    public final EditText tvApplyPartnerCardowner;
    @NonNull
    public final TextView tvApplyPartnerCommit;
    @NonNull
    public final EditText tvApplyPartnerName;
    @NonNull
    public final EditText tvApplyPartnerPhonenum;
    @NonNull
    public final TextView tvApplyPartnerPhonenumArea;
    @NonNull
    public final TextView tvApplyPartnerTuijian;
    @NonNull
    public final EditText tvApplyPartnerWechatnum;
    @NonNull
    public final TextView tvAreaTip;

    /**
     * Parameters arrive in alphabetical field order, and the subclass picks the matching array
     * slot for each. Adding a view therefore means changing the fields, this list and the subclass
     * call together.
     */
    protected FragmentApplyPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etApplyPartnerBeizhu, ImageView ivApplyCardInfoMore, ImageView ivApplyIdcardMore,
        ImageView ivApplyPartnerAddressMore, ImageView ivApplyPartnerIdcardBack,
        ImageView ivApplyPartnerIdcardFront, LinearLayout llApplyPartnerCardChild,
        LinearLayout llApplyPartnerIdCardChild, LinearLayout llApplyPartnerTuijian,
        RelativeLayout llNationArea, RelativeLayout rlApplyPartnerAddress,
        RelativeLayout rlApplyPartnerBankcard, RelativeLayout rlApplyPartnerIdcard,
        PtrScrollView scvMyPartner, TextView tvApplyPartnerAddress, EditText tvApplyPartnerBank,
        EditText tvApplyPartnerBankBranch, TextView tvApplyPartnerBeizhu,
        EditText tvApplyPartnerCardonum, EditText tvApplyPartnerCardowner,
        TextView tvApplyPartnerCommit, EditText tvApplyPartnerName, EditText tvApplyPartnerPhonenum,
        TextView tvApplyPartnerPhonenumArea, TextView tvApplyPartnerTuijian,
        EditText tvApplyPartnerWechatnum, TextView tvAreaTip) {
        // _localFieldCount is passed through unchanged; the subclass gives 0 because it binds no
        // observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.etApplyPartnerBeizhu = etApplyPartnerBeizhu;
        this.ivApplyCardInfoMore = ivApplyCardInfoMore;
        this.ivApplyIdcardMore = ivApplyIdcardMore;
        this.ivApplyPartnerAddressMore = ivApplyPartnerAddressMore;
        this.ivApplyPartnerIdcardBack = ivApplyPartnerIdcardBack;
        this.ivApplyPartnerIdcardFront = ivApplyPartnerIdcardFront;
        this.llApplyPartnerCardChild = llApplyPartnerCardChild;
        this.llApplyPartnerIdCardChild = llApplyPartnerIdCardChild;
        this.llApplyPartnerTuijian = llApplyPartnerTuijian;
        this.llNationArea = llNationArea;
        this.rlApplyPartnerAddress = rlApplyPartnerAddress;
        this.rlApplyPartnerBankcard = rlApplyPartnerBankcard;
        this.rlApplyPartnerIdcard = rlApplyPartnerIdcard;
        this.scvMyPartner = scvMyPartner;
        this.tvApplyPartnerAddress = tvApplyPartnerAddress;
        this.tvApplyPartnerBank = tvApplyPartnerBank;
        this.tvApplyPartnerBankBranch = tvApplyPartnerBankBranch;
        this.tvApplyPartnerBeizhu = tvApplyPartnerBeizhu;
        this.tvApplyPartnerCardonum = tvApplyPartnerCardonum;
        this.tvApplyPartnerCardowner = tvApplyPartnerCardowner;
        this.tvApplyPartnerCommit = tvApplyPartnerCommit;
        this.tvApplyPartnerName = tvApplyPartnerName;
        this.tvApplyPartnerPhonenum = tvApplyPartnerPhonenum;
        this.tvApplyPartnerPhonenumArea = tvApplyPartnerPhonenumArea;
        this.tvApplyPartnerTuijian = tvApplyPartnerTuijian;
        this.tvApplyPartnerWechatnum = tvApplyPartnerWechatnum;
        this.tvAreaTip = tvAreaTip;
    }

    @NonNull
    public static FragmentApplyPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; root becomes the parent and the view is attached only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentApplyPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id producing this binding type.
        return (FragmentApplyPartnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apply_partner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentApplyPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentApplyPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must place the returned root in a hierarchy
        // itself.
        return (FragmentApplyPartnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apply_partner, null, false, bindingComponent);
    }
    public static FragmentApplyPartnerBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentApplyPartnerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from fragment_apply_partner for the cast to hold.
        return (FragmentApplyPartnerBinding)bind(bindingComponent, view, R.layout.fragment_apply_partner);
    }
}
