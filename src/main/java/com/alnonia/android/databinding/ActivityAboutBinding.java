/*
 * Abstract view binding for the about screen. It holds final references to the layout's views that
 * have ids, plus the bound AboutViewModel. Its static factories inflate or bind
 * R.layout.activity_about through ViewDataBinding. A concrete subclass implements setViewModel and
 * attaches the click handling.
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
import com.alnonia.android.ui.activity.about.AboutViewModel;

/**
 * Binding for R.layout.activity_about, with one final reference per view that has an id.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The views arrive already looked up, in this parameter order, and the subclass must pass them
   * in the same order. _localFieldCount is handed to ViewDataBinding as the number of observed
   * fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navBar, AppCompatImageView navBtnBack, TextView navTvTitle, TextView tvAppName,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navTvTitle = navTvTitle;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. The four-argument overload takes an explicit one.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. This is the form an Activity uses before
   * calling setContentView.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * For a view already inflated from activity_about; it is bound by that layout's id.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
