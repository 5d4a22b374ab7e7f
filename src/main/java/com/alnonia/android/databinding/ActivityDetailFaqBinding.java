/*
 * Exposes the FAQ detail layout's navigation bar, back button, title and RecyclerView as public
 * final fields, together with the FaqDetailViewModel that ActivityDetailFaqBindingImpl binds to
 * the back button. The static inflate overloads build the view tree from
 * R.layout.activity_detail_faq, and the bind overloads wrap a tree that is already inflated. The
 * non-deprecated forms forward the default component to the deprecated ones.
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
import com.alnonia.android.ui.activity.faq.detail.FaqDetailViewModel;

/**
 * Binding for R.layout.activity_detail_faq, with one final reference per view that has an id.
 */
public abstract class ActivityDetailFaqBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final AppCompatImageView navBtnBack;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final RecyclerView rcFaqDetail;

  /**
   * The Impl's click handler reads this field at the moment of each click, so it may still be null
   * at the time the views are shown.
   */
  @Bindable
  protected FaqDetailViewModel mViewModel;

  /**
   * The Impl supplies the views in this parameter order, which follows the field names and not the
   * order of their binding slots.
   */
  protected ActivityDetailFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navBar, AppCompatImageView navBtnBack, TextView navTvTitle,
      RecyclerView rcFaqDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.navBtnBack = navBtnBack;
    this.navTvTitle = navTvTitle;
    this.rcFaqDetail = rcFaqDetail;
  }

  /**
   * The Impl's version also sets a dirty bit, notifies property listeners and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FaqDetailViewModel viewModel);

  @Nullable
  public FaqDetailViewModel getViewModel() {
    // Plain read of the field with no side effects.
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views are added to root; when it is false, root only
    // lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailFaqBinding>inflateInternal(inflater, R.layout.activity_detail_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivityDetailFaqBinding>inflateInternal(inflater, R.layout.activity_detail_faq, null, false, component);
  }

  public static ActivityDetailFaqBinding bind(@NonNull View view) {
    // Only valid on a view inflated from R.layout.activity_detail_faq.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailFaqBinding)bind(component, view, R.layout.activity_detail_faq);
  }
}
