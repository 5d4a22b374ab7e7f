/*
 * Gives typed access to the subscription screen: the abstract class keeps one final reference per
 * view or included binding, plus the current SubscriptionViewModel. Every static inflate or bind
 * call ends in ViewDataBinding with R.layout.activity_subscription, which returns the concrete
 * binding, such as ActivitySubscriptionBindingImpl. The overloads without a component fill in
 * DataBindingUtil's default component and then delegate to the deprecated overloads that take one.
 * The subclass implements setViewModel and stores the model in mViewModel, which getViewModel
 * returns.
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

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.subscription.SubscriptionViewModel;

/**
 * Binding for R.layout.activity_subscription. The trial and management layouts are data-bound
 * includes with bindings of their own.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  /**
   * A binding object, not a View; reach the included views through its own fields.
   */
  @NonNull
  public final LayoutSubscriptionManagementBinding layoutManageSubscription;

  @NonNull
  public final LayoutSubscriptionTrialBinding layoutTrialSubscription;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final TextView navTvTitle;

  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2, one per included binding.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSubscriptionManagementBinding layoutManageSubscription,
      LayoutSubscriptionTrialBinding layoutTrialSubscription, LinearLayout navBar,
      AppCompatImageView navBtnBack, TextView navTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutManageSubscription = layoutManageSubscription;
    this.layoutTrialSubscription = layoutTrialSubscription;
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navTvTitle = navTvTitle;
  }

  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a component was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are generated for the root view.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the mapper builds, so view is expected to be the root
    // view of an activity_subscription layout.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
