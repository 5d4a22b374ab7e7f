/*
 * Holds final references to the verification screen's back button, send button, entry field and
 * two text views, plus the current VerificationViewModel, all set once by the constructor. Every
 * static inflate or bind call ends in ViewDataBinding with R.layout.activity_verification, which
 * returns the concrete binding, such as ActivityVerificationBindingImpl. The overloads without a
 * component first add DataBindingUtil's default one.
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
import com.alnonia.android.ui.activity.verification.VerificationViewModel;

/**
 * Binding for R.layout.activity_verification, with one final reference per view that has an id.
 */
public abstract class ActivityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnSendCode;

  /**
   * A plain AppCompatEditText whose text no expression binds, so callers read it from the view
   * itself.
   */
  @NonNull
  public final AppCompatEditText pinViewVerification;

  /**
   * The subclass also uses this view as the click target for onResendCode.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvValidate;

  /**
   * Set by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected VerificationViewModel mViewModel;

  /**
   * Parameters are in field order; the subclass passes slots 1, 2, 4, 3 and 5 into them.
   */
  protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, Button btnSendCode, AppCompatEditText pinViewVerification,
      TextView tvMessage, TextView tvValidate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSendCode = btnSendCode;
    this.pinViewVerification = pinViewVerification;
    this.tvMessage = tvMessage;
    this.tvValidate = tvValidate;
  }

  public abstract void setViewModel(@Nullable VerificationViewModel viewModel);

  @Nullable
  public VerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are generated for the root view.
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, component);
  }

  public static ActivityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_verification layout, since the layout id picks which
    // binding is built.
    return (ActivityVerificationBinding)bind(component, view, R.layout.activity_verification);
  }
}
