/*
 * Holds typed references to the views of the activity_child_settings layout and a
 * ChildSettingsViewModel slot, and offers static entry points that build it. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_child_settings. Those calls return the concrete subclass, which fills the
 * final fields once through the protected constructor, so callers read views from the binding
 * instead of calling findViewById. The subclass's setViewModel stores the model in mViewModel, and
 * getViewModel reads it back.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsViewModel;
import com.alnonia.android.views.CustomSeekBar;
import com.alnonia.android.views.RoundedConnerImageView;

public abstract class ActivityChildSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBattery;

  @NonNull
  public final AppCompatImageView btnDisablingGeolocation;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final AppCompatImageView btnIncorrectSetting;

  @NonNull
  public final LinearLayout btnSetNotification;

  @NonNull
  public final LinearLayout btnUnBind;

  @NonNull
  public final RoundedConnerImageView imgAvatar;

  /**
   * Binding of the included navigation layout rather than a plain view; the views inside that
   * include are reached through it.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rcChildrenSettings;

  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout viewInfo;

  @Bindable
  protected ChildSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the subclass
   * passes 0.
   */
  protected ActivityChildSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBattery, AppCompatImageView btnDisablingGeolocation,
      LinearLayout btnEdit, AppCompatImageView btnIncorrectSetting,
      LinearLayout btnSetNotification, LinearLayout btnUnBind, RoundedConnerImageView imgAvatar,
      LayoutNavigationBinding navigation, RecyclerView rcChildrenSettings, CustomSeekBar seekBar,
      TextView tvName, TextView tvPhone, LinearLayout viewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBattery = btnBattery;
    this.btnDisablingGeolocation = btnDisablingGeolocation;
    this.btnEdit = btnEdit;
    this.btnIncorrectSetting = btnIncorrectSetting;
    this.btnSetNotification = btnSetNotification;
    this.btnUnBind = btnUnBind;
    this.imgAvatar = imgAvatar;
    this.navigation = navigation;
    this.rcChildrenSettings = rcChildrenSettings;
    this.seekBar = seekBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewInfo = viewInfo;
  }

  /**
   * Implemented by the subclass; whether storing the model also refreshes views depends on that
   * implementation.
   */
  public abstract void setViewModel(@Nullable ChildSettingsViewModel viewModel);

  @Nullable
  public ChildSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChildSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChildSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built for that layout.
    return ViewDataBinding.<ActivityChildSettingsBinding>inflateInternal(inflater, R.layout.activity_child_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChildSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildSettingsBinding>inflateInternal(inflater, R.layout.activity_child_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_child_settings.
   */
  public static ActivityChildSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityChildSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind picks the binding class
    // by the layout id.
    return (ActivityChildSettingsBinding)bind(component, view, R.layout.activity_child_settings);
  }
}
