/*
 * Declares the binding for the enter/exit notification screen. It holds a button, two
 * RecyclerViews, a text view, the included navigation binding and a bindable
 * SetNotificationEnterExitViewModel. Instances come from the static inflate and bind factories,
 * which call inflateInternal or bind for activity_set_notification_enter_exit. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 * ActivitySetNotificationEnterExitBindingImpl fills the references through the protected
 * constructor and implements setViewModel.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitViewModel;

/**
 * Binding for R.layout.activity_set_notification_enter_exit: the child row, the child's enter/exit
 * alerts and the button that adds one.
 */
public abstract class ActivitySetNotificationEnterExitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddNotification;

  /**
   * The binding of the included layout_navigation, not a view.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final RecyclerView rcNotificationEnterExit;

  @NonNull
  public final TextView tvNoData;

  /**
   * Holds whatever setViewModel last stored; ActivitySetNotificationEnterExitBindingImpl stores it
   * without scheduling a rebind.
   */
  @Bindable
  protected SetNotificationEnterExitViewModel mViewModel;

  /**
   * Stores each argument as given. The subclass passes 0 for _localFieldCount, and it passes null
   * for navigation if that slot was empty.
   */
  protected ActivitySetNotificationEnterExitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddNotification, LayoutNavigationBinding navigation,
      RecyclerView rcChildren, RecyclerView rcNotificationEnterExit, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNotification = btnAddNotification;
    this.navigation = navigation;
    this.rcChildren = rcChildren;
    this.rcNotificationEnterExit = rcNotificationEnterExit;
    this.tvNoData = tvNoData;
  }

  /**
   * In ActivitySetNotificationEnterExitBindingImpl this only assigns mViewModel, with no flag,
   * notification or rebind.
   */
  public abstract void setViewModel(@Nullable SetNotificationEnterExitViewModel viewModel);

  @Nullable
  public SetNotificationEnterExitViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivitySetNotificationEnterExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNotificationEnterExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and root may be null.
    return ViewDataBinding.<ActivitySetNotificationEnterExitBinding>inflateInternal(inflater, R.layout.activity_set_notification_enter_exit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNotificationEnterExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNotificationEnterExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySetNotificationEnterExitBinding>inflateInternal(inflater, R.layout.activity_set_notification_enter_exit, null, false, component);
  }

  public static ActivitySetNotificationEnterExitBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNotificationEnterExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivitySetNotificationEnterExitBinding)bind(component, view, R.layout.activity_set_notification_enter_exit);
  }
}
