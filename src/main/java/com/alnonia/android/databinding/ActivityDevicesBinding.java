/*
 * Binding base for the devices layout, whose only referenced element is the included navigation
 * bar, carried as a nested LayoutNavigationBinding, plus a DevicesViewModel variable. The static
 * factories inflate R.layout.activity_devices or bind to an existing tree, and the concrete
 * ActivityDevicesBindingImpl supplies the constructor argument. Views without an id in the layout
 * have no field here.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.devices.DevicesViewModel;

/**
 * Binding for R.layout.activity_devices. Its two buttons call DevicesActivity through android:onClick.
 */
public abstract class ActivityDevicesBinding extends ViewDataBinding {
  /**
   * The binding of the included layout_navigation, not a view.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  /**
   * Starts as null; the Impl's setViewModel is the only shown code that writes this field.
   */
  @Bindable
  protected DevicesViewModel mViewModel;

  /**
   * The Impl passes null here if the included layout's root view was not mapped.
   */
  protected ActivityDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNavigationBinding navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }

  /**
   * The Impl stores the model without triggering a rebind.
   */
  public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

  @Nullable
  public DevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's getRoot() is the inflated layout root, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDevicesBinding>inflateInternal(inflater, R.layout.activity_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityDevicesBinding>inflateInternal(inflater, R.layout.activity_devices, null, false, component);
  }

  public static ActivityDevicesBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.activity_devices.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevicesBinding)bind(component, view, R.layout.activity_devices);
  }
}
