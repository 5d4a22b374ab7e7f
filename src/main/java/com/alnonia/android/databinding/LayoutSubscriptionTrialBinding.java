/*
 * Exposes the views of the trial subscription layout together with the bound
 * SubscriptionViewModel. The views are option and buy rows, a subscriptions RecyclerView, period
 * labels and a WebView with its container. The static inflate overloads build a new tree from
 * R.layout.layout_subscription_trial and bind wraps an existing tree. Overloads without a
 * component use DataBindingUtil's default component, and all of them hand the work to
 * ViewDataBinding, which returns the concrete subclass. That subclass supplies the twelve view
 * fields through the protected constructor and implements setViewModel.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.subscription.SubscriptionViewModel;

public abstract class LayoutSubscriptionTrialBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is final and non-null, so callers can
   * use it without checks.
   */
  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout btnOption1;

  @NonNull
  public final LinearLayout btnOption2;

  @NonNull
  public final LinearLayout btnOption3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutWebView;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final RecyclerView rcSubscription;

  @NonNull
  public final TextView tv1Month;

  @NonNull
  public final TextView tv3Months;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * Ten of the twelve parameters are LinearLayout or TextView, so only the order of the arguments
   * pairs each view with its field, and swapped arguments would still compile.
   */
  protected LayoutSubscriptionTrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnBuy, LinearLayout btnOption1, LinearLayout btnOption2,
      LinearLayout btnOption3, LinearLayout layoutMain, LinearLayout layoutWebView,
      LinearLayout planLayout, RecyclerView rcSubscription, TextView tv1Month, TextView tv3Months,
      TextView tvYear, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.btnOption3 = btnOption3;
    this.layoutMain = layoutMain;
    this.layoutWebView = layoutWebView;
    this.planLayout = planLayout;
    this.rcSubscription = rcSubscription;
    this.tv1Month = tv1Month;
    this.tv3Months = tv3Months;
    this.tvYear = tvYear;
    this.webView = webView;
  }

  /**
   * The subclass stores the model and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSubscriptionTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a tree that the caller must attach itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSubscriptionTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<LayoutSubscriptionTrialBinding>inflateInternal(inflater, R.layout.layout_subscription_trial, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubscriptionTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSubscriptionTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent do not apply.
    return ViewDataBinding.<LayoutSubscriptionTrialBinding>inflateInternal(inflater, R.layout.layout_subscription_trial, null, false, component);
  }

  public static LayoutSubscriptionTrialBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the two-argument overload looks up the
    // binding by this layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static LayoutSubscriptionTrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSubscriptionTrialBinding)bind(component, view, R.layout.layout_subscription_trial);
  }
}
