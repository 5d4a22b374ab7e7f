/*
 * Holds typed references to the views of layout R.layout.activity_notification, plus its
 * NotificationViewModel variable. The static inflate and bind overloads all lead to
 * ViewDataBinding's inflateInternal or bind with that layout id; those without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel and fills
 * mViewModel, which getViewModel returns.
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
import com.alnonia.android.ui.activity.notification.NotificationViewModel;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * The bar holding navBtnBack, navTvTitle and navBtnDelete, declared directly in this layout
   * rather than as an included binding.
   */
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final AppCompatImageView navBtnDelete;

  @NonNull
  public final TextView navTvTitle;

  /**
   * Two separate lists, rcChildren and rcNotification; each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final RecyclerView rcNotification;

  /**
   * A view the caller can show or hide when a list has no items.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Written only by the subclass's setViewModel and may be null until that runs.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navBar, AppCompatImageView navBtnBack, AppCompatImageView navBtnDelete,
      TextView navTvTitle, RecyclerView rcChildren, RecyclerView rcNotification,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navBtnDelete = navBtnDelete;
    this.navTvTitle = navTvTitle;
    this.rcChildren = rcChildren;
    this.rcNotification = rcNotification;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout params and the caller must add the view
   * itself.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so no container layout params apply.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from activity_notification, because the layout id passed
   * here fixes the binding class returned.
   */
  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
