/*
 * Abstract binding for the change-password layout. It keeps final references to the back button,
 * the submit button, the current and new password fields, an image view beside each field, the
 * TextInputLayout wrapped around each field, the title and the LinearLayout section, plus the
 * bound ChangePasswordViewModel. Static factories inflate or bind
 * R.layout.activity_change_password through ViewDataBinding. A concrete subclass implements
 * setViewModel.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_change_password, with one final reference per view that has an
 * id.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnChangePassword;

  /**
   * The editable password fields are AppCompatEditText. The TextInputLayout fields further down
   * are the separate containers around them.
   */
  @NonNull
  public final AppCompatEditText edtCurrentPassword;

  @NonNull
  public final AppCompatEditText edtNewPassword;

  /**
   * A plain AppCompatImageView placed alongside the current password field.
   */
  @NonNull
  public final AppCompatImageView imgEyeCurrentPassword;

  @NonNull
  public final AppCompatImageView imgEyeNewPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * TextInputLayout wrappers, one for each password field.
   */
  @NonNull
  public final TextInputLayout viewCurrentPassword;

  @NonNull
  public final TextInputLayout viewNewPassword;

  @NonNull
  public final LinearLayout viewPassword;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names, and the subclass must pass its
   * array slots in that same order. _localFieldCount is handed to ViewDataBinding as the number of
   * observed fields.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, Button btnChangePassword, AppCompatEditText edtCurrentPassword,
      AppCompatEditText edtNewPassword, AppCompatImageView imgEyeCurrentPassword,
      AppCompatImageView imgEyeNewPassword, TextView tvTitle, TextInputLayout viewCurrentPassword,
      TextInputLayout viewNewPassword, LinearLayout viewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChangePassword = btnChangePassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.imgEyeCurrentPassword = imgEyeCurrentPassword;
    this.imgEyeNewPassword = imgEyeNewPassword;
    this.tvTitle = tvTitle;
    this.viewCurrentPassword = viewCurrentPassword;
    this.viewNewPassword = viewNewPassword;
    this.viewPassword = viewPassword;
  }

  /**
   * Abstract. The subclass decides how the model is stored and rebound, while getViewModel only
   * reads mViewModel.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, and uses DataBindingUtil's
   * default component.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same inflation with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the form used before setContentView.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the layout-id bind, so the view must have been inflated from
   * activity_change_password.
   */
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
