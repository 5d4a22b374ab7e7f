/*
 * Abstract binding for the new-password screen layout. It holds typed references to a back button,
 * two password inputs with their TextInputLayouts and eye icons, a create button and a containing
 * LinearLayout, plus a bindable view-model slot. Each inflate and bind factory ends in the
 * data-binding runtime with R.layout.activity_new_password, which builds the concrete subclass and
 * fills these final fields. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
  /**
   * btnBack and the two eye icons are the views the subclass wires to view-model click actions.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnCreatePassword;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtRepeatPassword;

  @NonNull
  public final AppCompatImageView imgEyePassword;

  @NonNull
  public final AppCompatImageView imgEyeRepeatPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutRepeatPassword;

  @NonNull
  public final LinearLayout viewPassword;

  /**
   * Written by the subclass's setViewModel, which also notifies observers and requests a rebind;
   * null until a view model is set.
   */
  @Bindable
  protected NewPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views arrive
   * already cast.
   */
  protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, Button btnCreatePassword, AppCompatEditText edtPassword,
      AppCompatEditText edtRepeatPassword, AppCompatImageView imgEyePassword,
      AppCompatImageView imgEyeRepeatPassword, TextInputLayout inputLayoutPassword,
      TextInputLayout inputLayoutRepeatPassword, LinearLayout viewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCreatePassword = btnCreatePassword;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.imgEyePassword = imgEyePassword;
    this.imgEyeRepeatPassword = imgEyeRepeatPassword;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutRepeatPassword = inputLayoutRepeatPassword;
    this.viewPassword = viewPassword;
  }

  public abstract void setViewModel(@Nullable NewPasswordViewModel viewModel);

  @Nullable
  public NewPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: equivalent to a null root and attachToRoot false, leaving the caller to place the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, null, false, component);
  }

  public static ActivityNewPasswordBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast narrows
    // the base helper's result.
    return (ActivityNewPasswordBinding)bind(component, view, R.layout.activity_new_password);
  }
}
