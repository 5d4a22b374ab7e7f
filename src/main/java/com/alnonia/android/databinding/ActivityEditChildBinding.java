/*
 * Typed handle on the edit-child layout: an avatar image, name and phone text fields with their
 * TextInputLayout views, a button and the included navigation bar, plus an EditChildViewModel
 * variable. The static inflate and bind methods create or attach the binding for
 * R.layout.activity_edit_child, and ActivityEditChildBindingImpl supplies the constructor
 * arguments. The text in edtName and edtPhone is not bound to the view model, so code that needs
 * it reads these fields directly.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildViewModel;
import com.alnonia.android.views.RoundedConnerImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_edit_child: a child's photo, name and phone, and the save button.
 */
public abstract class ActivityEditChildBinding extends ViewDataBinding {
  /**
   * The view fields are fixed at construction and are never reassigned.
   */
  @NonNull
  public final Button btnAddChild;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final RoundedConnerImageView imvChildAvatar;

  /**
   * The binding of the included layout_navigation, not a view.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final TextInputLayout viewName;

  @NonNull
  public final TextInputLayout viewPhone;

  /**
   * Null until the Impl's setViewModel stores a value, and no view reads it.
   */
  @Bindable
  protected EditChildViewModel mViewModel;

  /**
   * The parameter order follows the field names (btnAddChild, edtName, edtPhone, imvChildAvatar,
   * navigation, viewName, viewPhone), and the Impl maps binding slots onto that order.
   */
  protected ActivityEditChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddChild, TextInputEditText edtName, TextInputEditText edtPhone,
      RoundedConnerImageView imvChildAvatar, LayoutNavigationBinding navigation,
      TextInputLayout viewName, TextInputLayout viewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddChild = btnAddChild;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.imvChildAvatar = imvChildAvatar;
    this.navigation = navigation;
    this.viewName = viewName;
    this.viewPhone = viewPhone;
  }

  /**
   * The Impl stores the model without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable EditChildViewModel viewModel);

  @Nullable
  public EditChildViewModel getViewModel() {
    // Returns whatever was stored last, including null.
    return mViewModel;
  }

  @NonNull
  public static ActivityEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root.
    return ViewDataBinding.<ActivityEditChildBinding>inflateInternal(inflater, R.layout.activity_edit_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityEditChildBinding>inflateInternal(inflater, R.layout.activity_edit_child, null, false, component);
  }

  public static ActivityEditChildBinding bind(@NonNull View view) {
    // Only for a view tree inflated from R.layout.activity_edit_child.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditChildBinding)bind(component, view, R.layout.activity_edit_child);
  }
}
