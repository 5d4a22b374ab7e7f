/*
 * Gives typed access to the device details layout: a find-device image, a title text, a
 * RecyclerView, a no-data text and the included navigation bar, plus a DeviceDetailsViewModel
 * variable. ActivityDeviceDetailsBindingImpl fills the fields in its constructor. The static
 * inflate and bind methods are the ways to obtain a binding, and each of them passes
 * R.layout.activity_device_details to ViewDataBinding. Unlike the plain view fields, navigation is
 * a nested binding object, so its own views are reached through it.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsViewModel;

/**
 * Binding for R.layout.activity_device_details: the kind of device on top and the bound devices below.
 */
public abstract class ActivityDeviceDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and stays fixed for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView imgFindDevice;

  /**
   * The binding of the included layout_navigation, not a view.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rcBindedDevice;

  @NonNull
  public final TextView tvTitleDevice;

  @NonNull
  public final TextView viewNoData;

  /**
   * The Impl's setViewModel only stores into this field, and no view reads it, so changing it
   * updates nothing on screen.
   */
  @Bindable
  protected DeviceDetailsViewModel mViewModel;

  /**
   * The Impl builds navigation from the included layout's root view, and passes null when that
   * view was not found.
   */
  protected ActivityDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFindDevice, LayoutNavigationBinding navigation,
      RecyclerView rcBindedDevice, TextView tvTitleDevice, TextView viewNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFindDevice = imgFindDevice;
    this.navigation = navigation;
    this.rcBindedDevice = rcBindedDevice;
    this.tvTitleDevice = tvTitleDevice;
    this.viewNoData = viewNoData;
  }

  public abstract void setViewModel(@Nullable DeviceDetailsViewModel viewModel);

  @Nullable
  public DeviceDetailsViewModel getViewModel() {
    // Returns the stored model, which may be null, with no side effect.
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the concrete binding that was created for this layout id.
    return ViewDataBinding.<ActivityDeviceDetailsBinding>inflateInternal(inflater, R.layout.activity_device_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the caller must add getRoot() to the hierarchy.
    return ViewDataBinding.<ActivityDeviceDetailsBinding>inflateInternal(inflater, R.layout.activity_device_details, null, false, component);
  }

  public static ActivityDeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast targets this abstract type; the object itself is the concrete binding for this
    // layout.
    return (ActivityDeviceDetailsBinding)bind(component, view, R.layout.activity_device_details);
  }
}
