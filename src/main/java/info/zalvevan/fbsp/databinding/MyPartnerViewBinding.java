/*
 * Declares the typed handles for the my_partner_view layout, a rounded head image plus eleven text
 * views, together with one bindable PartnerUserBySearch variable. The subclass constructor fills
 * the final view fields once. setUserBySearch is left abstract so the subclass can record the
 * value, mark it dirty and schedule a rebind, while the getter here only returns the stored field.
 * Static inflate and bind methods create a binding for the layout, and the shorter overloads
 * supply the default binding component.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.PartnerUserBySearch;

public abstract class MyPartnerViewBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivMyPartnerHead;
    /**
     * Although its name suggests an icon, this field is a TextView, and the subclass writes the
     * partner's mobile number into it.
     */
    @NonNull
    public final TextView ivPhoneIcon;
    @NonNull
    public final TextView tvCheckCustomer;
    @NonNull
    public final TextView tvCheckOrder;
    @NonNull
    public final TextView tvColor06823E;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEditMessage;
    @NonNull
    public final TextView tvMyPartnerName;
    @NonNull
    public final TextView tvNameTip;
    @NonNull
    public final TextView tvRegiestTiem;
    @NonNull
    public final TextView tvSecondPartner;
    @NonNull
    public final TextView tvTuiguangNameTip;
    // variables
    @Bindable
    protected PartnerUserBySearch mUserBySearch;
    /**
     * The bound variable is not a constructor argument; it stays null until setUserBySearch is
     * called.
     */
    protected MyPartnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView ivMyPartnerHead
        , TextView ivPhoneIcon
        , TextView tvCheckCustomer
        , TextView tvCheckOrder
        , TextView tvColor06823E
        , TextView tvDelete
        , TextView tvEditMessage
        , TextView tvMyPartnerName
        , TextView tvNameTip
        , TextView tvRegiestTiem
        , TextView tvSecondPartner
        , TextView tvTuiguangNameTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMyPartnerHead = ivMyPartnerHead;
        this.ivPhoneIcon = ivPhoneIcon;
        this.tvCheckCustomer = tvCheckCustomer;
        this.tvCheckOrder = tvCheckOrder;
        this.tvColor06823E = tvColor06823E;
        this.tvDelete = tvDelete;
        this.tvEditMessage = tvEditMessage;
        this.tvMyPartnerName = tvMyPartnerName;
        this.tvNameTip = tvNameTip;
        this.tvRegiestTiem = tvRegiestTiem;
        this.tvSecondPartner = tvSecondPartner;
        this.tvTuiguangNameTip = tvTuiguangNameTip;
    }
    //getters and setters
    public abstract void setUserBySearch(@Nullable info.zalvevan.fbsp.model.PartnerUserBySearch userBySearch);
    /**
     * Returns whatever was last passed to setUserBySearch, or null before any call; reading it
     * does not trigger a rebind.
     */
    @Nullable
    public PartnerUserBySearch getUserBySearch() {
        return mUserBySearch;
    }

    //static methods
    @NonNull
    public static MyPartnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyPartnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is also added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<MyPartnerViewBinding>inflateInternal(inflater, R.layout.my_partner_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyPartnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyPartnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must add getRoot() of the returned binding to a
        // container itself.
        return ViewDataBinding.<MyPartnerViewBinding>inflateInternal(inflater, R.layout.my_partner_view, null, false, bindingComponent);
    }
    /**
     * Uses the default component; view must be the root of a my_partner_view layout for the cast
     * in the overload below to succeed.
     */
    public static MyPartnerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyPartnerViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MyPartnerViewBinding)bind(bindingComponent, view, R.layout.my_partner_view);
    }


}
