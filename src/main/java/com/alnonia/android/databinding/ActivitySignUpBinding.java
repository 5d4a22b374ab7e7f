/*
 * Declares the sign-up screen's binding, which holds typed references to its views and a bindable
 * SignUpViewModel, with static inflate and bind factories for activity_sign_up. The factories
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads call inflateInternal or bind. ActivitySignUpBindingImpl fills the
 * references through the protected constructor and implements setViewModel.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.signup.SignUpViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_sign_up, with one final reference per view that has an id.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextInputLayout textPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Null until setViewModel runs; the subclass's click listeners read it each time a click fires.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Each view reference is stored as given, and ActivitySignUpBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetCode, AppCompatEditText edtPhone, AppCompatImageView imgBack,
      TextInputLayout textPhone, TextView tvLogin, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.edtPhone = edtPhone;
    this.imgBack = imgBack;
    this.textPhone = textPhone;
    this.tvLogin = tvLogin;
    this.tvSignUp = tvSignUp;
  }

  /**
   * ActivitySignUpBindingImpl stores the model, sets a dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    // May return null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and root may be null.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_sign_up layout for this cast to hold.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
