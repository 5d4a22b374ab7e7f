/*
 * Declares the profile screen's binding, which holds typed references to its views, the included
 * navigation binding and a bindable ProfileViewModel. The inflate overloads build the
 * activity_profile layout through inflateInternal, and bind attaches to a view that has already
 * been inflated. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take it. ActivityProfileBindingImpl fills the references
 * through the protected constructor and implements setViewModel.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.profile.ProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_profile, with one final reference per view that has an id. The
 * navigation bar is the included layout_navigation.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddChild;

  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final AppCompatImageView imvChildAvatar;

  /**
   * This holds the included layout's binding object, and the navigation layout's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final TextInputLayout textPhone;

  @NonNull
  public final TextInputLayout viewEmail;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Each argument is stored as given. _localFieldCount goes to ViewDataBinding, and
   * ActivityProfileBindingImpl passes 0.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddChild, TextView btnChangePassword, TextView btnDeleteAccount, EditText edtEmail,
      EditText edtName, EditText edtPhone, AppCompatImageView imvChildAvatar,
      LayoutNavigationBinding navigation, TextInputLayout textPhone, TextInputLayout viewEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddChild = btnAddChild;
    this.btnChangePassword = btnChangePassword;
    this.btnDeleteAccount = btnDeleteAccount;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.imvChildAvatar = imvChildAvatar;
    this.navigation = navigation;
    this.textPhone = textPhone;
    this.viewEmail = viewEmail;
  }

  /**
   * ActivityProfileBindingImpl stores the value, sets a dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Returns the stored model, which may be null if setViewModel has not been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root at most supplies
    // layout parameters.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_profile layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
