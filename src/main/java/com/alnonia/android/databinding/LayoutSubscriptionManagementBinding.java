/*
 * Gives typed access to the views of the subscription management layout and holds the
 * SubscriptionViewModel they bind to. The static inflate overloads build a new view tree from
 * R.layout.layout_subscription_management, and bind wraps a tree that already exists. Overloads
 * without a component argument pass on DataBindingUtil's default component. A concrete subclass
 * supplies the four TextViews through the protected constructor and implements setViewModel, which
 * stores the model that getViewModel reads back.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.subscription.SubscriptionViewModel;

public abstract class LayoutSubscriptionManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyMinute;

  @NonNull
  public final TextView btnCancelAutoRenewal;

  @NonNull
  public final TextView btnRemoveSubscripton;

  @NonNull
  public final TextView tvSubscriptionValidDate;

  /**
   * Written only by the subclass's setViewModel and null until then, so anything reading it
   * through getViewModel must handle null.
   */
  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * The four views share one type, so only the order of the arguments pairs each view with its
   * field; the subclass's call must keep this order.
   */
  protected LayoutSubscriptionManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBuyMinute, TextView btnCancelAutoRenewal,
      TextView btnRemoveSubscripton, TextView tvSubscriptionValidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyMinute = btnBuyMinute;
    this.btnCancelAutoRenewal = btnCancelAutoRenewal;
    this.btnRemoveSubscripton = btnRemoveSubscripton;
    this.tvSubscriptionValidDate = tvSubscriptionValidDate;
  }

  /**
   * Abstract so the subclass can store the model and also schedule a rebind of the views.
   */
  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree that the caller must add to a
    // parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding object for it, typed as this
    // class.
    return ViewDataBinding.<LayoutSubscriptionManagementBinding>inflateInternal(inflater, R.layout.layout_subscription_management, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscriptionManagementBinding>inflateInternal(inflater, R.layout.layout_subscription_management, null, false, component);
  }

  /**
   * Use when the layout is already inflated; the view must be the root of this layout, because the
   * two-argument overload looks up the binding by this layout id and casts the result.
   */
  public static LayoutSubscriptionManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LayoutSubscriptionManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSubscriptionManagementBinding)bind(component, view, R.layout.layout_subscription_management);
  }
}
