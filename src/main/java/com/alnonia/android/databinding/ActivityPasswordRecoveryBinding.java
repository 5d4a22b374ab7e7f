/*
 * Holds typed references to the views of layout R.layout.activity_password_recovery, plus its
 * RecoveryPasswordViewModel variable. The static inflate overloads pass that layout id to
 * ViewDataGinding's inflateInternal and the bind overloads pass it to ViewDataBinding.bind, so the
 * data binding library builds the concrete instance and runs the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setViewModel is abstract and must
 * store into mViewModel for getViewModel to return it.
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
import com.alnonia.android.ui.activity.recoverypassword.RecoveryPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPasswordRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnRestorePassword;

  /**
   * The email and phone inputs are AppCompatEditText fields, each held inside its matching
   * TextInputLayout, viewEmail or viewPhone.
   */
  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtPhone;

  /**
   * tvByEmail and tvByPhone are separate views; they hold no click listener here.
   */
  @NonNull
  public final TextView tvByEmail;

  @NonNull
  public final TextView tvByPhone;

  /**
   * Material TextInputLayout wrappers; an error or hint meant for an input field is set on these,
   * not on the edit texts.
   */
  @NonNull
  public final TextInputLayout viewEmail;

  @NonNull
  public final TextInputLayout viewPhone;

  /**
   * Null until setViewModel runs, so code reading it through getViewModel must allow for null.
   */
  @Bindable
  protected RecoveryPasswordViewModel mViewModel;

  protected ActivityPasswordRecoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBack, Button btnRestorePassword,
      AppCompatEditText edtEmail, AppCompatEditText edtPhone, TextView tvByEmail,
      TextView tvByPhone, TextInputLayout viewEmail, TextInputLayout viewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRestorePassword = btnRestorePassword;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.tvByEmail = tvByEmail;
    this.tvByPhone = tvByPhone;
    this.viewEmail = viewEmail;
    this.viewPhone = viewPhone;
  }

  public abstract void setViewModel(@Nullable RecoveryPasswordViewModel viewModel);

  @Nullable
  public RecoveryPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller attaches the returned
   * view.
   */
  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordRecoveryBinding>inflateInternal(inflater, R.layout.activity_password_recovery, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no container layout params.
   */
  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordRecoveryBinding>inflateInternal(inflater, R.layout.activity_password_recovery, null, false, component);
  }

  /**
   * The view must come from activity_password_recovery, since that layout id decides which binding
   * class is returned.
   */
  public static ActivityPasswordRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPasswordRecoveryBinding)bind(component, view, R.layout.activity_password_recovery);
  }
}
