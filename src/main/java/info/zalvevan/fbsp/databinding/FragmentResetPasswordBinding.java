/*
 * Declares the typed binding for the reset-password layout: public final references to the
 * layout's views, plus the handler and view model that the layout's expressions use. The
 * constructor only stores the views it is given; a subclass supplies them and implements
 * setHandler and setVm. Callers get an instance through the static inflate overloads, which
 * inflate R.layout.fragment_reset_password, or through bind for a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuo.customview.VerificationCodeView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel;
import info.zalvevan.fbsp.view.CommonButton;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginNameLayout;
  @NonNull
  public final TextView mChangeCodeExpired;
  @NonNull
  public final EditText mChangeNewPassword;
  @NonNull
  public final EditText mLoginPhone;
  @NonNull
  public final TextView mLoginPhoneNation;
  @NonNull
  public final LinearLayout mReasonPasswordNext;
  @NonNull
  public final LinearLayout mReasonPhoneNext;
  @NonNull
  public final LinearLayout mReasonVerifyNext;
  @NonNull
  public final TextView mResetBeInvalid;
  @NonNull
  public final CheckBox mResetPasswordCbx;
  @NonNull
  public final CommonButton mResetPasswordNext;
  @NonNull
  public final VerificationCodeView mResetPhoneCode;
  @NonNull
  public final CommonButton mResetPhoneNext;
  @NonNull
  public final CommonButton mResetResetNext;
  @NonNull
  public final TextView mResetVerifyAgain;
  @NonNull
  public final TextView mResetVerifyPhone;
  @NonNull
  public final TextView mResetVerifyPrompt;
  /**
   * Protected so the subclass setter can assign it; it is read back through getHandler and stays
   * null until setHandler runs.
   */
  @Bindable
  protected ResetPasswordHandler mHandler;
  /**
   * View model that the layout reads its text from and writes edits back to; it stays null until
   * setVm is called.
   */
  @Bindable
  protected ResetPasswordViewModel mVm;

  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginNameLayout, TextView mChangeCodeExpired, EditText mChangeNewPassword,
      EditText mLoginPhone, TextView mLoginPhoneNation, LinearLayout mReasonPasswordNext,
      LinearLayout mReasonPhoneNext, LinearLayout mReasonVerifyNext, TextView mResetBeInvalid,
      CheckBox mResetPasswordCbx, CommonButton mResetPasswordNext,
      VerificationCodeView mResetPhoneCode, CommonButton mResetPhoneNext,
      CommonButton mResetResetNext, TextView mResetVerifyAgain, TextView mResetVerifyPhone,
      TextView mResetVerifyPrompt) {
    // _localFieldCount tells the parent how many observable objects the subclass will register by
    // slot index.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginNameLayout = loginNameLayout;
    this.mChangeCodeExpired = mChangeCodeExpired;
    this.mChangeNewPassword = mChangeNewPassword;
    this.mLoginPhone = mLoginPhone;
    this.mLoginPhoneNation = mLoginPhoneNation;
    this.mReasonPasswordNext = mReasonPasswordNext;
    this.mReasonPhoneNext = mReasonPhoneNext;
    this.mReasonVerifyNext = mReasonVerifyNext;
    this.mResetBeInvalid = mResetBeInvalid;
    this.mResetPasswordCbx = mResetPasswordCbx;
    this.mResetPasswordNext = mResetPasswordNext;
    this.mResetPhoneCode = mResetPhoneCode;
    this.mResetPhoneNext = mResetPhoneNext;
    this.mResetResetNext = mResetResetNext;
    this.mResetVerifyAgain = mResetVerifyAgain;
    this.mResetVerifyPhone = mResetVerifyPhone;
    this.mResetVerifyPrompt = mResetVerifyPrompt;
  }

  @Nullable
  public ResetPasswordHandler getHandler() {
    return mHandler;
  }

  /**
   * The subclass implementation stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setHandler(@Nullable ResetPasswordHandler handler);

  @Nullable
  public ResetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass implementation also registers the view model so its property changes trigger
   * rebinds.
   */
  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_reset_password under root, attached only when attachToRoot is true, and
    // casts the result to this type.
    return (FragmentResetPasswordBinding)ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view to
    // a hierarchy itself.
    return (FragmentResetPasswordBinding)ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, bindingComponent);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // The view must come from fragment_reset_password; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind resolves the binding for the given layout id, so a view from a different layout will
    // not map to this class.
    return (FragmentResetPasswordBinding)bind(bindingComponent, view, R.layout.fragment_reset_password);
  }
}
