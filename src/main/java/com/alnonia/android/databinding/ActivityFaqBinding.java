/*
 * Wraps R.layout.activity_faq as typed fields: the nav bar, back arrow, title and web view, plus a
 * nullable FaqViewModel slot. Callers get an instance from the static inflate or bind factories,
 * which go through ViewDataBinding, and then pass a model to setViewModel. The concrete subclass
 * implements setViewModel and fills mViewModel.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.faq.FaqViewModel;

/**
 * Binding for R.layout.activity_faq, with one final reference per view that has an id.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final WebView webViewFaq;

  /**
   * Holds the last model passed to setViewModel. Only subclasses write it, and it stays null until
   * the first call.
   */
  @Bindable
  protected FaqViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled from the mapped layout slots. Each one is
   * stored once and never reassigned.
   */
  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navBar, AppCompatImageView navBtnBack, TextView navTvTitle, WebView webViewFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navTvTitle = navTvTitle;
    this.webViewFaq = webViewFaq;
  }

  /**
   * The subclass stores the model and schedules a rebind. Null is accepted, and clicks then have
   * nothing to call.
   */
  public abstract void setViewModel(@Nullable FaqViewModel viewModel);

  @Nullable
  public FaqViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached and takes no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_faq layout for the cast to succeed.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
