/*
 * Binds the login_view layout to typed view fields and two bindable variables, a login handler and
 * a view model. Callers create an instance through a static inflate or bind factory, then supply
 * the handler and view model through the abstract setters, which the concrete subclass implements
 * to store them and refresh the views. Until those setters run, getHandler and getVm return null.
 * Every factory resolves the same layout resource id through ViewDataBinding, so a view passed to
 * bind must come from that layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.LoginHandler;
import info.zalvevan.fbsp.login.LoginViewModel;
import info.zalvevan.fbsp.view.CommonButton;

/**
 * Abstract because only the concrete subclass knows which views depend on the handler and view
 * model; this class holds the view references and the factories.
 */
public abstract class LoginViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final CommonButton loginButton;
  @NonNull
  public final LinearLayout loginColor06823Eber;
  @NonNull
  public final EditText loginName;
  @NonNull
  public final LinearLayout loginNameLayout;
  @NonNull
  public final EditText loginPasswd;
  @NonNull
  public final TextView loginPhonePassword;
  @NonNull
  public final LinearLayout loginPhoneVerifi;
  @NonNull
  public final LinearLayout mLoginAccountsLin;
  @NonNull
  public final ImageView mLoginBack;
  @NonNull
  public final LinearLayout mLoginFingerprint;
  @NonNull
  public final TextView mLoginForgetPassword;
  @NonNull
  public final EditText mLoginPhone;
  @NonNull
  public final TextView mLoginPhoneAccounts;
  @NonNull
  public final TextView mLoginPhoneBind;
  @NonNull
  public final LinearLayout mLoginPhoneLin;
  @NonNull
  public final TextView mLoginPhoneNation;
  @NonNull
  public final TextView mLoginPhonePassword;
  @NonNull
  public final TextView mLoginPrompt;
  @NonNull
  public final TextView mLoginTv;
  @NonNull
  public final TextView mLoginVerify;
  @NonNull
  public final TextView mLoginVerifyBtn;
  @NonNull
  public final EditText mLoginVerifyNum;
  @NonNull
  public final ViewSwitcher mLoginViewSwitcher;
  @NonNull
  public final LinearLayout mLoginWeChat;
  @NonNull
  public final LinearLayout passwdLayout;
  /**
   * Typed as plain View, so callers get only the generic View methods unless they cast.
   */
  @NonNull
  public final View view;
  /**
   * Bindable so notifications can target it; only the subclass setter writes it.
   */
  @Bindable
  protected LoginHandler mHandler;
  /**
   * Like mHandler, written only through setVm and null until then.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * The subclass passes views positionally. Several neighbouring parameters share a type, such as
   * the runs of LinearLayout and TextView, so swapping two of them still compiles but puts views
   * in the wrong fields; keep this order in step with the subclass call.
   */
  protected LoginViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton loginButton, LinearLayout loginColor06823Eber, EditText loginName,
      LinearLayout loginNameLayout, EditText loginPasswd, TextView loginPhonePassword,
      LinearLayout loginPhoneVerifi, LinearLayout mLoginAccountsLin, ImageView mLoginBack,
      LinearLayout mLoginFingerprint, TextView mLoginForgetPassword, EditText mLoginPhone,
      TextView mLoginPhoneAccounts, TextView mLoginPhoneBind, LinearLayout mLoginPhoneLin,
      TextView mLoginPhoneNation, TextView mLoginPhonePassword, TextView mLoginPrompt,
      TextView mLoginTv, TextView mLoginVerify, TextView mLoginVerifyBtn, EditText mLoginVerifyNum,
      ViewSwitcher mLoginViewSwitcher, LinearLayout mLoginWeChat, LinearLayout passwdLayout,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginColor06823Eber = loginColor06823Eber;
    this.loginName = loginName;
    this.loginNameLayout = loginNameLayout;
    this.loginPasswd = loginPasswd;
    this.loginPhonePassword = loginPhonePassword;
    this.loginPhoneVerifi = loginPhoneVerifi;
    this.mLoginAccountsLin = mLoginAccountsLin;
    this.mLoginBack = mLoginBack;
    this.mLoginFingerprint = mLoginFingerprint;
    this.mLoginForgetPassword = mLoginForgetPassword;
    this.mLoginPhone = mLoginPhone;
    this.mLoginPhoneAccounts = mLoginPhoneAccounts;
    this.mLoginPhoneBind = mLoginPhoneBind;
    this.mLoginPhoneLin = mLoginPhoneLin;
    this.mLoginPhoneNation = mLoginPhoneNation;
    this.mLoginPhonePassword = mLoginPhonePassword;
    this.mLoginPrompt = mLoginPrompt;
    this.mLoginTv = mLoginTv;
    this.mLoginVerify = mLoginVerify;
    this.mLoginVerifyBtn = mLoginVerifyBtn;
    this.mLoginVerifyNum = mLoginVerifyNum;
    this.mLoginViewSwitcher = mLoginViewSwitcher;
    this.mLoginWeChat = mLoginWeChat;
    this.passwdLayout = passwdLayout;
    this.view = view;
  }

  /**
   * The implementation must store the handler in mHandler and schedule a rebind; null is accepted.
   */
  public abstract void setHandler(@Nullable LoginHandler handler);

  @Nullable
  public LoginHandler getHandler() {
    return mHandler;
  }

  /**
   * The implementation must store the view model in mVm and schedule a rebind; null clears it.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater, so
   * attachToRoot true requires a non-null root.
   */
  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply a binding component explicitly instead of the default.
   */
  @Deprecated
  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginViewBinding>inflateInternal(inflater, R.layout.login_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied and the
   * caller must attach the root view itself.
   */
  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginViewBinding>inflateInternal(inflater, R.layout.login_view, null, false, component);
  }

  /**
   * Wraps an already inflated login_view root, using the default binding component.
   */
  public static LoginViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returned a binding for this layout, which the layout id
    // passed on ensures.
    return (LoginViewBinding)bind(component, view, R.layout.login_view);
  }
}
