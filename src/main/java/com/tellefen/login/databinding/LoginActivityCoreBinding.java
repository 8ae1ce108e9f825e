/*
 * Declares the typed view fields and the two layout variables for the login_activity_core layout,
 * and leaves the variable setters to a concrete subclass. The constructor receives each view,
 * already found by the caller, and stores it in a final field so the views can be reached without
 * lookups. The static inflate and bind helpers all end in ViewDataBinding's internal inflate or
 * bind with this layout's id. That path goes through the registered mappers, where
 * DataBinderMapperImpl supplies LoginActivityCoreBindingImpl.
 */
package com.tellefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.login.R;
import com.tellefen.login.viewmodel.LoginViewModel;
import com.selnerex.config.base.Presenter;

/**
 * Callers can hold this abstract type while DataBinderMapperImpl creates the
 * LoginActivityCoreBindingImpl subclass.
 */
public abstract class LoginActivityCoreBinding extends ViewDataBinding {
  @NonNull
  public final View areaAccount;

  @NonNull
  public final View areaOtherLoginType;

  @NonNull
  public final View areaVerificationCode;

  @NonNull
  public final ImageView btnClearAccount;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnLoginByQq;

  @NonNull
  public final ImageView btnLoginByWechat;

  @NonNull
  public final View btnUserAgreement;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputVerification;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserAgreement;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View lineVerificationCode;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvOtherLoginType;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVerificationCodeInterval;

  /**
   * getPresenter reads this field directly, while setting it is left to the abstract setPresenter.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoginViewModel mVm;

  public LoginActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View areaAccount, View areaOtherLoginType, View areaVerificationCode,
      ImageView btnClearAccount, TextView btnLogin, ImageView btnLoginByQq,
      ImageView btnLoginByWechat, View btnUserAgreement, EditText etInputPhone,
      EditText etInputVerification, ImageView ivIcon, ImageView ivUserAgreement, View lineAccount,
      View lineVerificationCode, TextView tvLoginTips, TextView tvOtherLoginType,
      TextView tvUserAgreement, TextView tvVerificationCodeInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaAccount = areaAccount;
    this.areaOtherLoginType = areaOtherLoginType;
    this.areaVerificationCode = areaVerificationCode;
    this.btnClearAccount = btnClearAccount;
    this.btnLogin = btnLogin;
    this.btnLoginByQq = btnLoginByQq;
    this.btnLoginByWechat = btnLoginByWechat;
    this.btnUserAgreement = btnUserAgreement;
    this.etInputPhone = etInputPhone;
    this.etInputVerification = etInputVerification;
    this.ivIcon = ivIcon;
    this.ivUserAgreement = ivUserAgreement;
    this.lineAccount = lineAccount;
    this.lineVerificationCode = lineVerificationCode;
    this.tvLoginTips = tvLoginTips;
    this.tvOtherLoginType = tvOtherLoginType;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVerificationCodeInterval = tvVerificationCodeInterval;
  }

  /**
   * Setting goes through the subclass so that it can react to the new value, whereas getPresenter
   * only returns the field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginActivityCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityCoreBinding>inflateInternal(inflater, R.layout.login_activity_core, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the inflated root is returned detached,
    // for the caller to add.
    return ViewDataBinding.<LoginActivityCoreBinding>inflateInternal(inflater, R.layout.login_activity_core, null, false, component);
  }

  @Deprecated
  public static LoginActivityCoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper producing this layout's binding. DataBinderMapperImpl throws
    // instead if the view's tag names another layout.
    return (LoginActivityCoreBinding)bind(component, view, R.layout.login_activity_core);
  }
}
